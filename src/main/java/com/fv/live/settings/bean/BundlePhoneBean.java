/*
 * Data holder with an int mission and five strings (msg, op, reward_msg, ticket, __callback), each
 * read and written through a getter and setter named after its field, including the underscored
 * get__callback and set__callback.
 */
package com.fv.live.settings.bean;

/**
 * Performs no validation: mission starts at 0 and each string starts as null until its setter is
 * called.
 */
public class BundlePhoneBean {

    private int mission;
    private String msg;
    private String op;
    private String reward_msg;
    private String ticket;
    private String __callback;

    public int getMission() {
        return mission;
    }

    public String getMsg() {
        return msg;
    }

    public String getOp() {
        return op;
    }

    public String getReward_msg() {
        return reward_msg;
    }

    public String getTicket() {
        return ticket;
    }

    public String get__callback() {
        return __callback;
    }

    public void setMission(int mission) {
        this.mission = mission;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setReward_msg(String reward_msg) {
        this.reward_msg = reward_msg;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void set__callback(String __callback) {
        this.__callback = __callback;
    }
}
