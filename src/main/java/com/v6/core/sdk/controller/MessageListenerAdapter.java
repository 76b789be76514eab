/*
 * Registers itself with the given V6AppController when constructed, so each event passed to the
 * controller's sendEvent reaches onEvent. It unregisters itself when the garbage collector
 * finalizes it.
 */
package com.v6.core.sdk.controller;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.v6.core.sdk.RadioPlaceholder;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MessageListenerAdapter implements V6AppController.MessageListener {

    public V6AppController controller;

    public MessageListenerAdapter(V6AppController controller) {
        this.controller = controller;
        controller.registerMessageListener(this);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // The controller field is public and may have been set to null, and then there is nothing
        // to unregister from.
        if (controller != null) {
            controller.unregisterMessageListener(this);
        }
    }

    public void release() {

    }

    @Override
    public void onEvent(@NonNull RadioPlaceholder event) {

    }
}
