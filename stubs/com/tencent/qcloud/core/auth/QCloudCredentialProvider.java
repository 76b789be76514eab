// Stand-in for Tencent qcloud-foundation's credential provider interface (QCloudCredentialProvider).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
