/*
 * Lets the user pick an option from a server-supplied grid and convert wealth into coin6, then
 * shows both balances. initView reads the cached user and sets up the grid, the agreement link and
 * the confirm button. initData requests the option list and observes the view model's results. A
 * confirm click goes through exchange(): users with tax first get a tax breakdown dialog, and all
 * others call doExchange directly. A verification-needed or failed result opens a code dialog and
 * then a prompt that re-enters exchange(). Success updates the cached balances locally, posts
 * UpdateInfoEvent and then reloads the user from the server.
 */
package com.hf.usercenter.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.ChargeStatisticEvents
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.UserBean
import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.widget.CommonBottomDialog
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.usercenter.R
import com.hf.usercenter.adapter.GoldExchangeAdapter
import com.hf.usercenter.bean.GoldExchangeTaxBean
import com.hf.usercenter.databinding.ActivityAnchorEquityExchangeBinding
import com.hf.usercenter.dialog.GoldExchangerVcodeDialog
import com.hf.usercenter.viewmodel.GoldExchangeViewModel
import com.hjq.toast.Toaster

@Route(path = "/user/GoldExchangeActivity")
class GoldExchangeActivity : BaseViewBindingActivity<ActivityAnchorEquityExchangeBinding>() {

    /**
     * Created in initAdapter; its isSelect holds the highlighted grid position.
     */
    private var adapter: GoldExchangeAdapter? = null
    /**
     * Re-read from UserInfoUtils in refreshBalance and updateBalances, and replaced by the server
     * copy when the latest user info arrives.
     */
    private var loginUserBean: UserBean? = null
    private var userInfoService: UserInfoService? = null
    /**
     * Set only when a non-empty list arrives. It chooses the branch in exchange() and whether
     * tapping the description opens the tax explanation.
     */
    private var isTaxUser = false // 是否扣税用户（有税费）
    /**
     * Key under which this screen registers on HFBus.
     */
    private val busTag = "GoldExchangeActivity"

    private val viewModel by lazy { ViewModelProvider(this).get(GoldExchangeViewModel::class.java) }

    // 当前选中的兑换选项
    private var exchangeWealth: String = ""
    /**
     * An empty exchangeWealth means no selection, so the confirm button, requestExchangeTax and
     * doExchange all do nothing. exchangeCoin falls back to exchangeWealth: an option with an
     * empty coin value and wealth "100" credits 100 coins in updateBalances.
     */
    private var exchangeCoin: String = ""

