/*
 * Builds an Android Publisher API client that is authorised as a service account. init creates the
 * shared HTTP transport if it does not exist yet, then builds a credential from a P12 private key
 * stored in the app's assets and scoped to the publisher API, and passes the transport, JSON
 * factory and credential to the client builder. The transport and JSON factory are static and
 * shared by every call, so the transport has to exist before the credential is built.
 */
package com.dorsavio.subscriptions;

import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.Strings;
import com.google.api.services.androidpublisher.AndroidPublisher;
import com.google.api.services.androidpublisher.AndroidPublisherScopes;
import com.dorsavio.general.General_Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.Collections;

public class Subscriptions_Helper {

    static final String APPLICATION_NAME = "Toret WooCommerce Manager";
    static final String SERVICE_ACCOUNT_EMAIL = "service-account@example-project.iam.gserviceaccount.com";

    /**
     * Created lazily by newTrustedTransport and reused by every later init call.
     */
    private static HttpTransport HTTP_TRANSPORT;
    private static final JsonFactory JSON_FACTORY = JacksonFactory.getDefaultInstance();

    private static Credential authorizeWithServiceAccount() {
        try {
            // The key file is read from the app's assets through the global application context,
            // so that context has to be available before init is called.
            InputStream inputStream = General_Context.getAppContext().getAssets().open("key.p12");
            return new GoogleCredential.Builder()
                    .setTransport(HTTP_TRANSPORT)
                    .setJsonFactory(JSON_FACTORY)
                    .setServiceAccountId(SERVICE_ACCOUNT_EMAIL)
                    .setServiceAccountScopes(
                            Collections.singleton(AndroidPublisherScopes.ANDROIDPUBLISHER))
                    .setServiceAccountPrivateKeyFromP12File(inputStream)
                    .build();
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
            // On a key read or parse error the stack trace is printed and null is returned, and
            // init passes that null on to the client builder as the credential.
            return null;
        }
    }

    protected static AndroidPublisher init() {
        Credential credential;
        Preconditions.checkArgument(!Strings.isNullOrEmpty(APPLICATION_NAME),
                "applicationName cannot be null or empty!");
        // Has to run before authorizeWithServiceAccount, because the credential builder takes
        // HTTP_TRANSPORT and would otherwise get null on the first call.
        newTrustedTransport();
        credential = authorizeWithServiceAccount();
        return new AndroidPublisher.Builder(HTTP_TRANSPORT, JSON_FACTORY, credential)
                .setApplicationName(APPLICATION_NAME).build();
    }

    private static void newTrustedTransport() {
        // Only the first call creates a transport, so all clients built by init share one
        // NetHttpTransport.
        if (null == HTTP_TRANSPORT) {
            HTTP_TRANSPORT = new NetHttpTransport();
        }
    }
}
