package com.hf.baselib.bean

import java.io.Serializable

/**
 * 页面支付参数中附带的统计信息（analytic 字段的 JSON）
 */
class JsAnalyticBean : Serializable
