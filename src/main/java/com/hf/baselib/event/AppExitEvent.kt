/*
 * BaseMsg subclass with no fields; its type alone is the signal.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class AppExitEvent : BaseMsg()
