/*
 * BaseMsg message carrying a single boolean flag named allowPop.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class AdsConfigEvent(var allowPop:Boolean) : BaseMsg()
