/*
 * Maps a cloud provider name to one of two injected refresher singletons, returning the same
 * instance on every call for a given name.
 */
package com.melrinia.transporter.commonlib.credentialrefresher;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.Optional;

/**
 * The refresher for a cloud.provider; "local" has none.
 */
@Singleton
public class CredentialRefresherFactory {
    private final AwsCredentialRefresher awsCredentialRefresher;
    private final ApplianceCredentialRefresher applianceCredentialRefresher;

    @Inject
    public CredentialRefresherFactory(AwsCredentialRefresher awsCredentialRefresher,
            ApplianceCredentialRefresher applianceCredentialRefresher) {
        this.awsCredentialRefresher = awsCredentialRefresher;
        this.applianceCredentialRefresher = applianceCredentialRefresher;
    }

    public Optional<CredentialRefresher> getCredentialRefresher(String cloudProvider) {
        // A null provider becomes an empty string because switching on a null String throws
        // NullPointerException. The empty string then falls to the default case, as do "local" and
        // any unknown name, so each of them yields an empty Optional.
        return switch (cloudProvider == null ? "" : cloudProvider) {
            case "aws" -> Optional.of(awsCredentialRefresher);
            case "appliance" -> Optional.of(applianceCredentialRefresher);
            default -> Optional.empty();
        };
    }
}
