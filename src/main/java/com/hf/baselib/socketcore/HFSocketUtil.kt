/*
 * Builds the text commands a client writes to a socket, and checks a few server replies and status
 * codes. Outgoing JSON messages go through authKeyCommand or buildMessage, which assemble an
 * object with t, ic and content keys. buildSendMessageCommand then logs a redacted copy and wraps
 * the encryptContent output in CRLF-terminated command= and content= lines. encryptContent
 * compresses, Base64-encodes and swaps + / = for ( ) @; decryptContent undoes the swap and the
 * decoding, and inflates only when asked. Login and disconnect lines are plain text and skip that
 * path, and the rest is a table of string flags, t values and integer type ids with small flag
 * predicates.
 */
package com.hf.baselib.socketcore

import android.text.TextUtils
import android.util.Base64
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.hflog.HFLog
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no instance state; every member lives in the companion object, so callers use
 * HFSocketUtil.name without creating an instance.
 */
class HFSocketUtil {

    companion object {
        /**
         * Tag for the HFLog file log written by buildSendMessageCommand.
         */
        private val TAG = "SocketUtil"
        /**
         * One charset for both directions: encryptContent turns text into UTF-8 bytes and
         * decryptContent builds strings from decoded bytes with it, so the two stay symmetric.
         */
        private val UTF_8: Charset = Charset.forName("UTF-8")
        // 换行|回车
        const val CRLF = "\r\n"

        // common key
        const val KEY_COMMAND = "command"
        /**
         * The same key name appears as the enc=no line in the exact reply that isLoginSuccess
         * matches.
         */
        const val KEY_ENC = "enc"
        /**
         * authKeyCommand and buildMessage write the literal "content" key rather than this
         * constant, so renaming it here would not change what they send.
         */
        const val KEY_CONTENT = "content"

        /**
         * 将 ( ) @ 还原为 + / = 后 Base64 解码，isZip 时再解压
         */
        fun decryptContent(content: String?, isZip: Boolean): String? {
            // Starts as the raw input so that, if anything below throws, there is still a value to
            // return: the swapped-back text when substitution ran, otherwise the input as given.
            var decryptContent = content
            try {
                if (null != content) {
                    // Undoes the character swap done by encryptContent; for example "ab()@@"
                    // becomes "ab+/==". No replacement result is the input of a later replace, so
                    // the order of the three steps does not change the outcome.
                    var c = content.replace("@".toRegex(), "=")
                    // Parentheses are regex metacharacters, so the pattern escapes them; an
                    // unescaped "(" would not compile as a regex and would throw into the catch
                    // below.
                    c = c.replace("\\)".toRegex(), "/")
                    c = c.replace("\\(".toRegex(), "+")
                    decryptContent = c
                }

                // Decodes with android.util.Base64 in DEFAULT mode, while encryptContent encodes
                // with the basecoder Base64 class.
                val decode = Base64.decode(decryptContent, Base64.DEFAULT)

                // isZip must match how the payload was built: text from encryptContent is
                // compressed and needs isZip = true, while plain Base64 text needs false.
                return if (isZip) {
                    val inflate = ZipUtil.inflate(decode)
                    // Inflated bytes are read as UTF-8, matching the toByteArray(UTF_8) step in
                    // encryptContent.
                    String(inflate, UTF_8)
                } else {
                    String(decode, UTF_8)
                }
            } catch (e: Exception) {
                // A failure in decoding or inflating is only printed; control falls through to the
                // fallback return.
                e.printStackTrace()
            }
            return decryptContent
        }

        /**
         * 压缩后 Base64 编码，并将 + / = 替换为 ( ) @
         */
        fun encryptContent(content: String?): String {
            // Stays empty until encoding succeeds; the substitution step below works on this
            // value.
            var encryptContent = ""
            try {
                // A null input makes bytes null, and that null is passed to ZipUtil.compress as
                // is.
                val bytes = content?.toByteArray(UTF_8)
                val compress = ZipUtil.compress(bytes)
                val encode = com.hf.baselib.basecoder.Base64.encodeBase64(compress, false)
                // Encoder output bytes are read back as UTF-8 to get the Base64 text.
                encryptContent = String(encode, UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                // On a compression or encoding failure the original text is returned without
                // encoding, or an empty string when the input was null.
                return content ?: ""
            }

            try {
                // Swaps + / = for ( ) @, so "ab+/==" becomes "ab()@@", which decryptContent turns
                // back. The plus sign is escaped because it is a regex quantifier.
                var replaced = encryptContent.replace("\\+".toRegex(), "(")
                replaced = replaced.replace("/".toRegex(), ")")
                // No replacement produces +, / or =, so the three steps do not interfere; a
                // failure here is only printed and the Base64 text as it stands is returned.
                encryptContent = replaced.replace("=".toRegex(), "@")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return encryptContent
        }

        /**
         * 构建认证指令
         */
        fun authKeyCommand(encpass: String?): String {
            // root is created outside the try, so if a put below throws, the keys added so far are
            // still serialized and sent.
            val root = JSONObject()
            try {
                val content = JSONObject()
                // buildSendMessageCommand redacts only this encpass value from its log; its regex
                // matches the compact "encpass":"..." form that JSONObject.toString produces.
                content.put("encpass", encpass)
                content.put("mobile", 3)
                content.put("sourceId", "")
                content.put("tagId", "")
                content.put("sharerUid", "")
                // t names the message kind, here priv_info, next to the ic value from AppInfoUtils
                // and the nested content object; buildMessage produces the same three-key shape.
                root.put("t", "priv_info")
                root.put("ic", AppInfoUtils.getAppInfo())
                root.put("content", content)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The serialized JSON becomes the compressed and encoded content line of a sendmessage
            // frame.
            return buildSendMessageCommand(root.toString())
        }


        /**
         * 构建向服务器发送信息指令
         *
         * @param content 信息内容
         * @return 遵守协议的信息
         */
        fun buildSendMessageCommand(content: String?): String {
            // 日志中隐去认证凭据
            val logContent = content?.replace(Regex("\"encpass\":\"[^\"]*\""), "\"encpass\":\"***\"")
            // Logs only the redacted copy, so {"encpass":"abc","mobile":3} is logged as
            // {"encpass":"***","mobile":3}, while the unredacted content is what gets encrypted
            // below. Because [^"]* stops at the first quote, the match never runs past the value.
            HFLog.dToFile(TAG, "sendMessageCommand--$logContent")
            // The frame is two CRLF-terminated lines, command=sendmessage and then content=
            // followed by the encryptContent output; unlike loginCommand, the payload is
            // compressed and encoded.
            val str = StringBuffer()
                    .append("command=sendmessage$CRLF")
                    .append("content=${encryptContent(content)}$CRLF")
                    .toString()
            return str
        }

        /**
         * 构建连麦通用指令
         */
        fun buildMessage(root: JSONObject?, content: JSONObject?, t: String): String {
            try {
                // content is attached only when non-null, which lets callInitCommand send a
                // message holding just t and ic.
                content?.let {
                    root?.put("content", content)
                }
                // Every call goes through root?, so a null root skips all puts and root.toString()
                // resolves to Kotlin's nullable toString, sending the text null.
                root?.put("t", t)
                root?.put("ic", AppInfoUtils.getAppInfo())
                // The whole root object, with the t and ic just added, becomes the payload of a
                // sendmessage frame.
                return buildSendMessageCommand(root.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Reached only after a JSONException; the caller receives an empty string instead of a
            // frame.
            return ""
        }

        /**
         * 构建连麦代码错误指令
         */
        fun callErrorCommand(code: String?, msg: String?): String {
            // Builds {"code":...,"msg":...} and sends it on a fresh root object with t set to
            // lianmai_error.
            val content = JSONObject()
            try {
                content.put("code", code)
                content.put("msg", msg)
                return buildMessage(JSONObject(), content, T_LIANMAI_ERROR)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * 构建连麦初始化指令
         */
        fun callInitCommand(): String {
            // A fresh root and no content, so the encoded JSON holds only t set to
            // lianmai_getstate and ic.
            return buildMessage(JSONObject(), null, T_LIANMAI_GETSTATE)
        }

        /**
         * 构建断开连接指令
         */
        fun disconnectCommand(): String = "00000020" + CRLF + "${KEY_COMMAND}=disconnect" + CRLF

        /**
         * 构建登录指令
         */
        fun loginCommand(uid: String?, encpass: String?, roomid: String?): String {
            // Login goes out as plain key=value lines without encryptContent and without a log
            // line, so uid, encpass and roomid appear as given; a null argument is written as the
            // text null by the string templates.
            val str = StringBuffer()
                    .append("${KEY_COMMAND}=login$CRLF")
                    .append("uid=$uid$CRLF")
                    .append("encpass=$encpass$CRLF")
                    .append("roomid=$roomid$CRLF")
                    .toString()
            return str
        }


        //保持连接指令
        fun keepCommand(): String = buildSendMessageCommand("noop")

        /**
         * 是否登录成功
         */
        fun isLoginSuccess(message: String?): Boolean {
            // Only an exact match counts: the four lines, their order, the leading 47 line and the
            // final CRLF must all be identical. A null message, or any extra or reordered field,
            // gives false.
            return TextUtils.equals("47\r\n" +
                    "enc=no\r\n" +
                    "command=result\r\n" +
                    "content=login.success\r\n", message)
        }


        /**
         * Status flags are strings compared with TextUtils.equals, so a null flag matches no code;
         * FLAG_OK, FLAG_ON_RECONNECT, FLAG_CLOSE_IP, FLAG_GIFT_NO_PERMISSION, FLAG_ON_BIND_PK and
         * FLAG_ON_FAST have no predicate in this class.
         */
        const val FLAG_OK = "001"


        const val FLAG_ON_RECONNECT = "205"
        /**
         * Both isOnKickOut and isForbidInRoom test 101, and both test 113 as well, so changing
         * either value affects both checks.
         */
        const val FLAG_ON_KICK_OUT = "101"
        const val FLAG_ON_FULL = "102"
        /**
         * 112 and 102 count only for isForbidInRoom, not for isOnKickOut; for example a flag of
         * "112" gives isOnKickOut false and isForbidInRoom true.
         */
        const val FLAG_ON_THROUGH_OUT = "112"
        const val FLAG_ON_MISTAKE_OUT = "113"
        const val FLAG_CLOSE_IP = "109"
        const val FLAG_402 = "402"
        const val FLAG_GIFT_NO_PERMISSION = "2061"
        const val FLAG_RADIO_USER_BLACK = "519"
        const val FLAG_ON_BIND_PK = "507"
        /**
         * 未绑定手机号
         */
        const val FLAG_ON_NOT_BOUND_MOBILE = "406"
        /**
         * Some flag codes share digits with integer TYPEID constants below, such as "105" and
         * TYPEID_105, or "201" and TYPEID_201. One is a String and the other an Int, so they never
         * compare equal.
         */
        const val FLAG_ON_SHORTAGE = "105"
        const val FLAG_ON_FAST ="201" // 加速

        /**
         * 是否被踢
         */
        fun isOnKickOut(flag: String?) = TextUtils.equals(flag, FLAG_ON_KICK_OUT) || TextUtils.equals(flag, FLAG_ON_MISTAKE_OUT)

        /**
         * 是否 被K，被头像房踢，可进私聊房
         */
        fun isForbidInRoom(flag: String?): Boolean = TextUtils.equals(flag, FLAG_ON_KICK_OUT) ||
                TextUtils.equals(flag, FLAG_ON_THROUGH_OUT) || TextUtils.equals(flag, FLAG_ON_FULL)  || TextUtils.equals(flag, FLAG_ON_MISTAKE_OUT)
        /**
         * 余额不足
         */
        fun isOnShortage(flag: String?): Boolean = TextUtils.equals(flag, FLAG_ON_SHORTAGE)

        /**
         * 在黑名单内
         */
        fun isRadioUserBlack(flag: String?): Boolean = TextUtils.equals(flag, FLAG_RADIO_USER_BLACK)


        /**
         * 是否402
         */
        fun isFlag402(flag: String?): Boolean = TextUtils.equals(flag, FLAG_402)

        /**
         * True only for the "406" code held in FLAG_ON_NOT_BOUND_MOBILE.
         */
        fun isUnBindPhone(flag: String?): Boolean = TextUtils.equals(flag, FLAG_ON_NOT_BOUND_MOBILE)

        // /// t类型

        const val COMMAND_RECEIVE_MESSAGE = "receivemessage"
        const val RESPONSE_SEND_SUCCESS = "send.success"
        /**
         * 房间信息
         */
        const val T_MSG_ROOM = "msg_room"
        /**
         *  活动消息
         */
        const val T_MSG_ROOM_EVENTPOPUPLIST ="room_eventPopupList"

        /**
         * T_ constants are strings placed under the t key, as buildMessage does with its t
         * argument; TYPEID_ constants are plain Ints that no builder in this class writes.
         */
        const val T_MSG_ROOM_ADDBADUSER="room_addbaduser"
        /***
         * 私信
         */
        const val T_MSG_PRIVATE = "msg_private"
        /***
         * 分享消息
         */
        const val T_MSG_SHAREMSG= "msg_sharemsg"


        /**
         * 公聊
         */
        const val T_ROOM_PUBCHAT = "room_pubchat"

        /**
         * 道具
         */
        const val T_PROP_PROP = "prop_prop"

        /**
         * 弹幕
         */
        const val T_PROP_FLY_MSG = "prop_flymsg"

        /**
         * 画哥飞机
         */
        const val T_VIDEO_GAME = "miniGame_game"

        /**
         * pk 双方
         */
        const val T_OPEN_DOUBLE = "pk_openDouble"

        /**
         * pk 多人pk
         */
        const val T_OPEN_GROUP = "pk_openGroup"

        /**
         * pk 多人pk 放弃
         */
        const val T_OPEN_MANY = "pk_openMany"

        /**
         * 主播 pk 中
         */
        const val T_PK_STATUS = "pk_isPking"

        /**
         * 踢人
         */
        const val T_PRIV_KILL = "priv_kill"
        /**
         * 禁言或者禁止私聊或者其他 TOPIC  startTime endTime 这种的
         */
        const val T_PRIV_STOPMSG = "priv_stopmsg"

        /**
         * Type ids are bare Ints with no range or ordering rule, and a duplicate value would
         * compile without complaint, so check a new id against the whole list.
         */
        const val TYPEID_101 = 101
        const val TYPEID_102 = 102
        /**
         *黑名单
         * 104 ，105，108
         */
        const val TYPEID_104 = 104
        const val TYPEID_105 = 105
        const val TYPEID_108 = 108
        /**
         * 恢复禁言，禁止自动公聊等 全部开启
         */
        const val T_PRIV_RECOVER = "priv_recover"

        /**
         * 设置房间管理员
         */
        const val T_PRIV_ADD_ADMIN = "priv_setadmin"

        /**
         * 收回房间管理员
         */
        const val T_PRIV_REVOKE_ADMIN = "priv_deladmin"

        /**
         * 禁ip
         */
        const val T_PRIV_CLOSE_IP = "priv_closeip"


        /**
         * 视频连麦请求
         */
        const val T_VOICE_REQUEST = "voice_request"

        /**
         * 取消视频连麦
         */
        const val T_CONNECT_CANCEL = "connect_cancel"

        /*主播邀请观众视频连麦*/
        const val T_VOICE_INVITE_START = "voice_invite"

        const val T_CONNECT_INFO = "connect_info"

        const val T_CONNECT_INVITATION = "connect_invitation"
        const val T_CONNECT_LATELY_INVITE_LIST = "connect_lately_invite_list"

        /**
         * 视频连麦信息，主播同意
         */
        const val T_CONNECT_OWNER_AGREE = "connect_owner_agree"

        /**
         * 视频连麦信息，用户同意
         */
        const val T_CONNECT_USER_AGREE = "connect_user_agree"

        /**
         * 视频连麦信息，用户拒绝
         */
        const val T_CONNECT_USER_REFUSE = "connect_user_refuse"

        /**
         * 视频连麦信息，关闭连麦
         */
        const val T_CONNECT_CLOSE = "connect_close"

        const val T_VOICELIVE_START = "voiceLive_start"
        const val T_VOICELIVE_REQUEST = "voiceLive_request"


        /**
         * 接听陪聊并初始化
         */
        const val T_VOICE_START = "voice_start"
        /**
         * 停止陪聊
         */
        const val T_VOICE_CLOSE = "voice_close"

        /**
         * 主播端请求陪聊列表
         */
        const val T_VOICE_GETLIST = "voice_getlist"

        const val T_VOICE_GETTOKEN = "voice_getToken"

        /**
         * 主播端同意连麦
         */
        const val T_VOICE_AGREE = "voice_agree"

        /**
         * 用户同意连麦
         */
        const val T_VOICE_INVITE_AGREE = "voice_invite_agree"

        /**
         * 用户拒绝连麦
         */
        const val T_VOICE_INVITE_REFUSE = "voice_invite_refuse"
        /**
         * 主播音量控制
         */
        const val T_VOICE_VOLUME_ALL = "voice_volume_all"

        /**
         * app背景音变更
         */
        const val T_VOICE_CHANGE_SOUND = "voice_change_sound"

        /**
         * 普通连麦状态变为断开状态
         */
        const val T_VOICE_SEAT_CHANGE = "voice_seat_change"
        /**
         * 主播端拒绝连麦
         */
        const val T_VOICE_REFUSE = "voice_refuse"
        /**
         * 选择cp
         */

        const val T_VOICE_LOVE_SELECTLOVE = "love_selectlove"
        /**
         * 开始盲约接口
         */
        const val T_VOICE_BLINDATE_START = "love_beginlovegame"
        /**
         * 公布cp
         */
        const val T_VOICE_BLINDATE_ANNOUNCELOV = "love_announcelove"

        /**
         * 展示下一个步骤
         */
        const val T_VOICE_BLINDATE_NEXT = "love_nextstep"


        /**
         * 房间语音获取
         */
        const val T_VOICE_PLAY_GET = "room_getvoiceroom"

        /**
         * 房间语音设置
         */
        const val T_VOICE_PLAY_SETTING = "room_setvoiceroom"

        /**
         * 取消视频连麦
         */
        const val T_VOICELIVE_CLOSE = "voiceLive_close"

        /**
         * 视频连麦列表获取
         */
        const val T_VOICELIVE_GETLIST = "voiceLive_getlist"

        /**
         * 开始视频连麦 标准/普通
         */
        const val T_VOICELIVE_AGREE = "voiceLive_agree"

        /**
         * 拒绝视频连麦
         */
        const val T_VOICELIVE_REFUSE = "voiceLive_refuse"
        const val T_VOICELIVE_VOLUME = "voiceLive_volume"
        /**
         * 主播端控场音
         */
        const val T_VOICELIVE_CHANGE_SOUND = "voiceLive_change_sound"

        /**
         * 道具请求
         * 礼物 退款 宝箱 飞行 奖池 等
         */
        const val TYPEID_4354 = 4354
        /**
         * Each room-naming message exists both as a prop_ string and as a videoLoveProp_ string
         * under a _NEW name, here and again for T_SEND_ROOM_NAME_GIFT.
         */
        const val T_ROOM_NAME_INFO = "prop_voice_naming_nums"
        const val T_ROOM_NAME_INFO_NEW = "videoLoveProp_voice_naming_nums"
        /**
         * 道具CODE
         */
        const val TYPEID_4356 = 4356
        const val TYPEID_4357 = 4357
        /**
         * 公屏语音
         */
        const val TYPEID_4358 = 4358
        const val TYPEID_4359 = 4359
        const val TYPEID_4360 = 4360
        const val TYPEID_4361 = 4361
        const val TYPEID_4362 = 4362
        const val TYPEID_4364 = 4364
        const val TYPEID_4365 = 4365
        const val TYPEID_4368 = 4368
        const val TYPEID_4372 = 4372
        /**
         * 头像房改版特效
         */
        const val TYPEID_4373 = 4373
        const val TYPEID_4374 = 4374
        const val TYPEID_4375 = 4375
        const val TYPEID_4377 = 4377
        const val TYPEID_4378 = 4378
        const val TYPEID_4379 = 4379
        const val T_SEND_ROOM_NAME_GIFT = "prop_voice_naming"
        const val T_SEND_ROOM_NAME_GIFT_NEW = "videoLoveProp_voice_naming"
        const val TYPEID_4381 = 4381
        const val TYPEID_4382 = 4382
        const val TYPEID_4383 = 4383
        const val TYPEID_4386 = 4386
        const val TYPEID_4387 = 4387
        const val TYPEID_4908 = 4908
        const val TYPEID_4909 = 4909
        const val TYPEID_4915 = 4915
        /**
         * 4092 and 4107 follow the 4354 to 4915 run, so the list is not in numeric order and ids
         * must be looked up by value.
         */
        const val TYPEID_4092 = 4092
        const val TYPEID_4107 = 4107
        /**
         * 幸运转转盘
         */
        const val TYPEID_14915 = 14915

        const val TYPEID_11102 = 11102

        /**
         * 700业务封装 请求发起
         */
        const val TYPEID_701 = 701

        /**
         * 700业务封装返回
         */
        const val TYPEID_7005 = 7005

        /**
         * 获取幸运圈列表
         */
        const val TYPEID_438 = 438

        /**
         * 全服广播类消息
         */
        const val TYPEID_610 = 610

        /**
         * 全服广播类消息
         */
        const val TYPEID_611 = 611
        /**
         * 全服广播，跑马灯
         */
         const val TYPEID_612 = 612

        /**
         * 全服广播，活动消息
         */
        const val TYPEID_613 = 613

        /**
         * 全服广播，到账提示类消息
         */
        const val TYPEID_614 = 614

        /**
         * 礼物全服信息 包括乘骑 排行榜刷新 中了时间好几秒
         */
        const val TYPEID_626 = 626
        /**
         * 刷新排行榜
         */
        const val TYPEID_629 = 629
        /**
         * 分段礼物的刷新
         */
        const val TYPEID_630 = 630
        /**
         * 乘骑礼物
         */
        const val TYPEID_631 = 631
        /**
         * 幸运福袋：中奖跑马灯
         */
      const val  TYPEID_628=  628

        /**
         * callErrorCommand and callInitCommand pass these as the t value to buildMessage, so
         * changing them changes what those builders send.
         */
        const val T_LIANMAI_ERROR="lianmai_error"
        const val T_LIANMAI_GETSTATE="lianmai_getstate"
        /**
         * 用户连麦状态管理rs
         */
        const val TYPEID_147 = 147

        /**
         *连麦操作消息
         */
        const val TYPEID_153 = 153

        const val TYPEID_161 = 161
        /**
         *用户拉黑返回
         */
        const val TYPEID_163 = 163

        /**
         *房间激情值推送
         */
        const val TYPEID_1538 = 1538
        /**
         * 奖池倒计时
         */
        const val TYPEID_1539 = 1539
        /**
         *房间统计
         */
        const val TYPEID_1540 = 1540
        /**
         *用户活动通知
         */
        const val TYPEID_1543 = 1543
        /**
         *公会排行
         */
        const val TYPEID_1544 = 1544
        /**
         *榜单刷新
         */
        const val TYPEID_1545 = 1545
        /**
         *用户送礼放弃有优惠连续送礼返回
         */
        const val TYPEID_1570 = 1570
        /**
         *其他逻辑：房间积分用户收益
         */
        const val TYPEID_1628 = 1628
        /**
         *其他逻辑：房间激情值直播间收益
         */
        const val TYPEID_1725 = 1725
        /**
         *礼物连续送礼
         */
        const val TYPEID_1818 = 1818
        /**
         *上麦跑服通知
         */
        const val TYPEID_1825 = 1825
        /**
         *聊天通知走广播，供渠道的获取
         */
        const val TYPEID_1845 = 1845
        /**
         *其他逻辑：融云状态检测
         */
        const val TYPEID_201001 = 201001
        /**
         *其他逻辑：直播列表刷新
         */
        const val TYPEID_201002 = 201002
        const val TYPEID_201 = 201
        /**
         *直播间状态变更
         */
        const val TYPEID_202 = 202
        const val TYPEID_2035 = 2035
        const val TYPEID_2036 = 2036
        /**
         *进入,退出历史记录
         */
        const val TYPEID_1309 = 1309
        /**
         *网聊发送消息返回
         */
        const val TYPEID_1023 = 1023
        /**
         *真假信息返回
         */
        const val TYPEID_1204 = 1204
        /**
         *发送后返回消息送礼
         */
        const val TYPEID_123 = 123
        /**
         *里程碑和守护榜
         */
        const val TYPEID_3333 = 3333
        /**
         *获取礼物列表返回消息
         */
        const val TYPEID_125 = 125
        /**
         *宝箱中奖
         */
        const val TYPEID_1333= 1333
        const val TYPEID_3366= 3366
        /**
         *公麦上麦通知
         */
        const val TYPEID_3367= 3367
        /**
         *公麦下麦通知
         */
        const val TYPEID_3368= 3368
        /**
         *切换公麦
         */
        const val TYPEID_3369= 3369
        /**
         *自动上麦开关
         */
        const val TYPEID_3370= 3370
        /**
         *房间所有信息返回
         */
        const val TYPEID_3371= 3371
        /**
         *房间列表
         */
        const val TYPEID_3372= 3372
        /**
         *回调直播间类型
         */
        const val TYPEID_3373= 3373
        /**
         *直播间延迟
         */
        const val TYPEID_3374= 3374
        /**
         *全服消息锁定
         */
        const val TYPEID_3375= 3375

        /**
         *热点曝光
         */
        const val TYPEID_3377= 3377
        /**
         *公麦列表
         */
        const val TYPEID_3381 = 3381

        /**
         * The 3361 to 3365, 3382 and 3351 ids come after the 3366 to 3381 block, so this run is
         * not sorted either.
         */
        const val TYPEID_3361 = 3361
        const val TYPEID_3362 = 3362
        const val TYPEID_3363 = 3363
        const val TYPEID_3364 = 3364
        const val TYPEID_3365 = 3365
        const val TYPEID_3382 = 3382
        const val TYPEID_3351 = 3351
        /**
         *开奖返回
         */
        const val TYPEID_404 = 404
        /**
         *发圈头部
         */
        const val TYPEID_4020 = 4020
        /**
         *自动发圈成功
         */
        const val TYPEID_4086 = 4086
        /**
         *修改密码返回
         */
        const val TYPEID_408 = 408
        /**
         *背包礼物
         */
        const val TYPEID_414 = 414
        const val TYPEID_413 = 413

        /**
         * 火箭礼物
         */
        const val TYPEID_416 = 416

        /**
         *摇骰子
         */
        const val TYPEID_1413 = 1413


        const val TYPEID_861 = 861
        const val TYPEID_862 = 862

        /**
         * 拉黑
         */
        const val TYPEID_863 = 863

        /**
         * kfc 送礼
         */
        const val TYPEID_864 = 864

        /**
         * kfc
         */
        const val TYPEID_865 = 865
        /**
         * kfc 520
         */
        const val TYPEID_867 = 867
        /**
         * kfc
         */
        const val TYPEID_866 = 866

        /**
         * 发送私信
         */
        const val TYPEID_908 = 908

        /**
         * 随机私信
         */
        const val TYPEID_906 = 906

        const val TYPEID_907 = 907

        const val TYPEID_320 = 320
        const val TYPEID_322 = 322
        const val TYPEID_326 = 326

        /**
         * 公告区
         */
        const val TYPEID_328 = 328

        /**
         * 赠送
         */
        const val TYPEID_920 = 920

        /**
         * docker id
         */
        const val TYPEID_923 = 923

        /**
         * 麦序
         */
        const val TYPEID_924 = 924

        /**
         * 私信列表
         */
        const val TYPEID_925 = 925

        /**
         * 举报
         */
        const val TYPEID_909 = 909

        /**
         * 申请入会
         */
        const val TYPEID_904 = 904

        /**
         * add err
         */
        const val TYPEID_910 = 910

        /**
         * del err
         */
        const val TYPEID_905 = 905

        /**
         * send g
         */
        const val TYPEID_921 = 921

        /**
         * state
         */
        const val TYPEID_922 = 922

        /**
         * IM 消息加密KEY
         *
         */
        const val KEY_YES = "yes"

    }


}
