// Stand-in for Red5's IPendingServiceCall (0.9-era API): a call whose result has come back.
package org.red5.server.service;

import org.red5.server.api.service.IServiceCall;

public interface IPendingServiceCall extends IServiceCall {
    Object getResult();
}
