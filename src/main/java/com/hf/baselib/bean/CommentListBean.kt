package com.hf.baselib.bean

/**
 * 评论列表实体类
 * @property p Int? 当前页码
 * @property pageCount Int? 总页码数
 * @property commnum String? 总评论数
 * @property content MutableList<CommentListBeanInfo>? 评论列表
 */
data class CommentListBean(
        var p: Int?,
        var pageCount: Int?,
        var commnum: String?,
        var content: MutableList<CommentListBeanInfo>?
)
