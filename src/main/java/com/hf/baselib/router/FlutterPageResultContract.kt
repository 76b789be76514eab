/*
 * Shared key strings for passing a Flutter page's result: its route, request ID, status and data.
 */
package com.hf.baselib.router

object FlutterPageResultContract {
    const val ROUTE = "flutter_result_route"
    const val REQUEST_ID = "flutter_result_request_id"
    const val STATUS = "flutter_result_status"
    const val DATA = "flutter_result_data"
}