    override fun initData() {
        // The result arrives through the LiveData observed just below, not as a return value.
        viewModel.getAngelPayList()

        viewModel.getAngelPayListLiveData().observe(this) { bean ->
            val list = bean.list
            // An empty or null list keeps the previous selection and grid contents, but the
            // description below is still updated.
            if (!list.isNullOrEmpty()) {
                // 默认选择第一个选项
                val first = list.firstOrNull()
                exchangeWealth = first?.w ?: ""
                exchangeCoin = first?.c.orEmpty().ifEmpty { exchangeWealth }
                // Changed only together with a new list, so an empty response keeps the earlier
                // tax flag.
                isTaxUser = bean.isTaxUser
                adapter?.setList(list)
            }
            binding.tvExchangeDesc.text = bean.desc.orEmpty()
            binding.tvExchangeDesc.visibility = if (bean.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The listener is re-set on every emission, so it always reads the latest bean's
            // taxDesc.
            binding.tvExchangeDesc.setOnClickListener { view ->
                Tracker.onClick(view)
                if (isTaxUser && !bean.taxDesc.isNullOrEmpty()) {
                    showTaxDescDialog(bean.taxDesc ?: "")
                }
            }
        }

        // 详细税费弹窗数据回来（扣税用户）
        viewModel.getExchangeTaxLiveData().observe(this) { bean ->
            showTaxConfirmDialog(bean)
        }

        // 详细税费接口要求短信验证
        viewModel.getExchangeTaxNeedVerifyLiveData().observe(this) { _ ->
            showVcodeDialog { userCoinV ->
                this@GoldExchangeActivity.userCoinV = userCoinV
                // 验证后弹出兑换确认弹窗
                showExchangeConfirmDialog()
            }
        }

        // 金豆兑换金币成功
        viewModel.getUserExchangeGoldLiveData().observe(this) { _ ->
            completeExchange()
        }

        // 金豆兑换失败
        viewModel.getUserExchangeFailLiveData().observe(this) { _ ->
            // 弹出验证码输入框
            showVcodeDialog { userCoinV ->
                this@GoldExchangeActivity.userCoinV = userCoinV
                // 重新弹出兑换确认弹窗
                showExchangeConfirmDialog()
            }
        }

        // Any UpdateInfoEvent re-reads the cached user into the labels, including the events this
        // screen posts itself.
        HFBus.getInstance().register(busTag, UpdateInfoEvent::class.java, this) { _ ->
            refreshBalance()
        }

        // 获取最新用户信息返回
        viewModel.getLatestUserInfoLiveData().observe(this) { user ->
            user.ticket = UserInfoUtils.getTicket()
            // The ticket is copied from local storage before caching, so the stored JSON keeps the
            // current ticket.
            userInfoService?.cacheLoginUserBean(user.toJson())
            loginUserBean = user
            refreshBalance()
            // This post also reaches the handler registered above, so refreshBalance runs a second
            // time from the cache just written.
            HFBus.getInstance().postEvent(UpdateInfoEvent())
        }

    }

    override fun initView() {
        // Sizes the status bar spacer to the full screen width and the system status bar height.
        binding.statusBar.layoutParams = ConstraintLayout.LayoutParams(ScreenTools.getScreenWidth(this), AppInfoUtils.getStatusBar())
        userInfoService = HFRouterManager.getInstance().navigation(UserInfoService::class.java)
        loginUserBean = UserInfoUtils.getLoginUserBean()
        // Seeds the verification value from storage; the code dialog callbacks overwrite it later.
        userCoinV = UserInfoUtils.getUserCoinV()

        initAgreementText()

        initAdapter()
        initListener()

        // Shows the cached balances before any network result arrives.
        refreshBalance()
    }

    private fun initAdapter() {

        adapter = GoldExchangeAdapter().apply {
            // Tapping the already selected cell returns early, so the selection and the grid
            // redraw are skipped.
            setOnItemClickListener { _, _, position ->
                if (this@GoldExchangeActivity.adapter?.isSelect == position) return@setOnItemClickListener
                val item = this@GoldExchangeActivity.adapter?.getItem(position)

                // 更新选中状态
                this@GoldExchangeActivity.adapter?.isSelect = position
                // 更新兑换数量
                this@GoldExchangeActivity.exchangeWealth = item?.w?:""
                // Uses the same empty-coin fallback as the default selection in initData.
                this@GoldExchangeActivity.exchangeCoin = item?.c.orEmpty().ifEmpty { exchangeWealth }

                // A full redraw lets both the old and the new selected cells update.
                this@GoldExchangeActivity.adapter?.notifyDataSetChanged()
            }
        }

        // Three options per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter

    }

    private fun initListener() {
        binding.viewTitleBar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }
        })

        binding.tvSureEquityExchange.setOnClickListener { view ->
            Tracker.onClick(view)
            // Does nothing until an option is selected.
            if (exchangeWealth.isNotEmpty()) {
                val dialog = CommonBottomDialog()
                dialog.setListener(object : CommonBottomDialog.DialogInterface {
                    override fun sureOnClick() {
                        // The statistic event is sent before the request, so it is recorded even
                        // if the exchange later fails.
                        V6StatisticProxy.sendV6StatisticsEvent(
                            ChargeStatisticEvents.goToChargePay(
                                "兑换页",
                                exchangeWealth,
                                "金豆兑换",
                                "",
                                ""
                            )
                        )
                        exchange()
                    }
                })
                dialog.show(supportFragmentManager, "CommonBottomDialog")
                // The title is set after show() is called on the dialog.
                dialog.setTitle("是否确认兑换?")
            }
        }
    }

    /**
     * Reads only the local cache and makes no request, so it shows whatever was last stored.
     */
    fun refreshBalance() {
        loginUserBean = UserInfoUtils.getLoginUserBean()
        binding.tvCoinBalance.text = formatCoin(loginUserBean?.coin6)
        binding.tvBalance.text = formatCoin(loginUserBean?.wealth)
    }

    private fun initAgreementText() {
        val fullText = getString(R.string.exchange_agreement_tip)
        val agreementName = getString(R.string.exchange_agreement_name)
        // Uses the first occurrence of the name. If the name is absent, the text is shown without
        // a link.
        val startIndex = fullText.indexOf(agreementName)
        if (startIndex < 0) {
            binding.tvAgreementText.text = fullText
            return
        }

        val spannableString = SpannableString(fullText)
        // Example: with the name at index 5 and length 4, characters 5 to 8 become clickable; end
        // 9 is exclusive.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IntentUtils.startEventActivity(
                        UrlStrs.COIN_EXCHANGE_AGREEMENT,
                        getString(R.string.exchange_agreement_title)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link is drawn in the resource colour without an underline.
                    ds.color = ContextCompat.getColor(this@GoldExchangeActivity, R.color.color_814e4a)
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            startIndex + agreementName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvAgreementText.text = spannableString
        // A transparent highlight hides the background flash when the link is pressed.
        binding.tvAgreementText.highlightColor = 0
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        binding.tvAgreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 执行兑换请求（是否需要验证码由接口层统一判断）
     */
    private fun exchange() {
        // This is entered from the confirm dialog and again from the post-verification prompt, so
        // the whole flow replays with the new userCoinV.
        if (isTaxUser) {
            // 扣税用户：先获取详细税费，接口内部会处理是否需要验证码
            requestExchangeTax()
        } else {
            // 非扣税用户：直接兑换，接口内部会处理是否需要验证码
            doExchange()
        }
    }

    // ===== 详细税费（扣税用户）=====

    /**
     * 请求详细税费（预兑换）
     */
    private fun requestExchangeTax() {
        if (exchangeWealth.isEmpty()) return
        // The breakdown arrives through getExchangeTaxLiveData, and a verification demand arrives
        // through getExchangeTaxNeedVerifyLiveData.
        viewModel.getExchangeTax(exchangeWealth, userCoinV)
    }

    /**
     * 弹出详细税费确认弹窗
     */
    private fun showTaxConfirmDialog(bean: GoldExchangeTaxBean) {
        // The server coin amount replaces the local one, so the success update credits the net
        // amount. With wealth 1000 and coin "90", balances move by -1000 and +90.
        exchangeCoin = bean.coin.orEmpty().ifEmpty { exchangeWealth }
        // The unit ratio is appended only when the server sends a unit.
        val unitHint = if (!bean.unit.isNullOrEmpty()) "  (${bean.unit}金豆=1金币)" else ""
        val content = buildString {
            append("金豆兑换数量: ${bean.wealth ?: ""}\n")
            append("预扣税费: ${bean.allTax ?: ""}元 (个人所得税${bean.perTax ?: ""}元;增值税${bean.vaTax ?: ""}元;附加税${bean.addTax ?: ""}元)\n")
            append("预扣合计: ${bean.taxWealth ?: ""}金豆$unitHint\n")
            append("最终到账金币数量: ${bean.coin ?: ""}")
        }

        // Confirming calls doExchange directly rather than exchange(), so the tax breakdown is not
        // requested a second time.
        DialogUtils(this).createConfirmDialog(
            10098,
            "兑换明细",
            content,
            "暂不兑换",
            "确认兑换",
            object : DialogUtils.DialogListener {
                override fun positive(id: Int) {
                    doExchange()
                }

                override fun negative(id: Int) {}
            }
        ).show()
    }

    /**
     * 显示税费说明弹窗
     */
    private fun showTaxDescDialog(taxDesc: String) {
        // An empty negative label; both buttons only close the dialog.
        DialogUtils(this).createConfirmDialog(
            10099,
            "税费说明",
            taxDesc,
            "",
            "我知道了",
            object : DialogUtils.DialogListener {
                override fun positive(id: Int) {}
                override fun negative(id: Int) {}
            }
        ).show()
    }

    // ===== 兑换确认 & 执行 =====
    private var userCoinV = ""

    /**
     * The callback receives the value from the dialog, and the callers store it in userCoinV
     * before continuing.
     */
    private fun showVcodeDialog(onAuthSuccess: (String) -> Unit) {
        GoldExchangerVcodeDialog().apply {
            setOnAuthSuccessListener(onAuthSuccess)
        }.show(supportFragmentManager, "GoldExchangerVcodeDialog")
    }

    private fun showExchangeConfirmDialog() {
        DialogUtils(this).createConfirmDialog(
            10100,
            "提示",
            getString(R.string.exchange_verify_confirm_message),
            getString(R.string.cancel),
            getString(R.string.exchange_confirm_action),
            object : DialogUtils.DialogListener {
                override fun positive(id: Int) {
                    // Restarts through exchange(), so tax users fetch the breakdown again with the
                    // new verification value.
                    exchange()
                }

                override fun negative(id: Int) {}
            }
        ).show()
    }

    private fun doExchange() {
        if (exchangeWealth.isEmpty()) return
        // Refills exchangeCoin and userCoinV if they were cleared, before sending the request.
        if (exchangeCoin.isEmpty()) exchangeCoin = exchangeWealth
        if (userCoinV.isEmpty()) userCoinV = UserInfoUtils.getUserCoinV()
        viewModel.userExchangeGold(exchangeWealth, userCoinV)
    }

    private fun completeExchange() {
        // Updates local numbers first, so the labels change before the server refresh completes.
        updateBalances(exchangeWealth, exchangeCoin.ifEmpty { exchangeWealth })
        Toaster.showShort("兑换成功")
        HFBus.getInstance().postEvent(UpdateInfoEvent())
        // Also pulls the real balances from the server, which replace the locally computed ones
        // when they arrive.
        refreshUserInfo()
    }

    /**
     * 刷新用户信息（金豆兑换成功后，网络请求更新，接口加载完成后发出HFBus事件）
     */
    private fun refreshUserInfo() {
        // Returns with no request if there is no cached user, id or ticket; the screen then keeps
        // the locally computed balances.
        val userBean = UserInfoUtils.getLoginUserBean() ?: return
        val uid = userBean.id.orEmpty()
        val ticket = UserInfoUtils.getTicket()
        if (uid.isEmpty() || ticket.isEmpty()) return
        viewModel.getLatestUserInfo(uid, ticket)
    }

    private fun updateBalances(exchangeWealth: String?, exchangeCoin: String?) {
        val currentUser = UserInfoUtils.getLoginUserBean()
        // Text that is not a number counts as 0. Example: wealth "5000" minus "1000" gives 4000,
        // and coin6 "20" plus "90" gives 110.
        val nextWealth = (currentUser?.wealth?.toLongOrNull() ?: 0L) - (exchangeWealth?.toLongOrNull() ?: 0L)
        val nextCoin = (currentUser?.coin6?.toLongOrNull() ?: 0L) + (exchangeCoin?.toLongOrNull() ?: 0L)
        // Results are clamped at zero, so wealth "500" minus "1000" is stored as "0" rather than
        // "-500".
        val nextWealthText = nextWealth.coerceAtLeast(0L).toString()
        val nextCoinText = nextCoin.coerceAtLeast(0L).toString()
        UserInfoUtils.updateUserWealth(nextWealthText)
        UserInfoUtils.updateUserCoin6(nextCoinText)
        loginUserBean = UserInfoUtils.getLoginUserBean()
        binding.tvCoinBalance.text = formatCoin(nextCoinText)
        binding.tvBalance.text = formatCoin(nextWealthText)
    }

    private fun formatCoin(content: String?): String? {
        // Null or empty input is formatted as "0".
        return CharacterUtils.formatStringWithComma(content?.ifEmpty { "0" } ?: "0")
    }

}
