/*
 * Shows a bottom-sheet recharge dialog: a three-column grid of amounts, a choice of Alipay or
 * WeChat, an agreement toggle and a pay button. initData reads the arguments, gets a PayHandle,
 * observes the view model and requests pay info; handlePayInfo then fills the grid, preselects an
 * item and adjusts the visible channels. doRecharge needs a selected item and agreement, shows the
 * loading dialog and sends the order through the PayHandle, and handlePayResult then retries,
 * reports or dismisses. While the loading dialog is showing, onResume asks the PayHandle for the
 * result after 800 ms, and onPause stops that query after 800 ms.
 */
package com.fv.live.recharge.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.recharge.adapter.RechargeInfoListAdapter
import com.fv.live.recharge.bean.PayInfoBean
import com.fv.live.recharge.bean.PayInfoResultBean
import com.fv.live.recharge.bean.PayItemBean
import com.fv.live.recharge.databinding.RechargeDialogFragmentBinding
import com.fv.live.recharge.event.RechargeInputMoneyEvent
import com.fv.live.recharge.utils.RechargeAgreementPrefs
import com.fv.live.recharge.viewmodel.PayInfoViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.baselib.bean.PayResultBean
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.event.AdsConfigEvent
import com.hf.baselib.event.GiftCoinUpdateEvent
import com.hf.baselib.event.RechargeSuccessEvent
import com.hf.baselib.event.UpdateCoinNum
import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselib.recharge.OrderStatusBean
import com.hf.baselib.recharge.PayHandle
import com.hf.baselib.recharge.PayService
import com.hf.baselib.recharge.RechargeParams
import com.hf.baselib.recharge.RechargeResultManager
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.CommonBottomDialog
import com.hf.baselib.widget.ImprovedProgressDialogWithClose
import com.hf.baselibcore.bus.FilterTakeObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * Registered with ARouter under this path, so the dialog can also be reached by routing.
 */
@Route(path = "/recharge/RechargeDialog")
class GoldRechargeDialog : BaseVBVMBottomDialogFragment<RechargeDialogFragmentBinding, PayInfoViewModel>() {

    companion object {
        const val TAG = "JHRechargeDialogTag"
        const val RECHARGE_PARAMS = "RECHARGE_PARAMS"

        /**
         * initData reads RECHARGE_PARAMS with !!, so a dialog built without this bundle entry
         * throws there; ruid falls back to "0".
         */
        fun newInstance(params: RechargeParams, ruid: String): GoldRechargeDialog {
            val dialog = GoldRechargeDialog()
            val args = Bundle()
            args.putParcelable(RECHARGE_PARAMS, params)
            args.putString("ruid", ruid)
            dialog.arguments = args
            return dialog
        }
    }

    var isRecoverInputMode = false
    private var paySucceeded = false

    /**
     * When true, a "-2" result goes straight to RechargeResultManager instead of offering the
     * retry dialog.
     */
    private var directResultMode = false

    // 输入金额的充值弹框(包含大额充值)
    private var inputAmountDialog: InputAmountDialog? = null

    // 当前选中的充值项
    private var selectedItem: PayItemBean? = null
    private var rechargeAdapter: RechargeInfoListAdapter? = null
    private var payHandle: PayHandle? = null
    /**
     * Starts from the stored agreement in initAgreementViews and is checked by doRecharge before
     * any order is sent.
     */
    private var agreed = false

    private lateinit var rechargeParams: RechargeParams
    private var progressDialog: ImprovedProgressDialogWithClose? = null

    private var ruid = "0"
    /**
     * Kept paired with payType by selectWxPay and selectAliPay: 1 goes with "ddyy_wechat", 2 with
     * "ddyy_alipay".
     */
    private var gateType = "ddyy_alipay"
    /**
     * Filled from pay info and handed to InputAmountDialog when that dialog is first created.
     */
    private var bigPayInputLimit: String? = ""
    private var payType = 1
    /**
     * Groups thousands and drops decimals, e.g. a balance of 1234567 shows as "1,234,567".
     */
    private val decimalFormat by lazy { DecimalFormat("###,###") }

