package org.melrinia.transporter_rw_service;

/**
 * A failed call to the RW service: the HTTP status and body it answered, or code 0 when it could
 * not be reached.
 */
public class ApiException extends Exception {
    private final int code;
    private final String responseBody;

    public ApiException(int code, String message, String responseBody, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
