package com.fv.live.adsystem;

public final class R {
    private R() {
    }
}
