/*
 * Router parameter type carrying an optional active string, empty by default.
 */
package com.mh.routersys

class WebMoreRouterParam(var active: String? = "") : RouterParam()
