// Stand-in for AppLog's UriConfig (com.bytedance.applog): the report domain the app names.
package com.bytedance.applog;

public class UriConfig {

    private final String domain;
    private final String[] sendUris;

    private UriConfig(String domain, String[] sendUris) {
        this.domain = domain;
        this.sendUris = sendUris;
    }

    public static UriConfig createByDomain(String domain, String[] sendUris) {
        return new UriConfig(domain, sendUris);
    }
}
