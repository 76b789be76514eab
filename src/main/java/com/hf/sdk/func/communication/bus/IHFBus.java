/*
 * Tag-keyed message bus. Callers register for a ComMsg subtype under a tag, either as an
 * Observable or with a handler tied to a lifecycle owner or view, and postEvent sends messages.
 */
package com.hf.sdk.func.communication.bus;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.hf.sdk.func.communication.message.ComMsg;

import io.reactivex.rxjava3.core.Observable;

public interface IHFBus {

	<T extends ComMsg> Observable<T> register(String tag, final Class<T> cls);

	<T extends ComMsg> void register(String tag, final Class<T> cls, LifecycleOwner owner, final MessageHandler<T> handler);

	<T extends ComMsg> void register(String tag, final Class<T> cls, View anyView, final MessageHandler<T> handler);

	void unregister(String tag);

	void postEvent(ComMsg msg);
}
