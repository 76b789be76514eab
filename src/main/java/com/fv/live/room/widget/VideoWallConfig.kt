/*
 * Keeps two video wall gates in HFKVStore. The exit dialog may show when no exit time is stored,
 * or when DateUtil.computeDay counts more than 7 days since the time updateExitData last saved.
 * The room jump check works per logged-in uid and per date. It holds until
 * updateEnterVideoWallData saves today's date string for that uid, and it is false for guests.
 */
package com.fv.live.room.widget

import android.text.TextUtils
import com.fv.live.adsystem.ui.util.DateUtil
import com.hf.baselib.utils.TimeUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.kvstore.HFKVStore

class VideoWallConfig {
    companion object{

        /**
         * 查看是否能展示退出视频墙的弹框
         */
        fun isCanShowExitDialog() : Boolean {
            val time = HFKVStore.getLong("app_video_wall_exit_date" , 0) // 从 HFKVStore 中获取视频墙退出时间，默认值为 0
            // A stored 0 is the default, meaning no exit was ever recorded, so the dialog is
            // allowed.
            return (DateUtil.computeDay(System.currentTimeMillis() - time) > 7 || time == 0L) // 计算当前时间与获取到的时间之间的天数差是否大于 7，或者获取到的时间是否为 0
        }
        /**
         * 房间是否需要跳转校验proto
         */
        fun isRoomCanJumpCheck() : Boolean {
            return if (UserInfoUtils.isLogin) { // 判断用户是否已登录
                val time = HFKVStore.getString(
                    "app_video_wall_room_jump_date_" + UserInfoUtils.getLoginUid(),
                    ""
                ); // 从 HFKVStore 中获取该用户上次跳转的日期，默认值为空字符串
                val nowDate: String? = TimeUtils.timeStampToDate(System.currentTimeMillis()); // 将当前时间戳转换为日期字符串
                // Compares date strings, not timestamps, so a jump saved on an earlier date makes
                // this true again on a later date.
                !TextUtils.equals(nowDate, time); // 判断当前日期字符串与获取到的时间字符串是否相等，返回相反的 boolean 值
            } else {
                false // 如果用户未登录，直接返回 false
            }
        }
        /**
         * 跳转视频墙proto，保存跳转时间
         */
        fun updateEnterVideoWallData() {
            // Guests save nothing, which matches the check returning false for them.
            if (!UserInfoUtils.isLogin) return; // 如果用户未登录，直接返回，不执行后续操作
            val nowDate: String? = TimeUtils.timeStampToDate(System.currentTimeMillis()); // 将当前时间戳转换为日期字符串
            HFKVStore.put("app_video_wall_room_jump_date_" + UserInfoUtils.getLoginUid(), nowDate); // 将当前日期字符串按用户 ID 保存到 HFKVStore 中
        }

        /**
         * 保存视频墙关闭时间
         */
        fun updateExitData() {
            HFKVStore.put("app_video_wall_exit_date" , System.currentTimeMillis()) // 将当前时间戳作为视频墙退出时间保存到 HFKVStore 中
        }
    }
}
