/*
 * Carries one pid as a BaseMsg; pid is a var, so holders can reassign it.
 */
package com.mh.routersys.evaluator.event

import com.hf.baselib.bean.BaseMsg

class GiftBoxRouterEvent(var pid: String) : BaseMsg()
