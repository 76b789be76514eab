/*
 * Hosts one ShuDongFragment, created with newInstance(true), inside the binding's container under
 * a fixed tag.
 */
package com.fv.live.shudong.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.shudong.databinding.ActivityShudongPublishBinding
import com.fv.live.shudong.fragment.ShuDongFragment
import com.hf.baselib.baseUI.BaseViewBindingActivity

@Route(path = "/shudong/PublishActivity")
class ShuDongPublishActivity : BaseViewBindingActivity<ActivityShudongPublishBinding>() {

    companion object {
        private const val FRAGMENT_TAG = "shudong_publish"
    }

    override fun initView() {
        // After recreation the fragment manager restores the tagged fragment, so this check keeps
        // a second copy from being added.
        val existing = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (existing == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, ShuDongFragment.newInstance(true), FRAGMENT_TAG)
                .commit()
        }
    }

    override fun initData() {
    }
}
