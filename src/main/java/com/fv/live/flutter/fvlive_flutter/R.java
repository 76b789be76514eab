package com.fv.live.flutter.fvlive_flutter;

public final class R {
    private R() {
    }
}
