/*
 * GiftBean holds one gift's data as a Gson-mappable, Java-serializable record, with every property
 * mutable. A fold gift carries further GiftBean entries in giftFoldList, so equality, hashing and
 * toString all reach into that nested list. Beans are ordered by their numeric sort string,
 * highest first. equals and hashCode are written out by hand over the same set of constructor
 * properties, which keeps them consistent with each other.
 */
package com.fv.live.gift.bean

import com.google.gson.annotations.SerializedName
import com.hf.baselib.bean.StockGiftUpdateInfoBean
import java.io.Serializable

/**
 * @Description: 礼物实体类
 */
data class GiftBean(
    var id: String? ="",// 礼物id
    var cid: String?="", // 礼物分类
    var title: String? = "",//礼物名称
    var price: String?="",// 礼物价格
    var desc: String?= "",// 礼物介绍
    var gtype: String?="", // 礼物类型
    var status: String?="",
    var bpic: GiftPicBean?=null,// 静态图片
    var mobilenewpath: String? = null,//静态图路径
    var rooms: String?="",// 直播间
    /**
     * 弹窗是否支持展示h5（1.显示,其他不显示）
     */
    var isPopH5: String? = "",
    /**
     * 礼物webp或者h5动画地址
     */
    var h5Url: String? = "",
    /**
     * 0--表示webp地址，1--表示服务器下发h5连接
     */
    var introtype: String? = "",
    var intro: String? = "",
    var intro_url: String? = "",// webp 静态图
    var introh5: String? = "",// h5页面
    /**
     * 自带的发送分数，例如66，520
     */
    var sendNumList: List<GiftSendNumBean>? = null,

    /**
     * 0是不支持，1是支持。
     */
    var canSendToManyUsers: Int? = null,
    /**
     * 礼物所属的分类，一个礼物可能属于好几个分类。
     */
    var cidList: List<GiftCidBean>?=null,
    /**
     * 礼物角标
     */
    var labelListV2: List<GiftLabelBean>? = null,

    var voiceLabelList: List<GiftLabelBean>? = null,

    var vapMsg: String? = "",//礼物植入广告名称
    var vapStyle: Int,//1--弹幕样式
    var coin6rank: Int,
    @SerializedName("giftcoin6rankV2")
    var giftCoin6RankV2: Int = 0, //当前这个礼物是否支持送礼排行榜

    /**
     * 表示的是场景中直播间的用户id，用逗号分隔。
     */
    var uids: String? = null,
    var stockGiftUpdateInfoBean: StockGiftUpdateInfoBean? = null,

    /**
     * 礼物表的sort字段，默认是0，按照sort字段降序排列。
     */
    var sort: String? = "0",
    var eventTitle: String? = "",

    /**
     * 为2的时候，表示这个礼物是下周上架活动的礼物。
     */
    var openflag: String? = "",
    var sendBtnText: String? = "0",
    var labelName: String? = "0",
    var introfasth5: String? = "",
    var haveGiftnum: Int,
    /**
     * 用户统计礼物排序
     */
    var showPosition: Int =999,

    var isLock: Boolean = false, //设置礼物是否上锁，true：上锁，false：不上锁
    var lockTips: String? = null,
    var isPutAway: Int? = 0,
    var allInText: String? = "",
    var stockGiftAllInOpt: String? = "",
    /**
     * 礼物列表中的折叠礼物标识，如果当前礼物为单个，默认为false，如果当前礼物为折叠类型礼物，则为true
     */
    var isFoldGift: Boolean = false,
    var isSelect: Boolean = false,
    /**
     * 折叠类型礼物包含的礼物列表
     */
    var giftFoldList: List<GiftBean>? = null
    ) :
    Serializable, Comparable<GiftBean> {
    companion object {
        /**
         * Pinned so that Java-serialized beans keep deserializing while this value is unchanged;
         * changing it makes older serialized forms fail with InvalidClassException.
         */
        private const val serialVersionUID = -2518490995392586595L
    }

    // The other bean's score minus this bean's score gives descending order by sort. For example,
    // this.sort "5" and other.sort "10" give 10 - 5 = 5, which is positive, so the bean with sort
    // 10 is placed first.
    override fun compareTo(other: GiftBean): Int {
        // Both sort values must be non-null integer strings. A null value throws at !!, and text
        // such as "" or "1.5" makes toInt throw NumberFormatException. Only the default "0" is
        // known to parse.
        val leftScore = other.sort?.toInt()!!
        val rightScore = sort?.toInt()!!
        return leftScore - rightScore
    }

    // Two beans are equal only when every constructor property matches, including the list
    // properties, which are compared element by element through List.equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftBean) return false
        if (id != other.id) return false
        if (cid != other.cid) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (desc != other.desc) return false
        if (gtype != other.gtype) return false
        if (status != other.status) return false
        if (bpic != other.bpic) return false
        if (mobilenewpath != other.mobilenewpath) return false
        if (rooms != other.rooms) return false
        if (isPopH5 != other.isPopH5) return false
        if (h5Url != other.h5Url) return false
        if (introtype != other.introtype) return false
        if (intro != other.intro) return false
        if (intro_url != other.intro_url) return false
        if (introh5 != other.introh5) return false
        if (sendNumList != other.sendNumList) return false
        if (canSendToManyUsers != other.canSendToManyUsers) return false
        if (cidList != other.cidList) return false
        if (labelListV2 != other.labelListV2) return false
        if (voiceLabelList != other.voiceLabelList) return false
        if (vapMsg != other.vapMsg) return false
        if (vapStyle != other.vapStyle) return false
        if (coin6rank != other.coin6rank) return false
        if (giftCoin6RankV2 != other.giftCoin6RankV2) return false
        if (uids != other.uids) return false
        if (stockGiftUpdateInfoBean != other.stockGiftUpdateInfoBean) return false
        // sort is compared as text here, while compareTo compares it as a number. So "05" and "5"
        // are unequal here yet give 0 from compareTo.
        if (sort != other.sort) return false
        if (eventTitle != other.eventTitle) return false
        if (openflag != other.openflag) return false
        if (sendBtnText != other.sendBtnText) return false
        if (labelName != other.labelName) return false
        if (introfasth5 != other.introfasth5) return false
        if (haveGiftnum != other.haveGiftnum) return false
        if (showPosition != other.showPosition) return false
        if (isLock != other.isLock) return false
        if (lockTips != other.lockTips) return false
        if (isPutAway != other.isPutAway) return false
        if (allInText != other.allInText) return false
        if (stockGiftAllInOpt != other.stockGiftAllInOpt) return false
        // The flags isFoldGift and isSelect count as well. Two beans for the same gift stop being
        // equal once only one of them is selected.
        if (isFoldGift != other.isFoldGift) return false
        if (isSelect != other.isSelect) return false
        // List equality calls this equals on each nested GiftBean, so fold lists are compared all
        // the way down.
        if (giftFoldList != other.giftFoldList) return false
        return true
    }

    // The hash uses the same properties, in the same order, as equals. Equal beans therefore hash
    // alike. Because every property is a var, changing one after the bean is placed in a
    // hash-based collection changes its hash.
    override fun hashCode(): Int {
        // Each step folds in one more property as result = 31 * result + propertyHash, and a null
        // property adds 0. For example, if only id were set, the result would be id.hashCode()
        // times 31 raised to the number of later steps, with normal Int wrap-around on overflow.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (cid?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (gtype?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (bpic?.hashCode() ?: 0)
        result = 31 * result + (mobilenewpath?.hashCode() ?: 0)
        result = 31 * result + (rooms?.hashCode() ?: 0)
        result = 31 * result + (isPopH5?.hashCode() ?: 0)
        result = 31 * result + (h5Url?.hashCode() ?: 0)
        result = 31 * result + (introtype?.hashCode() ?: 0)
        result = 31 * result + (intro?.hashCode() ?: 0)
        result = 31 * result + (intro_url?.hashCode() ?: 0)
        result = 31 * result + (introh5?.hashCode() ?: 0)
        result = 31 * result + (sendNumList?.hashCode() ?: 0)
        result = 31 * result + (canSendToManyUsers?.hashCode() ?: 0)
        result = 31 * result + (cidList?.hashCode() ?: 0)
        result = 31 * result + (labelListV2?.hashCode() ?: 0)
        result = 31 * result + (voiceLabelList?.hashCode() ?: 0)
        result = 31 * result + (vapMsg?.hashCode() ?: 0)
        // These Int properties are non-null, so their hashCode is just their own value.
        result = 31 * result + vapStyle.hashCode()
        result = 31 * result + coin6rank.hashCode()
        result = 31 * result + giftCoin6RankV2.hashCode()
        result = 31 * result + (uids?.hashCode() ?: 0)
        result = 31 * result + (stockGiftUpdateInfoBean?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + (eventTitle?.hashCode() ?: 0)
        result = 31 * result + (openflag?.hashCode() ?: 0)
        result = 31 * result + (sendBtnText?.hashCode() ?: 0)
        result = 31 * result + (labelName?.hashCode() ?: 0)
        result = 31 * result + (introfasth5?.hashCode() ?: 0)
        result = 31 * result + haveGiftnum.hashCode()
        result = 31 * result + showPosition.hashCode()
        result = 31 * result + isLock.hashCode()
        result = 31 * result + (lockTips?.hashCode() ?: 0)
        result = 31 * result + (isPutAway?.hashCode() ?: 0)
        result = 31 * result + (allInText?.hashCode() ?: 0)
        result = 31 * result + (stockGiftAllInOpt?.hashCode() ?: 0)
        result = 31 * result + isFoldGift.hashCode()
        result = 31 * result + isSelect.hashCode()
        // The list hash is built from each nested GiftBean's hashCode, so a fold gift's hash
        // depends on every bean inside it.
        result = 31 * result + (giftFoldList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only identity, price and type fields appear here, plus the size of the fold list, which
        // prints as "null" when there is no fold list.
        return "GiftBean(id=$id, title=$title, cid=$cid, price=$price, gtype=$gtype, foldSize=${giftFoldList?.size})"
    }


}
