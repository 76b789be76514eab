/*
 * Shows and updates the team or multi-person PK bar inside a PkLayoutControl container. Callers
 * set the activity and lifecycle owner before calling create, because create reads both through
 * lateinit fields. TcpPipeBus messages with id 1570 flow into handlePkResult, which picks the team
 * or multi bar from isGroup. On the first message of a kind it closes the current bar through
 * endCurrentPk, builds the new view and adds it; every message then refreshes the data. HFBus
 * PkEvent "close_view" removes a bar through onGameOver, and TeamPkEventBean caches the parameters
 * the team bar's "PK again" callback reuses.
 */
package com.fv.live.pk.impl

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.connectseat.bean.ConnectPk1570Bean
import com.fv.live.connectseat.viewmodel.ConnectSequenceViewModel
import com.fv.live.pk.bean.Pk1570Bean
import com.fv.live.pk.callback.PkListener
import com.fv.live.pk.control.PkLayoutControl
import com.fv.live.pk.event.PkEvent
import com.fv.live.pk.event.TeamPkEventBean
import com.fv.live.pk.viewmodel.PkViewModel
import com.fv.live.pk.widget.BasePkView
import com.fv.live.pk.widget.MultiPKProgressView
import com.fv.live.pk.widget.TeamPkLayout
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Each PkHandleProviderImpl.createPkHandle call returns a new instance, so this state is per
 * handle.
 */
class PKHandleImpl : PkHandle {
    /**
     * PK条的容器
     */
    private var pkLayoutControl: PkLayoutControl? = null

    /**
     * Activity-scoped; supplies connectUserList for the user-count check and starts people or team
     * PK again from the bar callbacks.
     */
    private var connectSequenceViewModel: ConnectSequenceViewModel? = null

    /**
     * Used only to send the friend PK request from the team bar callback.
     */
    private var pkViewModel:PkViewModel? = null

    /**
     * ViewModel的持有者
     */
    private lateinit var viewModelStoreOwner: ViewModelStoreOwner
    /**
     * Must be set before create, since both bus registrations bind to it; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLifecycleOwner: LifecycleOwner
    /**
     * Must be set before create: initViewModels and both bar constructors read it.
     */
    private lateinit var mActivity: FragmentActivity

    /**
     * 标记是否在直播间使用 true在直播间用
     */
    private var livePage = false

    /**
     * 获取上一次组队PK的数据
     */
    private var lastTeamPkEvent:TeamPkEventBean? = null

    /**
     * 是否将要关闭房间
     */
    private var noExit = false

    /**
     * 当前pk条的uid
     */
    private var uid: String? = ""

    /**
     * 主播房间id
     */
    private var rid = ""

    /**
     * 多人PK条
     */
    private var multiPkView: MultiPKProgressView? = null

    /**
     * Last bar passed to updatePkLayout; endCurrentPk reads it to decide which bar type to close.
     */
    private var pkView: BasePkView? = null

    /**
     * PK条显示状态回调
     */
    private var pkListener: PkListener? = null

    /**
     * 组队PK条
     */
    private var teamPkLayout: TeamPkLayout? = null

    /**
     * The order matters: view models must exist before bus messages arrive, because the handlers
     * read connectSequenceViewModel.
     */
    override fun create(pkLayoutControl: PkLayoutControl, isLivePage: Boolean) {
        this.pkLayoutControl = pkLayoutControl
        livePage = isLivePage
        initViewModels()
        registerBusEvents()
        registerReceiveMultiOrTeamPkV2()
    }

    /**
     * Returns this so setters can be chained before create.
     */
    override fun setPkListener(pkListener: PkListener): PkHandle {
        this.pkListener = pkListener
        return this
    }

    override fun showPkModeDialog(rid: String) {

    }

    /**
     * If this stays empty, handlePkResult fills it from the first 1570 message's rid.
     */
    override fun setUid(uid: String): PkHandle {
        this.uid = uid
        return this
    }

    override fun setMultiStub(multiStub: ViewStub): PkHandle {
       return this
    }

    override fun setViewModelStoreOwner(owner: ViewModelStoreOwner): PkHandle {
        this.viewModelStoreOwner = owner
        return this
    }

    override fun setActivity(activity: Activity): PkHandle {
        // Throws ClassCastException if the activity is not a FragmentActivity.
        this.mActivity = activity as FragmentActivity
        return this
    }

    override fun setFragment(fragment: Fragment): PkHandle {
        return this
    }

