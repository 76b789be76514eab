/*
 * Runs the bottom-sheet gift box of a live room. It loads tabbed gift lists off the main thread
 * and builds one GiftTabItemFragment page per tab in a ViewPager2, with a MagicIndicator tab strip
 * bound to the pager. The user picks receivers and a count; sending checks the selection and the
 * balance, then either opens an H5 page or sends one TCP command per receiver. Those commands run
 * as a chain, where each send starts only after the previous one succeeds. The selected gift lives
 * in FastGiftConfigHelper, and bus events tied to the view's lifetime keep counts, coins, stock
 * tabs, lock states and receivers current.
 */
package com.fv.live.gift.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.ChargeStatisticEvents
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.gift.R
import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.bean.GiftEmpiricalBean
import com.fv.live.gift.bean.GiftTabBean
import com.fv.live.gift.bean.UserUpgradeMsgBean
import com.fv.live.gift.databinding.DialogFragmentGiftBoxBinding
import com.fv.live.gift.event.GiftBoxSelectAnonymousEvent
import com.fv.live.gift.event.GiftBoxSelectNumberEvent
import com.fv.live.gift.event.GiftLockStatusRefreshEvent
import com.fv.live.gift.event.GiftNumInputEvent
import com.fv.live.gift.event.SelectGiftEvent
import com.fv.live.gift.helper.FastGiftConfigHelper
import com.fv.live.gift.viewmodel.GiftViewModel
import com.fv.live.gift.weight.GiftBoxReceiverView
import com.fv.live.giftanim.event.ShowGiftGroup
import com.fv.live.webview.event.JsCloseGiftStoreEvent
import com.fv.live.webview.h5.H5UrlBuilder
import com.hf.baselib.R as BaseLibR
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.GiftContent
import com.hf.baselib.bean.HandleGiftSendEvent
import com.hf.baselib.bean.RefreshStockGiftUpdateBean
import com.hf.baselib.bean.RoomGiftSendListBean
import com.hf.baselib.bean.SendGiftBean
import com.hf.baselib.bean.SendGiftConverter
import com.hf.baselib.bean.StockGiftUpdateBean
import com.hf.baselib.bean.UserLevelUpdateBean
import com.hf.baselib.event.CloseGiftBoxDialogEvent
import com.hf.baselib.event.GiftCoinUpdateEvent
import com.hf.baselib.event.RefreshReceiverListEvent
import com.hf.baselib.event.RefreshUserInfoSuccessEvent
import com.hf.baselib.event.UpdateCoinNum
import com.hf.baselib.extend.toSafeInt
import com.hf.baselib.extend.toSafeLong
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.recharge.OpenRechargeService
import com.hf.baselib.recharge.RechargeParams
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.hf.baselib.utils.DensityUtil

/**
 * 礼物宝箱主弹窗
 */
