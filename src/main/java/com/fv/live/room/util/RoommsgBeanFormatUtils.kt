/*
 * Turns the room's incoming gift, public chat, share, system notice, sign-in and welcome beans
 * into RoomMsgBean rows for the room message list. Each companion method builds a fresh
 * RoomMsgBean, copies the fields the list needs and sets type or view markers, so callers share no
 * state and may call them in any order. Share and system notices carry markup that is parsed with
 * Jsoup after backslashes are removed. A parse failure is printed and a partly filled bean is
 * still returned. getUserLevel is a separate lookup through the router and does not touch the
 * beans.
 */
package com.fv.live.room.util

import com.fv.live.room.bean.WelcomeBean
import com.fv.live.room.publicchat.bean.SysNotificationBean
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.bean.RoomMsgImageBean
import com.hf.baselib.bean.SendGiftBean
import com.hf.baselib.bean.SevenDaySignRoomMsg
import com.hf.baselib.bean.UserLevel
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.socketcore.chatcore.PublicChatBean
import com.hf.baselib.utils.Html2TextUtil
import com.hf.routerlib.facade.HFRouterManager
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class RoommsgBeanFormatUtils {

    companion object {

        /**
         * Every gift row gets itemViewType 1 and keeps the whole SendGiftBean, so later code can
         * reach gift data that is not copied here.
         */
        fun formatFromGift(sendGiftBean: SendGiftBean): RoomMsgBean {
            val roomMsgBean = RoomMsgBean()

            // Count and item name are read from the nullable content with safe calls, so a missing
            // content still yields a string rather than an exception.
            roomMsgBean.content = " 送${sendGiftBean.content?.num}个${sendGiftBean.content?.itemName} *"
            roomMsgBean.fid = sendGiftBean.fid
            roomMsgBean.frid = sendGiftBean.frid
            roomMsgBean.from = sendGiftBean.from
            // to and tid are stored on the row as strings, unlike the id fields above, which are
            // copied as they are.
            roomMsgBean.to = sendGiftBean.to.toString()
            roomMsgBean.toid = sendGiftBean.tid.toString()
            roomMsgBean.torid = sendGiftBean.trid
            roomMsgBean.typeID = sendGiftBean.typeId.toString()
            roomMsgBean.tm = sendGiftBean.tm?.toString()
            roomMsgBean.url = sendGiftBean.content?.extra?.giftpic
            roomMsgBean.color = sendGiftBean.content?.extra?.aliasColor
            roomMsgBean.itemViewType = 1

            roomMsgBean.newCoin6pic = sendGiftBean.newCoin6pic
            roomMsgBean.newCoin6rank = sendGiftBean.newCoin6rank
            //礼物数据保存
            roomMsgBean.sendGiftBean = sendGiftBean
            roomMsgBean.fb = sendGiftBean.fb
            roomMsgBean.shineStar = sendGiftBean.shineStar
            roomMsgBean.nobleBadgeIcon = sendGiftBean.nobleBadgeIcon
            roomMsgBean.cnInfo = sendGiftBean.cnInfo
            roomMsgBean.toCnInfo = sendGiftBean.toCnInfo
            roomMsgBean.supremeMystery = sendGiftBean.supremeMystery
            roomMsgBean.toSupMystery = sendGiftBean.toSupMystery

            return roomMsgBean
        }

        /**
         * Always returns a non-null bean even though the return type allows null. A null chatBean
         * gives a row whose fields are null, apart from the ?: defaults and itemViewType 6.
         */
        fun formatFromPublicChatBean(chatBean: PublicChatBean?): RoomMsgBean? {
            //公屏数据
            var roomMsgBean = RoomMsgBean()
            // The chat text goes through Html2TextUtil before it is stored, so the row holds
            // converted text rather than the raw content.
            roomMsgBean?.content = Html2TextUtil.convertHtmlToText(chatBean?.content)
            roomMsgBean?.fid = chatBean?.fid
            roomMsgBean?.frid = chatBean?.frid
            roomMsgBean?.from = chatBean?.from
            roomMsgBean?.to = chatBean?.to
            roomMsgBean?.toid = chatBean?.toid
            roomMsgBean?.torid = chatBean?.torid
            roomMsgBean?.priv = chatBean?.priv
            //财富等级
            roomMsgBean?.prop = chatBean?.prop
            //新财富等级
            roomMsgBean?.propGrade = chatBean?.propGrade
            //管理等级
            roomMsgBean?.admgrade = chatBean?.admgrade
            //头像
            roomMsgBean?.headPic = chatBean?.headPic
            //自定义头像
            roomMsgBean?.avatarHead = chatBean?.avatarHead
            // avatarHeadType, like badgeNum below, falls back to 0 when either chatBean or the
            // source value is null.
            roomMsgBean?.avatarHeadType = chatBean?.avatarHeadType ?: 0
            //贵族标签
            roomMsgBean?.nobleBadgeIcon = chatBean?.nobleBadgeIcon
            roomMsgBean?.typeID = chatBean?.typeId?.toString()
            roomMsgBean?.tm = chatBean?.tm?.toString()
            //表示文本
            roomMsgBean?.itemViewType = 6
            roomMsgBean?.color = chatBean?.aliasColor
            //6币动图
            roomMsgBean?.newCoin6pic = chatBean?.newCoin6pic
            roomMsgBean?.newCoin6rank = chatBean?.newCoin6rank
            roomMsgBean?.fb = chatBean?.fb
            roomMsgBean?.shineStar = chatBean?.shineStar

            roomMsgBean?.badgeList = chatBean?.badgeList
            roomMsgBean?.badgeNum = chatBean?.badgeNum ?: 0

            roomMsgBean?.achievementList = chatBean?.achievementList
            roomMsgBean?.pcbId = chatBean?.pcbId

            roomMsgBean?.npInfo = chatBean?.npInfo
            roomMsgBean?.tlInfo = chatBean?.tlInfo
            roomMsgBean?.cnInfo = chatBean?.cnInfo
            roomMsgBean?.toCnInfo = chatBean?.toCnInfo
            roomMsgBean?.supremeMystery = chatBean?.supremeMystery
            roomMsgBean?.toSupMystery = chatBean?.toSupMystery

            return roomMsgBean
        }

        /**
         * Only from, shareNum, typeID, tm and sysMsgType are filled. content, url and every other
         * field stay at their RoomMsgBean defaults.
         */
        fun formatFromShareBean(shareBean: SysNotificationBean): RoomMsgBean {
            var roomMsgBean = RoomMsgBean()
            try {
                // A null content makes !! throw inside the try. The catch then returns a bean with
                // none of these fields set, typeID and tm included.
                val doc: Document = Jsoup.parse(shareBean.content?.replace("\\", "")!!)
                val elements: Elements = doc.select("font")
                val elementsShare: Elements = doc.select("share")
                // With several font elements each pass overwrites from, so the last one wins. Each
                // text goes through StringTruncat with 5 and "...".
                for (element in elements) {
                    val user = element.text()
                    roomMsgBean.from = Html2TextUtil.StringTruncat(user, 5, "...")
                }
                // In the same way, the text of the last share element becomes shareNum, kept as a
                // string.
                for (elementShare in elementsShare) {
                    val share = elementShare.text()
                    roomMsgBean.shareNum = share//分享次数
                }
                roomMsgBean.typeID = shareBean.typeID
                roomMsgBean.tm = shareBean.formatTm()//时间
                roomMsgBean.sysMsgType = shareBean.mtype
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return roomMsgBean
        }

        /**
         * Unlike the share path, only the image extraction sits inside the try. A null or
         * unparsable content still gives a fully copied bean, with an empty image list.
         */
        fun formatFromSysNotificationBean(notificationBean: SysNotificationBean): RoomMsgBean {
            var roomMsgBean = RoomMsgBean()

            val content = notificationBean.content
            val sysImageList = mutableListOf<RoomMsgImageBean>()
            try {
                val doc: Document = Jsoup.parse(content?.replace("\\", "")!!)
                val elements: Elements = doc.select("sixImg")
                for (element in elements) {
                    // Jsoup's attr returns an empty string for a missing attribute, so each sixImg
                    // tag yields an image entry even without a title or src.
                    val title = element.attr("title")
                    val src = element.attr("src")
                    sysImageList.add(RoomMsgImageBean(title, src))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The stored content is the original string, backslashes and markup included. The
            // stripped copy is used only for parsing.
            roomMsgBean.content = content
            roomMsgBean.typeID = notificationBean.typeID
            roomMsgBean.tm = notificationBean.formatTm()
            roomMsgBean.rankFlag = notificationBean.rankFlag
            roomMsgBean.rank = notificationBean.rank
            roomMsgBean.url = notificationBean.url
            roomMsgBean.redirect = notificationBean.redirect
            roomMsgBean.roomInfo = notificationBean.roomInfo
            roomMsgBean.androidRouter = notificationBean.androidRoute
            roomMsgBean.sysImageBeans = sysImageList
            roomMsgBean.sysUInfo = notificationBean.userInfo
            roomMsgBean.urlTarget = notificationBean.urlTarget
            roomMsgBean.sysMsgType = notificationBean.mtype
            roomMsgBean.color = notificationBean.color

            roomMsgBean.fastVoiceRelationNotice = notificationBean.isFastVoiceRelationNotice
            roomMsgBean.inviterAlias = notificationBean.inviterAlias
            roomMsgBean.inviteeAlias = notificationBean.inviteeAlias
            roomMsgBean.relationName = notificationBean.relationName
            return roomMsgBean
        }

        /**
         * typeID is fixed here instead of being taken from msg, and only text, alias and uid are
         * copied.
         */
        fun formatFromSevenDaySignRoomMsg(msg: SevenDaySignRoomMsg): RoomMsgBean {
            return RoomMsgBean().apply {
                content = msg.text
                from = msg.alias
                fid = msg.uid
                typeID = "4377"
            }
        }

        fun formatFromWelcomeBean(welcomeBean: WelcomeBean): RoomMsgBean {
            var roomMsgBean = RoomMsgBean()
            var tag = ""
            // driver is copied only for 1 to 4, and each of these appends the same tag. Any other
            // value leaves the row's driver at its default and adds no tag. For example, driver 3
            // gives the converted msg followed by the tag.
            when (welcomeBean.driver) {
                1 -> {
                    roomMsgBean.driver = 1
                    tag = "( 来自 * )"
                }
                2 -> {
                    roomMsgBean.driver = 2
                    tag = "( 来自 * )"
                }
                3 -> {
                    roomMsgBean.driver = 3
                    tag = "( 来自 * )"
                }
                4 -> {
                    roomMsgBean.driver = 4
                    tag = "( 来自 * )"
                }
                else -> {
                    tag = ""
                }
            }
            // The tag is appended straight after the converted welcome text, with no separator
            // added here.
            roomMsgBean.content = Html2TextUtil.convertHtmlToText(welcomeBean.msg) + tag
            roomMsgBean.from = welcomeBean.alias
            roomMsgBean.typeID = welcomeBean.typeId.toString()
            roomMsgBean.fid = welcomeBean.uid

            roomMsgBean.userMood = welcomeBean.userMood
            roomMsgBean.eventDesc = welcomeBean.eventDesc

            roomMsgBean.newCoin6rank = welcomeBean.newCoin6rank
            //6币动图
            roomMsgBean.newCoin6pic = welcomeBean.newCoin6pic
            roomMsgBean.shineStar = welcomeBean.shineStar
            // The name colour comes from privAny and is null when privAny is absent.
            roomMsgBean.color = welcomeBean.privAny?.aliasColor

            roomMsgBean.fold = welcomeBean.fold
            roomMsgBean.isMeetFold = welcomeBean.isMeetFold
            roomMsgBean.nobleBadgeIcon = welcomeBean.nobleBadgeIcon

            roomMsgBean.supremeMystery = welcomeBean.supremeMystery

            roomMsgBean.tagConfig = welcomeBean.tagConfig
            roomMsgBean.roomGuideConfig = welcomeBean.roomGuideConfig
            roomMsgBean.cnInfo = welcomeBean.cnInfo

            return roomMsgBean
        }

        /**
         * Resolves UserLevelService through HFRouterManager on every call and passes the rank
         * along with the constant 2.
         */
        fun getUserLevel(rank: Int?): UserLevel? {
            return HFRouterManager.getInstance().navigation(UserLevelService::class.java).getUserLevel(rank, 2)
        }

    }
}
