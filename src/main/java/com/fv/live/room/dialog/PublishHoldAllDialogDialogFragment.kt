/*
 * Shows the broadcaster's tool panel as a bottom-sheet dialog with mirror, camera switch, mute and
 * temporary leave. newInstance packs the starting toggle states into arguments, and onCreate
 * copies them into fields. initView binds toolItems to rlPublishTool and sends each tap to
 * handleToolClick. That method flips the matching flag, calls refreshToolIcons to pick each item's
 * icon again from the flags, and reports the new state through the listener set with
 * setFuncPublishListener. onStart posts AdsConfigEvent(false) and onDismiss posts
 * AdsConfigEvent(true), so the two are sent in pairs around the dialog's visible life.
 */
package com.fv.live.room.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fv.live.room.R
import com.fv.live.room.bean.ItemHoldAllBean
import com.fv.live.room.databinding.FragmentPublishHoldAllBinding
import com.fv.live.room.viewmodel.LiveRoomTimeViewModel
import com.fv.live.stream.StickyLeaveEvent
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.event.AdsConfigEvent
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster

class PublishHoldAllDialogDialogFragment: BaseVBVMBottomDialogFragment<FragmentPublishHoldAllBinding, LiveRoomTimeViewModel>() {
    private var topMargin: Float = 0f
    private var listener: PublishHoldListener? = null
    private var isMuteSound: Boolean = false
    /**
     * Flipped on every camera-switch tap. Mirror taps only act while it is true, and the mirror
     * icon shows as selected only when both this and isMirror are true.
     */
    private var isMirrorFront: Boolean = false
    private var isMirror: Boolean = false
    private var isLargeFont: Boolean = false
    /**
     * While true, mute taps are refused with a toast and the sound icon shows as selected whatever
     * isMuteSound holds.
     */
    private var isLeave: Boolean = false

