// Stand-in for RongCloud IMKit's UnReadMessageManager (io.rong.imkit.manager): the observer of the unread count.
package io.rong.imkit.manager;

public class UnReadMessageManager {

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
