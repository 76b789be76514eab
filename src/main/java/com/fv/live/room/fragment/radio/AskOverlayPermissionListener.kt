/*
 * Handles the buttons of an overlay-permission dialog shown for RadioRoomControlFragment, using
 * the given activity to launch system settings and the fragment to leave the room.
 */
package com.fv.live.room.fragment.radio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.hf.baselib.utils.DialogUtils
import com.hf.baselibcore.kvstore.HFKVStore

/**
 * 悬浮窗权限引导弹窗的交互。
 *
 * [positive] 跳转系统悬浮窗设置页，[negative] 计数后退出房间。
 */
internal class AskOverlayPermissionListener(
    private val activity: Activity,
    private val fragment: RadioRoomControlFragment
) : DialogUtils.DialogListener {

    override fun positive(id: Int) {
        // Only dialog id 1002 opens settings; for any other id, confirming does nothing.
        if (id == 1002) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            val uri = Uri.parse("package:${activity.packageName}")
            intent.data = uri
            // The result comes back to the activity with request code 41.
            activity.startActivityForResult(intent, 41)
        }
    }

    override fun negative(id: Int) {
        // Increments the stored refusal counter, starting from 0 when unset; this runs for every
        // dialog id, before the exit.
        HFKVStore.put("key_is_request_authority", HFKVStore.getInt("key_is_request_authority", 0) + 1)
        fragment.handleExitRoom()
    }
}
