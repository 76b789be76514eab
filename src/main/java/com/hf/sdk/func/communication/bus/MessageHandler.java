/*
 * Callback for bus messages. Like an RxJava Consumer, accept may throw any Throwable.
 */
package com.hf.sdk.func.communication.bus;

public interface MessageHandler<T> {
	void accept(T message) throws Throwable;
}
