/*
 * Binds PK seat slots and, for PK type 2, a team selector per seat. A seat with no uid shows a
 * waiting-for-invite status. A seat whose rid equals the host rid is marked as host. Other seats
 * show an inviting or on-mic state driven by connected. setPKData supplies type, host rid and team
 * choices and must run before binding. Team changes are posted as PkSelectTeamEvent on HFBus
 * rather than stored here.
 */
package com.fv.live.pk.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.pk.R
import com.fv.live.pk.bean.PkUserInfoBean
import com.fv.live.pk.callback.OnChangeTeamListener
import com.fv.live.pk.event.PkSelectTeamEvent
import com.fv.live.pk.widget.PKSelectTeamView
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus

class PKSeatAdapter : BaseQuickAdapter<PkUserInfoBean, BaseViewHolder>(R.layout.item_pk_seat, null) {

    /**
     * Compared with each item's rid to find the host seat.
     */
    var rid: String? = ""

    /**
     * Holds the selected team for each seat index. With type 2 it needs an entry for every bound
     * position, since convert indexes it by layoutPosition.
     */
    val mTeamNormalList: ArrayList<Int> by lazy {
        createTeamNormalList()
    }

    /**
     * Only type 2 shows the team selector; any other value, including this default of 3, hides it.
     */
    var type: Int? = 3
    override fun convert(holder: BaseViewHolder, item: PkUserInfoBean) {
        val pos = holder.layoutPosition

        holder.getView<HFImageView>(R.id.hf_pk_seat_avatar)
            .setImageURI(item.picuser)

        // This hides the team layout, but the type block below runs afterwards, so with type 2 an
        // empty seat shows it again.
        if (item.uid.isNullOrEmpty()) {
            holder.setText(R.id.hf_pk_connect_status, context?.getString(R.string.text_pk_waiting_invite))
            holder.setVisible(R.id.hf_pk_connect_status, true)
            holder.setVisible(R.id.hf_pk_seat_host, false)
            holder.setVisible(R.id.hf_pk_invite_name, false)
            holder.setVisible(R.id.hf_pk_invite_rid, false)
            holder.setVisible(R.id.layout_pk_team, false)
        } else {

            if (TextUtils.equals(item.rid, rid)) {
                holder.setVisible(R.id.hf_pk_seat_host, true)
                holder.setVisible(R.id.hf_pk_invite_name, false)
                holder.setVisible(R.id.hf_pk_invite_rid, false)
                holder.setVisible(R.id.hf_pk_connect_status, false)
            } else {
                // With connected 0, only the status is shown, reading "inviting". With connected
                // 1, name and rid are shown and the status is hidden. With any other value, all
                // three are hidden.
                holder.setVisible(R.id.hf_pk_connect_status, item.connected == 0)
                holder.setVisible(R.id.hf_pk_seat_host, false)
                holder.setVisible(R.id.hf_pk_invite_name, item.connected == 1)
                holder.setVisible(R.id.hf_pk_invite_rid, item.connected == 1)

                holder.setText(
                    R.id.hf_pk_connect_status,
                    if (item.connected == 0) {
                        context?.getString(R.string.text_pk_inviting)
                    } else {
                        context?.getString(R.string.text_pk_mic)
                    }
                )
            }

            // Name and rid texts are set for every occupied seat, including those where the views
            // stay hidden.
            holder.setText(R.id.hf_pk_invite_name, item.alias)
            holder.setText(R.id.hf_pk_invite_rid, item.rid)

        }

        when (type) {
            2 -> {
                holder.setGone(R.id.layout_pk_team, false)
                holder.getView<PKSelectTeamView>(R.id.layout_pk_team)
                    .setSelectTeam(mTeamNormalList[pos])

                holder.getView<PKSelectTeamView>(R.id.layout_pk_team)
                    .setOnChangeTeamListener(pos, object : OnChangeTeamListener {
                        // The listener's selectTeam and pos are posted unchanged; this adapter
                        // does not update mTeamNormalList itself.
                        override fun onChangeTeam(selectTeam: Int, pos: Int) {
                            HFBus.getInstance().postEvent(
                                PkSelectTeamEvent(
                                    selectTeam,
                                    pos
                                )
                            )
                        }
                    })

            }
            else -> {
                holder.setGone(R.id.layout_pk_team, true)
            }
        }
    }

    companion object {
        private fun createTeamNormalList(): ArrayList<Int> = ArrayList()
    }

    fun setPKData(type: Int, rid: String?, teamNormalList: ArrayList<Int>) {
        this.type = type
        this.rid = rid

        // For other types, or an empty list, the previous team selections are kept.
        if (type == 2 && teamNormalList.isNotEmpty()) {
            mTeamNormalList.clear()
            mTeamNormalList.addAll(teamNormalList)
        }
    }

}
