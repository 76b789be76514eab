/*
 * Envelope for a PK message: typeID defaults to 1570, with tm, from and to beside the
 * ConnectPk1570Bean payload in content.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

class ConnectPk1570ContentBean : BaseMsg() {
    var typeID = 1570
    var tm: String? = null
    var from: String? = null
    var to: String? = null
    var content: ConnectPk1570Bean? = null

    override fun toString(): String {
        return "V6ConnectPk1570ContentBean(typeID=$typeID, tm=$tm, from=$from, to=$to, pk1570Bean=$content)"
    }

}