@Route(path = "/gift/giftBoxDialogFragment")
class GiftBoxDialogFragment : BaseVBVMBottomDialogFragment<DialogFragmentGiftBoxBinding, GiftViewModel>(),
    GiftTabItemFragment.OnGiftTabItemInteractionListener {

    /**
     * Constants for the stock-gift tab: its key in giftListByFold and the tab id its page reports,
     * the cid that marks a gift as stock, and the two modes that refreshGiftStockTab takes.
     */
    companion object {
        val TAG: String = "GiftBoxDialogFragment"

        // 库存礼物所在Tab的id
        private const val STOCK_TAB_ID = "888"

        // 库存礼物的cid
        private const val STOCK_GIFT_CID = "11"

        // 库存礼物Tab的刷新类型
        private const val STOCK_UPDATE_TYPE_REMOVE = 1
        private const val STOCK_UPDATE_TYPE_ADD = 2
    }


    /**
     * Tab definitions in display order; once setupGiftPages has run, index i here matches page i
     * of the pager and entry i of tabFragments.
     */
    internal var giftTabs: List<GiftTabBean>? = null
    internal var pageAdapter: GiftPageAdapter? = null
    /**
     * Candidate receivers shown by giftBoxReceiver, assigned from outside; each entry's isSelected
     * flag is kept in step with selectedUids.
     */
    var roomGiftSendList: List<RoomGiftSendListBean>? = null
    /**
     * Uid the box was opened for, read from the arguments; it is empty when no single target was
     * given. The ALL IN path sends to this uid, not to selectedUids.
     */
    internal var toUid = ""
    /**
     * Receiver uids chosen in giftBoxReceiver; handleGiftSendClick checks this list and sends to
     * it.
     */
    internal var selectedUids = ArrayList<String>()
    private var toPic: String? = ""
    /**
     * Count chosen through GiftBoxSelectNumberEvent, kept as a string; sends fall back to "1" when
     * it is null.
     */
    internal var sendNum: String? = "1"
    /**
     * Gift to scroll to when the tabs first show; when it is null or empty, the current selection
     * in FastGiftConfigHelper is used instead.
     */
    var appointGiftId: String? = null
    internal var appointLiveGid: String? = null
    /**
     * Passed with every TCP send through SendGiftConverter; only GiftBoxSelectAnonymousEvent
     * changes it.
     */
    private var anonymous: Boolean? = false
    /**
     * Gift lists keyed by tab cid in insertion order; selectDefaultGift relies on that order to
     * pick the first tab.
     */
    internal var giftListByFold: LinkedHashMap<String, out List<GiftBean>> = LinkedHashMap()

    // Fragment缓存列表
    internal var tabFragments = ArrayList<GiftTabItemFragment>()

    /**
     * Built on first use, that is by the first GiftNumInputEvent, so an attached activity is
     * needed at that moment.
     */
    private val inputNumberDialog by lazy { createInputNumberDialog(this@GiftBoxDialogFragment) }

    /**
     * Created once through the router and then reused; each open replaces its arguments with the
     * new URL.
     */
    private var h5Dialog: DialogFragment? = null


    /**
     * Order matters here. The arguments fill toUid and the live gid before loadGiftData starts the
     * upgrade request. updateGiftSendUser also resolves toPic before the receiver view receives it
     * at the end.
     */
    override fun initData() {
        arguments?.let { readArguments(it) }
        loadGiftData()
        updateGiftSendUser()
        registerBusEvents()


        // The first balance comes from the logged-in user; later changes arrive through the coin
        // events.
        updateCoinBalance(UserInfoUtils.getLoginUserBean()?.coin6)

        binding.viewGiftBottomSend.setRechargeClickListener {
            onRechargeClick(this, it)
        }
        binding.viewGiftBottomSend.getGiftSendView()?.setOnClickListener {
            onSendClick(this, it)
        }
        binding.giftBoxReceiver.onGiftSelectedListener = (object :
            GiftBoxReceiverView.OnGiftSelectedListener{
            // The receiver view hands back the whole new selection. It replaces selectedUids, and
            // each list entry's isSelected mirrors membership, so later reloads of the receiver
            // view show the same choice.
            override fun onGiftSelected(selectUidList: java.util.ArrayList<String>) {
                selectedUids = selectUidList

                roomGiftSendList?.forEach {
                    it.isSelected = selectedUids.contains(it.uid)

                }

            }

        })
        // The receiver view gets the candidates, the target uid and the avatar resolved by
        // updateGiftSendUser.
        binding.giftBoxReceiver.updateReceiverListData(roomGiftSendList,toUid, toPic)

    }

    /**
     * The dialog's parent container gets a transparent background so that only the box's own shape
     * shows; the non-null cast expects the root to be attached already.
     */
    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        binding.giftBoxHead.setOnLevelPrivilegeClickListener {
            onPrivilegeClick(this, it)
        }
        binding.viewGiftTopEmptyView.setOnClickListener {
            onEmptyTopClick(it)
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // The head bar shows only when the upgrade reply carries userWealth; a null reply or null
        // wealth hides it. Later TCP pushes update the bar without changing its visibility.
        viewModel.userUpgradeInfoSharedFlow.collectWithLifecycle(this){
            if (it?.userWealth != null) {
                binding.giftBoxHead.updateUpgradeInfo(it.userWealth!!)
                binding.giftBoxHead.visibility = View.VISIBLE
            } else {
                binding.giftBoxHead.visibility = View.GONE
            }
        }

        // For non-stock ALL IN, the view model answers getGiftEmpirical here, and a non-null reply
        // opens the confirm dialog.
        viewModel.giftEmpiricalFlow.collectWithLifecycle(this) {
            if (it != null) {
                showAllInConfirmDialog(it, false)
            }
        }
    }

    /**
     * Confirms an ALL IN send of empiricalBean.num to toUid for the selected gift, and returns
     * without a dialog when no gift is selected. The title is the second '|' segment of the stock
     * or normal text: "a|b" gives "b", while a text with no '|' or a null text falls back to "ALL
     * IN".
     */
    private fun showAllInConfirmDialog(empiricalBean: GiftEmpiricalBean,isStock: Boolean){
        val giftBean = FastGiftConfigHelper.getSelectedGiftBean() ?: return
        val  allIn=   if(isStock) giftBean.stockGiftAllInOpt?.split("|")?.getOrNull(1)?: "ALL IN" else giftBean.allInText?.split("|")?.getOrNull(1)?:"ALL IN"
        val sendText="送出"
        // When the bean says the gift cannot be sent, the button reads 确定, and confirming sends
        // nothing.
        val text=if(empiricalBean.isCanSend) sendText else "确定"
        val  confirmDialog    = DialogUtils(requireContext(),viewLifecycleOwner)
            .createConfirmDialog(0, allIn,empiricalBean.desc, "取消", text){
                when(it){
                    DialogUtils.POSITIVE -> {
                        if (empiricalBean.isCanSend){
                            // Sends with the fourth flag true; an empty or non-numeric toUid
                            // becomes 0 through toSafeLong. The box is dismissed only after the
                            // send succeeds, and only for isPutAway 2.
                            sendGift(this.toUid.toSafeLong(0L),giftBean.id!!,empiricalBean.num.toString(),true){
                                if(giftBean.isPutAway == 2){
                                    dismissAllowingStateLoss()
                                }
                            }
                        }
                        return@createConfirmDialog false
                    }

                    else -> {
                        return@createConfirmDialog true
                    }
                }
            }
        confirmDialog.show()
    }


    /**
     * Opens recharge with a reason and a title. A low balance gives the reason and the title 余额不足;
     * a user tap gives the reason 主动点击 and the title 充值. openReason is fixed before
     * balanceNotEnough is reassigned for the title.
     */
    private fun openRecharge(isBalanceNotEnough: Boolean) {
        V6StatisticProxy.sendV6StatisticsEvent(ChargeStatisticEvents.chargeClick("礼物宝箱"))
        val rechargeService = HFRouterManager.getInstance().navigation(OpenRechargeService::class.java)
        var balanceNotEnough = "余额不足"
        val openReason = if (isBalanceNotEnough) balanceNotEnough else "主动点击"
        val rechargeParams = RechargeParams("礼物宝箱", openReason)
        if (!isBalanceNotEnough) {
            balanceNotEnough = "充值"
        }

        // Nothing opens once the fragment has no activity.
        activity?.let {
            rechargeService.createOpenRechargeHandle()
                .commit().needRecoverInputMode(true).setRechargeTitle(balanceNotEnough).setRechargeParams(rechargeParams)
                .setRoomRuid(toUid).openRecharge(it, true)
        }
    }


    private  fun onRechargeClick(fragment: GiftBoxDialogFragment, view: View?){
        fragment.openRecharge(false)
        V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.giftBoxRechargeClickEvent())
    }

    private fun onSendClick(fragment: GiftBoxDialogFragment, view: View?){
        fragment.handleGiftSendClick()
    }

    private fun onPrivilegeClick(fragment: GiftBoxDialogFragment, view: View?){
        V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.giftBoxPrivilegeClickEvent())
        // The privilege page opens only for a logged-in user, as a child dialog of this fragment;
        // the click is counted either way.
        if (UserInfoUtils.getLoginUid().isNotEmpty()) {
            val url=IntentUtils.getLevelPrivilegeH5Url()
            IntentUtils.showH5DialogFragment(url, fragment.childFragmentManager)
        }
    }

    private fun onEmptyTopClick(view: View?){
        HFBus.getInstance().postEvent(CloseGiftBoxDialogEvent())
        // the room closes its box on a touch outside it, on the container the box lies in: the close is that touch
        (binding.root.parent as? View)?.performClick()
    }

    /**
     * The send flow needs a selected gift, and a locked gift only shows its lock tip. A
     * canSendToManyUsers of 0 demands exactly one receiver, while null becomes -1 and skips that
     * rule. At least one receiver is then required, and the gift goes either to its H5 page or
     * through the balance check and the chained TCP send.
     */
    private fun handleGiftSendClick() {

        val giftBean = FastGiftConfigHelper.getSelectedGiftBean()
        if (giftBean?.isSelect == true){
            if(giftBean.isLock){
                giftBean.lockTips?.takeIf { it.isNotEmpty() }?.let {   Toaster.showShort(it)}
            }else{
                val num = giftBean.canSendToManyUsers ?: -1
                when (num) {
                    0 ->{
                        if(selectedUids.size == 0){
                            Toaster.showShort(BaseLibR.string.relation_gift_select_receiver)
                            return
                        }

                        if(selectedUids.size != 1){
                            Toaster.showShort(BaseLibR.string.relation_gift_one_receiver)
                            return
                        }

                    }
                }

                if (selectedUids.isEmpty()){
                    Toaster.showShort("请选择收礼人")
                    return
                }
                // H5 gifts skip the balance check here; the page gets the receivers, the count and
                // the gift id.
                if (giftBean.isPopH5=="1"){
                    //需要H5跳转
                    openGiftH5(giftBean, selectedUids,sendNum?:"1")
                    if (shouldCloseAfterSend(giftBean)) {
                        closeGiftBox()
                    }
                }else{
                    val number = sendNum
                    if (checkGiftBalance(giftBean, number?:"1", selectedUids.size)) {
                        HFLog.dToFile(TAG, "handleGiftSendClick: $giftBean")
                        HFLog.dToFile(TAG, "handleGiftSendClick: $selectedUids")
                        // With 6 or more receivers the chain sends with the fourth flag set. The
                        // box may close right after the chain starts, not after it ends.
                        giftBean.id?.let {
                            sendGiftToMultiUser(selectedUids,
                                it, number?:"1", selectedUids.size >= 6,0)
                        }
                        if (shouldCloseAfterSend(giftBean)) {
                            closeGiftBox()
                        }
                    }
                }
            }

        }else{
            Toaster.showShort("请选择礼物")
        }
    }

    /**
     * Closing goes through the bus; this method does not dismiss the dialog itself.
     */
    fun closeGiftBox(){
        HFBus.getInstance().postEvent(CloseGiftBoxDialogEvent())
    }




    /**
     * 检查余额是否足够
     *
     * @param giftBean     选中的礼物
     * @param num          赠送礼物数量
     * @param selectedSize 受赠人数量
     * @return 余额是否足够
     */
    internal fun checkGiftBalance(giftBean: GiftBean, num: String, selectedSize: Int): Boolean {
        // A count that is zero, negative or not a number (toSafeLong gives 0), or having no
        // receivers, shows the input hint and blocks the send.
        val number = num.toSafeLong(0L)
        if (number <= 0 || selectedSize <= 0) {
            Toaster.showShort(getString(R.string.text_gift_box_input))
            return false
        }

        var canSend: Boolean
        // Stock gifts are limited by stock, not coins, counted as whole rounds per receiver. For
        // example, 25 in stock with count 10 and 3 receivers gives 25/10 = 2 < 3, so the send is
        // blocked. A missing stock record counts as 0.
        if (giftBean.cid == STOCK_GIFT_CID) {
            //库存礼物判断逻辑
            var stockGiftNum = 0L
            giftBean.stockGiftUpdateInfoBean?.let {
                it.num?.let {
                    stockGiftNum = it.toLong()
                }
            }

            canSend = stockGiftNum / number >= selectedSize

            if (!canSend) Toaster.showShort(getString(BaseLibR.string.gift_stock_not_enough))

            return canSend
        } else {
            // A gift with no price, an unparsable price or price 0 is always allowed.
            val giftPrice = giftBean.price?.toSafeLong(0L) ?: 0
            if (giftPrice <= 0) {
                return true
            }

            var coin6 = 0L
            UserInfoUtils.getLoginUserBean()?.coin6?.let {
                coin6 = it.toSafeLong(0L)
            }

            // Integer division happens at each step: 10000 coins, price 100 and count 10 give
            // 10000/100/10 = 10 rounds, enough for up to 10 receivers. A missing user or coin
            // value counts as 0. A shortfall also opens recharge with the low-balance reason.
            canSend = coin6 / giftPrice / number >= selectedSize

            if (!canSend) {
                Toaster.showShort(getString(BaseLibR.string.gift_balance_not_enough))
                openRecharge(true)
            }
            return canSend
        }
    }

    /**
     * 是否关闭礼物宝箱
     * 1.putaway = 2 时，就关闭
     * 2.putaway = 1 时，就不关闭
     * 3.putaway = 0 时，根据【礼物宝箱自动关闭配置值】和【礼物单价】判断
     */
    private fun shouldCloseAfterSend(giftBean: GiftBean): Boolean {
        // For isPutAway 0, the box closes when the price reaches the app config threshold, or 5000
        // when the config gives none. A price of 6000 closes it, 4999 keeps it open, and a null
        // price counts as 0. Any other isPutAway value keeps it open.
        when (giftBean.isPutAway) {
            2 -> return true

            1 -> return false

            0 -> {
               val  giftBoxHiddenNum = GetAppInfoRepository.getAppConfigInfo()?.gift_box_hidden_num ?: 5000
                return giftBean.price?.toSafeInt() ?: 0 >= giftBoxHiddenNum
            }

            else -> return false
        }
    }

    /**
     * 加载礼物数据，使用IO线程读取数据
     */
    private fun loadGiftData() {
        // Reads lists and tabs off the main thread, then applies them only if the view is still
        // attached and the activity alive; otherwise the result is dropped. Pages are built before
        // the indicator because the indicator reads giftTabs for its count and then moves the
        // pager to the wanted gift.
        lifecycleScope.launch(Dispatchers.IO) {
            val giftData = FastGiftConfigHelper.getGiftListByRoomFoldList()
            val tabData = FastGiftConfigHelper.cachedGiftTabList

            withContext(Dispatchers.Main) {
                if (binding.root.isAttachedToWindow && !isActivityDestroy()) {
                    giftListByFold = giftData // IO处理后的分组数据
                    giftTabs = tabData        // IO处理后的TAB数据

                    setupGiftPages()
                    initMagicIndicator() // 主线程UI更新
                }
            }
        }

        // The upgrade info request starts at once and does not wait for the gift lists. It runs on
        // every open; without a live gid, readArguments leaves an empty string, which is sent.
        appointLiveGid?.let {
            viewModel.getUserUpgradeInfo(it, it)
        }
    }


    /**
     * Rebuilds the tab strip from giftTabs, binds it to the pager and positions on the appointed
     * or selected gift. It does nothing without an activity, and it runs again after a stock tab
     * is added or removed.
     */
    internal fun initMagicIndicator() {
        activity?.let { activity ->
            val commonNavigator = CommonNavigator(activity)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = giftTabs?.size ?: 0

                // Titles read giftTabs!! at the index the navigator asks for, so giftTabs must
                // keep the length that getCount reported. Tapping a title switches the page
                // directly.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        normalColor = Color.parseColor("#80ffffff")
                        selectedColor = Color.parseColor("#FF4D78")
                        text = giftTabs!![index].title
                        setOnClickListener {

                            binding.vpGiftbox.currentItem = index
                            V6StatisticProxy.sendV6StatisticsEvent(RoomStatisticEvents.giftBoxTopTabClickEvent())
                        }
                    }
                }

                // Draws a fixed 9dp by 2dp line with rounded 2dp corners, 2dp from the bottom;
                // MODE_EXACTLY makes the line use lineWidth instead of the title's width.
                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        setColors(0)
                        setRoundRadius(DensityUtil.dip2px(2f).toFloat())
                        setMode(LinePagerIndicator.MODE_EXACTLY)
                        yOffset = DensityUtil.dip2px(2f).toFloat()
                        lineHeight = DensityUtil.dip2px(2f).toFloat()
                        lineWidth = DensityUtil.dip2px(9f).toFloat()
                    }
                }
            }
            binding.magicIndicator.navigator = commonNavigator
            val magicIndicator = binding.magicIndicator
            val viewPager = binding.vpGiftbox

            //绑定
            bindViewPager(magicIndicator, viewPager)

            // 初始化选中礼物
            smoothAppointGiftPosition(appointGiftId)
        }
    }


    /**
     * Every subscription is bound to viewLifecycleOwner and ends with the view, and the Rx ones
     * switch to the main thread before touching views. A HandleGiftSendEvent runs the same path as
     * tapping the send button.
     */
    private fun registerBusEvents() = with(HFBus.getInstance()) {
        register(TAG, HandleGiftSendEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(viewLifecycleOwner.bindLifecycle<HandleGiftSendEvent>())
            .subscribe {
            handleGiftSendClick()
        }

        // 接收后台返回的库存礼物数量
        register(TAG, StockGiftUpdateBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(viewLifecycleOwner.bindLifecycle<StockGiftUpdateBean>())
            .subscribe({ bean ->
                //1.更新库存礼物数据
                FastGiftConfigHelper.updateStockGiftUpdateInfoList(bean?.list)

                //2.更改集合
                giftListByFold = FastGiftConfigHelper.getGiftListByRoomFoldList()
                // After the stock lists are written back to FastGiftConfigHelper and the fold map
                // is rebuilt, three cases follow. If the stock is gone but a page exists, that
                // page is removed. If stock remains and a page exists, the page is updated in
                // place, and the selection first moves to the first stock gift (or an empty id) if
                // the selected stock gift has vanished. If stock exists but no page does, a page
                // is appended at the end; with neither, nothing changes.
                val stockGiftList = giftListByFold[STOCK_TAB_ID]

                // 查找是否已存在库存礼物Fragment
                val stockFragment =
                    tabFragments.firstOrNull { it.getGiftTabId() == STOCK_TAB_ID }

                // 更新逻辑
                if (stockGiftList.isNullOrEmpty() && stockFragment != null) {
                    val position = tabFragments.indexOf(stockFragment)
                    refreshGiftStockTab(STOCK_UPDATE_TYPE_REMOVE, position)
                } else if (!stockGiftList.isNullOrEmpty() && stockFragment != null) {
                    // 获取当前选中的礼物
                    val currentSelected = FastGiftConfigHelper.getSelectedGiftBean()

                    // 检查当前选中的礼物是否在新的列表中
                    if (currentSelected != null && currentSelected.cid == STOCK_GIFT_CID) {
                        val selectedInList =
                            stockGiftList.find { it.id == currentSelected.id } != null
                        if (!selectedInList) {
                            // 如果原选中的礼物不在新列表中，则选择新列表的第一个礼物
                            FastGiftConfigHelper.updateGiftSelection(
                                STOCK_TAB_ID,
                                stockGiftList.firstOrNull()?.id ?: ""
                            )
                        }
                    }
                    stockFragment.updateGiftList(stockGiftList)
                } else if (!stockGiftList.isNullOrEmpty() && stockFragment == null) {

                    refreshGiftStockTab(
                        STOCK_UPDATE_TYPE_ADD,
                        tabFragments.size
                    )
                }

                // Posted after every stock update, whichever case ran; errors on this stream are
                // ignored.
                HFBus.getInstance().postEvent(RefreshStockGiftUpdateBean())
        }, { })

        HFBus.getInstance()
            .register(TAG, JsCloseGiftStoreEvent::class.java, viewLifecycleOwner) { event ->

                closeGiftBox()
            }

        register(TAG, RefreshUserInfoSuccessEvent::class.java,viewLifecycleOwner){
            binding.giftBoxHead.refreshUserInfo()
        }

        register(TAG, GiftBoxSelectNumberEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(viewLifecycleOwner.bindLifecycle<GiftBoxSelectNumberEvent>())
            .subscribe {
            HFLog.d(TAG, "----GiftBoxSelectNumberEvent----" + it.number)
            // For ALL IN, stock gifts are confirmed locally with the stock count, while other
            // gifts wait for the view model's reply on giftEmpiricalFlow. Any other event stores
            // the count and shows it on the send bar.
            if (it.isAllIn == true) {//处理ALL IN
                FastGiftConfigHelper.getSelectedGiftBean()?.let { giftBean ->
                    giftBean.id?.let { id ->
                        if (giftBean.cid == STOCK_GIFT_CID) {
                            // 库存礼物按库存数量全部送出
                            val stockNum = giftBean.stockGiftUpdateInfoBean?.num?.toLong() ?: 0L
                            val empiricalBean = GiftEmpiricalBean(
                                stockNum,
                                0L,
                                "目前库存可赠送礼物" + giftBean.title + stockNum + "个",
                                null,
                                false
                            )
                            showAllInConfirmDialog(empiricalBean, true)
                        }
                        else{
                            viewModel.getGiftEmpirical(id, 0, false)
                        }
                    }
                }
            } else {
                sendNum = it.number
                sendNum?.let { num ->
                    binding.viewGiftBottomSend.setGiftSendNum(num)

                }
            }
        }

        // Both GiftCoinUpdateEvent and UpdateCoinNum only update the displayed balance;
        // checkGiftBalance reads coins from UserInfoUtils, not from this display.
        register(TAG, GiftCoinUpdateEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(viewLifecycleOwner.bindLifecycle<GiftCoinUpdateEvent>())
            .subscribe { messageEvent ->
            HFLog.d(TAG, "----GiftCoinUpdateEvent----$messageEvent")
            updateCoinBalance(messageEvent.coin6)
        }

        register(TAG, GiftNumInputEvent::class.java,viewLifecycleOwner){
            inputNumberDialog.show()
        }

        register(TAG, UserLevelUpdateBean::class.java,viewLifecycleOwner){ event ->

        }

        register(TAG, GiftLockStatusRefreshEvent::class.java,viewLifecycleOwner){ event ->

            refreshGiftLockStatus()
        }

        register(TAG, UpdateCoinNum::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(viewLifecycleOwner.bindLifecycle<UpdateCoinNum>())
            .subscribe({ updateCoinNum ->
            HFLog.d(TAG, "----UpdateCoinNumEvent----${updateCoinNum.coinNum}")
            updateCoinBalance(updateCoinNum.coinNum)
        }, { })

        register(TAG, SelectGiftEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(viewLifecycleOwner.bindLifecycle<SelectGiftEvent>())
            .subscribe {


            // Every selection change calls changeGiftSendNum("1") on the send bar. A selected gift
            // shows its banner and switches the background; a cleared selection hides the banner
            // and switches it back.
            binding.viewGiftBottomSend.changeGiftSendNum("1")
            if (it.giftBean?.isSelect == true) {
                updateGiftBanner(it.giftBean)

                if (binding.clParent.background !=resources.getDrawable(R.drawable.shape_gift_box_unselect_bg)) {
                    binding.clParent.setBackgroundResource(R.drawable.shape_gift_box_unselect_bg)
                }
            } else {
                hideGiftBanner()
                if (binding.clParent.background !=resources.getDrawable(R.drawable.shape_gift_box_bg)) {
                    binding.clParent.setBackgroundResource(R.drawable.shape_gift_box_bg)
                }
            }
        }

        register(TAG, GiftBoxSelectAnonymousEvent::class.java,viewLifecycleOwner){ event ->
            anonymous = event.isAnonymous
        }

        register(TAG, RefreshReceiverListEvent::class.java,viewLifecycleOwner){ event ->


            if (toUid.isEmpty()){
                if (roomGiftSendList?.firstOrNull {
                        it.isSelected
                    } == null) {
                    roomGiftSendList?.forEach {
                        it.isSelected = true
                    }
                }
            }


            binding.giftBoxReceiver.updateReceiverListData(roomGiftSendList,toUid, toPic)
        }

        // Upgrade pushes on the TCP pipe update the head bar whenever they carry userWealth.
        TcpPipeBus.getInstance().toObservable(4086, UserUpgradeMsgBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(viewLifecycleOwner.bindLifecycle<UserUpgradeMsgBean>())
            .subscribe {
            HFLog.d(TAG, "----UserUpgradeMsgBean----$it")
            it.content?.userWealth?.let { wealth ->
                binding.giftBoxHead.updateUpgradeInfo(wealth)
            }
        }
    }

    /**
     * Runs the success callback for each response from the TCP command, then logs it. Errors go to
     * the separate handler in sendGift, so the callback never runs on failure.
     */
    private class GiftSendResponseConsumer(
        private val onSendGiftSuccess: () -> Unit,
        private val number: String,
        private val fragment: GiftBoxDialogFragment,
        private val tuid: Long
    ) : Consumer<Any> {
        override fun accept(response: Any) {
            onSendGiftSuccess()
            HFLog.dToFile(
                TAG,
                "sendGift accept: $response\ntuid$tuid\nnumber$number"
            )
        }
    }

    /**
     * Builds and sends one gift command over TCP for one receiver. gid and number must be numeric
     * strings, since toLong and toInt are applied directly. ShowGiftGroup is posted as soon as the
     * command is subscribed, without waiting for the reply.
     */
    private fun sendGift(tuid: Long, gid: String, number: String, isWholeWheat: Boolean, onSendGiftSuccess: () -> Unit) {


        val content = GiftContent(gid.toLong(), number.toInt())
        val sendGiftBean = SendGiftBean(null, null, null, null, null, tuid, null, null, content)
        val converter = SendGiftConverter(anonymous!!, sendGiftBean, isWholeWheat)

        TcpPipeBus.getInstance().sendTcpCmd(converter)
            .doOnDispose { HFLog.d(TAG, "doOnDispose ---sendGift") }
            .subscribe(GiftBoxDialogFragment.GiftSendResponseConsumer(onSendGiftSuccess, number, this, tuid), { HFLog.dToFile(TAG, "sendGift error: $it") })

        HFBus.getInstance().postEvent(
            ShowGiftGroup(true)
        )
        logGiftSend("sendGift", tuid, gid, number)
    }

    private fun openGiftH5(
        selectGiftBean: GiftBean,
        selectIdList: ArrayList<String>,
        num: String
    ) {
        var url: String? = null
        var aTuid: String = "";
        // Several receivers are joined by commas, for example "12,34", and a single receiver is
        // taken with first(). A gift without h5Url passes a null URL to openH5Dialog.
        if(selectIdList.size >1) {
            aTuid = selectIdList.joinToString(",")
        }else{
            aTuid = selectIdList.first()
        }
        selectGiftBean.h5Url?.let {
            val builder = H5UrlBuilder(it)
            builder.append("a-tuid",  aTuid)
            // anonym is always 0 here, whatever the anonymous field holds.
            builder.append("anonym", "0")
            builder.append("propid", selectGiftBean.id?:"")
            builder.append("num",num)
            url = builder.build()
        }

        openH5Dialog(url)
    }
    /**
     * Pages are fixed fragment instances taken from the list. The stock tab is added or removed by
     * swapping this list and then calling notifyItemRemoved or notifyItemInserted.
     */
    class GiftPageAdapter(
        fragment: FragmentActivity,
        var fragments: ArrayList<GiftTabItemFragment>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    /**
     * Missing keys become empty strings, so toUid and appointLiveGid are not null after this.
     */
    private fun readArguments(bundle: Bundle) {
        toUid = bundle.getString("toUid", "")
        toPic = bundle.getString("toPic", "")
        appointLiveGid = bundle.getString("appoint_live_gid","")
    }

    /**
     * A null bean hides the banner; otherwise the banner shows and gets the activity, this
     * fragment's lifecycle and the gift.
     */
    private fun updateGiftBanner(giftBean: GiftBean?) {
        binding.viewGiftBoxBanner.isVisible = giftBean!=null
        giftBean?.let {

            val activity =activity
            binding.viewGiftBoxBanner.setBannerData(activity, lifecycle,it)
        }
    }

    private fun logGiftSend(clsLog: String, tuid: Long, gid: String, number: String) {
        HFLog.dToFile(TAG, clsLog)
    }

    /**
     * Builds one page per tab in tab order, feeding each the list stored under the tab's cid (or
     * an empty list) and this fragment as listener. With no tabs, nothing is built. Setting
     * offscreenPageLimit to the tab count keeps every page alive instead of recreating it on
     * swipe. Without an activity, the pager gets a null adapter.
     */
    internal fun setupGiftPages() {
        val data= giftTabs.orEmpty()

        if(data.isEmpty()){
            return
        }
        tabFragments = ArrayList(data.map { tab ->
            val tabId = tab.cid ?: ""
            val giftBeans = giftListByFold[tabId] ?: mutableListOf()

            GiftTabItemFragment().newInstance(tabId, giftBeans).apply {
                setInteractionListener(this@GiftBoxDialogFragment)
            }
        })

        pageAdapter = activity?.let { GiftPageAdapter(it, tabFragments) }
        binding.vpGiftbox.offscreenPageLimit = data.size // 预加载所有tab页

        binding.vpGiftbox.adapter = pageAdapter
    }

    private fun hideGiftBanner() {
        binding.viewGiftBoxBanner.visibility = View.GONE
    }

    private fun updateCoinBalance(coin6: String?) {
        binding.viewGiftBottomSend.updateGiftCoin(coin6)
    }

    /**
     * Forwards each ViewPager2 scroll, selection and state change to the indicator so that its
     * line and titles follow swipes.
     */
    fun bindViewPager(mPagerIndicator: MagicIndicator, viewPager: ViewPager2) {
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // 将ViewPager2的滑动状态同步给指示器
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mPagerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mPagerIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mPagerIndicator.onPageScrollStateChanged(state)
            }
        })
    }
    
    /**
     * Reloads the lists off the main thread and refreshes each existing page in place, keeping the
     * same fragment instances; a tab missing from the new data gets an empty list.
     */
    private fun refreshGiftLockStatus() {
        lifecycleScope.launch(Dispatchers.IO){
            val giftData = FastGiftConfigHelper.getGiftListByRoomFoldList()

            withContext(Dispatchers.Main) {
                if (binding.root.isAttachedToWindow && !isActivityDestroy()) {
                    //底部礼物列表
                    tabFragments.forEach {fragment ->
                        val tabId = fragment.getGiftTabId()
                        val giftBeans = giftData[tabId] ?: mutableListOf()
                        fragment.refreshGiftListInPlace(giftBeans)
                    }
                }
            }
        }


    }

    /**
     * Reloads lists and tabs, then edits the page list. REMOVE drops the page at index. ADD keeps
     * pages 0..index and appends one built from tabData[index]; with 5 pages and index 5, all five
     * stay and tab 5 is added. The offscreen limit follows the new page count, and the strip is
     * rebuilt at the end.
     */
    private fun refreshGiftStockTab(type: Int, index: Int) {
        lifecycleScope.launch(Dispatchers.IO){
            val giftData = FastGiftConfigHelper.getGiftListByRoomFoldList()

            val tabData = FastGiftConfigHelper.cachedGiftTabList

            withContext(Dispatchers.Main) {
                if (binding.root.isAttachedToWindow && !isActivityDestroy()) {
                    giftListByFold = giftData
                    giftTabs = tabData

                    when(type){
                        STOCK_UPDATE_TYPE_REMOVE ->{
                            binding.vpGiftbox.setOffscreenPageLimit((pageAdapter?.itemCount ?: 1) - 1)
                            pageAdapter?.fragments =  ArrayList(tabFragments.filterIndexed { i, _ -> i != index })
                            tabFragments = pageAdapter?.fragments ?: ArrayList()
                            pageAdapter?.notifyItemRemoved(index)
                        }
                        STOCK_UPDATE_TYPE_ADD -> {
                            binding.vpGiftbox.setOffscreenPageLimit((pageAdapter?.itemCount ?: 0) + 1)
                            pageAdapter?.fragments = ArrayList(tabFragments.filterIndexed { i, _ -> i <= index })
                                .apply {
                                    // A missing tab at that index gives an empty id and an empty
                                    // gift list.
                                    val tabId = tabData?.getOrNull(index)?.cid ?: ""
                                    val giftBeans = giftListByFold[tabId] ?: mutableListOf()

                                    add(GiftTabItemFragment().newInstance(tabId, giftBeans).apply {
                                        setInteractionListener(this@GiftBoxDialogFragment)
                                    })
                                }
                            tabFragments = pageAdapter?.fragments ?: ArrayList()
                            pageAdapter?.notifyItemInserted(index)
                        }
                    }

                    // 重新创建Tab指示器
                    initMagicIndicator()
                }
            }
        }
    }

    /**
     * Moves the pager to the tab holding the wanted gift: the appointed id, else the current
     * selection. With neither, it selects the first gift of the first tab without moving. The tab
     * search runs on IO and switches page, without animation, only when a tab is found.
     */
    private fun smoothAppointGiftPosition(giftId: String?) {
        if (isActivityDestroy()) return

        val targetGiftId = if (giftId.isNullOrEmpty()) {
            FastGiftConfigHelper.getSelectedGiftBean()?.id
        } else {
            giftId
        }

        if (targetGiftId.isNullOrEmpty()) {
            selectDefaultGift()
        } else {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // 定位到指定礼物所在的Tab
                    val tabIndex = giftTabs?.indexOfFirst { tab ->
                        giftListByFold[tab.cid ?: ""]?.any { it.id == targetGiftId } == true
                    } ?: -1
                    if (tabIndex >= 0) {
                        withContext(Dispatchers.Main) {
                            binding.vpGiftbox.setCurrentItem(tabIndex, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first key is tried, so if its list is empty, no gift gets selected. The choice is
     * written to FastGiftConfigHelper with the gift's fold flag and position 0.
     */
    internal fun selectDefaultGift() {
        // giftListByFold 是 LinkedHashMap
        if (!giftListByFold.isNullOrEmpty()) {
            // 获取第一个键（按插入顺序）
            val firstKey = giftListByFold.keys.first()

            // 获取该键对应的值
            val firstList = giftListByFold[firstKey]

            if (!firstList.isNullOrEmpty()) {
                val firstGift = firstList[0]
                // 更新选中状态
                FastGiftConfigHelper.updateGiftSelection(
                    firstKey,
                    firstGift.id.toString(),
                    firstGift.isFoldGift,
                    0
                )
            }
        }
    }

    /**
     * Sends to receivers one at a time; the next send starts only from the previous success
     * callback, so one failed send stops the chain. successCount counts successes so far. With the
     * flag set, the report fires once, on the sixth success: 8 receivers report after the sixth
     * and not again.
     */
    internal fun sendGiftToMultiUser(
        toUidList: ArrayList<String>,
        giftId: String,
        number: String,
        isWholeWheat: Boolean,
        successCount: Int
    ) {
        if (toUidList.isEmpty()) {
            return
        }
        val uid = toUidList.first()
        sendGift(uid.toSafeLong(),giftId,number,isWholeWheat){
            if(isWholeWheat && successCount + 1  == 6){
                viewModel.reportWholeWheatWave(appointLiveGid ?:"",giftId,number)
            }
            lifecycleScope.launch {
                // 去掉已送出的用户，继续送给剩余用户
                val remainUids = ArrayList(toUidList).apply { remove(uid) }
                sendGiftToMultiUser(remainUids, giftId, number, isWholeWheat, successCount + 1)
            }
        }
    }

    /**
     * Turns off swiping between tabs while a fold panel is visible, and turns it back on when the
     * panel hides.
     */
    override fun onGiftFoldItemVisibilityChanged(isVisible: Boolean) {
        binding.vpGiftbox.isUserInputEnabled = !isVisible
    }

    /**
     * 更新礼物赠送用户信息
     */
    private fun updateGiftSendUser() {
        // Chooses the avatars for the send bar: the selected list entries' pics first, then toPic,
        // else none. toPic is first replaced by the pic of the entry whose uid equals toUid, if
        // there is one.
        roomGiftSendList?.find { it.uid == toUid }?.let {
            toPic = it.pic
        }
        HFLog.d(TAG, "updateGiftSendUser roomGiftSendList $roomGiftSendList")
        if (roomGiftSendList != null) {
            val picList = roomGiftSendList!!.filter { it.isSelected }.map { it.pic }
            if (picList.isNotEmpty()) {
                binding.viewGiftBottomSend.setGiftSendUser(ArrayList(picList))
            } else if (!toPic.isNullOrEmpty()) {
                binding.viewGiftBottomSend.setGiftSendUser(arrayListOf(toPic!!))
            } else {
                val emptyPicList = ArrayList<String>()
                binding.viewGiftBottomSend.setGiftSendUser(emptyPicList)
            }
        } else if (!toPic.isNullOrEmpty()) {
            binding.viewGiftBottomSend.setGiftSendUser(arrayListOf(toPic!!))
        } else {
            binding.viewGiftBottomSend.setGiftSendUser(ArrayList())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, BaseLibR.style.bottomDialogStyle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HFLog.d("tag", "onDestroyView Hao Shi ")
    }

    private fun createInputNumberDialog(fragment: GiftBoxDialogFragment) : InputNumberDialog{
        return InputNumberDialog(fragment.requireActivity())
    }
    /**
     * 弹出H5 Dialog
     */
    private fun openH5Dialog(url: String?) {
        // The same dialog instance is reused, and it is shown on the parent fragment manager, not
        // as a child of this box.
        if (h5Dialog == null) {
            h5Dialog = HFRouterManager.getInstance().getFragment("/webview/hg_h5_dialog_fragment") as DialogFragment?
        }
        h5Dialog?.let {
            val bundle = Bundle()
            bundle.putString("mUrl", url)
            bundle.putString("position", "bottom")
            bundle.putInt("type", 2)
            it.setArguments(bundle)
        }
        h5Dialog?.show(parentFragmentManager, "roomBottomMoreFragment")
    }

}
