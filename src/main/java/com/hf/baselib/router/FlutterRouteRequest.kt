/*
 * Turns a Flutter entry route's path into a URI string tagged with a route version, the source and
 * a request ID.
 */
package com.hf.baselib.router

import android.net.Uri
import java.util.UUID

object FlutterRouteRequest {

    fun build(
        route: FlutterEntryRoute,
        source: String,
        requestId: String = UUID.randomUUID().toString(),
    ): String {
        // A blank source or one over 64 characters, or a blank request ID or one over 128, throws
        // IllegalArgumentException before any URI is built.
        require(
            source.isNotBlank() &&
                source.length <= 64, { "Invalid Flutter route source" },
        )
        require(
            requestId.isNotBlank() &&
                requestId.length <= 128, { "Invalid Flutter route request ID" },
        )

        // The query values are URI-encoded, and leaving out requestId gives each call a fresh
        // random UUID.
        return Uri.parse(route.path)
            .buildUpon()
            .appendQueryParameter("fv_route_version", "1")
            .appendQueryParameter("source", source)
            .appendQueryParameter("request_id", requestId)
            .build()
            .toString()
    }
}
