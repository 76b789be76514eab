package com.fv.live.shudong.asr

/**
 * Callbacks for one recognition run, from onStart to onStop.
 */
interface TencentAsrListener {
    /** 识别开始 */
    fun onStart()
    /** 录音音量变化，分贝值 dB */
    fun onVolume(db: Float)
    /** 分片结果 */
    fun onSliceResult(seq: Int, text: String)
    /** 分句结果 */
    fun onSegmentResult(seq: Int, text: String)
    /** 最终结果 */
    fun onFinalResult(text: String)
    /** 录音静音 */
    fun onSilent()
    /** 识别错误 */
    fun onError(msg: String)
    /** 识别结束 */
    fun onStop()
}
