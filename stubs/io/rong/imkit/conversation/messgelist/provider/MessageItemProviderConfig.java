// Stand-in for RongCloud IMKit's MessageItemProviderConfig (io.rong.imkit.conversation.messgelist.provider): how a message row is decorated.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean showSummaryWithName = true;
    public boolean showContentBubble = true;
    public boolean centerInHorizontal = false;
    public boolean showWarning = true;
    public boolean showProgress = true;
}
