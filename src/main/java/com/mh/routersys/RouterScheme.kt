/*
 * URI schemes the dispatcher matches exactly to pick a parser.
 */
package com.mh.routersys

object RouterScheme {
    const val ROUTER_SCHEME_APP_OUTSIDE = "outsideapp"
    const val ROUTER_SCHEME_APP_INSIDE = "router"
}
