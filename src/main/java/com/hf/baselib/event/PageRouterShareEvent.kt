/*
 * Carries two nullable strings defaulting to empty; only pageName is mutable.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class PageRouterShareEvent(var pageName: String? = "", val source: String? = "") : BaseMsg()
