/*
 * Hosts an AI wallpaper viewer. It reads the routed UserWallpaperInfo, copies its fields into a
 * WatchRoomInfo of type 3 and shows the routed AiWallpaperFragment with that info. The back button
 * closes the activity.
 */
package com.fv.live.room.activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.databinding.ActivityAiWallpaperBinding
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.UserWallpaperInfo
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import kotlin.jvm.JvmField

@Route(path = "/room/AiWallpaperActivity")
class AiWallpaperActivity : BaseViewBindingActivity<ActivityAiWallpaperBinding>() {

    @Autowired(name = "watchRoomInfo")
    @JvmField
    var mWatchRoomInfo: UserWallpaperInfo? = null

    override fun initData() {
    }

    override fun initView() {
        // Injection fills mWatchRoomInfo from the route arguments, so it must run before the info
        // is built below.
        HFRouterManager.getInstance().inject(this)
        // The status bar spacer is sized to the full screen width and the system status bar
        // height.
        binding.statusBar.layoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )


        binding.ivBack.setOnClickListener { view ->
            Tracker.onClick(view)
            finish()
        }
        val info = WatchRoomInfo().apply {
            type = 3
            // With no routed info, only type is set. picId feeds both itemId and tid, and a null
            // picUrl becomes the text "null" through string concatenation.
            mWatchRoomInfo?.let {
                uid = it.uid
                rid = it.rid
                itemId = it.picId.toLong()
                tid = it.picId
                picuser = it.picuser
                alias = it.alias
                desc = it.desc
                likeNum = it.likeNum
                likeStatus = it.likeStatus
                url = "" + it.picUrl
            }
        }
        val watchRoomFragment =
           HFRouterManager.getInstance().build("/room/AiWallpaperFragment")
                .with("watchRoomInfo", info).navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_layout, watchRoomFragment)
        // Committing while allowing state loss lets the replace go through even after the activity
        // state has been saved.
        transaction.commitAllowingStateLoss()
    }

}
