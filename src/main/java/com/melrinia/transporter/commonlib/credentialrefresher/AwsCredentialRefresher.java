/*
 * refresh reads the access key, the secret key and the optional session token through
 * credentialConfigService.credentialFile. It copies them into JVM system properties and adds the
 * region from discoveryInfo when one is present. As the last step it stores the assembled
 * Credentials in discoveryInfo.
 */
package com.melrinia.transporter.commonlib.credentialrefresher;

import com.melrinia.transporter.commonlib.configparser.tlsconfig.CredentialConfigService;
import com.melrinia.transporter.commonlib.data.DiscoveryInfo;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.openapitools.client.model.Credentials;

/**
 * Reads the AWS credentials that are kept, and rotated, as files in the credential directory
 * (aws_access_key_id, aws_secret_access_key and, when present, aws_session_token), and hands them
 * to the AWS SDK through its system properties.
 */
@Singleton
public class AwsCredentialRefresher implements CredentialRefresher {
    private final DiscoveryInfo discoveryInfo;
    private final CredentialConfigService credentialConfigService;

    @Inject
    public AwsCredentialRefresher(DiscoveryInfo discoveryInfo, CredentialConfigService credentialConfigService) {
        this.discoveryInfo = discoveryInfo;
        this.credentialConfigService = credentialConfigService;
    }

    @Override
    public void refresh() throws IOException {
        Credentials credentials = new Credentials();
        // A missing or unreadable key file throws IOException here, before any system property is
        // set or discoveryInfo is changed.
        credentials.setUsername(read("aws_access_key_id"));
        credentials.setPassword(read("aws_secret_access_key"));
        Path token = credentialConfigService.credentialFile("aws_session_token");
        // The token file is optional. When it does not exist the token is null, and
        // aws.sessionToken is not set.
        credentials.setSessionToken(Files.exists(token) ? Files.readString(token).trim() : null);
        System.setProperty("aws.accessKeyId", credentials.getUsername());
        System.setProperty("aws.secretAccessKey", credentials.getPassword());
        if (credentials.getSessionToken() != null) {
            System.setProperty("aws.sessionToken", credentials.getSessionToken());
        }
        if (discoveryInfo.getRegion() != null) {
            System.setProperty("aws.region", discoveryInfo.getRegion());
        }
        discoveryInfo.setCredentials(credentials);
    }

    private String read(String name) throws IOException {
        // trim drops surrounding whitespace such as a trailing newline, so a file holding "abc\n"
        // gives "abc".
        return Files.readString(credentialConfigService.credentialFile(name)).trim();
    }
}
