// Stand-in for Tencent qcloud-foundation's refreshing credential provider (BasicLifecycleCredentialProvider).
package com.tencent.qcloud.core.auth;

/** Subclasses fetch fresh credentials when the service asks for them. */
public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    protected abstract QCloudLifecycleCredentials fetchNewCredentials();
}
