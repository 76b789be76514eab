/*
 * Bundles a post with its author, content and AI conversations, and derives views from them.
 */
package com.fv.live.shudong.bean

import com.google.gson.annotations.SerializedName

data class ShuDongPostDetail(
    val author: ShuDongAuthor = ShuDongAuthor(),
    val post: ShuDongPost = ShuDongPost(),
    val content: ShuDongPostContent = ShuDongPostContent(),
    @SerializedName("ai_conversations") val aiConversations: List<ShuDongAiConversation> = emptyList(),
) {
    /**
     * Recomputed on every read by passing content to post.withContent.
     */
    val displayPost: ShuDongPost
        get() = post.withContent(content)

    /**
     * True when any conversation has role 2, whatever its status; false for an empty list.
     */
    val hasSummonedXiaoting: Boolean
        get() = aiConversations.any { it.aiRole == 2 }

    /**
     * Unlike hasSummonedXiaoting, this also requires status 2 on that same conversation.
     */
    fun isXiaotingGenerating(): Boolean =
        aiConversations.any { it.aiRole == 2 && it.status == 2 }
}
