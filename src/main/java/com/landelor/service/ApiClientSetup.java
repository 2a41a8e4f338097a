package com.landelor.service;

/**
 * Points API client builders at either a local development server or the given API path.
 */
public class ApiClientSetup {

    // When true, requests go to a local development server
    public static boolean useLocalServer = false;


    public static <B extends com.google.a.a.c.e.a_2.a_3> B configure(final B builder, String apiPath) {
        if (useLocalServer) {
            builder.i("http://192.168.1.100:8888/_ah/api/");
        } else {
            builder.i(apiPath + "_ah/api/");
        }
        // The scheme is read after the root URL is set, so it reflects the URL chosen above.
        final boolean isHttps = builder.c().startsWith("https:");
        builder.c(new com.google.a.a.c.e.c() {
            @Override
            public void a(com.google.a.a.c.e.b<?> httpClientRequest) {
                if (!isHttps) {
                    // Applied to every request, but only when the root URL is not https.
                    httpClientRequest.c(true);
                }
            }
        });
        return builder;
    }
}
