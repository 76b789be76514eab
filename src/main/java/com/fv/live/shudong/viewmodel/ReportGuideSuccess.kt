package com.fv.live.shudong.viewmodel

/**
 * A successful guide report triggers nothing; the result is ignored.
 */
private suspend fun onGuideReported(_result: Any?) = Unit
