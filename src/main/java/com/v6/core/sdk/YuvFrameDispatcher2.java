package com.v6.core.sdk;

public class YuvFrameDispatcher2 {
}