    override fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner): PkHandle {
        this.mLifecycleOwner = lifecycleOwner
        return this
    }

    override fun setLottieGameViewStub(mLottieGameViewStub: ViewStub?): PkHandle {
      return this
    }

    override fun setRid(rid: String): PkHandle {
        this.rid = rid
        return this
    }

    override fun isPkLayoutShow(): Boolean {
        // Always false, whatever bar is shown.
        return false
    }

    override fun stopPkAnim() {

    }

    override fun onDestroy() {

    }

    override fun toUpdateBuffPopUp() {

    }

    override fun showPkPage(isLiveRoom: Boolean, isShowTanglePk: Boolean, url: String?) {

    }

    /**
     * 游戏结束
     *
     * @param pkType pk条类型，2组队，3多人
     */
    override fun onGameOver(pkType: Int) {
        HFLog.e(Tag, "关闭pk条，pk条类型 = $pkType")
        // 2 removes the team bar and 3 the multi bar; any other value removes nothing. Nulling the
        // field makes the next message of that kind build a new view.
        when (pkType) {
            2 -> {//组队PK
                hidePkView(teamPkLayout)
                teamPkLayout = null
                HFLog.e(Tag, "移除组队pk条")
            }
            3 -> {//多人PK
                hidePkView(multiPkView)
                multiPkView = null
                HFLog.e(Tag, "移除多人pk条")
            }
        }
        // Runs in the live room even when no bar was removed.
        if (livePage) {
            pkListener?.changeAnimParams()
        }
    }

    /**
     * 初始化 ViewModel
     */
    private fun initViewModels() {
        // The null checks let a repeated create reuse the instances; ViewModelProvider(mActivity)
        // returns the same objects other users of this activity get.
        if (connectSequenceViewModel == null) {
            connectSequenceViewModel = ViewModelProvider(mActivity).get(ConnectSequenceViewModel::class.java)
        }

        if (pkViewModel == null) {
            pkViewModel = ViewModelProvider(mActivity).get(PkViewModel::class.java)
        }
    }

    /**
     * 注册总线事件
     */
    private fun registerBusEvents() {
        // Both subscriptions are tied to mLifecycleOwner through bindLifecycle and observed on the
        // main thread.
        HFBus.getInstance()
            .register("PKHandleImpl", PkEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(mLifecycleOwner))
            .subscribe { event ->
                if ("close_view" == event.flag) {//关闭PK条
                    // Events with any other flag are ignored.
                    onGameOver(event.pkType)
                }
            }

        HFBus.getInstance()
            .register("PKHandleImpl", TeamPkEventBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(mLifecycleOwner))
            .subscribe { bean ->
                HFLog.dToFile(Tag,"上次组队PK的数据$bean")
                // Only the latest bean is kept; the team bar's type-2 callback reads its
                // teamPkParamBean.
                lastTeamPkEvent = bean
            }
    }


    /**
     * 接收1570多人/组队PK数据
     */
    fun registerReceiveMultiOrTeamPkV2() {
        // Called from create, after the lifecycle owner is set. Parsing runs on a computation thread
        // and the views are touched on the main thread.
        TcpPipeBus.getInstance().toObservable(1570, Pk1570Bean::class.java)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(mLifecycleOwner))
            .subscribe { pkMsgBean ->
                HFLog.d(Tag, "receive PkCall apply 1570 V6ConnectPk1570ContentBean==>$pkMsgBean")
                // Messages with null content are dropped.
                pkMsgBean.content?.let {
                    handlePkResult(it)
                }
            }
    }

    /**
     * 显示pkView
     */
    private fun updatePkLayout(tagView: BasePkView?) {
        pkView = tagView
        Log.i(Tag,"updatePkLayout:${tagView?.visibility}---${pkLayoutControl?.visibility}")
        // Clearing first keeps at most one bar in the container.
        pkLayoutControl?.removeAllViews()
        pkLayoutControl?.addView(tagView)
        // Same codes as onGameOver: 3 multi, 2 team, 0 for any other view.
        val pkType = when(tagView) {
            is MultiPKProgressView -> 3
            is TeamPkLayout -> 2
            else ->  0
        }
        pkListener?.setPkVisibility(View.VISIBLE, pkType)
    }


    /**
     * 处理PK数据，按类型更新组队或多人pk条
     *
     * @param pkResult
     */
    private fun handlePkResult(pkResult: ConnectPk1570Bean) {
        // A uid set through setUid wins; otherwise the first message's rid is used and kept.
        if (uid.isNullOrEmpty()) {
            uid = pkResult.rid
        }
        // Only isGroup == 1 means team; 0 or any other value goes to the multi bar.
        if (pkResult.isGroup == 1) {//组队PK
            updateTeamPk(pkResult)
        } else {//多人PK
            updateMultiPk(pkResult)
        }
    }

    /**
     * 判断pk条的用户数与连麦位人数是否不一致，连麦位无人时也返回true
     *
     * @param pkResult
     * @param seatUsers
     */
    private fun isUserCountChanged(pkResult: ConnectPk1570Bean?, seatUsers: List<*>?): Boolean {
        // An empty seat list forces a refresh. A null list gives true unless userlist is also
        // null, because null != null is false.
        if (seatUsers != null && seatUsers.size == 0) {//连麦位无人时直接刷新
            return true
        }
        // Example: 3 users in the list and 3 seats gives false; 3 users and 2 seats gives true.
        val count = pkResult?.userlist?.size //本次用户列表大小
        //人数不一致则需要刷新
        return count != seatUsers?.size
    }

    /**
     * 更新多人pk条
     *
     * @param pkResult--pk接口数据
     */
    private fun updateMultiPk(pkResult: ConnectPk1570Bean) {
        HFLog.e(Tag, "更新多人pk的数据")
        // On the first multi message, a team bar that is showing is closed before the multi bar is
        // added.
        if (multiPkView == null) {
            endCurrentPk()
            HFLog.e(Tag, "添加多人pk条")
            val view = MultiPKProgressView(mActivity)
            multiPkView = view
            if (livePage) {
                // Registered only in the live room; a null rid or uid from the callback throws at
                // the !!.
                view.setPkAgainCallBack { _, rid, uid -> connectSequenceViewModel?.startPeoplePK(rid!!, uid!!) }
            }
            updatePkLayout(multiPkView)
        }
        // setMultiPKData runs on every message with the current user count, not only when the view
        // is created.
        pkResult.userlist?.size?.let { count ->
            multiPkView?.setMultiPKData(uid!!, count)
        }
        // The second argument tells the bar whether the user count differs from the connected
        // seats.
        multiPkView?.refreshMultiPKData(pkResult, isUserCountChanged(pkResult, connectSequenceViewModel?.connectUserList?.value))
    }


    /**
     * 更新组队pk条
     *
     * @param pkResult--pk接口数据
     */
    private fun updateTeamPk(pkResult: ConnectPk1570Bean) {
        HFLog.e(Tag, "更新组队pk的数据")
        // On the first team message, a multi bar that is showing is closed before the team bar is
        // added.
        if (teamPkLayout == null) {
            endCurrentPk()
            HFLog.e(Tag, "添加组队pk条")
            // The layout gets the current uid and the first message at construction; later
            // messages go through fillData.
            val layout = TeamPkLayout(mActivity, uid, pkResult)
            teamPkLayout = layout
            if (livePage) {
                layout.setPkAgainCallBack { type, uid, _ ->
                    when (type) {
                        // uid here is the callback's argument, not the field. Nothing happens if
                        // no TeamPkEventBean has arrived yet.
                        2 -> lastTeamPkEvent?.teamPkParamBean?.let {
                            connectSequenceViewModel?.startTeamPK("", it.red!!, it.blue!!, uid!!)
                        }
                        // Callback types other than 1 and 2 are ignored.
                        1 -> pkViewModel?.sendFriendPk("1")
                    }
                }
            }
            updatePkLayout(teamPkLayout)
        }
        Log.d(Tag,"${teamPkLayout?.visibility}-----${pkLayoutControl?.visibility}")
        // noExit is passed only in the live room and only when the message state is 0.
        if (livePage && pkResult.state == 0) {//只在直播间传noExit标志
            teamPkLayout?.setIsNoExit(noExit)
        }
        teamPkLayout?.fillData(pkResult, isUserCountChanged(pkResult, connectSequenceViewModel?.connectUserList?.value))
    }

    /**
     * Does nothing if no bar was ever added. If that bar was already closed, its field is null and
     * hidePkView skips it. Unknown view types map to 3, and onGameOver may still call
     * changeAnimParams.
     */
    private fun endCurrentPk() {
        val view = pkView ?: return
        onGameOver(when (view) {
            is MultiPKProgressView -> 3
            is TeamPkLayout -> 2
            else -> 3
        })
    }

    /**
     * 移除并销毁pk条
     */
    private fun hidePkView(tagView: BasePkView?) {
        // A null view does nothing; otherwise the view is removed, the listener gets GONE with the
        // type code, and only then is onDestroy called.
        Log.i(Tag,"hidePkView:${tagView?.visibility}---${pkLayoutControl?.visibility}")
        if (null != tagView) {
            pkLayoutControl?.removeView(tagView)
            val pkType = when(tagView) {
                is MultiPKProgressView -> 3
                is TeamPkLayout -> 2
                else ->  0
            }
            pkListener?.setPkVisibility(View.GONE, pkType)
            tagView.onDestroy()
        }
    }

    companion object {
        private const val Tag = "PkHandleImpl"
    }
}
