/*
 * Builds the standard JsCommandResult replies for JS router commands from the codes and messages
 * in JsCommandConstant. Most methods return the result object typed JsCommandResult<Any> and leave
 * serialization to the caller, while generateException and generateActivityFinishRoute return a
 * JSON string through JsonParseUtils.obj2Json. Every result except generateSuccess and
 * generateNotFound carries FLAG_FAIL, so callers can tell failure causes apart only by the content
 * text.
 */
package com.mh.routersys.jscommand

import com.hf.baselib.utils.JsonParseUtils

object JsCommandResultGenerator {

    @JvmStatic
    fun generateSuccess(): JsCommandResult<Any> {
        return JsCommandResult(JsCommandConstant.FLAG_SUCCESS, JsCommandConstant.CONTENT_SUCCESS)
    }

    @JvmStatic
    fun generateNotFound(message: String): JsCommandResult<Any> {
        // The message is joined directly to CONTENT_NOT_FOUND with no separator, so message
        // "share" yields "share" immediately followed by that text.
        return JsCommandResult(JsCommandConstant.FLAG_NOT_FOUND, message + JsCommandConstant.CONTENT_NOT_FOUND)
    }

    @JvmStatic
    fun generateFail(): JsCommandResult<Any> {
        return JsCommandResult(JsCommandConstant.FLAG_FAIL, JsCommandConstant.CONTENT_FAIL)
    }

    @JvmStatic
    fun generateEmptyRoute(): JsCommandResult<Any> {
        return JsCommandResult(JsCommandConstant.FLAG_FAIL, JsCommandConstant.CONTENT_EMPTY_ROUTE)
    }

    @JvmStatic
    fun generateEmptyJsParam(message: String): JsCommandResult<Any> {
        return JsCommandResult(JsCommandConstant.FLAG_FAIL, message + JsCommandConstant.CONTENT_EMPTY_JSON_DATA)
    }

    @JvmStatic
    fun generateJsonError(): JsCommandResult<Any> {
        return JsCommandResult(JsCommandConstant.FLAG_FAIL, JsCommandConstant.CONTENT_JSON_ERROR)
    }

    @JvmStatic
    fun generateEmptyParam(commandName: String): JsCommandResult<Any> {
        return JsCommandResult(JsCommandConstant.FLAG_FAIL, commandName + JsCommandConstant.CONTENT_EMPTY_PARAM)
    }

    /**
     * Overload that names both the command and the missing parameter instead of using
     * CONTENT_EMPTY_PARAM.
     */
    @JvmStatic
    fun generateEmptyParam(commandName: String, paramName: String): JsCommandResult<Any> {
        return JsCommandResult(
            JsCommandConstant.FLAG_FAIL,
            commandName + "方法" + paramName + "参数为空"
        )
    }

    @JvmStatic
    fun generateJsonError(message: String): JsCommandResult<Any> {
        return JsCommandResult(
            JsCommandConstant.FLAG_FAIL,
            message + JsCommandConstant.CONTENT_JSON_ERROR
        )
    }

    /**
     * A null exception message is written by the string template as the text "null".
     */
    @JvmStatic
    fun generateException(jsonData: String, exception: Exception): String {
        return JsonParseUtils.obj2Json(
            JsCommandResult(
                JsCommandConstant.FLAG_FAIL,
                "${jsonData}解析异常：${exception.message}"
            )
        )
    }

    @JvmStatic
    fun generateActivityFinishRoute(): String {
        return JsonParseUtils.obj2Json(
            JsCommandResult(JsCommandConstant.FLAG_FAIL, JsCommandConstant.CONTENT_ACTIVITY_FINISH_ROUTE)
        )
    }
}
