/*
 * Serializable entry of a charm ranking, holding uid, rank, avatar, nickname and charm value as
 * strings. No serialVersionUID is declared, so the default one is derived from the class
 * structure, and changing fields breaks reading of previously serialized instances.
 */
package com.fv.live.room.bean;

import java.io.Serializable;

public class CharmRankBean implements Serializable {

    private String uid;//	uid	string
    private String rank;//	名次
    private String headPic;//	头像
    private String name;//	昵称
    /**
     * A string, so any ordering by charm has to parse it first.
     */
    private String charm;

    /**
     * The constructor does not take a rank, so rank stays null until setRank is called, and
     * toString prints it as "null".
     */
    public CharmRankBean(String uid, String headPic, String name, String charm) {
        this.uid = uid;
        this.headPic = headPic;
        this.name = name;
        this.charm = charm;
    }

    public String getCharm() {
        return charm;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getUid() {
        return uid;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "CharmRankBean{" +
                "uid='" + uid + '\'' +
                ", rank='" + rank + '\'' +
                ", headPic='" + headPic + '\'' +
                ", name='" + name + '\'' +
                ", charm='" + charm + '\'' +
                '}';
    }
}
