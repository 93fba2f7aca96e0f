/*
 * A dependent bean that produces one application-scoped DefaultApi. The client is built from the
 * RW service host in RWServiceConfig and, unless the provider is local, the SSL context from
 * CredentialConfigService.
 */
package com.melrinia.transporter.commonlib.rwserviceclient;

import com.melrinia.transporter.commonlib.configparser.RWServiceConfig;
import com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.melrinia.transporter_rw_service.DefaultApi;

/**
 * Makes the RW service client: plain HTTP for cloud.provider=local, else TLS with the client
 * certificate from the credential directory when there is one.
 */
public class RWServiceClientFactory {

    /**
     * Injected into the field after construction, so it is still null while the constructor runs.
     */
    @ConfigProperty(name = "cloud.provider")
    String cloudProvider;

    private final CredentialConfigService credentialConfigService;
    private final RWServiceConfig rwServiceConfig;

    @Inject
    public RWServiceClientFactory(CredentialConfigService credentialConfigService, RWServiceConfig rwServiceConfig) {
        this.credentialConfigService = credentialConfigService;
        this.rwServiceConfig = rwServiceConfig;
    }

    /**
     * Application scope means this runs once per application context, and the same client is
     * shared by all injection points.
     */
    @Produces
    @ApplicationScoped
    public DefaultApi defaultRWServiceClient() {
        // A null cloudProvider is not "local", so it takes the TLS branch; the SSL context is
        // requested only in that branch.
        return new DefaultApi(rwServiceConfig.getHost(),
                "local".equals(cloudProvider) ? null : credentialConfigService.sslContext());
    }
}
