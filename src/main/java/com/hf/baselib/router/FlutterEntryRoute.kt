package com.hf.baselib.router

/**
 * Flutter 页面入口路由，path 为 Flutter 侧的初始路由
 */
enum class FlutterEntryRoute(val path: String) {
    ABOUT("/about"),
}
