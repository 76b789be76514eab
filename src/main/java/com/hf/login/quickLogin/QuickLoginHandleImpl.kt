/*
 * Drives a one-tap carrier quick login for a host activity held through a weak reference.
 * Construction fetches the activity-scoped LoginViewModel and subscribes to its LiveData. Starting
 * the login triggers authorization; a successful authorization then starts a cooperative login.
 * Each later outcome is forwarded to the AuthorizeCallBack, or opens an account-selection page.
 */
package com.hf.login.quickLogin

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hf.baselib.bean.UserBean
import com.hf.baselib.router.AuthorizeCallBack
import com.hf.login.bean.LoginDataBean
import com.hf.login.bean.SMSLoginUser
import com.hf.login.bean.ThirdLoginBean
import com.hf.login.utils.LoginConst
import com.hf.login.viewmodel.LoginViewModel
import com.hf.routerlib.facade.HFRouterManager
import java.lang.ref.WeakReference

class QuickLoginHandleImpl(
        private val activityRef: WeakReference<FragmentActivity>?,
        var authorizeCallBack: AuthorizeCallBack?
) : AppQuickLoginHandle {

    /**
     * Read once at construction; doQuickLogin checks this copy, not the weak reference.
     */
    private var activity: FragmentActivity? = getActivity()
    private var loginViewModel: LoginViewModel? = null


    /**
     * Runs after the property initializers, so activity is already set; if the activity is gone or
     * destroyed, the view model stays null and doQuickLogin does nothing.
     */
    init {
        loginViewModel = initViewModel()
    }

    /**
     * Results arrive only through the observers registered in initViewModel, not through a return
     * value.
     */
    override fun doQuickLogin() {
        if (activity != null) {
            loginViewModel?.loginUseJiGuang()
        }
    }

    fun getActivity(): FragmentActivity? {
        return activityRef?.get()
    }

    /**
     * Observers are registered only on the first successful call, so repeated calls return the
     * same instance without adding duplicate observers.
     */
    fun initViewModel(): LoginViewModel? {
        val activity = getActivity()
        if (activity == null || activity.isDestroyed) {
            return null
        }
        if (loginViewModel == null) {

            loginViewModel = ViewModelProvider(activity).get(LoginViewModel::class.java)
            // Passes the returned coop uid and token on to the cooperative login; a null bean or
            // null uid throws at the !! check.
            loginViewModel?.authorizeCompleteLiveData?.observe(activity, Observer<LoginDataBean> { bean ->
                loginViewModel?.cooperateLogin(LoginConst.JIGUANG_COOP, bean?.coopUid!!, bean.coopToken)
            })
            loginViewModel?.getUserInfoLiveDataSuccess?.observe(activity, Observer<UserBean> {
                authorizeCallBack?.authorizeComplete()
            })
            loginViewModel?.authorizeCancelLiveData?.observe(activity, Observer<LoginDataBean> {
                authorizeCallBack?.authorizeCancel()
            })
            loginViewModel?.authorizeFailLivedata?.observe(activity, Observer<String> {
                authorizeCallBack?.authorizeError("极光认证失败")
            })
            loginViewModel?.cooperateLoginError?.observe(activity, Observer<String> {
                authorizeCallBack?.fastLoginFail()
            })

            loginViewModel?.thirdLoginBean?.observe(activity, Observer<ThirdLoginBean> {
                authorizeCallBack?.hideLoading()
                // Throws if sign, mobileCode or userList is null.
                showLoginSelectPage(it.sign!!, it.mobileCode!!, it.userList!!)
            })
        }
        return loginViewModel
    }

    fun isFromMainActivity(): Boolean {
        // Compares the simple class name, so a subclass yields false; a null activity also yields
        // false.
        return activity?.javaClass?.simpleName.equals("MainActivity")
    }

    /**
     * Also sends whether the caller is the main activity; clientver is always sent as an empty
     * string.
     */
    fun showLoginSelectPage(sign: String, mobileCode: String, userList: ArrayList<SMSLoginUser>) {
        HFRouterManager.getInstance()
                .build("/login/LoginSelectAccountActivity")
                .with("sign", sign)
                .with("fromHome", isFromMainActivity())
                .with("mobileCode", mobileCode)
                .with("clientver", "")
                .with("userList", userList)
                .navigation()
    }


}
