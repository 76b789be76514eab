/*
 * The IM kit calls loadConversationListPortrait for each conversation row, handing over the url
 * and the ImageView to fill.
 */
package com.fv.live.msg.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.rong.imkit.KitImageEngine
import io.rong.imlib.model.Conversation

/**
 * Loads conversation list portraits with Glide, cropped to a circle.
 */
class HfKitImageEngine : KitImageEngine {
    override fun loadConversationListPortrait(
        context: Context,
        url: String?,
        imageView: ImageView,
        conversation: Conversation?
    ) {
        // Scoping Glide to the ImageView ties the request to its host's lifecycle. into() on a
        // reused row's view also cancels the load it had before.
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }
}
