/*
 * Shows a live room's mic queue as two lists, queued users and recently invited users, and sends
 * invite, end and cancel actions to ConnectSequenceViewModel. initData reads roomUid and
 * isLiveRoom from the arguments, binds both recycler views to the backing ArrayLists, wires the
 * apply button, starts observing the view model, and then requests recent connect data. Each
 * callSequenceList emission rebuilds both backing lists in place, notifies the adapters, and
 * switches between the list and empty layouts. Clicks on every row share one lastClickTime
 * throttle before they reach the view model.
 */
package com.fv.live.connectseat.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.app.Dialog
import android.content.res.Configuration
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.connectseat.R
import com.fv.live.connectseat.bean.ConnectInfo
import com.fv.live.connectseat.bean.ConnectSeatUserInfo
import com.fv.live.connectseat.databinding.DialogConnectSequenceBinding
import com.fv.live.connectseat.viewmodel.ConnectSequenceViewModel
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView

class ConnectSequenceDialog : BaseVBVMDialogFragment<DialogConnectSequenceBinding, ConnectSequenceViewModel>() {

    /**
     * Created on the first showSearchDialog call and reused on later calls.
     */
    var searchUserDialog: SearchConnectUserDialog? = null

    var isLiveRoom = true
    /**
     * Compared with each row's fuid to decide whether that row shows the end button.
     */
    var roomUid: String = ""

