// Stand-in for RongCloud IMKit's IPluginModule (io.rong.imkit.conversation.extension.component.plugin): an entry of the input bar's plugin board.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

public interface IPluginModule {
    String obtainTitle(Context context);
}
