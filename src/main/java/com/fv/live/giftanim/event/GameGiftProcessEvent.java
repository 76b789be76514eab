/*
 * ComMsg subclass holding one GameGiftProgressInfoBean, supplied at construction and replaceable
 * through setInfoBean; getInfoBean returns whatever was stored last, which may be null.
 */
package com.fv.live.giftanim.event;

import com.fv.live.giftanim.bean.GameGiftProgressInfoBean;
import com.hf.sdk.func.communication.message.ComMsg;

public class GameGiftProcessEvent extends ComMsg {
    /**
     * 游戏礼物进度信息
     */
    private GameGiftProgressInfoBean infoBean;

    public GameGiftProcessEvent(GameGiftProgressInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public GameGiftProgressInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(GameGiftProgressInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}
