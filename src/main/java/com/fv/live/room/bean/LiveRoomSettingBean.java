/*
 * Serializable entry of the live room settings panel. It holds a numeric tag, an icon resource id,
 * a name, a visibility flag, unread text with its badge drawable, and an optional router string.
 * Of the three constructors, the first two set unread to "" and the third takes it as given. Only
 * the second sets router; the other two leave it null.
 */
package com.fv.live.room.bean;

import com.fv.live.room.R;

import java.io.Serializable;

public class LiveRoomSettingBean implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = 7655347214432416055L;
    private int tag;
    private int drawableId;
    private String name;
    private boolean isShow;
    private String unread;
    /**
     * Default badge background. Resource ids are stored as plain ints, and setUnreadDrawableId
     * replaces this one per entry.
     */
    private int unreadDrawableId=R.drawable.bg_shape_corner_color_fe4830;


    private String router;

    public LiveRoomSettingBean(int tag, int drawableId, String name, boolean isShow) {
        this.tag = tag;
        this.drawableId = drawableId;
        this.name = name;
        this.isShow = isShow;
        // "" instead of null lets callers test the unread text without a null check.
        this.unread ="";
    }

    public LiveRoomSettingBean(int tag, int drawableId, String name, boolean isShow, String router,String isInLive) {
        this.tag = tag;
        this.drawableId = drawableId;
        this.name = name;
        this.isShow = isShow;
        this.unread ="";
        // The only constructor that sets router.
        this.router=router;
    }

    public LiveRoomSettingBean(int tag, int drawableId, String name, boolean isShow,String unread) {
        this.tag = tag;
        this.drawableId = drawableId;
        this.name = name;
        this.isShow = isShow;
        this.unread =unread;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }

    public String getRouter() {
        return router;
    }

    public int getTag() {
        return tag;
    }

    public String getUnread() {
        return unread;
    }

    public int getUnreadDrawableId() {
        return unreadDrawableId;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setDrawableId( int drawableId) {
        this.drawableId = drawableId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public void setUnreadDrawableId(int unreadDrawableId) {
        this.unreadDrawableId = unreadDrawableId;
    }

    /**
     * router is left out of this output.
     */
    @Override
    public String toString() {
        return "LiveRoomSettingBean{" +
                "tag=" + tag +
                ", drawableId=" + drawableId +
                ", name='" + name + '\'' +
                ", isShow=" + isShow +
                ", unread='" + unread + '\'' +
                ", unreadDrawableId=" + unreadDrawableId +
                '}';
    }
}
