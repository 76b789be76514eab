/*
 * Adapts a Runnable into an RxJava Consumer that ignores the emitted value and runs it.
 */
package com.hf.baselib.baseUI

import io.reactivex.rxjava3.functions.Consumer

class DelayedRunnableConsumer(private val runnable: Runnable) : Consumer<Long> {
    private fun onTimer(aLong: Long) {
        runnable.run()
    }

    override fun accept(aLong: Long) {
        onTimer(aLong)
    }
}
