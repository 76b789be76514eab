/*
 * Mutable record of one gift shown in a gift layer: sender and receiver ids and names, the gift's
 * id, name, picture url and count, grade values, combo counters and timing fields. Identity is
 * narrower than the data: equals and hashCode use only grade, fromUid, toUid, giftId, giftNum,
 * serialId and tm, so entries that differ only in serialNum, showTime, names or urls count as
 * equal. GiftLayerUtillCallBack relies on this split, matching items by equals and spotting
 * changes by serialNum.
 */
package com.fv.live.giftanim.bean;

import androidx.annotation.Keep;

@Keep
public class GiftLayerData implements Cloneable {

    public int grade;
    public int moneyGrade;//礼物单价
    public boolean isSerial;//是否是连送的情况
    public String fromUid;
    public String toUid;
    public String giftId;//礼物的唯一标识ID
    public String giftNum;
    public String fromName;//发送者名字
    public String giftName;//礼物名称
    public String fromAvatar;
    public String giftUrl;
    public String toName;

    public int serialNum;//连送数
    public long serialId;//连送标识
    public long tm;
    public long showTime;
    public boolean cancelable;//是否可以被取消

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // GiftLayerData.
        if (o == null || getClass() != o.getClass()) return false;

        GiftLayerData that = (GiftLayerData) o;

        if (grade != that.grade) return false;
        if (serialId != that.serialId) return false;
        if (tm != that.tm) return false;
        if (fromUid != null ? !fromUid.equals(that.fromUid) : that.fromUid != null) return false;
        if (toUid != null ? !toUid.equals(that.toUid) : that.toUid != null) return false;
        if (giftId != null ? !giftId.equals(that.giftId) : that.giftId != null) return false;
        return giftNum != null ? giftNum.equals(that.giftNum) : that.giftNum == null;
    }

    @Override
    public int hashCode() {
        int result = grade;
        // Built from the same fields as equals so equal objects hash alike; change both together.
        result = 31 * result + (fromUid != null ? fromUid.hashCode() : 0);
        result = 31 * result + (toUid != null ? toUid.hashCode() : 0);
        result = 31 * result + (giftId != null ? giftId.hashCode() : 0);
        result = 31 * result + (giftNum != null ? giftNum.hashCode() : 0);
        // Folds the long into an int by xoring its high and low halves: serialId 0x100000000
        // becomes 0x100000001, whose low 32 bits give 1.
        result = 31 * result + (int) (serialId ^ (serialId >>> 32));
        result = 31 * result + (int) (tm ^ (tm >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "GiftLayerData{" +
                "grade=" + grade +
                ", isSerial=" + isSerial +
                ", fromUid='" + fromUid + '\'' +
                ", toUid='" + toUid + '\'' +
                ", giftId='" + giftId + '\'' +
                ", giftNum='" + giftNum + '\'' +
                ", fromName='" + fromName + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftUrl='" + giftUrl + '\'' +
                ", toName='" + toName + '\'' +
                ", serialNum=" + serialNum +
                ", serialId=" + serialId +
                ", tm=" + tm +
                ", showTime=" + showTime +
                ", cancelable=" + cancelable +
                '}';
    }
}
