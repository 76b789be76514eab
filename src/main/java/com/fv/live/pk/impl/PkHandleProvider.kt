/*
 * ARouter service interface that hands out PkHandle instances.
 */
package com.fv.live.pk.impl

import com.alibaba.android.arouter.facade.template.IProvider

interface PkHandleProvider : IProvider {
    fun createPkHandle(): PkHandle
}
