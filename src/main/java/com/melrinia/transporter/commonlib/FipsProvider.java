package com.melrinia.transporter.commonlib;

import io.quarkus.runtime.StartupEvent;

import jakarta.annotation.Priority;
import jakarta.enterprise.event.Observes;
import jakarta.interceptor.Interceptor;
import jakarta.inject.Singleton;

import java.security.Security;

import org.bouncycastle.jcajce.provider.BouncyCastleFipsProvider;
import org.jboss.logging.Logger;

/**
 * Installs the BouncyCastle FIPS provider at start, before the other start-up observers (the
 * credential stores are read by one of them), so FIPS key stores (tls.store.type=BCFKS) and
 * algorithms are available.
 */
@Singleton
public class FipsProvider {
    private static final Logger LOG = Logger.getLogger(FipsProvider.class);

    void onStart(@Observes @Priority(Interceptor.Priority.PLATFORM_BEFORE) StartupEvent event) {
        if (Security.getProvider(BouncyCastleFipsProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleFipsProvider());
        }
        LOG.infof("Security provider %s installed", Security.getProvider(BouncyCastleFipsProvider.PROVIDER_NAME).getInfo());
    }
}
