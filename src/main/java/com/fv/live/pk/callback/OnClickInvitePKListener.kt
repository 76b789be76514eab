/*
 * Callback for a tapped PK invite; every invite detail may be null.
 */
package com.fv.live.pk.callback

interface OnClickInvitePKListener{
    /**
     * 点击邀请
     */
    fun onClickInvitePk(uid:String?, rid:String?, alias:String?, picuser:String?)
}
