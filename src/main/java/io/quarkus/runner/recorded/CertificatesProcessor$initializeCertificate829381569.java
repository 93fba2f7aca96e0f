/*
 * Builds a CertificateRecorder from the quarkus.tls config mapping and validates certificates
 * against the Vert.x runtime value read from proxykey100. It then publishes the recorder's
 * supplier under proxykey101 for later tasks. Because proxykey100 is put by the Vert.x build task,
 * that task has to run before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Vertx;

import java.util.HashSet;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Validates the quarkus.tls certificates on the Vert.x started under proxykey100 and stores the TLS
 * registry supplier under proxykey101.
 */
public class CertificatesProcessor$initializeCertificate829381569 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, Object[] args) {
        // The cast assumes the global config is a SmallRyeConfig, since getConfigMapping is not on
        // the plain MicroProfile Config type.
        TlsConfig config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(TlsConfig.class, "quarkus.tls");
        CertificateRecorder rec = new CertificateRecorder(new RuntimeValue<>(config));
        // An empty HashSet is passed as the first argument, and the shutdown context is looked up
        // under its class-name key.
        rec.validateCertificates(new HashSet<>(), (RuntimeValue<Vertx>) context.getValue("proxykey100"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        // The supplier is stored only after validateCertificates returns, so if validation throws,
        // proxykey101 is never set.
        context.putValue("proxykey101", rec.getSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
