package com.v6.core.sdk;

public class HttpConfig2 {
}
