// Stand-in for Tencent qcloud-foundation's time-limited credentials interface (QCloudLifecycleCredentials).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
