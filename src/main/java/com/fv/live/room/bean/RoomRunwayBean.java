/*
 * Holds one runway entry as a type string plus two payload slots, a RunwayBean and a
 * CustomGiftRunwayBean, reached only through plain getters and setters.
 */
package com.fv.live.room.bean;

public class RoomRunwayBean {

    /**
     * No value is checked or defaulted here, so this stays null until setRunWayType is called.
     */
    private String runWayType;
    private RunwayBean runwayBean;
    private CustomGiftRunwayBean customGiftRunwayBean;

    public CustomGiftRunwayBean getCustomGiftRunwayBean() {
        return customGiftRunwayBean;
    }

    public String getRunWayType() {
        return runWayType;
    }

    public RunwayBean getRunwayBean() {
        return runwayBean;
    }

    public void setCustomGiftRunwayBean(CustomGiftRunwayBean customGiftRunwayBean) {
        this.customGiftRunwayBean = customGiftRunwayBean;
    }

    public void setRunWayType(String runWayType) {
        this.runWayType = runWayType;
    }

    public void setRunwayBean(RunwayBean runwayBean) {
        this.runwayBean = runwayBean;
    }
}
