package com.v6.core.sdk;

public class Sprite2d {
}
