/*
 * Service interface whose createPayHandle supplies a PayHandle and may return null.
 */
package com.hf.baselib.recharge

import com.alibaba.android.arouter.facade.template.IProvider

interface PayService :IProvider{

    fun createPayHandle():PayHandle?

}
