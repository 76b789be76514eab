// Stand-in for RongCloud IMKit's FilePlugin (io.rong.imkit.conversation.extension.component.plugin): the send-a-file entry.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

public class FilePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }
}
