/*
 * Holds one gift-list entry sent as a message: a user's uid, a num string, hat text and picture,
 * two head image URLs and a nick-type object. Equality and hashing use only uid, num, hat, hat_pic
 * and headPicUrl. Two entries that differ only in headWebpUrl or nickType therefore compare equal
 * and hash alike.
 */
package com.fv.live.room.bean;

import com.hf.baselib.bean.BaseMsg;
import com.hf.baselib.bean.NickTypeInfoBean;

public class RadioGiftListContentBean extends BaseMsg {

    private String uid;
    private String num;
    private String hat;
    private String hat_pic;
    private String headPicUrl;
    private String headWebpUrl;
    private NickTypeInfoBean nickType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getHat() {
        return hat;
    }

    public void setHat(String hat) {
        this.hat = hat;
    }

    public String getHat_pic() {
        return hat_pic;
    }

    public void setHat_pic(String hat_pic) {
        this.hat_pic = hat_pic;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getHeadWebpUrl() {
        return headWebpUrl;
    }

    public void setHeadWebpUrl(String headWebpUrl) {
        this.headWebpUrl = headWebpUrl;
    }

    public NickTypeInfoBean getNickType() {
        return nickType;
    }

    public void setNickType(NickTypeInfoBean nickType) {
        this.nickType = nickType;
    }

    @Override
    public String toString() {
        // Prints five of the seven fields; headWebpUrl and nickType are left out of the text.
        return "RadioGiftListContentBean{" +
                "uid='" + uid + '\'' +
                ", num='" + num + '\'' +
                ", hat='" + hat + '\'' +
                ", hat_pic='" + hat_pic + '\'' +
                ", headPicUrl='" + headPicUrl + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to a plain instance, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        RadioGiftListContentBean that = (RadioGiftListContentBean) o;

        // Each field check treats two nulls as equal and a null against a non-null value as
        // different; the first mismatch returns false at once.
        if (uid != null ? !uid.equals(that.uid) : that.uid != null) {
            return false;
        }
        if (num != null ? !num.equals(that.num) : that.num != null) {
            return false;
        }
        if (hat != null ? !hat.equals(that.hat) : that.hat != null) {
            return false;
        }
        if (headPicUrl != null ? !headPicUrl.equals(that.headPicUrl) : that.headPicUrl != null) {
            return false;
        }
        return hat_pic != null ? hat_pic.equals(that.hat_pic) : that.hat_pic == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the same five fields equals uses, with null counting as
        // 0; for example, uid "a" (hash 97) with the other four null gives 97, then 3007, 93217,
        // 2889727 and finally 89581537.
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (num != null ? num.hashCode() : 0);
        result = 31 * result + (hat != null ? hat.hashCode() : 0);
        result = 31 * result + (hat_pic != null ? hat_pic.hashCode() : 0);
        result = 31 * result + (headPicUrl != null ? headPicUrl.hashCode() : 0);
        return result;
    }
}
