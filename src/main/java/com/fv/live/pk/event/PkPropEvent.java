/*
 * Message carrying one prop URL string, set at construction or later and returned unchanged, so it
 * may be null.
 */
package com.fv.live.pk.event;

import com.hf.baselib.bean.BaseMsg;

public class PkPropEvent extends BaseMsg {

    private String pkPropUrl;

    public PkPropEvent(String pkPropUrl){
        this.pkPropUrl = pkPropUrl;
    }

    public String getPkPropUrl() {
        return pkPropUrl;
    }

    public void setPkPropUrl(String pkPropUrl) {
        this.pkPropUrl = pkPropUrl;
    }
}
