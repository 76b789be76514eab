/*
 * Serializable data holder for a gift's progress: an item string, max and current num kept as
 * strings, a flag for whether the progress is shown, and a list of Award entries that each carry
 * id, title, pric, pic, cover and num strings. Values go in and out only through plain getters and
 * setters with no parsing or checks, so a caller comparing num against max must convert the
 * strings and handle null itself. @Keep stops code shrinking from removing or renaming the class
 * and its members.
 */
package com.fv.live.giftanim.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class GameGiftProgressInfoBean implements Serializable {
    /**
     * Fixed so serialized instances stay readable; changing it makes existing serialized data fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1883836301876969698L;

    private String item;
    private String max;
    private String num;
    private boolean isShowProgress;
    /**
     * Stays null until setAwards is called; Award must be Serializable because a non-null list is
     * written out together with the bean.
     */
    private ArrayList<Award> awards;


    @Override
    public String toString() {
        // The boolean is quoted like the strings, and awards prints through ArrayList.toString,
        // which calls Award.toString for each entry.
        return "GameGiftProgressInfoBean{" +
                "item='" + item + '\'' +
                ", max='" + max + '\'' +
                ", num='" + num + '\'' +
                ", isShowProgress='" + isShowProgress + '\'' +
                ", awards=" + awards +
                '}';
    }

    public static class Award implements Serializable {
        private static final long serialVersionUID = 3146054223778057415L;

        private String id;
        private String title;
        private String pric;
        private String pic;
        private String cover;
        private String num;

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public String getPric() {
            return pric;
        }

        public String getTitle() {
            return title;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPric(String pric) {
            this.pric = pric;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "Award{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", pric='" + pric + '\'' +
                    ", pic='" + pic + '\'' +
                    ", cover='" + cover + '\'' +
                    ", num='" + num + '\'' +
                    '}';
        }
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in the bean.
     */
    public ArrayList<Award> getAwards() {
        return awards;
    }

    public String getItem() {
        return item;
    }

    public String getMax() {
        return max;
    }

    public String getNum() {
        return num;
    }

    public boolean isShowProgress() {
        return isShowProgress;
    }

    public void setAwards(ArrayList<Award> awards) {
        this.awards = awards;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
    }
}
