/*
 * Describes one page instance that subscribes to activity elements: the element types it shows,
 * its page type, class and hash code, and its user and room types. It also keeps per-page display
 * state: a list of once-only popups already shown and a per-key count of shown popups. Both start
 * empty in the constructor and are reset only through the clear methods. The shorter constructors
 * chain into the full one, defaulting userType and roomType to 0.
 */
package com.fv.live.adsystem.ui.bean;

import androidx.annotation.NonNull;

import com.fv.live.adsystem.ui.annotation.ActivitiesElementType;
import com.fv.live.adsystem.ui.annotation.ActivitiesPageType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class SubscribePageInfo implements Serializable {
    private static final long serialVersionUID = 8302453744515235412L;
    private ActivitiesElementType[] showType;
    private ActivitiesPageType pageType;
    private Class<?> pageClass;
    private int userType;
    private int roomType;
    private int pageHashcode;
    private ArrayList<String> hasShowPopOnceList;//已经展示的可以只弹一次的弹窗列表
    private HashMap<String, Integer> popTypeCountMap;//每个type展示个数

    public SubscribePageInfo(Class<?> cls, ActivitiesElementType[] showType, ActivitiesPageType pageType, int pageHashcode) {
        this(cls, showType, pageType, 0, pageHashcode);
    }

    public SubscribePageInfo(Class<?> cls, ActivitiesElementType[] showType, ActivitiesPageType pageType, int roomType, int pageHashcode) {
        this(cls, showType, pageType, 0, roomType, pageHashcode);
    }

    public SubscribePageInfo(Class<?> cls, ActivitiesElementType[] showType, ActivitiesPageType pageType, int userType, int roomType, int pageHashcode) {
        this.showType = showType;
        this.pageType = pageType;
        this.userType = userType;
        this.roomType = roomType;
        this.pageClass = cls;
        this.pageHashcode = pageHashcode;
        this.hasShowPopOnceList = new ArrayList<>();
        this.popTypeCountMap = new HashMap<>();
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString()
                + "{showType : " + showType
                + ", pageType : " + pageType
                + ", userType : " + userType
                + ", roomType : " + roomType
                + ", pageClass : " + pageClass
                + ", pageHashcode : " + pageHashcode
                + "}";
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Linear scan comparing enum constants by identity; a null type matches only a null slot in
     * the array.
     */
    public boolean hasShowType(ActivitiesElementType type) {
        for (ActivitiesElementType t : showType) {
            if (type == t) {
                return true;
            }
        }
        return false;
    }

    public ActivitiesElementType[] getShowType() {
        return showType;
    }

    public ActivitiesPageType getPageType() {
        return pageType;
    }

    public int getUserType() {
        return userType;
    }

    public int getRoomType() {
        return roomType;
    }

    public Class<?> getPageClass() {
        return pageClass;
    }

    public int getPageHashcode() {
        return pageHashcode;
    }

    /**
     * Appends without checking, so a repeated type is stored twice; isOncePopHasShow stays true
     * for it until clearHasShowOncePop empties the list.
     */
    public void addHasShowOncePop(String type) {
        hasShowPopOnceList.add(type);
    }

    public boolean isOncePopHasShow(String type) {
        return hasShowPopOnceList.contains(type);
    }

    public void clearHasShowOncePop() {
        hasShowPopOnceList.clear();
    }
    public void clearPopActivitiesGroupCount(){
        popTypeCountMap.clear();
    }
    /**
     * Reads the same map that popActivitiesGroupCount writes; a key never counted, or not counted
     * since clearPopActivitiesGroupCount, gives 0.
     */
    public int getPopActivitiesGroupCount(@NonNull String group){
        Integer count = popTypeCountMap.get(group);
        return count == null ? 0 : count;
    }
    /**
     * Increments the stored count and returns the new value: the first call for "a" stores and
     * returns 1, the next returns 2, and getPopActivitiesGroupCount("a") then reads 2.
     */
    public int popActivitiesGroupCount(@NonNull String type){
        Integer count = popTypeCountMap.get(type);
        if(count == null) count = 0;
        int tempCount = ++count;
        popTypeCountMap.put(type, count);
        return tempCount;
    }
}
