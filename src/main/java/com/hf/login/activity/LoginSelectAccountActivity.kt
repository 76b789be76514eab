/*
 * Lets the user pick one of several accounts tied to an SMS login and then finishes that login as
 * the chosen account. The route arguments and a serialized "userList" extra feed a RecyclerView,
 * with the first user selected by default and each tap moving the single selection. The login
 * button sends the selected uid to LoginViewModel. A gotoMain event from the view model leaves the
 * screen, and a failure event shows a toast and hides the loading dialog.
 */
package com.hf.login.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.login.adapter.SmsLoginSelectUserAdapter
import com.hf.login.bean.SMSLoginUser
import com.hf.login.utils.CommonActivityManager
import com.hf.login.viewmodel.LoginViewModel
import com.hf.routerlib.facade.HFRouterManager
import com.hf.usercenter.databinding.ActivitySelectAcountBinding
import com.hjq.toast.Toaster
import kotlin.jvm.JvmField

// SMS login user selection page
@Route(path = "/login/LoginSelectAccountActivity")
class LoginSelectAccountActivity : BaseViewBindingActivity<ActivitySelectAcountBinding>() {

    @Autowired(name = "sign")
    @JvmField
    var sign = ""

    @Autowired(name = "mobileCode")
    @JvmField
    var mobileCode = ""

    @Autowired(name = "clientver")
    @JvmField
    var clientver = ""

    /**
     * An empty value routes login through the mobile-code call, and any other value through the
     * phone-number call.
     */
    @Autowired(name = "mPhoneNumber")
    @JvmField
    var mPhoneNumber = ""

    /**
     * When true, a successful login only finishes this screen instead of opening the main page.
     */
    @Autowired(name = "fromHome")
    @JvmField
    var fromHome = false

    var userList: ArrayList<SMSLoginUser> = arrayListOf()

    private val viewModel: LoginViewModel by lazy { createViewModel() }
    private var userAdapter: SmsLoginSelectUserAdapter? = null


    /**
     * The uid of this user is sent on login. It starts as the first list entry and is replaced on
     * each item click.
     */
    private var selectedUser: SMSLoginUser? = null

    private fun createViewModel(): LoginViewModel =
        ViewModelProvider(this).get(LoginViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Autowired fields from the route extras before the base setup runs.
        HFRouterManager.getInstance().inject(this)
        //Recording the current Activity stack
        CommonActivityManager.getInstance().add(this)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        val list =
            intent.getSerializableExtra("userList") as ArrayList<SMSLoginUser>
        userList = list
        Log.d("=========", userList.size.toString() + "========")

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        userAdapter = SmsLoginSelectUserAdapter()
        userAdapter!!.setList(userList)
        binding.recyclerView.adapter = userAdapter
        setData()
        // Requires at least one user in the extra, since the first one becomes the default
        // selection.
        userList[0].select = true
        selectedUser = userList[0]

        // Any gotoMain emission triggers the exit, and the emitted string itself is ignored.
        viewModel.gotoMain.observe(this, Observer<String> {
            leaveToMain()
        })
    }

    override fun initView() {
        binding.tvPhoneLogin.setOnClickListener {
            if (mPhoneNumber.equals("")) {
                viewModel.selectUser(mobileCode, sign, selectedUser?.uid!!, "24")
            } else {
                viewModel.selectUserPhone(mPhoneNumber, sign, selectedUser?.uid!!)
            }
        }

        viewModel.loginClientFailLiveData.observe(this, Observer<String> {
            Toaster.showShort(it)
            hideLoadingDialog()
        })
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    //Setting data
    fun setData() {
        // Keeps the selection single: it clears every flag, marks the tapped item and redraws the
        // whole list.
        userAdapter!!.setOnItemClickListener { adapter, view, position ->

            //De-selection
            val list = userAdapter!!.data
            for (user in list) {
                user.select = false
            }
            //Select
            val user: SMSLoginUser = userAdapter!!.getItem(position)
            user.select = true
            selectedUser = user
            userAdapter!!.notifyDataSetChanged()

        }
    }

    //Jump to the home page
    private fun leaveToMain() {
        // Skips navigation if the activity is already closing, for example after the close button
        // was tapped.
        if (!isFinishing && !isDestroyed) {
            if (fromHome) {
                finish()
            } else {
                //Jump to home
                HFRouterManager.getInstance()
                    .build("/app/MainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation(this)
                //Close all activities
                CommonActivityManager.getInstance().closeAllActivity()
            }
        }
    }

}
