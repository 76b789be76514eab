/*
 * Shows the notice for a login from another place. Its only behavior is registering with
 * CommonActivityManager before super.onCreate, so a later closeAllActivity call closes it along
 * with the other login pages.
 */
package com.hf.login.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.login.utils.CommonActivityManager
import com.hf.usercenter.databinding.ActivityOtherPlaceBinding

//异地登录提示页面
@Route(path = "/login/LoginOtherPlaceActivity")
class LoginOtherPlaceActivity : BaseViewBindingActivity<ActivityOtherPlaceBinding>() {


    override fun initData() {

    }

    override fun initView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CommonActivityManager.getInstance().add(this)
        super.onCreate(savedInstanceState)
    }


}
