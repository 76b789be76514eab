// Stand-in for Red5's IEventDispatcher (0.9-era API).
package org.red5.server.event;

public interface IEventDispatcher {
    void dispatchEvent(IEvent event);
}
