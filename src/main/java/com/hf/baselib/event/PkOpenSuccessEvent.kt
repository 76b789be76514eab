/*
 * Carries one required, mutable, non-null type string and nothing else.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class PkOpenSuccessEvent(var type: String) : BaseMsg()
