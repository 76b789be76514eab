/*
 * Contract for loading mix resources. Images and text arrive through callbacks rather than return
 * values, and the text result may be null. releaseResource receives a mutable list.
 */
package com.hf.hf_anim_player.inter

import android.graphics.Bitmap
import com.hf.hf_anim_player.mix.Resource
import com.hf.hf_anim_player.mix.TextResource
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

interface IFetchResource {
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun fetchImage(resource: Resource, result: (Bitmap) -> Unit)

    fun fetchText(resource: Resource, result: (TextResource?) -> Unit)

    fun releaseResource(resources: MutableList<Resource>)
}
