// Stand-in for RongCloud IMKit's IExtensionKeyboardBoardDisabled (io.rong.imkit.conversation.extension): marks a host that keeps the input board from resizing it.
package io.rong.imkit.conversation.extension;

public interface IExtensionKeyboardBoardDisabled {
}
