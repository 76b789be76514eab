/*
 * Holds a volume report as a list of seat and volume pairs, both kept as strings. Each entry
 * compares by the value of both strings, and equals also requires the exact same runtime class.
 */
package com.fv.live.room.bean;

import com.hf.baselib.bean.BaseMsg;

import java.util.List;

public class RadioVolumeBean extends BaseMsg {


    /**
     * content : [{"seat":"1","volume":"1"},{"seat":"2","volume":"14"},{"seat":"3","volume":"24"},{"seat":"4","volume":"31"},{"seat":"5","volume":"15"},{"seat":"110","volume":"3"}]
     */

    private List<RadioVolumeContentBean> content;

    /**
     * Returns the stored list reference itself, which stays null when the message had no content.
     */
    public List<RadioVolumeContentBean> getContent() {
        return content;
    }

    public void setContent(List<RadioVolumeContentBean> content) {
        this.content = content;
    }

    /**
     * One seat's volume reading. seat and volume stay strings, so "1" and "01" are different seats
     * to equals.
     */
    public static class RadioVolumeContentBean {
        /**
         * seat : 1
         * volume : 1
         */

        private String seat;
        private String volume;

        public String getSeat() {
            return seat;
        }

        public void setSeat(String seat) {
            this.seat = seat;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        @Override
        public String toString() {
            return "RadioVolumeContentBean{" +
                    "seat='" + seat + '\'' +
                    ", volume='" + volume + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // getClass comparison means a subclass instance never equals a plain one.
            if (o == null || getClass() != o.getClass()) return false;

            RadioVolumeContentBean that = (RadioVolumeContentBean) o;

            // Null-tolerant comparison: two null seats match, and a null seat against a non-null
            // one does not.
            if (seat != null ? !seat.equals(that.seat) : that.seat != null) {
                return false;
            }
            return volume != null ? volume.equals(that.volume) : that.volume == null;
        }

        @Override
        public int hashCode() {
            // Folds seat then volume with multiplier 31, where null counts as 0; for example, seat
            // "1" and volume "1" (each hash 49) give 49*31+49 = 1568.
            int result = seat != null ? seat.hashCode() : 0;
            result = 31 * result + (volume != null ? volume.hashCode() : 0);
            return result;
        }
    }
}
