// Stand-in for RongCloud IMKit's IPluginModule (io.rong.imkit.conversation.extension.component.plugin): an entry of the input bar's plugin board.
package io.rong.imkit.conversation.extension.component.plugin;

public interface IPluginModule {
}
