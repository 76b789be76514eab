/*
 * Fieldless BaseMsg subclass; receivers can only match on its type.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class RefreshUserInfoEvent : BaseMsg()
