/*
 * Shows a scrolling list of short videos that starts from the one tapped. Router injection fills
 * the "video" field before super.onCreate. initView then reads the "list" parcelable extra, sets
 * both values as properties on a ShortVideoHomeFragment obtained through the router, and commits
 * that fragment into fragment_layout. initData is empty.
 */
package com.fv.live.room.activity

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.R
import com.fv.live.room.databinding.ActivityShortVideoListBinding
import com.fv.live.room.fragment.ShortVideoHomeFragment
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.SmallVideoBean
import com.hf.routerlib.facade.HFRouterManager
import kotlin.jvm.JvmField

/**
 * 点击视频后进入的列表页面
 */
@Route(path = "/room/ShortVideoListActivity")
class ShortVideoListActivity : BaseViewBindingActivity<ActivityShortVideoListBinding>() {

    @JvmField
    @Autowired(name = "video")
    var video: SmallVideoBean? = null

    /**
     * Null when the intent has no "list" extra; it is handed to the fragment unchanged.
     */
    var list: ArrayList<SmallVideoBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

    override fun initView() {
        list = intent.getParcelableArrayListExtra("list")
        val smallVideoHomeFragment = HFRouterManager.getInstance().build("/room/ShortVideoHomeFragment").navigation() as ShortVideoHomeFragment
        // The values are assigned as plain properties, not fragment arguments, before the
        // transaction is committed.
        smallVideoHomeFragment.video = video
        smallVideoHomeFragment.list = list
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_layout, smallVideoHomeFragment)
        fragmentTransaction.commitAllowingStateLoss()
    }
}
