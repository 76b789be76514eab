/*
 * Binds each ConnectInfo row of the mic-link list to its views and turns button taps into the
 * callbacks passed to the constructor. showType chooses between the link-state views and the
 * invite button. flag chooses the state text and icon, and what the end button does. The end
 * button appears only when roomUid matches the row's fuid. Taps on both buttons go through one
 * shared 300 ms debounce kept in lastClickTime.
 */
package com.fv.live.connectseat.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.connectseat.R
import com.fv.live.connectseat.bean.ConnectInfo
import com.fv.live.connectseat.bean.ConnectSeatUserInfo
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView

/**
 * 连麦列表的适配器
 * @param roomUid 房间用户id
 * @param isLiveRoom 是否是直播间
 * @param onClickHoldLianMai 点击管理连麦
 * @param onClickInvite 点击邀请连麦
 * @param endLianMai 点击结束连麦
 * @param onCancelConnectInvite 取消连线邀请
 */
class ConnectSequenceAdapter(
    var roomUid: String,
    var isLiveRoom: Boolean,
    var onClickHoldLianMai: (String) -> Unit,
    var onClickInvite: (String?) -> Unit,
    var endLianMai: (String?) -> Unit,
    var onCancelConnectInvite: (ConnectSeatUserInfo) -> Unit
) : BaseQuickAdapter<ConnectInfo, BaseViewHolder>(R.layout.connect_sequence_item) {

    /**
     * Shared by every row and both buttons, so an accepted tap on any row blocks all other taps
     * for 300 ms. Because it starts at construction time, taps in the first 300 ms after the
     * adapter is created are also swallowed.
     */
    private var lastClickTime = System.currentTimeMillis() //点击时间

    override fun convert(holder: BaseViewHolder, item: ConnectInfo) {
        val itemBean: ConnectSeatUserInfo = item.itemBean
        val avatar = holder.getView<HFImageView>(R.id.iv_head) //头像
        val userName = holder.getView<TextView>(R.id.user_name) //用户昵称
        val userId = holder.getView<TextView>(R.id.user_id) //用户id
        val lianMaiState = holder.getView<TextView>(R.id.lianmai_state) //连麦状态
        val lianMaiIcon = holder.getView<ImageView>(R.id.lianmai_icon) //连麦状态图标
        val closeLianMai = holder.getView<TextView>(R.id.close_lian_mai) //结束连麦
        val invitationLayout = holder.getView<TextView>(R.id.invitation_layout) //邀请连麦
        val lianMaiStateLayout = holder.getView<LinearLayout>(R.id.lianmai_state_layout) //连麦状态图标和文字布局
        val maiXuLayout = holder.getView<LinearLayout>(R.id.maixu_layout) //麦序按钮布局

        //若showtype是0则是显示麦序 否则显示邀请按钮
        if (item.showType == 0L) {
            invitationLayout.visibility = View.GONE
            maiXuLayout.visibility = View.VISIBLE
            lianMaiStateLayout.visibility = View.VISIBLE
        } else {
            //若是直播间则显示邀请按钮 若是房间麦序则隐藏改按钮
            invitationLayout.visibility =
                if (isLiveRoom) View.VISIBLE else View.GONE
            maiXuLayout.visibility = View.GONE
            lianMaiStateLayout.visibility = View.GONE
        }

        userName.text = itemBean.alias //名字
        avatar.setImageURI(itemBean.picuser) //头像
        userId.text = "(${itemBean.rid})" //用户ID
        // Only "1" and "-1" set the text and icon. For other flags the views are cleared.
        when (itemBean.flag) {
            "1" -> {
                lianMaiState.text = "连麦中..."
                lianMaiIcon.setImageResource(R.drawable.connect_lianmaiing)
            }

            "-1" -> {
                lianMaiState.text = "正在链接"
                lianMaiIcon.setImageResource(R.drawable.connect_lianmaistart)
            }

            else -> {
                lianMaiState.text = ""
                lianMaiIcon.setImageDrawable(null)
            }
        }
        closeLianMai.visibility = if (TextUtils.equals(roomUid, itemBean.fuid)) {
            //若是房间主则显示结束连麦按钮 否则隐藏
            View.VISIBLE
        } else {
            View.GONE
        }

        //点击邀请
        invitationLayout.setOnClickListener {
            Tracker.onClick(it)
            val currentTimeMillis = System.currentTimeMillis()
            // A tap counts only if more than 300 ms have passed since the last accepted one. With
            // the last at 1000 ms, a tap at 1300 is ignored, and one at 1301 is accepted and
            // becomes the new reference.
            if (currentTimeMillis - lastClickTime > 300) {
                lastClickTime = currentTimeMillis
                HFLog.e(
                    "connect",
                    "点击了邀请按钮"
                )
                onClickInvite(itemBean.rid)
            }
        }

        //点击结束连麦
        closeLianMai.setOnClickListener {
            Tracker.onClick(it)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 300) {
                lastClickTime = currentTimeMillis
                HFLog.e(
                    "connect",
                    "点击了结束连麦按钮"
                )
                // The debounce time is already consumed before this check, so a tap on a row whose
                // flag is neither "1" nor "-1" calls nothing yet still blocks taps for 300 ms.
                if (itemBean.flag == "1") {
                    endLianMai(itemBean.uid)
                } else if (itemBean.flag == "-1") {
                    onCancelConnectInvite(itemBean)
                }
            }
        }
    }
}
