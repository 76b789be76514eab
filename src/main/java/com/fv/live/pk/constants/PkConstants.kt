/*
 * Holds shared integer codes for PK: team colours, which PK screen to show, the records type and
 * the total seat count of 6. The same number means different things in different groups (1 is the
 * blue team, the single-friend screen and records), so read a code only together with its group.
 */
package com.fv.live.pk.constants

object PkConstants {
    /**
     * 红队
     */
    const val TYPE_TEAM_PK_RED = 0

    /**
     * 蓝队
     */
    const val TYPE_TEAM_PK_BLUE = 1


    /**
     * PK好友列表界面显示
     */
    const val TYPE_PK_FRIENDS_LIST = 0

    /**
     * PK好友某人界面显示
     */
    const val TYPE_PK_FRIENDS = 1


    /**
     * PK队PK界面显示
     */
    const val TYPE_PK_TEAM = 2

    /**
     * PK人对人界面显示
     */
    const val TYPE_PK_PEOPLE = 3

    /**
     * pk战绩
     */
    const val TYPE_PK_RECORDS = 1

    /**
     * pk总座位
     */
    const val PK_TOTAL_SEAT_COUNT = 6
}
