package com.melrinia.transporter.commonlib.configparser.tlsconfig;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import javax.net.ssl.SSLContext;

/**
 * The client certificate the uploaders present.
 */
@Singleton
public class CertificateInfoService {
    private final CredentialConfigService credentialConfigService;

    @Inject
    public CertificateInfoService(CredentialConfigService credentialConfigService) {
        this.credentialConfigService = credentialConfigService;
    }

    /** TLS context with the client certificate; null when TLS is off. */
    public SSLContext sslContext() {
        return credentialConfigService.sslContext();
    }
}
