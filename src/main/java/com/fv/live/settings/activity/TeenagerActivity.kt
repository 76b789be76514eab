/*
 * Hosts the teenager-mode screens in the single container R.id.fl and swaps fragments in response
 * to LiveData events from the activity's TeenagerViewModel. The router fills mode before creation:
 * "3" opens the anti-addiction screen, reports the counted time and disables back, while any other
 * value opens the guide screen. After that, the four observers decide which screen shows next.
 * Each observer also sets the title bar's right text and left icon for its screen.
 */
package com.fv.live.settings.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.settings.R
import com.fv.live.settings.databinding.ActivityTeenagerBinding
import com.fv.live.settings.fragment.AntiAddictionFragment
import com.fv.live.settings.fragment.ChangePwdFragment
import com.fv.live.settings.fragment.TeenagerFragment
import com.fv.live.settings.fragment.TeenagerPwdFragment
import com.fv.live.settings.viewmodel.TeenagerViewModel
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.TeenagerCountUtils
import com.hf.baselib.utils.FragmentUtils
import com.hf.baselib.widget.CustomTitleBarView
import com.hf.routerlib.facade.HFRouterManager
import kotlin.jvm.JvmField

@Route(path = "/setting/TeenagerActivity")
class TeenagerActivity : BaseViewBindingActivity<ActivityTeenagerBinding>(), View.OnClickListener {

    /**
     * Created on first access through ViewModelProvider(this), so it is scoped to this activity
     * and the same instance survives configuration changes.
     */
    val viewModel: TeenagerViewModel by lazy {
        createViewModel()
    }

    @Autowired(name = "pwdmode")
    @JvmField
    var mode: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so mode already holds the routed "pwdmode" value
        // when the base class's creation steps run.
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

        binding.titlebar.setOnViewClick(object : CustomTitleBarView.onViewClick {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                finish()
            }
        })
        // On the "3" path the right text is hidden and the left icon is made transparent, so
        // neither title bar button offers a visible way out.
        if (mode == "3") {
            binding.titlebar.setRightTextVisible(View.GONE)
            binding.titlebar.setLeftDrawable(R.color.transparent)
            val fragment1 = AntiAddictionFragment()
            FragmentUtils.show(this, R.id.fl, fragment1)
            // The usage countdown ran out: report the time it counted.
            TeenagerCountUtils.teenagerTime?.let { viewModel.incrTime(it.maxtm.toLong()) }

        } else {
            //加载少年模式引导页
            val fragment = TeenagerFragment()
            FragmentUtils.show(this, R.id.fl, fragment)

        }

        // Start and stop both show TeenagerPwdFragment and differ only in the "mode" argument: 0
        // for start, 1 for stop.
        viewModel.startYoungerMode.observe(this) {
            binding.titlebar.setRightTextVisible(View.VISIBLE)
            binding.titlebar.setLeftDrawable(R.color.transparent)
            val fragment = TeenagerPwdFragment()
            val bundle = Bundle()
            bundle.putInt("mode", 0) //开启
            fragment.arguments = bundle
            FragmentUtils.show(this, R.id.fl, fragment)
        }
        viewModel.stopYoungerMode.observe(this) {
            binding.titlebar.setRightTextVisible(View.VISIBLE)
            binding.titlebar.setLeftDrawable(R.color.transparent)

            val fragment = TeenagerPwdFragment()
            val bundle = Bundle()
            bundle.putInt("mode", 1) //关闭
            fragment.arguments = bundle
            FragmentUtils.show(this, R.id.fl, fragment)

        }

        viewModel.youngerModechangePwd.observe(this) {
            binding.titlebar.setRightTextVisible(View.VISIBLE)
            binding.titlebar.setLeftDrawable(R.color.transparent)
            val fragment = ChangePwdFragment()
            FragmentUtils.show(this, R.id.fl, fragment)
        }

        // Returning to the default state restores the back icon and hides the right text, matching
        // the guide screen opened in the non-"3" branch.
        viewModel.youngerModeDefault.observe(this) {
            binding.titlebar.setRightTextVisible(View.GONE)
            binding.titlebar.setLeftDrawable(com.hf.baselib.R.drawable.iv_back)
            val fragment = TeenagerFragment()
            FragmentUtils.show(this, R.id.fl, fragment)
        }
    }

    override fun initData() {

    }

    /**
     * While mode is "3", back presses are swallowed: neither finish nor super is called, so the
     * anti-addiction screen stays up.
     */
    override fun onBackPressed() {
        if (mode != "3") {
            finish()
        }
    }

    /**
     * Only forwards the click to the tracker; no view in this class is handled here.
     */
    override fun onClick(p0: View?) {
        Tracker.onClick(p0)
    }
    private fun createViewModel(): TeenagerViewModel {
        return ViewModelProvider(this).get(TeenagerViewModel::class.java)
    }
}
