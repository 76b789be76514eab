/*
 * Holds data bound to JSON through Gson, where each property reads and writes the JSON key named
 * in its SerializedName annotation. The optional nested SubMsg object carries an integer type and
 * a vid string.
 */
package com.fv.live.jpush.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so a key missing from the JSON leaves
 * that field null instead of failing. msgid and messageid are separate keys mapped to separate
 * fields.
 */
data class PushBean(
    @SerializedName("tm")
    var tm: String? = null,
    @SerializedName("rid")
    var rid: String? = null,
    @SerializedName("eventUrl")
    var eventUrl: String? = null,
    @SerializedName("eventTitle")
    var eventTitle: String? = null,
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("tag")
    var tag: String? = null,
    @SerializedName("cid")
    var cid: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("msgid")
    var msgid: String? = null,
    @SerializedName("messageid")
    var messageid: String? = null,
    @SerializedName("chatType")
    var chatType: String? = null,
    @SerializedName("chatUid")
    var chatUid: String? = null,
    @SerializedName("topic")
    var topic: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("mid")
    var mid: String? = null,
    @SerializedName("tid")
    var tid: String? = null,
    @SerializedName("router")
    var router: String? = null,
    @SerializedName("ability")
    var ability: String? = null,
    @SerializedName("from")
    var from: String? = null,
    @SerializedName("subMsg")
    var subMsg: SubMsg? = null

) {

  /**
   * type is a non-null Int that defaults to 0, so a missing type key reads as 0 and cannot be told
   * apart from an explicit 0.
   */
  data class SubMsg(
      @SerializedName("type")
      var type: Int = 0,
      @SerializedName("vid")
      var vid: String? = null

  )
}
