/*
 * Collects pipe settings through chainable setters and, in build, copies them onto a new
 * TcpWebSocketPipe wrapped in a TcpPipeProxy. pipeType is only logged; the pipe class is the same
 * whatever its value.
 */
package com.hf.baselib.socketcore

import com.hf.baselib.bean.AddressBean
import com.hf.baselibcore.hflog.HFLog

/**
 *
 * @property timeout Int?
 * @property loginStr String?
 * @property encpass String?
 * @property pipeType String?
 * @property addressBeans List<AddressBean>?
 * @property invalidAddressListener Runnable?
 * @property ruid String?
 */
class TcpPipeBuilder(
    private var timeout: Int? = 0,
    private var loginStr: String? = "",
    private var encpass: String? = "",
    private var pipeType: String? = "",
    private var addressBeans: MutableList<AddressBean>? = null,
    private var invalidAddressListener: Runnable? = null,
    private var ruid: String? = ""
) {

    fun build(): TcpPipeProxy {
        HFLog.dToFile("websocket","pipeType=$pipeType")
        val pipe = TcpWebSocketPipe()

        // Null settings are skipped so the pipe keeps its own value; the default empty strings are
        // not null and are copied.
        if (addressBeans != null) {
            pipe.addressBeans = addressBeans!!
        }
        if (invalidAddressListener != null) {
            pipe.invalidAddressListener = invalidAddressListener!!
        }
        // A timeout of 0 leaves the pipe's own value; any other value, null included, is copied,
        // so setTimeout(null) sets pipe.timeout to null.
        if (timeout == null || timeout != 0) {
            pipe.timeout = timeout
        }
        if (loginStr != null) {
            pipe.loginString = loginStr!!
        }
        if (encpass != null) {
            pipe.encpass = encpass!!
        }
        if (ruid != null) {
            pipe.mRuid = ruid!!
        }
        return TcpPipeProxy(pipe)
    }

    fun setTimeout(timeout: Int?): TcpPipeBuilder {
        this.timeout = timeout
        return this
    }

    fun setLoginStr(loginStr: String?): TcpPipeBuilder {
        this.loginStr = loginStr
        return this
    }

    fun setEncpass(encpass: String?): TcpPipeBuilder {
        this.encpass = encpass
        return this
    }

    fun setPipeType(pipeType: String?): TcpPipeBuilder {
        this.pipeType = pipeType
        return this
    }

    fun setAddressBeans(addressBeans: List<String>?): TcpPipeBuilder {
        // Any earlier list is replaced; null or empty input leaves an empty list, which build
        // still assigns to the pipe. Each string becomes one AddressBean, in input order.
        this.addressBeans = mutableListOf()
        if (addressBeans.isNullOrEmpty().not()) {
            for (address in addressBeans!!) {
                val bean = AddressBean(address)
                this.addressBeans?.add(bean)
            }
        }
        return this
    }

    fun setInvalidateAddressListener(invalidAddressListener: Runnable?): TcpPipeBuilder {
        this.invalidAddressListener = invalidAddressListener
        return this
    }

    fun setRuid(ruid: String?): TcpPipeBuilder {
        this.ruid = ruid
        return this
    }

}
