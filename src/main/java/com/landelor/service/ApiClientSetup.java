/*
 * Points a Google API client builder either at a fixed local development server or at apiPath plus
 * "_ah/api/". It then installs a request initializer that turns off gzip for every request
 * whenever the resulting root URL is not HTTPS.
 */
package com.landelor.service;

public class ApiClientSetup {

    // When true, requests go to a local development server
    public static boolean useLocalServer = false;


    /**
     * Returns the same builder it was given, so the caller can keep chaining. apiPath is
     * concatenated as is, so it must already end with a slash.
     */
    public static <B extends com.google.api.client.googleapis.services.AbstractGoogleClient.Builder> B configure(final B builder, String apiPath) {
        if (useLocalServer) {
            builder.setRootUrl("http://192.168.1.100:8888/_ah/api/");
        } else {
            builder.setRootUrl(apiPath + "_ah/api/");
        }
        // Computed once from the root URL actually set, so a root beginning with "http:" disables
        // gzip on every request the client builds.
        final boolean isHttps = builder.getRootUrl().startsWith("https:");
        builder.setGoogleClientRequestInitializer(new com.google.api.client.googleapis.services.GoogleClientRequestInitializer() {
            @Override
            public void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) {
                if (!isHttps) {
                    httpClientRequest.setDisableGZipContent(true);
                }
            }
        });
        return builder;
    }
}
