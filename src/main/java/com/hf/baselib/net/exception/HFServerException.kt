package com.hf.baselib.net.exception

/**
 * 自定义异常
 */

class HFServerException(var errorCode: String?, errorMessage: String?) : RuntimeException(errorMessage)
