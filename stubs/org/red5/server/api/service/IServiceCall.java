// Stand-in for Red5's IServiceCall (0.9-era API): a remote method call and its arguments.
package org.red5.server.api.service;

public interface IServiceCall {
    String getServiceMethodName();

    Object[] getArguments();
}
