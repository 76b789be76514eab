/*
 * Host constants; the dispatcher compares two of them against outsideapp URIs.
 */
package com.mh.routersys

object RouterHost {
    const val ROUTER_HOST_APP_OUTSIDE = "outside.example"
    const val ROUTER_HOST_APP_INSIDE = "ad"
    const val ROUTER_HOST_DEEP_LINK = "deeplink.example"
}
