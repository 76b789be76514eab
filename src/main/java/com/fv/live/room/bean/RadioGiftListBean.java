/*
 * Response type extending BaseMsg whose content field holds the list of RadioGiftListContentBean
 * entries; content is null until set.
 */
package com.fv.live.room.bean;

import com.hf.baselib.bean.BaseMsg;

import java.util.List;

public class RadioGiftListBean extends BaseMsg {

    private List<RadioGiftListContentBean> content;

    public List<RadioGiftListContentBean> getContent() {
        return content;
    }

    public void setContent(List<RadioGiftListContentBean> content) {
        this.content = content;
    }
}
