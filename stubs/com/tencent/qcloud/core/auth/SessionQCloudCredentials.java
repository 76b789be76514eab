// Stand-in for Tencent qcloud-foundation's temporary session credentials (SessionQCloudCredentials): a plain data holder.
package com.tencent.qcloud.core.auth;

/**
 * The values are only stored here; the SDK class also lets them be read back.
 */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }
}
