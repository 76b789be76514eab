/*
 * Holds a quick-speak entry: the m and s strings plus a type that is TYPE_STR or TYPE_IMG. The
 * two-argument constructor always uses TYPE_STR. type has no setter, so it is fixed once the bean
 * is built.
 */
package com.fv.live.room.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QuickSpeakBean {

    private String m;
    private String s;
    private @SpeakBeanType int type;

    /**
     * SOURCE retention means only lint checks the allowed values; at runtime any int passed to the
     * three-argument constructor is kept as is.
     */
    @IntDef({SpeakBeanType.TYPE_IMG,SpeakBeanType.TYPE_STR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeakBeanType {
        int TYPE_IMG = 2;
        int TYPE_STR = 1;
    }

    /**
     * Defaults type to TYPE_STR (1).
     */
    public QuickSpeakBean(String msg, String text) {
        m = msg;
        s = text;
        type = SpeakBeanType.TYPE_STR;
    }

    public QuickSpeakBean(String msg, String text, @SpeakBeanType int type) {
        m = msg;
        s = text;
        this.type = type;
    }

    public String getM() {
        return m;
    }

    public String getS() {
        return s;
    }

    public int getType() {
        return type;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setS(String s) {
        this.s = s;
    }

    /**
     * type is left out of this output.
     */
    @Override
    public String toString() {
        return "QuickSpeakBean{" +
                "m='" + m + '\'' +
                ", s='" + s + '\'' +
                '}';
    }
}
