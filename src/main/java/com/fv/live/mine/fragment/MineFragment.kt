/*
 * Runs the profile tab: it shows the signed-in user's header, task sign-in panel and activity
 * banners, and gives signed-out users a one-tap login behind a consent dialog. MineViewModel
 * LiveData, observed in initData, feeds showUserInfo. showUserInfo falls back to a bean built from
 * the stored login user when the server reply fails, names another uid or has no usable fields.
 * The userDataShown flag is the shared state: once server data is shown, the local fallback is
 * skipped until a login, logout or not-logged reply clears the flag. HFBus events for login,
 * logout, follows and profile edits re-run the same refresh path.
 */
package com.fv.live.mine.fragment

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.mine.bean.MineActivityBannerBean
import com.fv.live.mine.bean.MineRankInfo
import com.fv.live.mine.bean.MineTaskSignBean
import com.fv.live.mine.bean.MineUserBean
import com.fv.live.mine.bean.MineUserInfo
import com.fv.live.mine.databinding.FragmentMineBinding
import com.fv.live.mine.event.QuickLoginEvent
import com.fv.live.mine.viewmodel.MineViewModel
import com.fv.live.mine.widget.MinePageCenterView
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.bean.UserBean
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.event.UpdateFollowEvent
import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselib.extend.immersiveNavigationBar
import com.hf.baselib.extend.immersiveStatusBar
import com.hf.baselib.extend.setLightNavigationBar
import com.hf.baselib.extend.setLightStatusBar
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.router.AuthorizeCallBack
import com.hf.baselib.router.QuickLoginService
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.viewmodel.AppUpdateViewModel
import com.hf.baselib.viewmodel.JVertificationShareViewModel
import com.hf.baselib.volcanoengine.event.HomePageStatisticEvents
import com.hf.baselib.widget.UserPrivacyDialog
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import java.lang.ref.WeakReference

