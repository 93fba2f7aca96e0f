package org.melrinia.transporter_rw_service;

/**
 * A failed call to the RW service: the HTTP status it answered, or code 0 when it could
 * not be reached.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
