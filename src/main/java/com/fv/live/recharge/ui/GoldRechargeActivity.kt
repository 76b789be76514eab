/*
 * A full-screen coin recharge screen: it loads the amount list and open pay channels from
 * PayInfoViewModel, shows the amounts in a three-column grid, and starts a payment through a
 * PayHandle obtained from the router. The selected entry, the pay channel pair (payType and
 * gateType) and the agreement flag are shared state. Taps, the custom-amount dialog's
 * RechargeInputMoneyEvent and server results all change that state. recharge() only reads it when
 * the confirm button or the retry dialog calls it. The result flag decides whether to offer a
 * retry, refresh the balance and post success events, or pass the result to RechargeResultManager.
 */
package com.fv.live.recharge.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.ObservableSubscribeProxy
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.recharge.adapter.RechargeInfoListAdapter
import com.fv.live.recharge.bean.PayInfoBean
import com.fv.live.recharge.bean.PayInfoResultBean
import com.fv.live.recharge.bean.PayItemBean
import com.fv.live.recharge.databinding.ActivityGoldRechargeBinding
import com.fv.live.recharge.event.RechargeInputMoneyEvent
import com.fv.live.recharge.utils.RechargeAgreementPrefs
import com.fv.live.recharge.viewmodel.PayInfoViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.PayResultBean
import com.hf.baselib.event.EnterRechargeEvent
import com.hf.baselib.event.LeaveRechargeEvent
import com.hf.baselib.event.RechargeSuccessEvent
import com.hf.baselib.event.UpdateCoinNum
import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselib.recharge.OrderStatusBean
import com.hf.baselib.recharge.PayHandle
import com.hf.baselib.recharge.PayService
import com.hf.baselib.recharge.RechargeParams
import com.hf.baselib.recharge.RechargeResultManager
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.FastDoubleClickUtil
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.CommonBottomDialog
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.bus.FilterTakeObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.text.DecimalFormat

/**
 * 全屏充值页面
 */
@Route(path = "/recharge/GoldRechargeActivity")
class GoldRechargeActivity : BaseViewBindingActivity<ActivityGoldRechargeBinding>() {

    /**
     * Built in initView before refreshBalance runs; the "###,###" pattern groups thousands, so
     * 1234567 shows as "1,234,567".
     */
    private var decimalFormat: DecimalFormat? = null
    /**
     * Points at an element of the adapter's list, and its position field is used as an index into
     * that list, so positions must match list order.
     */
    private var selectedItem: PayItemBean? = null
    private var payHandle: PayHandle? = null
    /**
     * When true, a "-2" result skips the retry dialog and goes straight to RechargeResultManager.
     */
    private var payResultHandled: Boolean = false
    var payMoneyList: List<PayItemBean>? = null
    /**
     * Given to InputAmountDialog only when the dialog is first built, so later server values do
     * not reach an existing dialog.
     */
    private var bigPayInputLimit: String? = null
    private var inputAmountDialog: InputAmountDialog? = null
    private var rechargeAdapter: RechargeInfoListAdapter? = null
    private var agreed = false
    /**
     * payType and gateType are always changed together, by selectAliPay or selectWechat.
     */
    private var payType = 2
    private var gateType = "ddyy_alipay"

    /**
     * Created on first access, which is the getPayInfo call in initData.
     */
    private val viewModel: PayInfoViewModel by lazy {
        ViewModelProvider(this).get(PayInfoViewModel::class.java)
    }

    private val logTag = GoldRechargeActivity::class.java.simpleName

    override fun initData() {
        viewModel.getPayInfo("", false)
    }

