/*
 * Registered under the route /pk/pk_service. Each createPkHandle call returns a new PKHandleImpl,
 * and init does nothing.
 */
package com.fv.live.pk.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/pk/pk_service")
class PkHandleProviderImpl : PkHandleProvider {

    override fun createPkHandle(): PkHandle {
        return PKHandleImpl()
    }

    override fun init(context: Context?) {

    }
}