    companion object {

        /**
         * The bundle keys written here must match the keys onCreate reads back; a key that is
         * absent falls back to false or 0f there.
         */
        fun newInstance(
            marginTop: Float,
            pIsMuteSound: Boolean,
            pIsMirrorFront: Boolean,
            pIsMirror: Boolean,
            pIsLeave: Boolean,
        ): PublishHoldAllDialogDialogFragment {
            val dialog = PublishHoldAllDialogDialogFragment()
            val bundle = Bundle()
            bundle.putFloat("top_margin", marginTop)
            bundle.putBoolean("IsMuteSound", pIsMuteSound)
            bundle.putBoolean("pIsMirrorFront", pIsMirrorFront)
            bundle.putBoolean("pIsMirror", pIsMirror)
            bundle.putBoolean("pIsLeave", pIsLeave)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-dialog style in onCreate, before the dialog and its view are created.
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
        // With no arguments, every flag keeps its declared default of false and topMargin stays
        // 0f.
        arguments?.let {
            topMargin = it.getFloat("top_margin", 0f)
            isMuteSound = it.getBoolean("IsMuteSound", false)
            isMirrorFront = it.getBoolean("pIsMirrorFront", false)
            isMirror = it.getBoolean("pIsMirror", false)
            isLargeFont = it.getBoolean("pIsLargeFont", false)
            isLeave = it.getBoolean("pIsLeave", false)
        }
    }

    /**
     * refreshToolIcons casts the adapter that bindData attaches in initView, so this method relies
     * on initView having run first.
     */
    override fun initData() {
        val liveTimeLiveData = viewModel.liveTimeLiveData
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed; it
        // only logs each live-time value.
        liveTimeLiveData.observe(viewLifecycleOwner, Observer {
            HFLog.d("liveTimeLiveData", "------当前直播时间----$it")
        })
        // 刷新工具项图标
        refreshToolIcons()
    }

    override fun initView() {
        // 设置对话框外部背景透明
        val parentView = binding.root.parent as View
        // The binding root sits inside the dialog's container view, and clearing that parent's
        // background leaves only the sheet's own layout visible.
        parentView.setBackgroundResource(com.fv.live.msg.R.color.transparent)

        // 初始化工具列表
        binding.rlPublishTool.vertical(4, false)
            .bindData(
                toolItems,
                R.layout.item_hold_all_layout
            ) { holder, itemHoldAllBean, i ->
                val ivToolIcon = holder.getView<ImageView>(R.id.iv_tool_icon)
                val tvToolText = holder.getView<TextView>(R.id.tv_tool_text)
                // iconId is read on each bind, so the icon changes that refreshToolIcons makes
                // show up once the adapter rebinds.
                ivToolIcon.setImageResource(itemHoldAllBean.iconId)
                tvToolText.text = itemHoldAllBean.toolText

                // 设置点击事件
                holder.itemView.setOnClickListener {
                    // The click passes the bean bound at this position, and handleToolClick
                    // branches on its type.
                    handleToolClick(itemHoldAllBean)
                }
            }

        // 设置返回按钮点击事件
        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    // 处理工具点击事件
    private fun handleToolClick(item: ItemHoldAllBean) {
        // Each handled branch flips one flag, then refreshes the icons, then calls the listener
        // with the new state. For example, a mirror tap while isMirrorFront is false does nothing:
        // no flag change, no refresh, no callback.
        when (item.type) {
            // 镜像
            ItemHoldAllBean.TYPE_MIRROR -> {
                if (isMirrorFront) {
                    isMirror = !isMirror
                    refreshToolIcons()
                    listener?.clickMirror()
                }
            }

            // 切换摄像头
            ItemHoldAllBean.TYPE_CAMERA_SWITCH -> {
                isMirrorFront = !isMirrorFront
                refreshToolIcons()
                listener?.clickCameraSwitch()
            }

            // 静音
            ItemHoldAllBean.TYPE_SOUND -> {
                // The return leaves the whole method, so nothing is toggled, refreshed or reported
                // while leave is active.
                if(isLeave){
                    Toaster.showShort(resources.getString(R.string.can_not_mutesound))
                    return
                }
                isMuteSound = !isMuteSound
                refreshToolIcons()
                listener?.clickSound(isMuteSound)
            }

            // 暂时离开
            ItemHoldAllBean.TYPE_LEAVE -> {
                // The event reflects the state being entered. Leaving active posts a null bitmap,
                // and leaving inactive posts the decoded leave image. isLeave flips only after the
                // post, so the listener receives the new value.
                if(isLeave){
                    val event = StickyLeaveEvent(null)
                    HFBus.getInstance().postEvent(event)
                }else{
                    val bitmap = BitmapFactory.decodeResource(resources, R.drawable.publish_leave_p)
                    val event = StickyLeaveEvent(bitmap)
                    HFBus.getInstance().postEvent(event)
                }
                isLeave = !isLeave
                refreshToolIcons()
                listener?.clickLeave(isLeave)
            }

            else -> {
                // 其他工具暂不处理
            }
        }
    }

    // 刷新工具项图标
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshToolIcons() {
        // Rewrites iconId in place on the shared toolItems beans and then redraws the whole list.
        // For example, isMuteSound false with isLeave true gives mute_selected, and isMirror true
        // with isMirrorFront false gives mirror_normal.
        toolItems.forEach {
            when (it.type) {
                ItemHoldAllBean.TYPE_MIRROR -> {
                    if(isMirrorFront && isMirror){
                        it.iconId = R.drawable.icon_live_tool_mirror_selected
                    }else{
                        it.iconId = R.drawable.icon_live_tool_mirror_normal
                    }
                }
                ItemHoldAllBean.TYPE_SOUND -> {
                    if (isMuteSound || isLeave) {
                        it.iconId = R.drawable.icon_live_tool_mute_selected
                    }else {
                        it.iconId = R.drawable.icon_live_tool_mute_normal
                    }
                }
                ItemHoldAllBean.TYPE_LEAVE -> {
                    if(isLeave){
                        it.iconId = R.drawable.icon_live_tool_exit_selected
                    }else {
                        it.iconId = R.drawable.icon_live_tool_exit_normal
                    }
                }
                else -> {
                    // 其他工具暂不处理
                }
            }
        }
        (binding.rlPublishTool.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
    }

    fun setFuncPublishListener(listener: PublishHoldListener?) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        // Posted each time the dialog starts; it is balanced by the true event posted in
        // onDismiss.
        HFBus.getInstance().postEvent(AdsConfigEvent(false))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
    }

    override fun isParentActivity() = true

    // 工具列表
  private  var toolItems: MutableList<ItemHoldAllBean> = ItemHoldAllBean.getDefaultDataList()
}