    private fun initAgreementViews() {
        // protocol -> 《充值服务协议》
        val stringBuilder = StringBuilder()
            .append("我已阅读并同意")
            .append("《充值服务协议》")
            .append("充值前请确认您已满18岁")
        val content = stringBuilder.toString()
        val spannableString = SpannableString(content)
        // "我已阅读并同意" is 7 characters and "《充值服务协议》" is 8, so 7..15 covers exactly the bracketed
        // title; these offsets must change if the text does.
        spannableString.setSpan(RechargeProtocalClickableSpan(), 7, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight stops the tap from tinting the text.
        binding.protocalTv.movementMethod = LinkMovementMethod.getInstance()
        binding.protocalTv.text = spannableString
        binding.protocalTv.highlightColor = resources.getColor(R.color.transparent)
        // 是否同意充值协议+年龄
        agreed  = RechargeAgreementPrefs.isAgreed(requireContext())
        refreshAgreementIcon()
        binding.ivAgreement.setOnClickListener {
            // Only agreeing is written to the prefs; unchecking changes this dialog only, so the
            // next dialog reads the stored agreement again.
            agreed = !agreed
            if (agreed) {
                RechargeAgreementPrefs.setAgreed(requireContext())
            }
            refreshAgreementIcon()
        }
        rechargeAdapter = RechargeInfoListAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = rechargeAdapter
        // 充值数额列表点击事件
        rechargeAdapter?.setOnItemClickListener { adapter, _, position ->
            // 是否点击了输入金额列表
            val isInputItemClicked = (position == adapter.itemCount - 1)
            // 如果上次是非输入金额item，则需要取消选中的item
            if (position != selectedItem?.position || isInputItemClicked) {
                val newItem = rechargeAdapter?.getItem(position)
                if (isInputItemClicked) {
                    // 显示充值输入金额弹框
                    showInputAmountDialog()
                    return@setOnItemClickListener
                }
                // Item positions are used directly as adapter indexes, so each bean's position
                // must match its place in the list.
                selectedItem?.let {
                    rechargeAdapter?.getItem(it.position)?.isSelect = false
                    rechargeAdapter?.notifyItemChanged(it.position)
                }
                // 处理当前被点击item
                newItem?.isSelect = true
                if (rechargeAdapter != null) {
                    rechargeAdapter?.notifyItemChanged(newItem!!.position)
                }
                selectedItem = newItem
            }
        }
    }

    /**
     * Each subscription is registered under TAG and bound to the lifecycle, so events are handled
     * on the main thread only while the dialog lives.
     */
    private fun subscribeBusEvents() {
        // 输入金额充值
        HFBus.getInstance().register(TAG, RechargeInputMoneyEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(Consumer<RechargeInputMoneyEvent> { event: RechargeInputMoneyEvent ->
                val money = event.money
                // datas and dataList are the same adapter list.
                val datas = rechargeAdapter!!.data
                val dataList = rechargeAdapter!!.data
                var find = false
                // An entered amount equal to an existing tier's ovalue selects that tier rather
                // than the input item. If that tier is already selected, nothing is redrawn.
                for (data in dataList) {
                    if (data.ovalue == money.toString()) {
                        // 是否选择了相同的充值项
                        find = true
                        if (selectedItem?.position != data.position) {
                            selectedItem?.let {
                                datas[it.position].isSelect = false
                                rechargeAdapter?.notifyItemChanged(it.position)
                            }
                            datas[data.position].isSelect = true
                            rechargeAdapter?.notifyItemChanged(data.position)
                            selectedItem = data
                        }
                        break
                    }
                }
                // When no tier matches, the last (input) item takes the amount: ovalue is the
                // amount and rmb is the amount divided by 100, e.g. 5000 gives 50.
                if (!find) {
                    selectedItem?.let {
                        datas[it.position].isSelect = false
                        rechargeAdapter?.notifyItemChanged(it.position)
                    }
                    val itemBean = datas[datas.size - 1]
                    itemBean.ovalue = money.toString()
                    itemBean.rmb = (money / 100).toString()
                    itemBean.isSelect = true
                    rechargeAdapter?.notifyItemChanged(itemBean.position)
                    selectedItem = itemBean
                }
            }, InputMoneyErrorConsumer)
        HFBus.getInstance().register(TAG, GiftCoinUpdateEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(Consumer<GiftCoinUpdateEvent> { giftCoinUpdateEvent: GiftCoinUpdateEvent ->
                HFLog.d(TAG, "----GiftCoinUpdateEvent----$giftCoinUpdateEvent")
                refreshBalance()
            })
        HFBus.getInstance().register(TAG, UpdateCoinNum::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(Consumer<UpdateCoinNum> { updateCoinNumEvent: UpdateCoinNum ->
                HFLog.d(TAG, "----UpdateCoinNumEvent----$updateCoinNumEvent")
                refreshBalance()
            }, UpdateCoinErrorConsumer)
    }

    private fun selectWxPay() {
        binding.wxPayIv.isSelected = true
        binding.aliPayIv.isSelected = false
        payType = 1
        gateType = "ddyy_wechat"
    }

    fun selectAliPay() {
        binding.aliPayIv.isSelected = true
        binding.wxPayIv.isSelected = false
        payType = 2
        gateType = "ddyy_alipay"
    }

    /**
     * The progress dialog is created once and reused, and is skipped when the host activity is
     * gone or finishing. Whether it is showing is what onResume uses to decide that a payment is
     * pending.
     */
    fun showLoadingDialog() {
        val activity = activity ?: return
        if (activity.isFinishing) return
        if (progressDialog == null) {
            progressDialog = ImprovedProgressDialogWithClose(activity, "")
        }
        progressDialog?.show()
    }

    private fun hideLoadingDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    fun onStartHook() {}

    /**
     * The host window keeps the keyboard hidden and does not resize, the dialog window does not
     * adjust either, and a tap outside cancels the dialog.
     */
    fun applySoftInputMode() {
        val window = activity?.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setOnCancelListener { HFLog.d(TAG, "OnCancel--") }
        }
    }

    private fun initPlaceholder() {

    }

    /**
     * Order matters: the arguments are read first, the PayHandle exists before repayLiveData can
     * call doRecharge, and the observers are attached before getPayInfo is requested.
     */
    override fun initData() {
        rechargeParams = arguments?.getParcelable<RechargeParams>(RECHARGE_PARAMS)!!
        ruid = arguments?.getString("ruid", "0") ?: "0"
        initPlaceholder()
        // If the service gives no handle, payHandle stays null and every call made through it is
        // skipped.
        payHandle = HFRouterManager.getInstance().navigation(PayService::class.java).createPayHandle()?.commit(
            requireActivity()
        )
        viewModel.payInfoLiveData.observe(this) { payInfo ->
            handlePayInfo(payInfo)
        }
        viewModel.repayLiveData.observe(this) {
            doRecharge()
        }
        viewModel.getPayInfo(rechargeParams.money, true)
        subscribeBusEvents()
    }

    /**
     * A null result or status 0 leaves the current list and channels as they are. The preselected
     * item comes from the isSelect flags in the returned list.
     */
    private fun handlePayInfo(payInfo: PayInfoResultBean?) {
        if (payInfo == null || payInfo.status == 0) {
            return
        }
        val payMoneyList = payInfo.payInfoBean?.payMoneyList
        rechargeAdapter?.setList(payMoneyList)
        selectedItem = payMoneyList?.firstOrNull { it.isSelect }
        updatePayChannels(payInfo.payInfoBean)
        bigPayInputLimit = payInfo.payInfoBean?.bigPayInputLimit
    }

    /**
     * Alipay is the default; updatePayChannels may switch it once pay info arrives.
     */
    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        initAgreementViews()
        refreshBalance()
        selectAliPay()
        binding.aliPayIv.setOnClickListener { selectAliPay() }
        binding.wxPayIv.setOnClickListener { selectWxPay() }
        binding.rechargeIv.setOnClickListener { doRecharge() }
    }

    inner class RechargeProtocalClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            IntentUtils.startEventActivity(UrlStrs.RECHARGE_AGREEMENT, "充值服务协议")
        }

        /**
         * Draws the agreement title in the app's pink with no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ResourcesCompat.getColor(resources, R.color.color_ff4d78, null)
        }
    }

    private fun refreshAgreementIcon() {
        binding.ivAgreement.setImageResource(
            if (agreed) com.fv.live.recharge.R.drawable.icon_agree_protocol
            else com.fv.live.recharge.R.drawable.icon_agree_protocol_not
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog window is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        applySoftInputMode()
        onStartHook()
        // Paired with AdsConfigEvent(false) in onDestroy.
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
    }

    override fun onDestroy() {
        super.onDestroy()
        HFBus.getInstance().postEvent(AdsConfigEvent(false))
    }

    override fun onDestroyView() {
        // The loading dialog is dismissed before the view goes, so it does not outlive the sheet.
        hideLoadingDialog()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The delay lets onResume's query run first when pause and resume follow quickly;
        // bindLifecycle drops the timer if the dialog ends first.
        Observable.timer(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { payHandle?.stopQueryRechargeResult(requireActivity()) }
    }

    override fun onResume() {
        super.onResume()
        Observable.timer(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(Consumer<Long> {
                // The query runs only while the loading dialog is showing, for example when the
                // user comes back from a payment app.
                if (progressDialog == null) return@Consumer
                if (activity != null && progressDialog!!.isShowing) {
                    payHandle?.queryRechargeResult(requireActivity())
                }
            }, QueryResultErrorConsumer)
    }

    private fun doRecharge() {
        if (null == selectedItem) {
            Toaster.showShort("请选择充值金额")
            return
        }
        if (!agreed) {
            Toaster.showShort("请同意《充值服务协议》")
            return
        }
        showLoadingDialog()
        // A new RechargeParams per order, shadowing the field from the arguments. Its ruid is the
        // current room uid, while setRuid below passes the ruid argument.
        val rechargeParams = RechargeParams().apply {
            payType = this@GoldRechargeDialog.payType
            money = selectedItem?.rmb
            ovalue = selectedItem?.ovalue
            tno = ""
            gatetype = gateType
            chargePage = "半屏充值页"
            ruid = AppConstants.mCurrentRoomUid
        }
        logPayStart()
        PayHandle.setPayFrom("pay_from_recharge_dialog")
        payHandle?.setRechargeParams(rechargeParams)?.setRuid(ruid)?.recharge(requireActivity())
            ?.to(bindLifecycle())?.subscribe(object : FilterTakeObserver<OrderStatusBean>() {
                override fun onTake(t: OrderStatusBean) {
                    val loginUserBean = UserInfoUtils.getLoginUserBean()
                    val coin = loginUserBean?.coin6
                    HFLog.wToFile(
                        TAG,
                        "RechargeDialog 收到支付结果 OrderStatusBean == $t , UserInfo Coin = $coin"
                    )
                    // "-6" is ignored and the loading dialog stays up; any other flag hides it and
                    // is handled.
                    if ("-6" == t.flag) {
                        return
                    }
                    hideLoadingDialog()
                    handlePayResult(PayResultBean(t.flag, t.content, t.payType, t.serverFlag, t.orderId))
                }
            })
    }

    private fun refreshBalance() {
        val loginUserBean = UserInfoUtils.getLoginUserBean()
        // convertToLong turns the coin6 value into the number shown, formatted with thousands
        // separators.
        binding.balanceTv.text =
            decimalFormat.format(CharacterUtils.convertToLong(loginUserBean?.coin6)).toString()
    }

    private fun showInputAmountDialog() {
        // Built once with the bigPayInputLimit known at that moment; later pay info does not reach
        // an existing instance.
        if (inputAmountDialog == null) {
            inputAmountDialog =
                InputAmountDialog(requireActivity(), bigPayInputLimit, childFragmentManager)
        }
        if (inputAmountDialog != null && !inputAmountDialog!!.isShowing) {
            inputAmountDialog?.show()
        }
    }

    fun logPayStart() {
        val loginUid = UserInfoUtils.getLoginUid()
        HFLog.dToFile(
            TAG,
            "doPay===> loginUid:$loginUid-----action:start----payType:$payType-----money:" + selectedItem?.rmb + "----ovalue:" + selectedItem?.ovalue
        )
    }

    /**
     * "-2" offers a retry unless directResultMode is on. "1" refreshes the balance and posts the
     * success and info-update events. Every flag except "-2" is passed to RechargeResultManager
     * and then closes the dialog.
     */
    private fun handlePayResult(bean: PayResultBean) {
        if ("-2" == bean.flag) {
            if (directResultMode) {
                RechargeResultManager.parseCode(requireActivity(), bean)
                return
            }
            showRetryDialog()
            return
        }
        if ("1" == bean.flag) {
            refreshBalance()
            paySucceeded = true
            HFBus.getInstance().postEvent(RechargeSuccessEvent())
            HFBus.getInstance().postEvent(UpdateInfoEvent())
        }
        RechargeResultManager.parseCode(requireActivity(), bean)
        dismiss()
    }

    /**
     * Confirming reruns doRecharge with the current selection, channel and agreement.
     */
    private fun showRetryDialog() {
        CommonBottomDialog().apply {
            setListener(object : CommonBottomDialog.DialogInterface {
                override fun sureOnClick() {
                    doRecharge()
                }
            })
            show(childFragmentManager, "CommonBottomDialog")
            setTitle("充值失败，请重新支付")
            setSure("重新支付")
        }
    }

    /**
     * A flag of "0" hides a channel; a null bean or any other value keeps it visible.
     */
    private fun updatePayChannels(payInfoBean: PayInfoBean?) {
        val aliHide = payInfoBean?.isZhifubaoPay == "0"
        val wxHide = payInfoBean?.isWeixinPay == "0"
        binding.aliPayIv.visibility = if (aliHide) View.GONE else View.VISIBLE
        binding.wxPayIv.visibility = if (wxHide) View.GONE else View.VISIBLE
        // 当前选中的支付方式被隐藏时切换到另一种
        if (payType == 2 && aliHide && !wxHide) {
            selectWxPay()
        } else if (payType == 1 && wxHide && !aliHide) {
            selectAliPay()
        }
    }
}
