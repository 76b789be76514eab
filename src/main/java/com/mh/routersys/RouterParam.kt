/*
 * Open base class for executor parameters, which the dispatcher deserializes from JSON.
 */
package com.mh.routersys

import com.hf.baselib.bean.BaseMsg

open class RouterParam : BaseMsg()
