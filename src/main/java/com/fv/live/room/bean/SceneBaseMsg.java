/*
 * Extends BaseMsg with scene background settings: a module string, the sceneBgUrl and bgNew URLs,
 * a background width and height, and a priority. Width and height are held as strings, so any
 * numeric use needs parsing by whoever reads them.
 */
package com.fv.live.room.bean;

import com.hf.baselib.bean.BaseMsg;

public class SceneBaseMsg extends BaseMsg {

    private String module;
    private String sceneBgUrl;
    private String bgNew;
    private String bgHeight;
    private String bgWidth;
    /**
     * The explicit 0 matches the int default, and it is what getPriority returns when setPriority
     * was never called.
     */
    private int priority = 0;

    public String getBgHeight() {
        return bgHeight;
    }

    public String getBgNew() {
        return bgNew;
    }

    public String getBgWidth() {
        return bgWidth;
    }

    public String getModule() {
        return module;
    }

    public int getPriority() {
        return priority;
    }

    public String getSceneBgUrl() {
        return sceneBgUrl;
    }

    public void setBgHeight(String bgHeight) {
        this.bgHeight = bgHeight;
    }

    public void setBgNew(String bgNew) {
        this.bgNew = bgNew;
    }

    public void setBgWidth(String bgWidth) {
        this.bgWidth = bgWidth;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSceneBgUrl(String sceneBgUrl) {
        this.sceneBgUrl = sceneBgUrl;
    }
}
