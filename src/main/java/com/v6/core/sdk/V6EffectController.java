package com.v6.core.sdk;

public class V6EffectController {
}
