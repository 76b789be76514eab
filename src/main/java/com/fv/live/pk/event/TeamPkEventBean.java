/*
 * Message wrapping a single TeamPkParamBean, which stays null when the empty constructor is used
 * and no setter call follows; toString embeds the wrapped bean's own toString, or null.
 */
package com.fv.live.pk.event;

import com.fv.live.connectseat.bean.TeamPkParamBean;
import com.hf.baselib.bean.BaseMsg;

public class TeamPkEventBean extends BaseMsg {

    private TeamPkParamBean teamPkParamBean;

    public TeamPkEventBean(){}

    public TeamPkEventBean(TeamPkParamBean teamPkParamBean){
        this.teamPkParamBean = teamPkParamBean;
    }

    public TeamPkParamBean getTeamPkParamBean() {
        return teamPkParamBean;
    }

    public void setTeamPkParamBean(TeamPkParamBean teamPkParamBean) {
        this.teamPkParamBean = teamPkParamBean;
    }

    @Override
    public String toString() {
        return "TeamPkEventBean{" +
                "teamPkParamBean=" + teamPkParamBean +
                '}';
    }
}
