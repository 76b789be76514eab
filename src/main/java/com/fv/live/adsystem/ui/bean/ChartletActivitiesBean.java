/*
 * Chartlet activity entry built from a GetActivitiesBean.ChartletItem, with the item's text fields
 * converted to numbers at construction. Its type is fixed to CHARTLET. It answers the countdown,
 * delay, step, daily-count and show-time parts of ActivitiesBean with 0, empty or no-op. That
 * leaves the time window, placement, size, sort and single flag as the state that varies. equals
 * and hashCode compare content but ignore pageHashcode, and compareTo orders single entries first,
 * then by descending sort.
 */
package com.fv.live.adsystem.ui.bean;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.fv.live.adsystem.ui.annotation.ActivitiesElementType;

import java.io.Serializable;
import java.util.Objects;

public class ChartletActivitiesBean extends ActivitiesBean implements Serializable {

    /**
     * Named placement values; position stores the raw string from the ChartletItem without
     * checking it against these.
     */
    public static final String POSITION_ROOM_FREE = "room_free";                //房间-自由位置
    public static final String POSITION_ROOM_LEFT_TOP = "room_left_top";        //房间-左上角
    public static final String POSITION_INDEX_RIGHT_BOTTOM = "index_right_bottom";        //首页-右下角（挂件）
    public static final String POSITION_ROOM_RIGHT_BOTTOM = "room_right_bottom";        //房间-右下角（挂件）
    public static final String POSITION_ROOM_RIGHT_BOTTOM_2 = "room_right_bottom_2";        //房间-右下角（挂件） 第二个位置

    public static final String POSITION_ROOM_RIGHT_TOP = "room_right_top";    // 房间-右上角（挂件） 第一个位置
    public static final String POSITION_ROOM_RIGHT_TOP_2 = "room_right_top_2";    // 房间-右上角（挂件） 第二个位置
    public static final String POSITION_ROOM_BOTTOM_MID = "room_mid_bottom";    // 房间-底部居中
    public static final String POSITION_ROOM_BOTTOM_MID_2 = "room_mid_bottom_2";    // 房间-底部居中 第二个位置

    @StringDef({POSITION_ROOM_FREE, POSITION_ROOM_LEFT_TOP, POSITION_ROOM_RIGHT_BOTTOM, POSITION_INDEX_RIGHT_BOTTOM, POSITION_ROOM_RIGHT_TOP, POSITION_ROOM_RIGHT_TOP_2, POSITION_ROOM_BOTTOM_MID, POSITION_ROOM_BOTTOM_MID_2})
    public @interface Position {

    }

    /**
     * Limits annotated strings to the three data-source constants inherited from ActivitiesBean;
     * the constructor parameter and getDataSource carry it.
     */
    @StringDef({DATA_SOURCE_HTTP, DATA_SOURCE_SOCKET_320, DATA_SOURCE_SOCKET_322})
    public @interface DataSource {

    }

    private String eventName;
    private long startTime;
    private long endTime;
    private String url;
    private String position;
    private boolean single;
    private int sort;

    private int sHeight;
    private int sWidth;

    /**
     * pageClass and pageHashcode identify the page the entry was created for; pageHashcode is only
     * returned, never compared.
     */
    private Class<?> pageClass;
    private String dataSource;
    private int pageHashcode;


    /**
     * Converts the item eagerly: stm and etm through Long.parseLong, and sH and sW through
     * Integer.parseInt. A non-numeric or null value therefore throws NumberFormatException and no
     * bean is built. single is true only when getSignle returns exactly 1, so 0 and 2 both give
     * false.
     */
    public ChartletActivitiesBean(@DataSource String dataSource, Class<?> pageClass, GetActivitiesBean.ChartletItem chartletItem, int pageHashcode) {
        super();
        eventName = chartletItem.getEventname();
        startTime = Long.parseLong(chartletItem.getStm());
        endTime = Long.parseLong(chartletItem.getEtm());
        this.url = chartletItem.getUrl();
        this.position = chartletItem.getPosition();
        single = chartletItem.getSignle() == 1;
        sort = chartletItem.getSort();

        sHeight = Integer.parseInt(chartletItem.getsH());
        sWidth = Integer.parseInt(chartletItem.getsW());

        this.pageClass = pageClass;
        this.dataSource = dataSource;
        this.pageHashcode = pageHashcode;
    }

