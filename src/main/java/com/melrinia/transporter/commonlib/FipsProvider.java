package com.melrinia.transporter.commonlib;

import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.event.Observes;
import jakarta.inject.Singleton;

import java.security.Security;

import org.bouncycastle.jcajce.provider.BouncyCastleFipsProvider;
import org.jboss.logging.Logger;

/**
 * Installs the BouncyCastle FIPS provider at start, so FIPS key stores (tls.store.type=BCFKS) and
 * algorithms are available.
 */
@Singleton
public class FipsProvider {
    private static final Logger LOG = Logger.getLogger(FipsProvider.class);

    void onStart(@Observes StartupEvent event) {
        if (Security.getProvider("BCFIPS") == null) {
            Security.addProvider(new BouncyCastleFipsProvider());
        }
        LOG.infof("Security provider %s installed", Security.getProvider("BCFIPS").getInfo());
    }
}
