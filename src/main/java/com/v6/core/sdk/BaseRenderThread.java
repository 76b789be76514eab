package com.v6.core.sdk;

public class BaseRenderThread {
}
