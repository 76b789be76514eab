package com.hf.baselib.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 用户级别限制类型，枚举值参考以下内容
 * [UserLevelType.TYPE_ENTRANCE] 入场特效;
 * [UserLevelType.TYPE_PUBLICCHAT] 公屏发言;
 * [UserLevelType.TYPE_GIFTBOX] 礼物盒子;
 * [UserLevelType.TYPE_FRIENDS] 房间内私信;
 * [UserLevelType.TYPE_ROOMFANS] 房间内私信加房间粉丝队列特权显示;
 */
@Retention(AnnotationRetention.SOURCE)
annotation class UserLevelType {
    /**
     * SOURCE retention drops the annotation after compilation, so it only marks Int values. The
     * valid values are 1 to 5.
     */
    companion object {
        /**
         * 入场特效
         */
        const val TYPE_ENTRANCE = 1

        /**
         * 公屏发言
         */
        const val TYPE_PUBLICCHAT = 2

        /**
         * 礼物盒子
         */
        const val TYPE_GIFTBOX = 3

        /**
         * 房间内私信
         */
        const val TYPE_FRIENDS = 4

        /**
         * 房间内私信加房间粉丝队列特权显示
         */
        const val TYPE_ROOMFANS = 5

    }
}
