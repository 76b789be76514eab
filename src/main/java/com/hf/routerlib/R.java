package com.hf.routerlib;

public final class R {

    private R() {

    }
}