    /**
     * Equal when the runtime class and every content field match. pageHashcode is left out, so the
     * same item attached to two page instances counts as one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ChartletActivitiesBean other = (ChartletActivitiesBean) obj;
        return this.startTime == other.startTime
                && this.endTime == other.endTime
                && this.single == other.single
                && this.sort == other.sort
                && this.sHeight == other.sHeight
                && this.sWidth == other.sWidth
                && this.eventName.equals(other.eventName)
                && this.url.equals(other.url)
                && this.position.equals(other.position)
                && this.pageClass.equals(other.pageClass)
                && this.dataSource.equals(other.dataSource);
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal beans always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(startTime, endTime, single, sort, sHeight, sWidth,
                eventName, url, position, pageClass, dataSource);
    }

    @NonNull
    @Override
    public String toString() {
        return "ChartletActivitiesBean:{"
                + "type : " + getType()
                + ", eventName : " + eventName
                + ", startTime : " + startTime
                + ", endTime : " + endTime
                + ", url : " + url
                + ", position : " + position
                + ", single : " + single
                + ", sort : " + sort
                + ", sHeight : " + sHeight
                + ", sWidth : " + sWidth
                + ", pageClass : " + pageClass
                + ", dataSource : " + dataSource
                + ", pageHashcode : " + pageHashcode
                + "}";
    }

    /**
     * Show time is 0, isValid is always true and invalid() does nothing, so invalidating a
     * chartlet has no effect on isValid.
     */
    @Override
    public long getShowTime() {
        return 0;
    }

    @Override
    public void invalid() {

    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int getPageHashcode() {
        return pageHashcode;
    }

    /**
     * single 的排在前面，同类之间按 sort 从大到小排列
     */
    @Override
    public int compareTo(ActivitiesBean o) {
        // Example: a single bean with sort 3 against a single other with sort 5 gives 5 - 3 = 2,
        // so it sorts after. Against a non-single other it gives -1 whatever the sorts are. Two
        // non-single beans fall back to other.sort - sort. Any bean that is not a
        // ChartletActivitiesBean compares as 0.
        if (o instanceof ChartletActivitiesBean) {
            ChartletActivitiesBean other = (ChartletActivitiesBean) o;
            if (single) {
                return other.isSingle() ? other.sort - sort : -1;
            } else {
                return other.isSingle() ? 1 : other.sort - sort;
            }
        }
        return 0;
    }

    public String getPosition() {
        return position;
    }

    public boolean isSingle() {
        return single;
    }

    /**
     * Changing single also moves the bean in compareTo order and changes its equals and hashCode.
     */
    public void setSingle(boolean single) {
        this.single = single;
    }

    @DataSource
    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public long getSortDelayTm() {
        return 0;
    }

    /**
     * Countdown and next-delay values always read 0, and their setters discard the argument.
     */
    @Override
    public long getCountDownLeftTime() {
        return 0;
    }

    @Override
    public void setCountDownLeftTime(long countDownLeftTime) {

    }

    @Override
    public long getNextDelayTime() {
        return 0;
    }

    @Override
    public void setNextDelayTime(long nextDelayTime) {

    }

    @Override
    public Class<?> getPageClass() {
        return pageClass;
    }

    /**
     * No delay for chartlets; step time and daily times below are also 0.
     */
    @Override
    public long getDelayTime() {
        return 0;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public ActivitiesElementType getType() {
        return ActivitiesElementType.CHARTLET;
    }

    /**
     * Group is the empty string, not null.
     */
    @Override
    public String getGroup() {
        return "";
    }

    @Override
    public long getStepTime() {
        return 0;
    }

    @Override
    public int getDailyTimes() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public int getsHeight() {
        return sHeight;
    }

    public int getsWidth() {
        return sWidth;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Each of these setters changes a field used by equals and hashCode, so do not mutate a bean
     * while it sits in a hash-based collection.
     */
    public void setsHeight(int sHeight) {
        this.sHeight = sHeight;
    }

    public void setsWidth(int sWidth) {
        this.sWidth = sWidth;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
