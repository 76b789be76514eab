/*
 * Compile-time Int constants that callers can match in when branches instead of repeating raw
 * numbers.
 */
package com.fv.live.msg.utils

/**
 * im socket 指令 id 常量
 */
object IMCmdMsg {
    const val CMD_ID_508 = 508
    const val CMD_ID_121 = 121
    const val CMD_ID_355 = 355
    const val CMD_ID_356 = 356
    const val CMD_ID_353 = 353
    const val CMD_ID_354 = 354
    const val CMD_ID_361 = 361
    const val CMD_ID_362 = 362
}
