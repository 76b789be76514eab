/*
 * Shared RxJava error consumer that casts its argument to Throwable and discards it, so a
 * non-Throwable argument throws.
 */
package com.fv.live.gift.fragment

import io.reactivex.rxjava3.functions.Consumer

internal class IgnoreErrorConsumer : Consumer<Any> {
    companion object {
        val instance = IgnoreErrorConsumer()
    }

    @Throws(Throwable::class)
    override fun accept(throwable: Any?) = ignoreError(throwable as Throwable)

    private fun ignoreError(throwable: Throwable) {}
}
