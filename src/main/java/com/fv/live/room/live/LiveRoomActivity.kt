package com.fv.live.room.live

import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.room.R
import com.fv.live.room.databinding.ActivityLiveRoomBinding
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselibcore.hflog.HFLog

/**
 * The anchor's live room: the camera preview and push (PublishFragment) under the room layer
 * (LiveRoomFragment), which drives the push through IPublish and reports back through
 * PublishStatusListener.
 */
@Route(path = "/room/LiveRoomActivity")
class LiveRoomActivity : BaseViewBindingActivity<ActivityLiveRoomBinding>(),
    LiveRoomFragment.PublishStatusListener {

    companion object {
        const val TAG = "LiveRoomActivity"
        private const val TAG_PUBLISH = "PublishFragment"
        private const val TAG_LIVE_ROOM = "LiveRoomFragment"
    }

    private var publishFragment: PublishFragment? = null
    private var liveRoomFragment: LiveRoomFragment? = null

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val fm = supportFragmentManager
        val publish = fm.findFragmentByTag(TAG_PUBLISH) as? PublishFragment ?: PublishFragment()
        val liveRoom = fm.findFragmentByTag(TAG_LIVE_ROOM) as? LiveRoomFragment ?: LiveRoomFragment()
        fm.beginTransaction()
            .replace(R.id.content_publish, publish, TAG_PUBLISH)
            .replace(R.id.content_layout, liveRoom, TAG_LIVE_ROOM)
            .commitNowAllowingStateLoss()
        publishFragment = publish
        liveRoomFragment = liveRoom
        liveRoom.setPublish(publish)
        liveRoom.setPublishListener(this)
    }

    override fun initData() {
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val liveRoom = liveRoomFragment
        if (liveRoom != null && liveRoom.isAdded) {
            liveRoom.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCallComplete() {
        HFLog.d(TAG, "onCallComplete")
    }

    override fun onCallError(code: Int) {
        HFLog.d(TAG, "onCallError $code")
    }

    /**
     * Ends every push: transfer tells the push whether the live is handed over instead of closed.
     */
    override fun onCloseAllPublishClick(transfer: Boolean) {
        HFLog.d(TAG, "onCloseAllPublishClick transfer=$transfer")
        publishFragment?.setTransfer(transfer)
        publishFragment?.stopPublish()
    }

    override fun onConnectSiteComplete() {
        HFLog.d(TAG, "onConnectSiteComplete")
    }

    override fun onConnectSiteError(code: Int) {
        HFLog.d(TAG, "onConnectSiteError $code")
    }

    override fun onPublishComplete() {
        HFLog.d(TAG, "onPublishComplete")
    }

    override fun onPublishStop() {
        HFLog.d(TAG, "onPublishStop")
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        liveRoomFragment = null
        publishFragment = null
        super.onDestroy()
    }
}
