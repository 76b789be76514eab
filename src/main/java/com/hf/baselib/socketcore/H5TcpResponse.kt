/*
 * Response type filtered by ask id in H5TcpPipeBus.sendH5TcpCmd.
 */
package com.hf.baselib.socketcore

class H5TcpResponse(private var flag: String? = "") : TcpResponse()
