/*
 * Classifies uid strings by one fixed mystery id and by numeric ranges; isNotClickable and
 * isNotClickableWithShowWealth combine these checks.
 */
package com.hf.baselib.consts

import android.text.TextUtils
import com.hf.baselib.utils.CharacterUtils

/**
 * ID判断属性
 */
object IdPropertyUtil {

    /** 神秘人ID*/
    const val MYSTERY_MAN_UID = "1900000047"

    /** 访客ID的大小范围上限 */
    const val VISITOR_UID_CAP_LIMIT = 9999999999L

    /** 访客ID的大小范围下限 */
    const val VISITOR_UID_LOWER_LIMIT = 1000000000L

    /** 分身ID上限 */
    const val SVIP_CLONE_UID_CAP_LIMIT = 1799999999L

    /** 分身ID下限 */
    const val SVIP_CLONE_UID_LOWER_LIMIT = 1700000000L

    /**
     * 判断用户是否是神秘人
     * @param uid 用户ID
     */
    fun isMysteryMan(uid: String?): Boolean {
        return MYSTERY_MAN_UID == uid
    }

    fun isNotClickable(uid: String?): Boolean {
        return TextUtils.isEmpty(uid) || TextUtils.equals("0", uid)
                || isSvipClone(uid) || isOfficialAccount(uid) || isMysteryMan(uid) || isVisitor(uid)
    }

    fun isNotClickableWithShowWealth(uid: String?): Boolean {
        return isOfficialAccount(uid) || isVisitor(uid)

    }

    /**
     * 判断用户是否是官方账号
     * @param uid 用户ID
     */
    fun isOfficialAccount(uid: String?): Boolean {
        val mUid = CharacterUtils.convertToLong(uid)
        // Any parsed value of 1900000048 or more counts, so an id like 2000000000 is both official
        // and a visitor, while the mystery id itself is excluded.
        return mUid >= (MYSTERY_MAN_UID.toLong() + 1)
    }

    /**
     * 是否是分身ID,ID范围1,700,000,000～1,799,999,999
     * @param uid 用户ID
     */
    fun isSvipClone(uid: String?): Boolean {
        val mUid = CharacterUtils.convertToLong(uid)
        // This range lies inside the visitor range, so every clone id also passes isVisitor.
        return mUid in SVIP_CLONE_UID_LOWER_LIMIT..SVIP_CLONE_UID_CAP_LIMIT
    }

    /**
     * 是否是访客ID, ID范围1,000,000,000～9,999,999,999
     * @param uid 用户ID
     */
    fun isVisitor(uid: String?): Boolean {
        // Empty input returns false before parsing, while the other range checks pass it straight
        // to CharacterUtils.convertToLong.
        if (TextUtils.isEmpty(uid)) {
            return false
        }
        val mUid = CharacterUtils.convertToLong(uid)
        return mUid in VISITOR_UID_LOWER_LIMIT..VISITOR_UID_CAP_LIMIT
    }

}
