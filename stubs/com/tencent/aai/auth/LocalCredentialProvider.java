// Stand-in for Tencent Cloud ASR's local credential holder (LocalCredentialProvider).
package com.tencent.aai.auth;

public class LocalCredentialProvider {
    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }
}
