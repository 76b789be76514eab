// Stand-in for RongCloud IMKit's FilePlugin (io.rong.imkit.conversation.extension.component.plugin): the send-a-file entry.
package io.rong.imkit.conversation.extension.component.plugin;

public class FilePlugin implements IPluginModule {
}
