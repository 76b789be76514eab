package com.hf.baselib.bean

/**
 * 评论列表
 */
data class CommentListBeanInfo(
        /**
         * 发布用户ID
         */
        var uid: String,
        /**
         * 时间戳
         */
        var tm: String,
        /**
         * 评论内容
         */
        var msg: String,
        /**
         * 三方分享时间
         */
        var stm: String,
        /**
         * 三方分享视频ID
         */
        var sit: String,
        /**
         * 用户头像
         */
        var userpic: String,
        /**
         * 评论时间
         */
        var ctime: String,
        /**
         * 回复评论uid
         */
        var tuid: String,
        /**
         * 回复评论呢称
         */
        var talias: String,
        var rid: String,
        /**
         * 昵称
         */
        var alias: String,
        /**
         * 回复评论ID
         */
        var trid: String,
        /**
         * 评论地址
         */
        var ipLocation: String,
        /**
         * 评论ID
         */
        var cid: String,
        /**
         * 唯一ID
         */
        var id: String,
        /**
         * 子评论
         */
        var reply: MutableList<CommentListBeanInfo>,
        /**
         * 父评论
         */
        var prevList:MutableList<CommentListBeanInfo>
)
