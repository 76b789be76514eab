/*
 * Turns one PopupItem and one of its Conditions into a typed popup entry. The constructor parses
 * the string times and counts into numbers, and the bean then carries run-time state through the
 * ActivitiesBean overrides: next delay, countdown left, and a validity flag that invalid() clears.
 * equals and hashCode build identity from the configuration values, the page class and the page
 * hash code, so a bean built again from the same data matches the earlier one. update copies a
 * fresh bean's values into an existing instance.
 */
package com.fv.live.adsystem.ui.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fv.live.adsystem.ui.annotation.ActivitiesElementType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class PopupActivitiesBean extends ActivitiesBean implements Serializable {
    /**
     * Starts true; invalid() clears it, update() copies it from the other bean, and equals
     * compares it.
     */
    private boolean isValid = true;
    private String eventName;
    private long startTime;
    private long endTime;
    private String url;
    private int dailyTimes;
    private long showTime;
    private long stepTime;
    /**
     * Not set by the constructor; it stays 0 until setSortDelayTm is called.
     */
    private long sortDelayTm;
    private String popType;
    private String role;
    private ArrayList<String> tpltype;
    private Class<?> pageClass;
    @ChartletActivitiesBean.DataSource
    private String dataSource;
    /**
     * nextDelayTime and countDownLeftTime are not read from the config; they start at 0 and change
     * only through their setters or update().
     */
    private long nextDelayTime;
    private long delayTime;
    private long countDownLeftTime;
    private int pageHashcode;
    private String group;
    private String page;
    private int sort;

    /**
     * configIndex picks which Condition supplies page, timings, role, tpltype and sort; cls and
     * hashcode tie the bean to one page instance.
     */
    public PopupActivitiesBean(@ChartletActivitiesBean.DataSource String dataSource, Class<?> cls, GetActivitiesBean.PopupItem info, int configIndex, int hashcode) {
        this.eventName = info.getEventname();
        // stm, etm and dayliy_times must be decimal integer strings: null or "abc" makes parseLong
        // or parseInt throw NumberFormatException out of the constructor, and no bean is created.
        this.startTime = Long.parseLong(info.getStm());
        this.endTime = Long.parseLong(info.getEtm());
        this.url = info.getUrl();
        this.popType = info.getPoptype();
        this.dailyTimes = Integer.parseInt(info.getDayliy_times());
        this.pageClass = cls;
        this.dataSource = dataSource;
        this.pageHashcode = hashcode;
        this.group = info.getGroup();


        // With a null list, a null entry or an index out of range, the condition fields keep their
        // defaults. For example, with two conditions, configIndex 2 skips this block, leaving
        // delayTime, showTime and stepTime at 0, page, role and tpltype null, and sort 0.
        if (info.getCon() != null && configIndex >= 0 && configIndex < info.getCon().size()) {
            GetActivitiesBean.Condition condition = info.getCon().get(configIndex);
            if (condition != null) {
                this.page = condition.getPage();
                // Unlike sort, these three times use parseLong directly, so a bad delay_tm,
                // show_tm or step_tm throws instead of defaulting to 0.
                this.delayTime = Long.parseLong(condition.getDelay_tm());
                this.showTime = Long.parseLong(condition.getShow_tm());
                this.stepTime = Long.parseLong(condition.getStep_tm());
                this.role = condition.getRole();
                this.tpltype = condition.getTpltype();
                this.sort = condition.getSort();
            }
        }
    }

    @Override
    public int compareTo(ActivitiesBean o) {
        return 0;
    }

    @Override
    public ActivitiesElementType getType() {
        return ActivitiesElementType.POPUP;
    }

    @Override
    public boolean isValid() {
        return this.isValid;
    }

    @Override
    public void invalid() {
        this.isValid = false;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPopType() {
        return popType;
    }

    public void setPopType(String popType) {
        this.popType = popType;
    }

    @Override
    public Class<?> getPageClass() {
        return pageClass;
    }

    /**
     * group, sort, sortDelayTm, nextDelayTime and countDownLeftTime take no part, so two beans
     * that differ only in those are equal. hashCode reads a subset of the fields compared here, so
     * equal beans always hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        PopupActivitiesBean that = (PopupActivitiesBean) obj;

        return startTime == that.startTime &&
                endTime == that.endTime &&
                dailyTimes == that.dailyTimes &&
                delayTime == that.delayTime &&
                showTime == that.showTime &&
                stepTime == that.stepTime &&
                isValid == that.isValid &&
                TextUtils.equals(eventName, that.eventName) &&
                TextUtils.equals(url, that.url) &&
                TextUtils.equals(popType, that.popType) &&
                TextUtils.equals(role, that.role) &&
                Objects.equals(tpltype, that.tpltype) &&
                pageClass.equals(that.pageClass) && (pageHashcode == that.pageHashcode)
                && TextUtils.equals(page, that.page) && TextUtils.equals(dataSource, that.dataSource);
    }

    /**
     * isValid is left out: invalid() flips it while the bean is a map key (executor, eventDialogs).
     */
    @Override
    public int hashCode() {
        return Objects.hash(startTime, endTime, dailyTimes, delayTime, showTime, stepTime,
                eventName, url, popType, role, tpltype, pageClass, pageHashcode, page, dataSource);
    }

    @Override
    public long getNextDelayTime() {
        return nextDelayTime;
    }

    @Override
    public void setNextDelayTime(long nextDelayTime) {
        this.nextDelayTime = nextDelayTime;
    }

    @Override
    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    @Override
    public long getStepTime() {
        return stepTime;
    }

    public void setStepTime(long stepTime) {
        this.stepTime = stepTime;
    }

    @Override
    public long getCountDownLeftTime() {
        return countDownLeftTime;
    }

    @Override
    public void setCountDownLeftTime(long countDownLeftTime) {
        this.countDownLeftTime = countDownLeftTime;
    }

    @Override
    public int getPageHashcode() {
        return pageHashcode;
    }

    public String getPage() {
        return page;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public int getDailyTimes() {
        return dailyTimes;
    }

    public void setDailyTimes(int dailyTimes) {
        this.dailyTimes = dailyTimes;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public long getSortDelayTm() {
        return sortDelayTm;
    }

    public void setSortDelayTm(long sortDelayTm) {
        this.sortDelayTm = sortDelayTm;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Copies another bean's config and run-time state into this instance, leaving page, sort and
     * sortDelayTm as they were. Fields that hashCode reads change here too, so afterwards this
     * bean hashes by o's values.
     */
    public void update(PopupActivitiesBean o) {
        this.eventName = o.eventName;
        this.startTime = o.startTime;
        this.endTime = o.endTime;
        this.url = o.url;
        this.popType = o.popType;
        this.dailyTimes = o.dailyTimes;
        this.showTime = o.showTime;
        this.stepTime = o.stepTime;
        this.role = o.role;
        this.tpltype = o.tpltype;
        this.pageClass = o.pageClass;
        this.dataSource = o.dataSource;
        this.nextDelayTime = o.nextDelayTime;
        this.delayTime = o.delayTime;
        this.countDownLeftTime = o.countDownLeftTime;
        this.isValid = o.isValid;
        this.pageHashcode = o.getPageHashcode();
        this.group = o.group;
    }

    @NonNull
    @Override
    public String toString() {
        return "PopupActivitiesBean:{"
                + "type : " + getType()
                + ", eventName : " + eventName
                + ", startTime : " + startTime
                + ", endTime : " + endTime
                + ", url : " + url
                + ", dailyTimes : " + dailyTimes
                + ", delayTime : " + delayTime
                + ", showTime : " + showTime
                + ", stepTime : " + stepTime
                + ", sortDelayTm : " + sortDelayTm
                + ", popType : " + popType
                + ", role : " + role
                + ", tpltype : " + tpltype
                + ", pageClass : " + pageClass
                + ", dataSource : " + dataSource
                + ", isValid : " + isValid
                + ", pageHashcode : " + pageHashcode
                + ", group : " + group
                + ", page : " + page
                + ", sort : " + sort
                + "}";
    }
}
