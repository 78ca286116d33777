package com.zalvidex;

import com.android.volley.toolbox.HurlStack;

/**
 * Points the app's two backend hosts at another address, given by the system property
 * zalvidex.backend (e.g. http://127.0.0.1:8080, where the backend stand-in runs).
 */
public class BackendUrlRewriter implements HurlStack.UrlRewriter {
    public static final String PROPERTY = "zalvidex.backend";
    private static final String[] HOSTS = {"https://api.sample.example", "https://api.backend.example"};
    private final String backend;

    public BackendUrlRewriter(String backend) {
        this.backend = backend;
    }

    @Override
    public String rewriteUrl(String originalUrl) {
        for (String host : HOSTS) {
            if (originalUrl.startsWith(host)) {
                return backend + originalUrl.substring(host.length());
            }
        }
        return originalUrl;
    }
}
