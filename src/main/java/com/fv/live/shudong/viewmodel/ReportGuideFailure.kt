package com.fv.live.shudong.viewmodel

import com.hf.baselib.net.exception.HFHttpException

/**
 * A failed guide report is dropped with no retry or notice.
 */
private suspend fun onGuideReportFailed(error: HFHttpException) = Unit
