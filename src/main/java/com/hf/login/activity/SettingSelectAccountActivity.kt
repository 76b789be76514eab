/*
 * Shows the saved login accounts in a list, lets the user pick one and switches to it through
 * LoginViewModel. initData loads the current user id and the account list and binds rows whose
 * click stores the picked id, uid and ticket. The confirm button in initView either closes the
 * page or passes that ticket and uid to switchCoopCheckTicket. The view model answers through
 * gotoMain, which leads to navigateToMain, or through switchErrorCode, which drops the account or
 * opens a verification page. onCreate registers the page with CommonActivityManager so that
 * closeAllActivity can later close it.
 */
package com.hf.login.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.AcountUserBean
import com.hf.baselib.recyclerview.bindData
import com.hf.baselib.recyclerview.base.HfBaseAdapter
import com.hf.baselib.recyclerview.vertical
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.IntentUtils
import com.hf.baselib.utils.PageJumpUtil
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.imageload.HFImageView
import com.hf.login.utils.CommonActivityManager
import com.hf.login.viewmodel.LoginViewModel
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.R
import com.hf.usercenter.databinding.ActivitySelectAcountBinding
import com.hjq.toast.Toaster

/**
 * 登录设置页面切换账号
 */
@Route(path = "/login/SettingSelectAccountActivity")
class SettingSelectAccountActivity : BaseViewBindingActivity<ActivitySelectAcountBinding>() {

    /**
     * Id of the account logged in when the page opened; if getLoginUserBean() is null, toString()
     * makes it the text "null".
     */
    private var loginUserId = ""
    private val loginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }
    /**
     * The pending pick, changed only by row clicks or an error reset; the uid and ticket below
     * belong to the same account.
     */
    private var selectedId = ""
    private var selectedUid = ""
    private var selectedTicket = ""
    val userInfoService =
        HFRouterManager.getInstance().navigation(UserInfoService::class.java)
    var userList: ArrayList<AcountUserBean> = ArrayList()

    override fun initData() {
        selectedId = UserInfoUtils.getLoginUserBean()?.id.toString()
        loginUserId = selectedId
        userList =
            UserInfoUtils.getLoginUserAcount() as ArrayList<AcountUserBean>
        binding.recyclerView.vertical().bindData(userList, R.layout.item_sms_login_user) { holder, comment, _ ->
            val ivSelect = holder.getView<ImageView>(R.id.iv_select)
            holder.getView<TextView>(R.id.tv_user_name).text = comment.alias
            holder.getView<HFImageView>(R.id.iv_user).setImageURI(comment.picuser)
            HFLog.d("TAG====", comment.picuser)
            HFLog.d("TAG====", comment.uid)
            HFLog.d("TAG====", comment.id)
            // isSelected marks the account that is logged in, while the icon below shows the
            // pending pick, so after a click the two can point to different rows.
            ivSelect.isSelected = comment.id == loginUserId
            if (selectedId == comment.id) {
                ivSelect.setImageResource(R.drawable.icon_sms_login_select)
            } else {
                ivSelect.setImageResource(R.drawable.icon_sms_login_unselect)
            }
            holder.getView<ConstraintLayout>(R.id.clroot).setOnClickListener {
                // Clicking the row that is already picked does nothing; the !! casts throw if the
                // clicked account has no uid or ticket.
                if (selectedId != comment.id) {
                    selectedId = comment.id!!
                    selectedUid = comment.uid!!
                    selectedTicket = comment.ticket!!
                    (binding.recyclerView.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
                }
            }
        }

        loginViewModel.run {
            gotoMain.observe(this@SettingSelectAccountActivity) {
                navigateToMain()
            }
            switchErrorCode.observe(this@SettingSelectAccountActivity) {
                // On "203" the account is removed from storage and from userList, and the pick
                // falls back to the current login user so the redrawn list has no stale selection.
                if (it == "203") {
                    Toaster.showShort("登录失效")
                    userInfoService.removeLoginUserAcount(selectedId)
                    userList.removeIf {time-> time.id == selectedId }
                    loginUserId = UserInfoUtils.getLoginUserBean()?.id.toString()
                    selectedId = loginUserId
                    (binding.recyclerView.adapter as HfBaseAdapter<*, *>).notifyDataSetChanged()
                } else if (it == "501") {
                    Toaster.showShort("异地登录，跳转验证")
                    // Uses the ticket and uid of the row the user last picked.
                    PageJumpUtil.showRemotePage(selectedTicket,selectedUid)
                }
            }
        }
    }

    override fun initView() {
        binding.tvOtherLogin.visibility = View.VISIBLE
        binding.tvPhoneLogin.setOnClickListener {
            // Confirming with the current account still picked closes the page without any switch
            // request.
            if (selectedId == loginUserId) {
                finish()
                return@setOnClickListener
            }
            loginViewModel.switchCoopCheckTicket(selectedTicket, selectedUid)
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvOtherLogin.setOnClickListener {
            IntentUtils.startLoginActivity(false)
        }
    }

    private fun navigateToMain() {
        // Stops navigation if the result arrives after the page has started closing.
        if (!isFinishing && !isDestroyed) {
            Toaster.showShort("切换成功")
            HFRouterManager.getInstance()
                .build("/app/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this)
            // Runs after MainActivity has been started with clear-top and single-top flags.
            CommonActivityManager.getInstance().closeAllActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HFRouterManager.getInstance().inject(this)
        // Added before super.onCreate, so the page is tracked before the base class sets it up.
        CommonActivityManager.getInstance().add(this)
        super.onCreate(savedInstanceState)
    }
}
