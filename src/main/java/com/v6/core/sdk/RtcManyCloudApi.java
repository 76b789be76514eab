package com.v6.core.sdk;

public interface RtcManyCloudApi {
}
