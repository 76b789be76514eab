package com.fv.live.userlevel;

public final class R {



    private R() {
    }


}