@Route(path = "/mine/MineFragment")
class MineFragment : BaseVBVMFragment<FragmentMineBinding, MineViewModel>(),
    UserPrivacyDialog.OnPrivacyDialogCallBack {
    /**
     * Stays null until refreshTopVisibility finds no login and calls initJVerification, so every
     * read of mSecurityNum or mNetOperator goes through a safe call.
     */
    var jVerificationViewModel: JVertificationShareViewModel? = null
    var userInfoService: UserInfoService? = null
    var loginUserBean: UserBean? = null

    /**
     * Set to true only when showUserInfo shows server data. While it is true, showLocalUserInfo
     * does nothing, so a later error cannot overwrite fresh data with stored data.
     */
    private var userDataShown = false

    private val appUpdateViewModel: AppUpdateViewModel by lazy {
        ViewModelProvider(this).get(AppUpdateViewModel::class.java)
    }

    /**
     * Starts the user-info and banner requests, then routes the center view's reminder toggle and
     * sign clicks to the ViewModel.
     */
    override fun initData() {
        Log.e(TAG, "________initData: ")

        refreshUserData()
        viewModel.getActivityBanner()

        binding.viewMineCenter.setMinePageCenterListener(object :
            MinePageCenterView.MinePageCenterInterface {
            override fun signNoticeOnClick(status: Int) {
                viewModel.setTaskSignNotice(status)
            }

            override fun signRemindOnClick() {
                viewModel.setTaskSign()

            }
        })

        // The reminder toggle is updated only when both the bean and its user are present, but
        // task center data is passed even when it is null.
        viewModel.getTaskSignLiveData
            .observe(this, Observer { mineTaskSignBean: MineTaskSignBean? ->
                if (mineTaskSignBean != null) {
                    val user = mineTaskSignBean.user
                    if (user != null) {
                        binding.viewMineCenter.setTaskRemind(user.sign_notice)
                    }
                }
                binding.viewMineCenter.setTaskCenterData(mineTaskSignBean?.task_sign)
            })

        // A finished sign-in is not drawn from its own reply. It fetches the task sign state
        // again, and the observer above updates the panel.
        viewModel.setTaskSignLiveData.observe(this, Observer { mineTaskSignBean ->
            viewModel.getTaskSign()
        })

        viewModel.taskSignNoticeLiveData.observe(this, Observer {

        })

        viewModel.activityBannerLiveData.observe(this, Observer { bannerList: List<MineActivityBannerBean> ->
            val mineCenterView = binding.viewMineCenter
            mineCenterView.setActivityBannerData(bannerList.toMutableList())
        })

        viewModel.getUserInfoSuccess.observe(this, Observer { bean: MineUserBean? ->

            showUserInfo(bean)
        })

        // On a failed request the stored login user is shown instead. This does nothing if server
        // data is already on screen.
        viewModel.getUserInfoError.observe(this, Observer { s: String? ->
            showLocalUserInfo()
        })

        viewModel.minNeterror.observe(this, Observer { s: String? ->
            Toaster.showShort(s)
        })

    }

    override fun initView() {
        // Sizes the status bar placeholder to the full screen width and the system status bar
        // height.
        val layoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(activity),
            AppInfoUtils.getStatusBar()
        )
        binding.statusBar.layoutParams = layoutParams

        userInfoService =
            HFRouterManager.getInstance().navigation(UserInfoService::class.java)
        loginUserBean = userInfoService?.getLoginUserBean()

        refreshTopVisibility()
        bindClickListeners()
        registerBusEvents()
    }

    private fun bindClickListeners() {
        binding.ivMineHeadEdit?.setOnClickListener {
            // Passing true asks isLoginWithTips to prompt a signed-out user. The profile editor
            // opens only for a signed-in user.
            if (UserInfoUtils.isLoginWithTips(true)) {
                V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineEditProfileClickEvent())
                context?.let {
                    HFRouterManager.getInstance()
                        .navigateTo(it, "/login/MineInfoActivity")
                }
            }
        }
        binding.ivMineHeadCustomer?.setOnClickListener {
            V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineFeedbackClickEvent())
            IntentUtils.startCustomServiceActivity(
                UrlStrs.H5URL_SERVICE_CENTER,
                context?.getString(com.fv.live.mine.R.string.text_mine_service_center)!!
            )
        }
        binding.ivMineHeadSetting?.setOnClickListener {
            context?.let {
                V6StatisticProxy.sendV6StatisticsEvent(HomePageStatisticEvents.mineSettingClickEvent())
                HFRouterManager.getInstance()
                    .build("/setting/SettingActivity").navigation(it)
            }
        }
        binding.tvLiveCenter?.setOnClickListener {
            context?.let {
                HFRouterManager.getInstance()
                    .navigateTo(it, "/anchorcenter/AnchorCenterActivity")
            }
        }
        // In audit mode the live center entry is hidden, though its click listener was already
        // bound.
        if (GetAppInfoRepository.isAudit()) {
            binding.tvLiveCenter.visibility = View.GONE
        }
    }

    private fun registerBusEvents() {
        // A profile edit reloads the tab data and also refreshes the stored login user with the
        // current uid and ticket.
        HFBus.getInstance().register(TAG, UpdateInfoEvent::class.java, this) {
            viewModel.getUserInfo()
            viewModel.refreshLoginUserInfo(UserInfoUtils.loginUid, UserInfoUtils.ticket)
        }
        HFBus.getInstance().register(
            TAG,
            UpdateFollowEvent::class.java,
            viewLifecycleOwner
        ) {
            viewModel.getUserInfo()
        }
        // Clears userDataShown so the next server reply, or the local fallback, can fill the
        // header again after switching accounts.
        HFBus.getInstance().register(TAG, LoginEvent::class.java, viewLifecycleOwner) {
            userDataShown = false
            refreshTopVisibility()
            binding.viewMineCenter.updateView()
            refreshUserData()
        }
        // The header gets a null user bean but keeps the security number, so the signed-out header
        // can still show it.
        HFBus.getInstance().register(TAG, LogoutEvent::class.java, viewLifecycleOwner) {
            userDataShown = false
            refreshTopVisibility()
            binding.viewMineHead.setUserData(null, jVerificationViewModel?.mSecurityNum)
            binding.viewMineCenter.updateView()
        }

        HFBus.getInstance().register(TAG, QuickLoginEvent::class.java, viewLifecycleOwner) {
            showPrivacyDialog()
        }
    }

    /**
     * The signed-out branch also creates the verification ViewModel, which the header, the consent
     * dialog and the agreement links read.
     */
    private fun refreshTopVisibility() {
        if (UserInfoUtils.isLogin()) {
            binding.groupMineTop.visibility = View.VISIBLE
        } else {
            binding.groupMineTop.visibility = View.GONE
            initJVerification()
        }
    }

    fun onNotLoggedIn() {
        userDataShown = false
        refreshTopVisibility()
        binding.viewMineHead.setUserData(null, jVerificationViewModel?.mSecurityNum)
        binding.viewMineCenter.updateView()
    }

    /**
     * Checks run in order: wrong account, then not logged, then empty data. For example, a reply
     * with uid "100" while loginUid is "200" fails isCurrentUserInfo and shows local data. A null
     * isLogged skips the not-logged branch.
     */
    fun showUserInfo(userBean: MineUserBean?) {
        if (!isCurrentUserInfo(userBean)) {
            HFLog.d(
                TAG,
                "ignore mismatched mine user info responseUid=${userBean?.baseInfo?.uid} currentUid=${UserInfoUtils.loginUid}"
            )
            showLocalUserInfo()
            return
        }

        if (userBean?.isLogged?.toInt() == 0) {
            onNotLoggedIn()
            return
        }
        if (!hasValidUserInfo(userBean)) {
            showLocalUserInfo()
            return
        }
        userDataShown = true
        binding.viewMineHead.setUserData(
            userBean,
            jVerificationViewModel?.mSecurityNum
        )
        binding.viewMineCenter.setUserData(userBean)
    }

    fun showLocalUserInfo() {
        if (userDataShown) return

        val localUserInfo = buildLocalUserBean()
        binding.viewMineHead.setUserData(localUserInfo, jVerificationViewModel?.mSecurityNum)
        binding.viewMineCenter.setUserData(localUserInfo)
    }

    /**
     * Valid if any one of uid, rid, alias or avatar is non-blank. A baseInfo with only alias "a"
     * passes, while a null baseInfo or all-blank fields fail.
     */
    fun hasValidUserInfo(userBean: MineUserBean?): Boolean {
        val baseInfo = userBean?.baseInfo ?: return false
        return !baseInfo.uid.isNullOrBlank() ||
            !baseInfo.rid.isNullOrBlank() ||
            !baseInfo.alias.isNullOrBlank() ||
            !baseInfo.avatar.isNullOrBlank()
    }

    /**
     * Lenient on purpose: a blank uid on either side counts as a match. Only two non-blank uids
     * that differ, such as "100" and "200", are rejected.
     */
    fun isCurrentUserInfo(userBean: MineUserBean?): Boolean {
        val responseUid = userBean?.baseInfo?.uid
        val currentUid = UserInfoUtils.loginUid
        return responseUid.isNullOrBlank() || currentUid.isNullOrBlank() || responseUid == currentUid
    }

    /**
     * User info is always requested, since its reply can report a signed-out state. Task sign data
     * is fetched only for a signed-in user.
     */
    fun refreshUserData() {
        viewModel.getUserInfo()
        if (UserInfoUtils.isLogin()) {
            viewModel.getTaskSign()
        }
    }


    /**
     * The dialog reports back through this fragment's OnPrivacyDialogCallBack methods. Its text
     * and operator come from the verification ViewModel, which may still be null here.
     */
    fun showPrivacyDialog() {
        val dialog = UserPrivacyDialog(
            activity,
            getPrivacyDialogText(),
            jVerificationViewModel?.mNetOperator
        )
        dialog.setOnPrivacyDialogCallBack(this)
        dialog.immersiveStatusBar()
        dialog.immersiveNavigationBar()
        dialog.setLightStatusBar(true)
        dialog.setLightNavigationBar(true)
        dialog.show()
    }

    /**
     * The ViewModel is scoped to the activity, so it is shared with other fragments of that
     * activity. The null check means this fragment calls initJVertification at most once.
     */
    fun initJVerification() {
        if (jVerificationViewModel == null) {
            jVerificationViewModel = ViewModelProvider(requireActivity())
                .get(JVertificationShareViewModel::class.java)
            context?.let {
                jVerificationViewModel?.initJVertification(it)
            }
        }
    }

    /**
     * Used for both error callbacks of quick login. It drops the loading dialog and opens the
     * regular login screen.
     */
    fun onQuickLoginFailed() {
        hideLoadingDialog()
        IntentUtils.startLoginActivity(true)
    }

    /**
     * Returns early if the activity is gone. For a null or unmatched operator code, the default
     * URL stays paired with the general user agreement title.
     */
    private fun openOperatorAgreement() {
        val activity = activity
        if (activity == null || activity.isDestroyed) {
            return
        }

        var url = UrlStrs.URL_CMCC_RULES
        var title = getString(R.string.base_user_agreement_text)
        when (jVerificationViewModel?.mNetOperator ?: "") {
            "CM" -> {
                url = UrlStrs.URL_CMCC_RULES
                title = resources.getString(R.string.base_cm_operator_agreement)
            }
            "CU" -> {
                url = UrlStrs.URL_CHINA_UNICOM_RULES
                title = resources.getString(R.string.base_cu_operator_agreement)
            }
            "CT" -> {
                url = UrlStrs.URL_CHINA_TELECOM_RULES
                title = resources.getString(R.string.base_ct_operator_agreement)
            }
        }
        openWebPage(title, url)
    }

    /**
     * Any non-empty operator code gets the consent sentence, but a code other than the three
     * matched leaves the agreement name empty in that sentence. A null or empty code uses the
     * generic prompt resource.
     */
    private fun getPrivacyDialogText(): String {
        val operatorUrl = when (jVerificationViewModel?.mNetOperator) {
            "CM" -> resources.getString(R.string.base_cm_operator_agreement)
            "CT" -> resources.getString(R.string.base_ct_operator_agreement)
            "CU" -> resources.getString(R.string.base_cu_operator_agreement)
            else -> ""
        }
        return if (!jVerificationViewModel?.mNetOperator.isNullOrEmpty()) {
            "是否同意$operatorUrl 和 用户协议 以及 用户隐私政策"
        } else {
            resources.getString(R.string.base_no_operator_dialog_prompt)
        }
    }

    private fun openWebPage(title: String, url: String) {
        val activity = activity
        if (activity == null || activity.isDestroyed) {
            return
        }
        IntentUtils.startEventActivity(url, title)
    }

    /**
     * Returns null when no stored user exists or its id is blank. Both header views then receive
     * null, the same as in the signed-out state. Otherwise it maps the stored profile counts and
     * rank into a bean marked isLogged = 1.
     */
    fun buildLocalUserBean(): MineUserBean? {
        val userBean = UserInfoUtils.getLoginUserBean() ?: return null
        val uid = userBean.id
        if (uid.isNullOrBlank()) {
            return null
        }

        return MineUserBean(
            isLogged = 1,
            baseInfo = MineUserInfo(
                alias = userBean.alias,
                uid = userBean.id,
                rid = userBean.rid,
                avatar = userBean.picuser,
                fansNum = userBean.profile?.fans,
                followNum = userBean.profile?.follow,
                activityNum = userBean.profile?.num,
                manageNum = userBean.profile?.manage
            ),
            rankInfo = MineRankInfo(
                newCoin6Rank = userBean.newCoin6rank
            )
        )
    }

    /**
     * Shows a loading dialog before quick login. Every callback clears it, either directly or
     * through onQuickLoginFailed, which also opens the login screen. The activity is passed
     * through a WeakReference.
     */
    override fun onDialogAgree() {
        showLoadingDialog("")
        HFRouterManager.getInstance()
            .getService(QuickLoginService::class.java)
            .quickLogin(WeakReference(activity), object : AuthorizeCallBack {
                override fun authorizeCancel() {
                    HFLog.d(TAG, "quickLogin authorizeCancel")
                    hideLoadingDialog()
                }

                override fun authorizeComplete() {
                    HFLog.d(TAG, "quickLogin authorizeComplete")
                    hideLoadingDialog()
                }

                override fun authorizeError(errorMsg: String?) {
                    HFLog.d(TAG, "quickLogin authorizeError")
                    onQuickLoginFailed()
                }

                override fun fastLoginFail() {
                    HFLog.d(TAG, "quickLogin fastLoginFail")
                    onQuickLoginFailed()
                }

                override fun hideLoading() {
                    hideLoadingDialog()
                }

            })
    }

    override fun onDialogDisAgree() {

    }

    /**
     * Skipped on first open because initData has already loaded. On later resumes a signed-in
     * user's stored info is refreshed before the tab data reloads.
     */
    override fun onFragmentResume(firstOpen: Boolean) {
        super.onFragmentResume(firstOpen)
        if (!firstOpen) {
            if (UserInfoUtils.isLogin()) {
                viewModel.refreshLoginUserInfo(UserInfoUtils.loginUid, UserInfoUtils.ticket)
            }
            refreshUserData()
        }
    }

    override fun onOperatorClick() {
        openOperatorAgreement()
    }

    override fun onUserAgreementClick() {
        val title = getString(R.string.base_user_agreement_text)
        openWebPage(title, UrlStrs.URL_USER_AGREEMENT)
    }

    override fun onUserPrivacyClick() {
        val title = getString(R.string.base_user_privacy_text)
        openWebPage(title, UrlStrs.URL_USER_PRIVICY)
    }

    companion object {
        /**
         * Also used as the owner key for every HFBus registration in registerBusEvents.
         */
        val TAG = "MineFragment"
    }
}
