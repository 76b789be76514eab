package com.hf.baselib.bean

//礼物相关

data class GiftContent(

        var item: Long? = -1L, //礼物id
        var num: Int? = 0,  //礼物数量
        var msg: String? = "", //广播消息
        var itemName: String? = "",//广播小字里面的礼物名称
        var isContinue: Int? = 0, //	0正常,1倍数连送
        var isInventory: String? = "0", //	0正常,1庫存信息
        var groupnum: Int? = 0,//当前组的礼物数量
        var showItem: Long? = -1L, //当item=1情况下 表示头顶礼物，否则就是实际Item
        var giftCoin: Int? = 0,  //一个礼物多少钱
        var giftUrl: String? = "", //礼物图片路径
        var effect: Int? = 0,   //1 普通礼物， 2 豪华礼物, 3 组合礼物
        var extra: SendGiftExtra? = null,
        var vapInfo: List<VapBeanInfo>? = null
)
