/*
 * Holds the popup and chartlet configuration parsed from JSON. GetActivitiesBean wraps a
 * PopChtBean, which carries lists of PopupItem and ChartletItem entries plus carousel settings,
 * string lists and a string-to-Integer count map. Each PopupItem may list several Condition
 * entries that set page, timing, role and sort for one showing. Field names match JSON keys unless
 * @SerializedName maps a short or snake-case key (p, s, app_name), so renaming a field changes the
 * key Gson reads. Most numbers stay strings: PopupActivitiesBean parses them strictly, while
 * getActiveDayMax and Condition.getSort parse in place and fall back to 0.
 */
package com.fv.live.adsystem.ui.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetActivitiesBean implements Serializable {
    /**
     * Every class here implements Serializable and declares its own serialVersionUID; it must stay
     * fixed for previously serialized forms to keep reading back.
     */
    private static final long serialVersionUID = 9127588392094792220L;

    private int init;
    private PopChtBean pop_cht;
    private String popupPlan;

    private String userver;
    private String sysver;

    public int getInit() {
        return init;
    }

    public PopChtBean getPop_cht() {
        return pop_cht;
    }

    public String getPopupPlan() {
        return popupPlan;
    }

    public String getSysver() {
        return sysver;
    }

    public String getUserver() {
        return userver;
    }

    public void setInit(int init) {
        this.init = init;
    }

    public void setPop_cht(PopChtBean pop_cht) {
        this.pop_cht = pop_cht;
    }

    public void setPopupPlan(String popupPlan) {
        this.popupPlan = popupPlan;
    }

    public void setSysver(String sysver) {
        this.sysver = sysver;
    }

    public void setUserver(String userver) {
        this.userver = userver;
    }

    @NonNull
    @Override
    public String toString() {
        // Only pop_cht and init are printed; popupPlan, userver and sysver are left out of the
        // text.
        return "GetActivitiesBean:{pop_cht : " + pop_cht
                + ", init : " + init
                + "}";
    }

    /**
     * Body of the activity configuration; SocketActivitiesBean carries this same type as its
     * content, so one shape serves both places.
     */
    public static class PopChtBean implements Serializable {
        private static final long serialVersionUID = 1975974248463649534L;

        private int init;
        /**
         * Kept as the raw string; it becomes a number only inside getActiveDayMax, on every call.
         */
        private String activeDayMax;
        private HashMap<String,Integer> group_pop_num;
        private ArrayList<String> suspend;
        private ArrayList<ChartletCarouselConfig> chartlet_sec;
        private List<PopupItem> popup;
        private List<ChartletItem> chartlet;
        private ArrayList<String> room_ch_balck;

        @Override
        public String toString() {
            return "PopChtBean{" +
                    "init=" + init +
                    ", activeDayMax=" + activeDayMax +
                    ", group_pop_num=" + group_pop_num +
                    ", suspend=" + suspend +
                    ", chartlet_sec=" + chartlet_sec +
                    ", room_ch_balck=" + room_ch_balck +
                    ", popup=" + popup +
                    ", chartlet=" + chartlet +
                    '}';
        }

        /**
         * A null, blank, non-numeric or out-of-int-range value such as "7d" or "3000000000" makes
         * parseInt throw NumberFormatException, which is printed and swallowed, so the result is
         * 0, while "7" gives 7. A caller therefore cannot tell a stored "0" from a missing or bad
         * value.
         */
        public int getActiveDayMax() {
            int dayMax = 0;
            try {
                dayMax = Integer.parseInt(activeDayMax);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return dayMax;
        }

        public List<ChartletItem> getChartlet() {
            return chartlet;
        }

        public ArrayList<ChartletCarouselConfig> getChartlet_sec() {
            return chartlet_sec;
        }

        public HashMap<String, Integer> getGroup_pop_num() {
            return group_pop_num;
        }

        public int getInit() {
            return init;
        }

        public List<PopupItem> getPopup() {
            return popup;
        }

        public ArrayList<String> getRoom_ch_balck() {
            return room_ch_balck;
        }

        public ArrayList<String> getSuspend() {
            return suspend;
        }

        public void setActiveDayMax(String activeDayMax) {
            this.activeDayMax = activeDayMax;
        }

        public void setChartlet(List<ChartletItem> chartlet) {
            this.chartlet = chartlet;
        }

        public void setChartlet_sec(ArrayList<ChartletCarouselConfig> chartlet_sec) {
            this.chartlet_sec = chartlet_sec;
        }

        public void setGroup_pop_num(HashMap<String, Integer> group_pop_num) {
            this.group_pop_num = group_pop_num;
        }

        public void setInit(int init) {
            this.init = init;
        }

        public void setPopup(List<PopupItem> popup) {
            this.popup = popup;
        }

        public void setRoom_ch_balck(ArrayList<String> room_ch_balck) {
            this.room_ch_balck = room_ch_balck;
        }

        public void setSuspend(ArrayList<String> suspend) {
            this.suspend = suspend;
        }
    }

    /**
     * Position and second pair for the chartlet carousel, read from the compact JSON keys p and s;
     * both stay strings, so any numeric use needs parsing by the caller.
     */
    public static class ChartletCarouselConfig implements Serializable {
        private static final long serialVersionUID = -6627924377208331249L;
        @SerializedName("p")
        private String position;
        @SerializedName("s")
        private String second;

        public String getPosition() {
            return position;
        }

        public String getSecond() {
            return second;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        @Override
        public String toString() {
            return "ChartletConfig{" +
                    "position='" + position + '\'' +
                    ", second='" + second + '\'' +
                    '}';
        }
    }

    /**
     * One popup entry as received. The PopupActivitiesBean constructor parses stm, etm and
     * dayliy_times with Long.parseLong and Integer.parseInt, so a missing or non-numeric value in
     * any of them makes that constructor throw.
     */
    public static class PopupItem implements Serializable {
        private static final long serialVersionUID = -5351125877834562061L;

        private String eventname;
        private String stm;
        private String etm;
        private String url;
        private String poptype;
        private String dayliy_times;
        private String group;
        /**
         * PopupActivitiesBean takes a single entry from this list by index, so each index selects
         * a different page, timing and role setup for the same popup.
         */
        private List<Condition> con;
        /**
         * client, channel and appName start as empty maps, so an instance whose setter was never
         * called returns an empty map rather than null; the setters can still replace them with
         * null.
         */
        private HashMap<String,String> client =  new HashMap<>();
        private HashMap<String,ArrayList<String>> channel = new HashMap<>();
        @SerializedName("app_name")
        private HashMap<String,ArrayList<String>> appName = new HashMap<>();

        public HashMap<String, ArrayList<String>> getAppName() {
            return appName;
        }

        public void setAppName(HashMap<String, ArrayList<String>> appName) {
            this.appName = appName;
        }
        public HashMap<String,ArrayList<String>> getChannel() {
            return channel;
        }

        public HashMap<String,String> getClient() {
            return client;
        }

        public void setClient(HashMap<String,String> client) {
            this.client = client;
        }

        public void setChannel(HashMap<String,ArrayList<String>> channel) {
            this.channel = channel;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getPoptype() {
            return poptype;
        }

        public void setPoptype(String poptype) {
            this.poptype = poptype;
        }
        public List<Condition> getCon() {
            return con;
        }

        public void setCon(List<Condition> con) {
            this.con = con;
        }

        public String getDayliy_times() {
            return dayliy_times;
        }

        public void setDayliy_times(String dayliy_times) {
            this.dayliy_times = dayliy_times;
        }

        public String getEtm() {
            return etm;
        }

        public void setEtm(String etm) {
            this.etm = etm;
        }

        public String getEventname() {
            return eventname;
        }

        public void setEventname(String eventname) {
            this.eventname = eventname;
        }

        public String getStm() {
            return stm;
        }

        public void setStm(String stm) {
            this.stm = stm;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @NonNull
        @Override
        public String toString() {
            // group is not printed, and poptype is printed under the label position.
            return "{" +
                    "eventname : " + eventname +
                    " ,stm \uff1a " + stm +
                    " ,etm : " + etm +
                    " ,url : " + url +
                    " ,position : " + poptype +
                    " ,dayliy_times : " + dayliy_times +
                    " ,con : " + con +
                    " ,client : " + client +
                    " ,channel : " + channel +
                    " ,appName : " + appName +
                    "}";
        }
    }

    /**
     * Timing and targeting for one showing of a popup: page plus delay, show and step times, all
     * strings that the PopupActivitiesBean constructor turns into longs with parseLong.
     */
    public static class Condition implements Serializable {
        /**
         * String values for role; role is stored as received, and nothing here checks it against
         * these constants.
         */
        public static final String ROLE_ALL = "all";
        public static final String ROLE_ANCHOR = "anchor";
        public static final String ROLE_USER = "user";
        private static final long serialVersionUID = -3929369437421156923L;
        private String page;
        private String delay_tm;
        private String show_tm;
        private String step_tm;
        private String sort;
        private String role;
        /**
         * tpltype has no setter in this class, so only Gson's reflective field filling sets it.
         */
        private ArrayList<String> tpltype;
        public String getDelay_tm() {
            return delay_tm;
        }

        public String getPage() {
            return page;
        }

        public String getRole() {
            return role;
        }

        public String getShow_tm() {
            return show_tm;
        }

        /**
         * Same fallback as getActiveDayMax: "3" gives 3, while null or "first" print the exception
         * and give 0, so entries with a missing or bad sort rank the same as sort 0.
         */
        public int getSort() {
            int s = 0;
            try {
                s = Integer.parseInt(sort);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return s;
        }

        public String getStep_tm() {
            return step_tm;
        }

        public ArrayList<String> getTpltype() {
            return tpltype;
        }

        public void setDelay_tm(String delay_tm) {
            this.delay_tm = delay_tm;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setShow_tm(String show_tm) {
            this.show_tm = show_tm;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStep_tm(String step_tm) {
            this.step_tm = step_tm;
        }


        @NonNull
        @Override
        public String toString() {
            return "{" +
                    "page : " + page +
                    " ,delay_tm : " + delay_tm +
                    " ,show_tm : " + show_tm +
                    " ,step_tm : " + step_tm +
                    " ,sort : " + sort +
                    " ,role : " + role +
                    " ,tpltype : " + tpltype +
                    "}";
        }
    }

    /**
     * Chartlet entry. Unlike a popup, its role and tpltype sit directly on the item rather than in
     * a condition list, and sort and signle are plain ints that need no parsing.
     */
    public static class ChartletItem implements Serializable {
        private static final long serialVersionUID = -6519597830829198309L;

        private String eventname;
        private String stm;
        private String etm;
        private int sort;
        private int signle;
        private String url;
        private String position;
        /**
         * sW and sH are kept as strings, so any size arithmetic needs the caller to parse them.
         */
        private String sW;
        private String sH;
        private ArrayList<String> tpltype;
        private String role;
        /**
         * These maps use the same empty-map defaults as PopupItem, so an unset map reads as empty
         * rather than null.
         */
        private HashMap<String,String> client =  new HashMap<>();
        private HashMap<String,ArrayList<String>> channel = new HashMap<>();
        @SerializedName("app_name")
        private HashMap<String,ArrayList<String>> appName = new HashMap<>();


        public HashMap<String, ArrayList<String>> getAppName() {
            return appName;
        }


        public void setAppName(HashMap<String, ArrayList<String>> appName) {
            this.appName = appName;
        }

        public HashMap<String, ArrayList<String>> getChannel() {
            return channel;
        }

        public HashMap<String,String> getClient() {
            return client;
        }

        public void setClient(HashMap<String,String> client) {
            this.client = client;
        }

        public void setChannel(HashMap<String,ArrayList<String>> channel) {
            this.channel = channel;
        }

        public String getEtm() {
            return etm;
        }

        public void setEtm(String etm) {
            this.etm = etm;
        }

        public String getEventname() {
            return eventname;
        }

        public void setEventname(String eventname) {
            this.eventname = eventname;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public int getSignle() {
            return signle;
        }

        public void setSignle(int signle) {
            this.signle = signle;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getStm() {
            return stm;
        }

        public void setStm(String stm) {
            this.stm = stm;
        }

        public ArrayList<String> getTpltype() {
            return tpltype;
        }

        public void setTpltype(ArrayList<String> tpltype) {
            this.tpltype = tpltype;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getsH() {
            return sH;
        }

        public void setsH(String sH) {
            this.sH = sH;
        }

        public String getsW() {
            return sW;
        }

        public void setsW(String sW) {
            this.sW = sW;
        }

        @NonNull
        @Override
        public String toString() {
            return "{" +
                    "eventname : " + eventname +
                    " ,stm : " + stm +
                    " ,etm : " + etm +
                    " ,sort : " + sort +
                    " ,signle : " + signle +
                    " ,url : " + url +
                    " ,position : " + position +
                    " ,sH : " + sH +
                    " ,sW : " + sW +
                    " ,role : " + role +
                    " ,tpltype : " + tpltype +
                    " ,client : " + client +
                    " ,channel : " + channel +
                    " ,appName : " + appName +
                    "}";
        }
    }
}