    /**
     * bindData holds this list and recentInviteList by reference, so refreshAdapters clears and
     * refills them in place rather than reassigning them.
     */
    private val sequenceList = ArrayList<ConnectInfo>()
    private val latelyInviteList = ArrayList<ConnectInfo>()

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window size and gravity follow the orientation current at
        // that moment.
        fixRoomDialogWindows()
    }

    override fun isParentActivity(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.Transparent_OutClose_NoTitle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Plain Dialog built with the theme chosen by setStyle in onCreate.
        return Dialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setCanceledOnTouchOutside(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initData() {
        arguments?.let {
            // Missing keys fall back to a live room and an empty roomUid.
            isLiveRoom = it.getBoolean("isLiveRoom", true)
            roomUid = it.getString("roomUid", "")?: ""
        }

        // Both lists must be bound before observers attach, because refreshAdapters casts each
        // recycler's adapter and an early emission would find none.
        setupRecyclerViews()
        bindClickListeners()
        observeViewModel()

        // 初始化请求最近连麦数据
        viewModel.getConnectRecentInfos()
    }
    override fun initView() {
        binding.rlCallStatusLayout.tvCallClose.setOnClickListener {
            //取消当前排麦
            viewModel.endLianMai(uid = UserInfoUtils.getLoginUid())
            dismissAllowingStateLoss()
        }
    }

    private fun observeViewModel() {
        // 监听列表状态
        viewModel.headViewState.observe(viewLifecycleOwner, Observer { connectSeat ->
            updateCallStatus(connectSeat)
        })

        viewModel.callSequenceList.observe(viewLifecycleOwner, Observer { callSequences ->
            updateSequenceList(callSequences)
        })
    }

    private fun fixRoomDialogWindows() {
            val window = dialog?.window?: return
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val attributes: WindowManager.LayoutParams = window.getAttributes()
            val configuration: Configuration? = context?.resources?.configuration
            val orientation: Int? = configuration?.orientation
            // Compares against Configuration orientation codes, 2 for landscape and 1 for
            // portrait. Landscape gives a full-height side panel at the end edge; portrait gives a
            // 540dp bottom sheet. Any other value keeps the current size but still writes the
            // attributes back.
            if (orientation == 2) {
                attributes.width = getDialogWidth()
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                window.setGravity(Gravity.END)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else if (orientation == 1) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = DensityUtil.dip2px(540f)
                window.setGravity(Gravity.BOTTOM)
            }
            window.setAttributes(attributes)
    }

    private fun setupRecyclerViews() {
        // Both lists share one item layout and one binder, and each row's showType decides which
        // controls it shows.
        binding.lvConnectSequence.vertical().bindData(sequenceList, R.layout.connect_sequence_item) {
                holder, comment, position ->
            bindItemPublicView(holder, comment, position)
        }
        binding.lvLatelyInviteList
            .vertical().bindData(latelyInviteList, R.layout.connect_sequence_item) {
            holder, comment, position ->
            bindItemPublicView(holder, comment, position)
        }
    } 

    fun bindClickListeners() {
        binding.tvApplyCallAnchor.setOnClickListener {
            showSearchDialog()
        }
    }

    fun inviteLianMai(rid: String?) {
        viewModel.inviteLianMai(rid)
    }

    fun endLianMai(uid: String?) {
        viewModel.endLianMai(uid)
    }

    fun cancelInvitation(connectSeatUserInfo: ConnectSeatUserInfo?) {
        connectSeatUserInfo?.let {
            viewModel.cancelInvitationLianMai(it)
        }
    }

    fun showSearchDialog() {
        // Stops early when there is no activity or it is going away, so requireActivity is only
        // called while attached.
        if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
            return
        }
        if (searchUserDialog == null) {
            searchUserDialog = SearchConnectUserDialog(requireActivity(), viewModel)
        }
        searchUserDialog?.showDialog()
        // This dialog closes once the search dialog is open.
        dismissAllowingStateLoss()
    }

    fun updateSequenceList(callSequences: MutableList<ConnectSeatUserInfo>?) {
        refreshAdapters( callSequences)
        refreshSequenceViews()
    }

    fun refreshSequenceViews() {
        // The empty state needs both lists empty; one recent invite is enough to show the lists.
        if (sequenceList.size <= 0 && latelyInviteList.size <= 0) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.tvConnectSize.text = "麦序:(0)"
            binding.lvConnectSequence.visibility = View.GONE
            binding.lvLatelyInviteList.visibility = View.GONE
            binding.tvLatelyInvite.visibility = View.GONE
            binding.viewPlaceHolder.visibility = View.VISIBLE
            return
        }

        binding.tvConnectSize.visibility = View.VISIBLE
        // Counts only queued users, so 3 queued and 2 recent show "麦序:(3)".
        binding.tvConnectSize.text = "麦序:(" + sequenceList.size + ")"
        binding.lvConnectSequence.visibility = View.VISIBLE
        binding.lvLatelyInviteList.visibility = View.VISIBLE
        if (latelyInviteList.size > 0) {
            binding.tvLatelyInvite.visibility = View.VISIBLE
        }else {
            binding.tvLatelyInvite.visibility = View.GONE
        }
        binding.viewPlaceHolder.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
    }

    fun updateCallStatus(isConnected: String?) {
        // "0" means the user is queued, so the button cancels. Any other value means the user is
        // connected. A null or empty value hides the whole status layout.
        binding.rlCallStatusLayout.tvCallClose.text = if ("0" == isConnected) {
            "取消当前排麦"
        } else {
            "结束当前连麦"
        }

        binding.rlCallStatusLayout.callStatusLayout.visibility =
            if (isConnected.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Shared by every row and both buttons. It starts at creation time, so taps within 300ms of
     * creation are ignored.
     */
    private var lastClickTime = System.currentTimeMillis()

    fun refreshAdapters(connectBeans: MutableList<ConnectSeatUserInfo>?){
        sequenceList.clear()
        latelyInviteList.clear()
        // The recent list is the view model's value at this moment and is not observed, so it only
        // refreshes when callSequenceList emits. A null value counts as empty.
        val tempList = viewModel.latelyInviteList.value?: mutableListOf()
        if (connectBeans != null) {
            for (connectBean in connectBeans) {
                // Entries of type 1 never join the queue list, so [type 0, type 1, type 0] gives
                // two queued rows.
                if (connectBean.type == 1) {
                    continue
                }
                val info = ConnectInfo(connectBean);
                info.showType = 0; // 普通列表
                sequenceList.add(info)
            }
        }

        for (connectBean in tempList) {
            val info = ConnectInfo(connectBean)
            info.showType = 1 //最近邀请
            latelyInviteList.add(info)
        }
        (binding.lvConnectSequence.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
        (binding.lvLatelyInviteList.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
    }

    /**
     * 绑定列表项视图
     */
    fun bindItemPublicView(holder: BaseViewHolder, comment: ConnectInfo, position: Int) {
        val ivHead = holder.getView<HFImageView>(R.id.iv_head)
        val userName = holder.getView<TextView>(R.id.user_name)
        val userId = holder.getView<TextView>(R.id.user_id)

        val lianmaiState = holder.getView<TextView>(R.id.lianmai_state)
        val lianmaiIcon = holder.getView<ImageView>(R.id.lianmai_icon)
        val closeLianMai = holder.getView<TextView>(R.id.close_lian_mai)
        val invitationLayout = holder.getView<TextView>(R.id.invitation_layout)
        val lianmaiStateLayout = holder.getView<LinearLayout>(R.id.lianmai_state_layout)
        val maixuLayout = holder.getView<LinearLayout>(R.id.maixu_layout)

        val itemBean = comment.itemBean
        // showType is 0 for queue rows, which show the queue and state layouts. Rows with showType
        // 1 show only the invite button.
        if (comment.showType == 0L) {
            invitationLayout.visibility = View.GONE
            maixuLayout.visibility = View.VISIBLE
            lianmaiStateLayout.visibility = View.VISIBLE
        }else {
            invitationLayout.visibility = View.VISIBLE
            maixuLayout.visibility = View.GONE
            lianmaiStateLayout.visibility = View.GONE
        }
        userName.text = itemBean.alias
        ivHead.setImageURI(itemBean.picuser)
        userId.text = "(" + itemBean.rid + ")"

        // "1" marks a live connection and "-1" a pending link. Any other flag clears the text and
        // icon, so a recycled view keeps no stale state.
        when (itemBean.flag) {
            "1" -> {
                lianmaiState.text = "连麦中..."
                lianmaiIcon.setImageResource(R.drawable.connect_lianmaiing)
            }

            "-1" -> {
                lianmaiState.text = "正在链接"
                lianmaiIcon.setImageResource(R.drawable.connect_lianmaistart)
            }

            else -> {
                lianmaiState.text = ""
                lianmaiIcon.setImageDrawable(null)
            }
        }
        // The end button appears only on rows whose fuid equals this room's uid.
        closeLianMai.visibility = if (TextUtils.equals(roomUid, itemBean.fuid)) View.VISIBLE else View.GONE

        invitationLayout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Taps at 1000ms and 1200ms send one invite, but a tap at 1400ms goes through, because
            // 400ms have passed since the last accepted tap.
            if (currentTimeMillis - lastClickTime > 300) { //防止重复点击
                lastClickTime = currentTimeMillis
                HFLog.e("connect", "点击了邀请按钮")
                inviteLianMai(itemBean.rid)
            }
        }
        closeLianMai.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 300) { //防止重复点击
                lastClickTime = currentTimeMillis
                HFLog.e("connect", "点击了结束连麦按钮")
                // Flag "1" ends the connection by uid, and flag "-1" cancels the pending
                // invitation. Rows with any other flag do nothing on click.
                if (itemBean.flag == "1") {
                    endLianMai(itemBean.uid)
                } else if (itemBean.flag == "-1") {
                    cancelInvitation(itemBean)
                }
            }
        }
    }

    companion object {
        const val TYPE_LIAN_MAI = 0
        const val TYPE_INVITATION_RECORD = 1

        /**
         * Stores the values that initData reads back from the arguments.
         */
        fun getInstance(roomUid: String, isLiveRoom: Boolean) =
            ConnectSequenceDialog().apply {
                arguments = Bundle().apply {
                    putString("roomUid", roomUid)
                    putBoolean("isLiveRoom", isLiveRoom)
                }
            }
    }
}
