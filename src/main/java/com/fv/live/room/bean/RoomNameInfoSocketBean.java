/*
 * Carries room-level all and give counts together with a per-seat list of the same two counts. The
 * list lives in a field named list, so field-name JSON mapping reads the key "list" even though
 * the accessors are named getRoomNameBeanList and setRoomNameBeanList.
 */
package com.fv.live.room.bean;

import com.hf.baselib.bean.BaseMsg;

import java.util.List;

public class RoomNameInfoSocketBean extends BaseMsg {
    /**
     * Primitive counts default to 0, so an absent value cannot be told apart from an explicit
     * zero.
     */
    private int all;
    private int give;




    private List<RoomNameBean> list;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }


    public int getGive() {
        return give;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public List<RoomNameBean> getRoomNameBeanList() {
        return list;
    }

    public void setRoomNameBeanList(List<RoomNameBean> roomNameBeanList) {
        this.list = roomNameBeanList;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing RoomNameInfoSocketBean;
     * plain Java code must write outer.new RoomNameBean() to create one.
     */
    public class RoomNameBean extends BaseMsg{
        private int all;
        private int give;
        private int seat;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getGive() {
            return give;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public int getSeat() {
            return seat;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }
    }
}
