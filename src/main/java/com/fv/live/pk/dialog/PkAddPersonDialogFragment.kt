/*
 * Shows a bottom dialog for picking opponents in a live-room PK, where type 1, 2 and 3 choose the
 * PK mode and decide which seat list and layout are used. Three child pages (friends, records,
 * search) report invite clicks back through OnClickInvitePKListener, and onClickInvitePk forwards
 * them to the activity-scoped ConnectSequenceViewModel. Seat updates from that view model rebuild
 * seatUserList with the logged-in user first, then pad it to six seats before the grid adapter
 * shows it. In team mode, teamTypeList holds a red (0) or blue (1) entry for each seat at the same
 * index, and startPk turns the two teams into comma-joined uid strings. setPKData must run before
 * initView, because observeEvents picks its seat list from type.
 */
package com.fv.live.pk.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.applog.tracker.Tracker
import com.fv.live.connectseat.bean.ConnectSeatUserInfo
import com.fv.live.connectseat.bean.ConnectUserInfoBean
import com.fv.live.connectseat.bean.TeamPkParamBean
import com.fv.live.connectseat.param.LianMaiPkParamBean
import com.fv.live.connectseat.viewmodel.ConnectSequenceViewModel
import com.fv.live.pk.R
import com.fv.live.pk.adapter.PKSeatAdapter
import com.fv.live.pk.bean.PkUserInfoBean
import com.fv.live.pk.callback.OnClickInvitePKListener
import com.fv.live.pk.databinding.DialogPkFriendsBinding
import com.fv.live.pk.event.PkSelectTeamEvent
import com.fv.live.pk.event.TeamPkEventBean
import com.fv.live.pk.fragment.PkFriendsFragment
import com.fv.live.pk.fragment.PkRecordsFragment
import com.fv.live.pk.fragment.PkSearchFragment
import com.fv.live.pk.viewmodel.PkViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.UserBean
import com.hf.baselib.event.PkOpenSuccessEvent
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class PkAddPersonDialogFragment :
    BaseVBVMBottomDialogFragment<DialogPkFriendsBinding, PkViewModel>(),
    OnClickInvitePKListener {

    /**
     * Holds the three page fragments in tab order, so index i here matches tab i in the indicator
     * and page i in the ViewPager2.
     */
    private val fragments = arrayListOf<Fragment>()

    //为了区分是那种类型的pk  1代表连麦PK  2代表组队PK  3代表多人PK
    var type = 1
    /**
     * Room id handed to PKSeatAdapter in onResume for team and multi modes.
     */
    private var pkRid: String? = ""
    /**
     * Time of the last accepted start click, used by startPk to ignore repeat clicks within 500
     * ms.
     */
    private var lastClickTime = 0L
    private var connectSequenceViewModel: ConnectSequenceViewModel? = null
    /**
     * Cached seat bean for the logged-in user, built once on first use and reused by later seat
     * refreshes.
     */
    private var selfUserInfo: PkUserInfoBean? = null
    /**
     * A single empty bean that fillEmptySeats adds once for every free seat, so all empty seats
     * share this same instance.
     */
    private var placeholderUserInfo: PkUserInfoBean? = null

    val pKSeatAdapter: PKSeatAdapter by lazy { PKSeatAdapter() }
    /**
     * Seat rows in grid order, with the logged-in user first; the entry at index i pairs with
     * teamTypeList[i].
     */
    private val seatUserList by lazy { arrayListOf<PkUserInfoBean>() }
    /**
     * Team for each seat index, 0 for red and 1 for blue, filled by refreshTeamTypes and changed
     * by changeTeamSelected.
     */
    private val teamTypeList by lazy { arrayListOf<Int>() }
    /**
     * Comma-joined uids of the connected red-team users, rebuilt by collectTeamUids and reused
     * when PkOpenSuccessEvent arrives.
     */
    private var redUids = ""
    private var blueUids = ""

    companion object {
        const val TAG = "PkAddPersonDialogFragment"
    }

    private fun getTabTitles(): List<String> {
        return listOf("好友列表", "PK记录", "搜索")
    }

    private fun initMagicIndicator() {
        // Adjust mode spreads the three titles evenly across the indicator width instead of
        // letting them scroll.
        val navigator = CommonNavigator(activity)
        navigator.adjustMode = true
        val adapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = getTabTitles().size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#946846"))
                indicator.roundRadius = DensityUtil.dip2px(2f).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DensityUtil.dip2px(3f).toFloat()
                indicator.lineWidth = DensityUtil.dip2px(20f).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = Color.parseColor("#9B8661")
                titleView.selectedColor = Color.parseColor("#69503D")
                titleView.text = getTabTitles()[index]
                // Tapping a title only moves the pager; the indicator then follows through the
                // callback set in bindIndicatorToPager.
                titleView.setOnClickListener {
                    Tracker.onClick(it)
                    binding.vp.currentItem = index
                }
                return titleView
            }
        }
        navigator.adapter = adapter
        binding.magicIndicator.navigator = navigator

        val magicIndicator = binding.magicIndicator
        val viewPager = binding.vp
        bindIndicatorToPager(magicIndicator, viewPager)
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        binding.llBtn.setOnClickListener {
            Tracker.onClick(it)
            startPk()
        }
    }

    private fun observeEvents() {
        // Observes the list chosen by type, then draws the current value at once, so seats appear
        // before the next emission.
        getSequenceList()?.observe(this) { onSeatUsersChanged(it) }
        updateSeats(getSequenceList()?.value)
        // Tied to viewLifecycleOwner, so team-change events stop arriving once the dialog's view
        // is destroyed.
        HFBus.getInstance().register(
            TAG,
            PkSelectTeamEvent::class.java,
            viewLifecycleOwner
        ) { event ->
            changeTeamSelected(event?.teamType, event?.position)
        }
        HFBus.getInstance().register(TAG, PkOpenSuccessEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this))
            .subscribe {
                if (TextUtils.equals(it.type, "pk_openGroup")) {
                    val teamPKReb = TeamPkParamBean()
                    teamPKReb.blue = blueUids
                    teamPKReb.red = redUids
                    HFBus.getInstance().postEvent(TeamPkEventBean(teamPKReb))
                }
                dismissAllowingStateLoss()
            }
    }

    /**
     * Each child page gets this dialog as its invite listener, so onClickInvitePk handles taps
     * from all three tabs.
     */
    private fun initPager() {
        val fragment1 = PkFriendsFragment().newInstance()
        val fragment2 = PkRecordsFragment().newInstance()
        val fragment3 = PkSearchFragment().newInstance()
        fragments.add(fragment1)
        fragments.add(fragment2)
        fragments.add(fragment3)
        fragment1.setOnInvitePkListener(this)
        fragment2.setOnInvitePkListener(this)
        fragment3.setOnInvitePkListener(this)
        activity?.let {
            binding.vp.adapter = PKPageAdapter(it, fragments)
        }
    }

    /**
     * Hands back the prebuilt instances from the list instead of creating new ones, and is bound
     * to the host activity's fragment manager.
     */
    class PKPageAdapter(fragment: FragmentActivity, var mFragmentList: ArrayList<Fragment>) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getItemCount(): Int {
            return mFragmentList.size
        }
    }

    private fun bindIndicatorToPager(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
        // Forwards every ViewPager2 scroll and selection event to the indicator, so swiping pages
        // keeps the tab highlight in step.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }

    /**
     * Counts seats whose connected flag is 1; the user's own bean is built with 1, and
     * placeholders and flag "-1" users with 0.
     */
    fun getConnectedCount(): Int {
        var connectedNum = 0
        getSeatUsers().forEach {
            if (it.connected == 1) {
                connectedNum++
            }
        }
        return connectedNum
    }

    fun getSeatUsers(): ArrayList<PkUserInfoBean> {
        return seatUserList
    }

    /**
     * Multi PK (type 3) reads the multi-call list, and every other type reads the team-call list.
     */
    fun getSequenceList(): HFSingleLiveEvent<List<ConnectSeatUserInfo>>? {
        if (type == 3) {
            return connectSequenceViewModel?.pkMultiCallSequenceList
        }
        return connectSequenceViewModel?.pkTeamCallSequenceList
    }

    /**
     * 生成一个用户信息
     *
     * @param isMe
     */
    fun getOrCreateUserInfo(isMe: Boolean, loginUserBean: UserBean?): PkUserInfoBean? {
        // For the user's own seat, the bean is built from the first loginUserBean passed in and
        // then cached, so later calls ignore their argument; other seats get the shared
        // placeholder.
        return if (isMe) {
            if (selfUserInfo == null) {
                selfUserInfo = PkUserInfoBean(
                    loginUserBean?.picuser,
                    loginUserBean?.alias,
                    loginUserBean?.rid,
                    loginUserBean?.id,
                    loginUserBean?.level?.wealthrank!!,
                    loginUserBean?.level?.coin6rank!!,
                    1
                )
            }
            selfUserInfo
        } else {
            if (placeholderUserInfo == null) {
                placeholderUserInfo = PkUserInfoBean("", "", "", "", null, null, 0)
            }
            placeholderUserInfo
        }
    }

    /**
     * Splits the seats into a first half that is red and a second half that is blue: with six
     * seats, indices 0–2 get 0 and 3–5 get 1; with five, 5/2 is 2, so indices 0–1 are red and 2–4
     * blue. An empty seat list leaves the old entries in place.
     */
    fun refreshTeamTypes(): ArrayList<Int> {
        if (getSeatUsers().isNotEmpty()) {
            getTeamTypes().clear()
            for (i in 0 until getSeatUsers().size) {
                if (i < getSeatUsers().size / 2) getTeamTypes().add(0) else getTeamTypes().add(1)
            }
        }
        return getTeamTypes()
    }

    fun getTeamTypes(): ArrayList<Int> {
        return teamTypeList
    }

    /**
     * 收集红方和蓝方的uid
     */
    fun collectTeamUids() {
        // Placeholders (empty uid) and users with connected 0 are skipped, so only connected users
        // are split by the team entry at the same index.
        val sbRedUids = StringBuilder()
        val sbBlueUids = StringBuilder()
        redUids = ""
        blueUids = ""
        if (getSeatUsers().isNotEmpty()) {
            if (getSeatUsers().size == 0) {
                return
            }
            for (i in 0 until getSeatUsers().size) {
                val peopleBean = getSeatUsers()[i]
                val uid = peopleBean.uid
                val isOnLine = peopleBean.connected
                // 排除没有用户和没有连麦的用户
                if (TextUtils.isEmpty(uid) || isOnLine == 0) continue
                val isTeamA = getTeamTypes()[i]
                if (isTeamA == 0) {
                    sbRedUids.append("$uid,")
                } else {
                    sbBlueUids.append("$uid,")
                }
            }
            // On this early return, redUids and blueUids stay empty.
            if (sbBlueUids.isEmpty() || sbRedUids.isEmpty()) {
                Toaster.showShort("红蓝双方至少有一位用户,请选择队伍")
                return
            }
            try {
                // Removes the trailing comma, so "a,b," becomes "a,b"; both builders are known to
                // be non-empty by this point.
                sbRedUids.setLength(sbRedUids.length - 1)
                sbBlueUids.setLength(sbBlueUids.length - 1)
                blueUids = sbBlueUids.toString()
                redUids = sbRedUids.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 刷新展示座位
     */
    fun updateSeats(connectSeatUserList: List<ConnectSeatUserInfo>?) {
        // Does nothing when no user is logged in, so the seat grid keeps its previous contents.
        UserInfoUtils.getLoginUserBean()?.let { loginUserBean ->
            getSeatUsers().clear()
            val peopleBean: PkUserInfoBean? = getOrCreateUserInfo(true, loginUserBean)
            if (peopleBean != null) {
                getSeatUsers().add(peopleBean)
            }
            if (connectSeatUserList != null) {
                for (userInfo in connectSeatUserList) {
                    val flag = userInfo.flag
                    // 只保留flag为"1"或"-1"的用户
                    if (TextUtils.isEmpty(flag)) continue
                    if (!TextUtils.equals(flag, "1") && !TextUtils.equals(flag, "-1")) continue
                    flag?.let {
                        val info = toSeatUserInfo(userInfo, it)
                        getSeatUsers().add(info)
                    }
                }
            }
            // Runs before padding, though placeholders have connected 0 and would not change the
            // count anyway.
            updateStartButton()
            fillEmptySeats()
            pKSeatAdapter.setList(getSeatUsers())
        }
    }

    /**
     * Invite used in link-mic PK mode (type 1), with ispk 2 and random 0 on the request.
     */
    fun sendLianMaiPkInvite(uid: String?) {
        val bean = LianMaiPkParamBean()
        bean.tuid = (uid)
        bean.ispk = 2
        bean.random = 0
        connectSequenceViewModel?.sendInviteConnect(bean)
    }

    /**
     * 开始PK
     */
    fun startPk() {
        // Modes 3 and 2 ignore a click that comes within 500 ms of the last accepted one; mode 1
        // starts nothing from this button.
        when (type) {
            //多人PK
            3 -> {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    connectSequenceViewModel?.startPeoplePK("0", "")
                }
            }
            //组队PK
            2 -> {
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    // Returns without starting when either team has no connected user;
                    // collectTeamUids has already shown the toast in that case.
                    collectTeamUids()
                    if (redUids.isEmpty() || blueUids.isEmpty()) return
                    val teamPKBean = TeamPkParamBean()
                    teamPKBean.blue = (blueUids)
                    teamPKBean.red = (redUids)
                    // Posts the team uids on the bus before asking the view model to start the
                    // team PK.
                    HFBus.getInstance().postEvent(TeamPkEventBean(teamPKBean))
                    HFLog.d(
                        TAG,
                        "startPK   teamPKReb  == $redUids   teamPKBlue  ==$blueUids"
                    )
                    connectSequenceViewModel?.startTeamPK(
                        "",
                        redUids,
                        blueUids,
                        "0"
                    )
                }
            }
            //连麦PK
            1 -> return
        }
    }

    override fun initData() {
        activity?.let {
            // The seat grid has four columns, so the six padded seats fill one full row and half
            // of a second.
            binding.recyclerView.layoutManager = GridLayoutManager(it, 4)
            binding.recyclerView.adapter = pKSeatAdapter
        }
    }

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        setStyle(STYLE_NORMAL, com.hf.baselib.R.style.bottomDialogStyle)
        // Scoped to the activity, so the seat lists and invite calls are shared with whatever else
        // in that activity uses this view model.
        connectSequenceViewModel = ViewModelProvider(requireActivity()).get(
            ConnectSequenceViewModel::class.java
        )
        // connectSequenceViewModel must be set first, because observeEvents reads the seat list
        // from it and would observe nothing if it were null.
        initMagicIndicator()
        initPager()
        bindClickListeners()
        observeEvents()
    }

    override fun onClickInvitePk(uid: String?, rid: String?, alias: String?, picuser: String?) {
        // Link-mic mode sends a PK invite; team and multi modes send a seat-connect invite built
        // from the tapped user's details.
        when (type) {
            1 -> {
                sendLianMaiPkInvite(uid)
            }
            2, 3 -> {
                val sendInviteConnect = ConnectUserInfoBean(rid, uid, alias, picuser)
                connectSequenceViewModel?.sendInviteConnect(sendInviteConnect, true)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the debounce time, so the next instance's first start click is accepted at once.
        lastClickTime = 0
    }

    override fun onResume() {
        super.onResume()
        val layoutParams = binding.bg.layoutParams
        val layoutParams1 = binding.recyclerView.layoutParams
        // Team and multi modes show the header and a taller seat grid; link-mic mode hides the
        // header and sets only the background height.
        when (type) {
            3 -> {
                binding.pkHeader.visibility = View.VISIBLE
                layoutParams.height = DensityUtil.dip2px(300f)
                binding.tvTypeName.text = "多人PK"
                layoutParams1.height = DensityUtil.dip2px(200f)
                binding.recyclerView.layoutParams = layoutParams1
                // Multi mode passes the team list as it is, while team mode rebuilds it from the
                // current seats through refreshTeamTypes.
                pKSeatAdapter.setPKData(type, pkRid, getTeamTypes())
            }
            2 -> {
                binding.pkHeader.visibility = View.VISIBLE
                layoutParams.height = DensityUtil.dip2px(300f)
                binding.tvTypeName.text = "组队PK"
                layoutParams1.height = DensityUtil.dip2px(240f)
                binding.recyclerView.layoutParams = layoutParams1
                pKSeatAdapter.setPKData(type, pkRid, refreshTeamTypes())
            }
            1 -> {
                binding.pkHeader.visibility = View.GONE
                layoutParams.height = DensityUtil.dip2px(
                    410f
                )
            }
        }
        binding.bg.layoutParams = layoutParams
    }

    /**
     * 展示PK类型和PK房间的rid
     *
     * @param type  1代表连麦pk 2代表组队pk 3代表多人pk
     */
    fun setPKData(type: Int, pkRid: String?) {
        // Only stores the values; they take effect when initView chooses the observed list and
        // when onResume lays out the dialog.
        this.type = type
        this.pkRid = pkRid
    }

    /**
     * 更改队伍
     */
    fun changeTeamSelected(teamType: Int?, position: Int?) {
        // Team changes are ignored while there are no seats.
        if (CollectionUtils.isEmpty(getSeatUsers())) {
            return
        }
        try {
            HFLog.d(
                PkAddPersonDialogFragment.TAG,
                "----changeTeamSelected----position = $position----   teamType = $teamType"
            )
            // A null argument or an out-of-range position throws, and the catch below logs it and
            // leaves the teams unchanged.
            getTeamTypes()[position!!] = teamType!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新开启按钮
     */
    fun updateStartButton() {
        if (CollectionUtils.isEmpty(getSeatUsers())) {
            binding.llBtn.isEnabled = false
            return
        }
        getConnectedCount()
        // Starting needs at least three connected seats, the user's own included; for example, the
        // user plus two flag "1" users gives 3 and enables the button.
        binding.llBtn.isEnabled = getConnectedCount() >= 3
    }

    fun onSeatUsersChanged(connectSeatUserInfo: List<ConnectSeatUserInfo>) {
        updateSeats(connectSeatUserInfo)
    }

    /**
     * 填充空座位
     */
    fun fillEmptySeats() {
        val defaultSeatNum = 6
        // A list already holding six or more seats gives a count of zero or less, and the loop
        // then adds nothing; three seats get three references to the shared placeholder.
        val emptySeats: Int = defaultSeatNum - getSeatUsers().size
        for (i in 0 until emptySeats) {
            val peopleBean = getOrCreateUserInfo(false, null)
            if (peopleBean != null) {
                getSeatUsers().add(peopleBean)
            }
        }
    }

    fun toSeatUserInfo(
        userInfo: ConnectSeatUserInfo,
        flag: String
    ): PkUserInfoBean {
        // A flag of "-1" maps to connected 0, and any other flag to connected 1.
        return PkUserInfoBean(
            userInfo.picuser,
            userInfo.alias,
            userInfo.rid,
            userInfo.uid,
            null,
            null,
            if (TextUtils.equals(flag, "-1")) 0 else 1
        )
    }
}
