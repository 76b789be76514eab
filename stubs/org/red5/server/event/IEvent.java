// Stand-in for Red5's IEvent (0.9-era API).
package org.red5.server.event;

public interface IEvent {
}
