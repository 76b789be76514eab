// Stand-in for RongCloud IMKit's MessageInterceptor (io.rong.imkit): may stop a message before it is shown or sent.
package io.rong.imkit;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {

    default boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {
        return false;
    }

    default boolean interceptOnSendMessage(Message message) {
        return false;
    }

    default boolean interceptOnSentMessage(Message message) {
        return false;
    }
}
