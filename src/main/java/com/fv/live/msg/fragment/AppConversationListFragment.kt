/*
 * Extends the IM conversation list with a highlighted current conversation, tracked through
 * RongYunManager.setCurrentId. A tap calls refreshStatus, which redraws the previously highlighted
 * row, remembered in oldPosition, and then the tapped one. selectportrait sets the id directly and
 * redraws every row. The list also redraws fully on each IMUserInfoUpdatedEvent from HFBus.
 */
package com.fv.live.msg.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.msg.R
import com.fv.live.msg.event.IMUserInfoUpdatedEvent
import com.fv.live.msg.utils.RongYunManager
import com.hf.baselib.utils.DensityUtil
import com.hf.sdk.func.communication.bus.HFBus
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.widget.adapter.ViewHolder

@Route(path = "/msg/AppConversationListFragment")
class AppConversationListFragment : ConversationListFragment() {

    override fun onItemClick(itemView: View?, holder: ViewHolder?, position: Int) {
        super.onItemClick(itemView, holder, position)
        refreshStatus(position)

    }
    /**
     * setFlag changes nothing while this is null.
     */
    var viewTop:View? = null
    var oldConversation: BaseUiConversation? = null
    var oldPosition:Int = -1

    fun selectportrait(targetId:String){
        RongYunManager.setCurrentId(targetId)
        mAdapter?.notifyDataSetChanged()
    }
    /**
     * flag为"1"时顶部视图高度为0，否则为64dp
     */
    fun setFlag(flag:String){
        val layoutParams = viewTop?.layoutParams
        if (flag == "1"){
            if (layoutParams != null) {
                layoutParams.height = 0
            }
        }else{
            if (layoutParams != null) {
                layoutParams.height = DensityUtil.dip2px(64f)
            }
        }
        // Reassigning the params makes the view lay itself out again with the new height.
        viewTop?.layoutParams = layoutParams

    }
    fun refreshStatus(position: Int){
        if (oldConversation == null){
            oldConversation =mAdapter?.getItem(0) as BaseUiConversation
        }
        // oldPosition starts at -1, so the first tap skips this redraw; the size check also skips
        // a stored position that lies beyond a list that has since shrunk.
        if (oldPosition >= 0 && oldPosition < mAdapter?.data!!.size){
            mAdapter?.notifyItemChanged(oldPosition)
        }
        val conversation = mAdapter?.getItem(position) as BaseUiConversation
        val fireUid =  conversation.mCore.targetId
        RongYunManager.setCurrentId(fireUid)
        if (position >= 0 && position < mAdapter?.data!!.size){
            mAdapter?.notifyItemChanged(position)
        }
        oldConversation = conversation
        oldPosition = position
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyview = layoutInflater.inflate(R.layout.rc_conversationlist_header_view,mList,false)
        setEmptyView(emptyview)
        // Registered under this key with the fragment as owner; each user-info update rebinds all
        // rows.
        HFBus.getInstance().register("AppConversationListFragment",IMUserInfoUpdatedEvent::class.java,this){
            mAdapter?.notifyDataSetChanged()
        }
    }
}