    override fun initView() {
        // Sizes the status bar spacer to the full screen width and the system status bar height.
        val lp = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.statusBar)
        binding.statusBar.layoutParams = lp
        binding.viewTitleBar.setTitleSize(15)
        binding.viewTitleBar.setTitleTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        decimalFormat = DecimalFormat("###,###")
        // Null when the router returns no PayService; recharge() then sends nothing, and the
        // loading dialog stays up.
        payHandle = HFRouterManager.getInstance().navigation(PayService::class.java)?.createPayHandle()?.commit(this)
        selectAliPay()
        refreshBalance()
        initAdapter()
        initListener()
        initViewModel()
        registerEvents()
    }

    private fun initAdapter() {
        rechargeAdapter = RechargeInfoListAdapter()
        rechargeAdapter?.setOnItemClickListener { _, _, position ->
            val isLastItem = (position == rechargeAdapter!!.itemCount - 1)

            // selectedItem is null when the server marks no entry as selected.
            // Tapping the current selection does nothing, except on the last entry, which always
            // reopens the amount dialog.
            if (position == selectedItem?.position && !isLastItem) {
                return@setOnItemClickListener
            }
            // Looked up before the last-item check, but only used for ordinary entries.
            val newPayItem: PayItemBean? = rechargeAdapter?.getItem(position)
            if (isLastItem) {
                showInputAmountDialog()
                return@setOnItemClickListener
            }
            // Clears the old highlight through its stored position before marking the new entry,
            // so only one entry shows as selected.
            selectedItem?.let {
                rechargeAdapter?.getItem(it.position)?.isSelect = (false)
                rechargeAdapter?.notifyItemChanged(it.position)
            }
            newPayItem?.isSelect = (true)
            rechargeAdapter?.notifyItemChanged(newPayItem!!.position)
            selectedItem = newPayItem
        }
        // Three columns; the last entry in the list acts as the custom-amount slot.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = rechargeAdapter
    }

    private fun initListener() {
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }
        })
        binding.llMyBill.setOnClickListener {
            Tracker.onClick(it)
            HFRouterManager.getInstance().navigateTo(this@GoldRechargeActivity, "/mine/MineBillActivity")
        }
        binding.wxPayIv.setOnClickListener {
            Tracker.onClick(it)
            selectWechat()
        }
        binding.aliPayIv.setOnClickListener {
            Tracker.onClick(it)
            selectAliPay()
        }
        binding.tvSureEquityExchange.setOnClickListener {
            Tracker.onClick(it)
            // Drops rapid repeat taps so one click cannot start two orders.
            if (FastDoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            recharge()
        }
        setupAgreement()
        // Runs after setupAgreement; the saved agreement state sets the initial tick.
        agreed = RechargeAgreementPrefs.isAgreed(this)
        updateAgreementIcon()
        binding.ivAgreement.setOnClickListener {
            Tracker.onClick(it)
            agreed = !agreed
            // Only a tick is saved; unticking changes just this screen's flag, and the next open
            // restores the stored state.
            if (agreed) {
                RechargeAgreementPrefs.setAgreed(this)
            }
            updateAgreementIcon()
        }
    }

    private fun initViewModel() {
        viewModel.payInfoLiveData.observe(this) { data ->
            onPayInfoResult(data)
        }
    }

    private fun onPayInfoResult(payInfoResultBean: PayInfoResultBean?) {
        // Null results and status 0 are ignored, so the current list and selection stay as they
        // are.
        if (payInfoResultBean != null && payInfoResultBean.status != 0) {
            payMoneyList = payInfoResultBean.payInfoBean?.payMoneyList
            rechargeAdapter?.setList(payMoneyList)
            // Uses the entry the server marked as selected; stays null if none is marked, and
            // recharge() then asks the user to pick one.
            selectedItem = payMoneyList?.firstOrNull { it.isSelect == true }
            updatePayChannels(payInfoResultBean.payInfoBean)
            bigPayInputLimit = payInfoResultBean.payInfoBean?.bigPayInputLimit
        }
    }

    private fun selectAliPay() {
        binding.wxPayIv.isSelected = false
        binding.aliPayIv.isSelected = true
        payType = 2
        gateType = "ddyy_alipay"
    }

    private fun selectWechat() {
        binding.wxPayIv.isSelected = true
        binding.aliPayIv.isSelected = false
        payType = 1
        gateType = "ddyy_wechat"
    }

    private fun recharge() {
        // Amount is checked before agreement, so with neither set the user sees only the amount
        // toast.
        if (selectedItem == null) {
            Toaster.showShort("请选择充值金额")
            return
        }
        if (!agreed) {
            Toaster.showShort("请同意《充值服务协议》")
            return
        }
        // Hidden in onTake for any flag except "-6", so a "-6" result leaves the loading dialog
        // showing.
        showLoadingDialog("")
        val params = RechargeParams().apply {
            this.payType = this@GoldRechargeActivity.payType
            this.money = selectedItem?.rmb
            this.ovalue = selectedItem?.ovalue
            tno = ""
            this.gatetype = gateType
            chargePage = "全屏充值页"
        }
        // Set globally before the request is built, so the pay code records this page as the
        // source of the order.
        PayHandle.setPayFrom("pay_from_recharge_activity")
        // Bound to this activity's lifecycle, so results that arrive after destruction are not
        // delivered.
        payHandle?.setRechargeParams(params)?.recharge(this)?.to(bindLifecycle<OrderStatusBean>())?.subscribe(object : FilterTakeObserver<OrderStatusBean>() {
            override fun onTake(orderStatusBean: OrderStatusBean) {
                val mCoin = UserInfoUtils.getLoginUserBean()?.coin6
                HFLog.wToFile(logTag, "BaseRechargeActivity 收到支付结果 OrderStatusBean == $orderStatusBean , UserInfo Coin = $mCoin")
                if ("-6" == orderStatusBean.flag) return
                hideLoadingDialog()
                // Copies flag, content, payType, serverFlag and orderId from the order status into
                // the bean that onPayResult reads.
                val payResultBean = PayResultBean(orderStatusBean.flag, orderStatusBean.content, orderStatusBean.payType, orderStatusBean.serverFlag, orderStatusBean.orderId)
                onPayResult(payResultBean)
            }
        })
    }

    private fun onPayResult(resultBean: PayResultBean) {
        // "-2" offers a retry unless payResultHandled is set; "1" refreshes the balance and posts
        // success and info events; every flag except "-2" ends in parseCode.
        if ("-2" == resultBean.flag) {
            if (payResultHandled) {
                RechargeResultManager.parseCode(this, resultBean)
                return
            }
            showRechargeFailedDialog()
            return
        } else if ("1" == resultBean.flag) {
            refreshBalance()
            HFBus.getInstance().postEvent(RechargeSuccessEvent())
            HFBus.getInstance().postEvent(UpdateInfoEvent())
        }
        RechargeResultManager.parseCode(this, resultBean)
    }

    private fun registerEvents() {
        // Both subscriptions run on the main thread and end with the activity's lifecycle, because
        // they update adapter items and views.
        HFBus.getInstance().register(logTag, RechargeInputMoneyEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({ rechargeInputMoneyEvent ->
                val money = rechargeInputMoneyEvent.money!!
                val mDatas = rechargeAdapter?.data
                // Matches by exact text: an entered 600 selects the item whose ovalue is "600",
                // and any other formatting falls to the custom branch.
                val inputItem = mDatas!!.find { it.ovalue == money.toString() }
                if (inputItem != null) {
                    // Null when the matching entry is already selected, so nothing is redrawn.
                    val item = if (selectedItem?.position != inputItem.position) inputItem else null

                    if (item != null) {
                        selectedItem?.let {
                            mDatas[it.position].isSelect = (false)
                            rechargeAdapter?.notifyItemChanged(it.position)
                        }
                        mDatas[item.position].isSelect = (true)
                        rechargeAdapter?.notifyItemChanged(item.position)
                        selectedItem = item
                    }
                } else {
                    // amount not in the list: reuse the last (custom) item for it
                    selectedItem?.let {
                        mDatas[it.position].isSelect = (false)
                        rechargeAdapter?.notifyItemChanged(it.position)
                    }
                    // The last entry is taken as the custom slot, the same one whose tap opens the
                    // amount dialog. For 500, ovalue becomes "500" and rmb is 500 / 100 as text.
                    val customPayItem: PayItemBean = mDatas[mDatas.size - 1]
                    customPayItem.ovalue = money.toString()
                    customPayItem.rmb = (money / 100).toString()
                    customPayItem.isSelect = (true)
                    rechargeAdapter?.notifyItemChanged(customPayItem.position)
                    selectedItem = customPayItem
                }
            }
            ) { throwable ->
                HFLog.eToFile(logTag, "-----RechargeInputMoneyEvent--error---" + throwable.message)
            }

        HFBus.getInstance().register(logTag, UpdateCoinNum::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe({ updateCounNum ->
                HFLog.d(logTag, "----UpdateCoinNumEvent----$updateCounNum")
                // Coin balance changes from elsewhere in the app are shown here as they happen.
                refreshBalance()
            }
            ) { throwable ->
                HFLog.eToFile(logTag, "-----UpdateCoinNumEvent--error---" + throwable.message)
            }
    }

    private fun refreshBalance() {
        // Reads coin6 of the logged-in user, converts it to a long and formats it with thousands
        // separators.
        binding.tvBalance.text = decimalFormat?.format(CharacterUtils.convertToLong(UserInfoUtils.getLoginUserBean()?.coin6))
    }

    private fun setupAgreement() {
        val text = "我已阅读并同意" + "《充值服务协议》" + "充值前请确认您已满18岁"
        val builder = SpannableString(text)
        // The link covers only the bracketed title: it starts after the 7-character prefix and
        // ends 8 characters later, giving the range 7 to 15.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentUtils.startEventActivity(UrlStrs.RECHARGE_AGREEMENT, "充值服务协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ResourcesCompat.getColor(this@GoldRechargeActivity.resources, R.color.color_ff4d78, null)
            }
        }, "我已阅读并同意".length, "我已阅读并同意".length + "《充值服务协议》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
        // hides the press colour.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = builder
        binding.tvAgreement.highlightColor = ResourcesCompat.getColor(resources, R.color.transparent, null)
    }

    private fun showInputAmountDialog() {
        // Built once and reused, so later taps reopen the same dialog.
        if (inputAmountDialog == null) {
            inputAmountDialog = InputAmountDialog(this, bigPayInputLimit, supportFragmentManager)
        }
        // Skips show() when the dialog is already up, so a second tap cannot show it twice.
        if (inputAmountDialog != null && !inputAmountDialog!!.isShowing) {
            inputAmountDialog?.show()
        }
    }

    private fun showRechargeFailedDialog() {
        val dialog = CommonBottomDialog()
        dialog.setListener(object : CommonBottomDialog.DialogInterface {
            // Retry runs the full recharge() again, with its checks and the current selection and
            // channel.
            override fun sureOnClick() {
                recharge()
            }
        })
        dialog.show(supportFragmentManager, CommonBottomDialog::class.java.simpleName)
        dialog.setTitle("充值失败，请重新支付")
        dialog.setSure("重新支付")
    }

    private fun updateAgreementIcon() {
        binding.ivAgreement.setImageResource(if (agreed) com.fv.live.recharge.R.drawable.icon_agree_protocol else com.fv.live.recharge.R.drawable.icon_agree_protocol_not)
    }

    private fun updatePayChannels(payInfoBean: PayInfoBean?) {
        // A channel is hidden only when its flag is exactly "0"; a null bean leaves both visible.
        val zhifubaoClosed = payInfoBean?.isZhifubaoPay == "0"
        val weixinClosed = payInfoBean?.isWeixinPay == "0"

        binding.aliPayIv.visibility = if (zhifubaoClosed) View.GONE else View.VISIBLE
        binding.wxPayIv.visibility = if (weixinClosed) View.GONE else View.VISIBLE

        // With one channel left, its icon is moved from the other icon to the parent edge (-1
        // unsets a constraint, 0 is the parent). When only the second icon remains, the confirm
        // button is also anchored below it.
        if (!zhifubaoClosed && weixinClosed) {
            val params = binding.aliPayIv.layoutParams as ConstraintLayout.LayoutParams
            params.endToStart = -1
            params.endToEnd = 0
            binding.aliPayIv.layoutParams = params
        } else if (zhifubaoClosed && !weixinClosed) {
            val params = binding.wxPayIv.layoutParams as ConstraintLayout.LayoutParams
            params.startToEnd = -1
            params.startToStart = 0
            binding.wxPayIv.layoutParams = params

            val title = binding.tvSureEquityExchange.layoutParams as ConstraintLayout.LayoutParams
            title.topToBottom = binding.wxPayIv.id
            binding.tvSureEquityExchange.layoutParams = title
        }
        // Moves the selection off a hidden channel; if both are closed, the selection stays
        // unchanged.
        if (payType == 2 && zhifubaoClosed && !weixinClosed) {
            selectWechat()
            return
        }
        if (payType == 1 && weixinClosed && !zhifubaoClosed) {
            selectAliPay()
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted after setup; it pairs with LeaveRechargeEvent in onDestroy, so other code can
        // track whether the recharge page is open.
        HFBus.getInstance().postEvent(EnterRechargeEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
        HFBus.getInstance().postEvent(LeaveRechargeEvent())
    }
}
