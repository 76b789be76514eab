/*
 * Computes the video player's height and top margin in pixels from a room type, using the screen
 * width, the status bar height and a dimension resource.
 */
package com.fv.live.room.util

import com.fv.live.room.R
import com.hf.autosizelib.util.AutoSizeUtils
import com.hf.baselib.utils.ContextHolder
import io.rong.imkit.utils.StatusBarUtil

class RoomPlayerUtils {
    companion object {
        fun getPlayerHeight(roomType: Int): Int {
            val displayMetrics = ContextHolder.getContext()?.getResources()?.displayMetrics ?: return 0
            val screenWidth = displayMetrics.widthPixels
            // Types not matched below keep -1; for example type 5 returns -1, or 0 on a wide
            // screen because -1 / 2 truncates to 0.
            var playerHeight = -1
            when (roomType) {
                // Type 6 is 16:9, so a 1080 px width gives 607; types 1 and 0 give 864.
                RoomTypeConstants.ROOM_TYPE_MOBILE_LANDSCAPE -> {
                    // 移动端横屏
                    playerHeight =
                        (screenWidth * 9 / 16f).toInt()
                }
                RoomTypeConstants.ROOM_TYPE_NORMAL, RoomTypeConstants.ROOM_TYPE_NORMAL2 -> {
                    // 普通视频
                    playerHeight = (screenWidth * 0.8f).toInt()
                }
            }
            if (AutoSizeUtils.isWideScreen()) {
                playerHeight /= 2
            }
            return playerHeight
        }

        fun getPlayerMarginTop(roomType: Int): Int {
            val resources = ContextHolder.getContext().getResources() ?: return 0
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(ContextHolder.getContext())
            // 移动端竖屏模式
            if (roomType == RoomTypeConstants.ROOM_TYPE_MOBILE_PORTRAIT) {
                return 0
            }else
            {
                // Every type but portrait sits below the status bar plus dp_116.
                return statusBarHeight + resources.getDimensionPixelSize(R.dimen.dp_116)
            }
        }
    }
}
