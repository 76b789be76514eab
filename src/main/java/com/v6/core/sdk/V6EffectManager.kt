/*
 * Wraps a face-beauty SDK and a light-game effect player behind one manager for a camera texture
 * pipeline. init and initModelRes prepare model resources on an IO coroutine, then create both SDK
 * objects once the license check passes. Setters called before then launch coroutines that poll
 * every 10 ms, for up to 2 s, until the SDK exists (or segmentation is on) and then apply the
 * value. processFrame turns segmentation on at the first frame after the SDK exists, which frees
 * the makeup and filter waits, and runs the SDK only while an effect, game or motion is active.
 * release cancels the scope, so init and the waiting setters launch nothing on a released
 * instance.
 */
package com.v6.core.sdk

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import com.tencent.tcmediax.tceffectplayer.api.TCEffectPlayer
import com.tencent.tcmediax.tceffectplayer.api.data.TCEffectParam
import com.tencent.xmagic.XmagicApi
import com.tencent.xmagic.resource.XmagicResourceUtil
import com.v6.core.sdk.constants.V6BeautyAdjustType
import com.v6.core.sdk.constants.XMagicConfig
import com.v6.core.sdk.listener.EffectGameListener
import com.v6.core.sdk.provider.EffectResourceProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class V6EffectManager {
    // 美颜API
    private var xmagicApi: XmagicApi? = null
    /**
     * Created together with xmagicApi in initModelRes, so it stays null until the license check
     * passes.
     */
    private var tcPlayer: TCEffectPlayer? = null
    /**
     * Gates processFrame; applyEffect sets it on each call.
     */
    private var hasEffect = false // 是否设置过特效
    private var gameRunning = false
    /**
     * Only processFrame sets this to true; setMakeupIntensity and setFilterStrength wait on it.
     */
    private var segmentationEnabled = false // 是否已开启人像分割
    /**
     * Counts unlicensed retries in initModelRes, which give up once it exceeds 10.
     */
    private var retryCount = 0
    /**
     * Set only by the SHOUSHEN adjust type and read only by getBeautyScale.
     */
    private var beautyIntensity:Float = 0f
    private var filterPath:String? = null
    private var makeUpPath:String? = null
    /**
     * Makes setBeautyAdjust send its three base values once, before the first mapped adjustment.
     */
    private var defaultsApplied = false
    /**
     * Each launch catches Throwable itself, so a timeout or SDK error in one wait is logged and
     * that value is dropped, while the scope stays active.
     */
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Empty until initModelRes runs, so loadFilter called earlier builds a path of the form
     * "/name".
     */
    private var filterDir = ""
    private var makeUpDir = ""
    private var motionEnabled = false
    /**
     * The list is only reassigned inside this class; setMotionEnabled(false) empties it.
     */
    var facePoints = ArrayList<android.graphics.PointF>()
        private set
    /**
     * Updated only when processFrame actually sends a frame to the SDK.
     */
    var lastProcessTime: Long = System.currentTimeMillis()
    
    /**
     * Example: intensity 0.4 gives 1 + 0.05 × 0.4 = 1.02; at the default of 0 the scale is 1.0.
     */
    fun getBeautyScale(): Float {
        return 1 + 0.05f * beautyIntensity
    }
    
    /**
     * The scope is cancelled first so pending polls stop before the SDK is destroyed.
     * stopLightGame runs before tcPlayer is nulled because it needs the player. Clearing the
     * shared authorized flag makes the next initModelRes delete and recopy the model files.
     */
    fun release() {
        hasEffect = false
        gameRunning = false
        segmentationEnabled = false
        V6EffectManager.authorized = false
        retryCount = 0
        scope.cancel()
        xmagicApi?.onDestroy()
        xmagicApi = null
        stopLightGame()
        tcPlayer = null
    }
    
    /**
     * gameRunning drops to false even when tcPlayer is null.
     */
    fun stopLightGame() {
        tcPlayer?.setLightGameListener(null)
        tcPlayer?.stopGame()
        gameRunning = false
    }
    
    /**
     * hasEffect is first set from whether a path was given, then forced true if the SDK accepts.
     * So a call with a non-empty path keeps it true even when rejected, and a rejected call with a
     * null path sets it false. If xmagicApi is null, ret is false.
     */
    fun applyEffect(name: String, level: Int, resourcePath: String?, messageExtra: MutableMap<String, String>?) {
        hasEffect = !TextUtils.isEmpty(resourcePath)
        val ret = xmagicApi?.setEffect(name, level, resourcePath, messageExtra) ?: false
        LeveledLog.logDebug(TAG, "setEffect type:$name value:$level path:$resourcePath extra:$messageExtra ret:$ret")
        if (ret) {
            hasEffect = true
        }
    }
    
    /**
     * When the SDK is not ready, the effect is applied later on an IO thread after a 10 ms poll.
     * If 2000 ms pass first, withTimeout throws, the catch prints it, and the effect is lost.
     */
    fun applyEffectWhenReady(type: String, level: Int, resourcePath: String?, messageExtra: MutableMap<String, String>?) {
        if (xmagicApi == null) {
            scope.launch {
                try {
                    // 等待美颜API初始化完成
                    withTimeout(2_000) {
                        while (xmagicApi == null) {
                            delay(10)
                        }
                    }
                    applyEffect(type, level, resourcePath, messageExtra)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        } else {
            applyEffect(type, level, resourcePath, messageExtra)
        }
    }
    
    /**
     * Only stores the path; it takes effect at the next setMakeupIntensity, and null clears it.
     */
    fun loadMakeUp(makeUpName: String?) {
        makeUpName?.let {
            makeUpPath = "$makeUpDir/$it"
            LeveledLog.logDebug(TAG, "loadStyleMakeUp makeUpPath:$makeUpPath")
        } ?: run {
            makeUpPath = null
        }
    }
    
    /**
     * Only resolves the resource directory; the actual setup runs asynchronously in initModelRes.
     */
    fun init(context: Context, resourceProvider: EffectResourceProvider) {
        LeveledLog.logDebug(TAG, "init, start")
        
        // 美颜美妆资源存放目录路径
        val downloadedDirectory = resourceProvider.xMagicResPath
        initModelRes(downloadedDirectory, context)
    }
    
    /**
     * Example: intensity 0.35 gives level 35. Segmentation turns on only at the first processed
     * frame, so without frames for 2 s the value is dropped. makeUpPath is read after the wait, so
     * a loadMakeUp in between is picked up.
     */
    fun setMakeupIntensity(intensity: Float) {
        // 人像分割未开启时，等待开启后再设置
        if (!segmentationEnabled) {
            scope.launch {
                try {
                    withTimeout(2_000) {
                        while (!segmentationEnabled) {
                            delay(10)
                        }
                    }
                    applyEffectWhenReady("light.makeup", (intensity * 100).toInt(), makeUpPath, null)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            return
        }
        applyEffectWhenReady("light.makeup", (intensity * 100).toInt(), makeUpPath, null)
    }
    
    /**
     * Sets the filter and makeup folders synchronously, then does the license check, model copy
     * and SDK creation on an IO coroutine.
     */
    fun initModelRes(downloadedDirectory: String, context: Context) {
        LeveledLog.logDebug(TAG, "initModelRes downloadedDirectory : $downloadedDirectory")
        filterDir = "${downloadedDirectory}/Filter"
        makeUpDir = "${downloadedDirectory}/Makeup"
        scope.launch(Dispatchers.IO) {
            try {
                if (XMagicLicense.getLicenseOk()) {
                    // authorized lives in the companion object, so the copy happens once for all
                    // instances until release clears it.
                    if (!isAuthorized()) {
                        LeveledLog.logDebug(TAG, "copyRes, start ${XMagicConfig.resPathForSdk}")
                        // 拷贝 AI 模型资源到 SDK 资源目录
                        val file = File(XMagicConfig.resPathForSdk)
                        // Old SDK resources are removed before each AI model folder is copied in,
                        // so no stale models remain.
                        if (file.exists()) {
                            val delRet = file.deleteRecursively()
                            LeveledLog.logDebug(TAG, "copyRes, delete old res $delRet")
                        }
                        XmagicResourceUtil.AI_MODE_DIR_NAMES.forEach {
                            val result = XmagicApi.addAiModeFiles(downloadedDirectory+ File.separator + it, XMagicConfig.resPathForSdk)
                            LeveledLog.logDebug(TAG, "copyRes, add ai model files result = $result")
                        }
                        setAuthorized(true)
                        LeveledLog.logDebug(TAG, "copyRes, end")
                    }
                    // Assigning xmagicApi here is what releases the polling loops in
                    // applyEffectWhenReady.
                    xmagicApi = XmagicApi(context, XMagicConfig.effectMode, XMagicConfig.resPathForSdk)
                    xmagicApi?.setXmagicLogLevel(6, XmagicLogListener())
                    xmagicApi?.setAIDataListener(AiDataListener(this@V6EffectManager))
                    tcPlayer = TCEffectPlayer(context)
                } else {
                    LeveledLog.logError(TAG, "initModelRes, not authed")
                    // Each retry waits 200 ms. The check sees the count left by earlier calls, so
                    // retries stop after roughly a dozen attempts.
                    if (retryCount > 10) {
                        LeveledLog.logError(TAG, "initModelRes, retry too many times")
                        return@launch
                    }
                    delay(200)
                    // The recursive call only launches a new coroutine, so this one returns at
                    // once and the counter is bumped afterwards.
                    initModelRes(downloadedDirectory, context)
                    retryCount ++
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                LeveledLog.logError(TAG, "initModelRes, error = $t")
            }
        }
    }
    

    /**
     * Turning motion on keeps processFrame calling the SDK even with no effect or game.
     */
    fun setMotionEnabled(enabled: Boolean) {
        motionEnabled = enabled
        if (!motionEnabled) {
            facePoints.clear()
        }
    }
    

    /**
     * Returns the input texture id unchanged while the SDK is missing or nothing is active;
     * otherwise it returns the SDK's output texture. Setup on the first frame runs on the caller's
     * thread, which is where SDK processing happens.
     */
    fun processFrame(texture: Int, width: Int, height: Int): Int {
        // 首次处理时设置人像分割效果
        if(xmagicApi != null && !segmentationEnabled){
            xmagicApi?.setEffect("segmentation", 0, null, null)
            // 开启 beauty.onlyWhitenSkin 功能
            xmagicApi?.setFeatureEnableDisable("beauty.onlyWhitenSkin", true)
            segmentationEnabled = true
            LeveledLog.logDebug(TAG, "processMotion set EFFECT_SEGMENTATION ")
        }
        var result = texture
        if(hasEffect || gameRunning || motionEnabled){
            lastProcessTime = System.currentTimeMillis()
            result = xmagicApi?.process(texture, width, height) ?: texture
        }
        return result
    }

    /**
     * The wrapper forwards the three callbacks to a listener that may be null. gameRunning takes
     * startGame's result and is false when no player exists yet.
     */
    fun startGame(resPath: String, listener: EffectGameListener?) {
        val param = TCEffectParam()
        param.resourcePath = resPath
        tcPlayer?.setLightGameListener(object : TCEffectPlayer.TCEffectPlayerListener {
            override fun onGameStart() {
                listener?.onGameStart()
            }

            override fun onGameStop() {
                listener?.onGameStop()
            }

            override fun onGameEvent(code: Int, msg: String?) {
                listener?.onGameEvent(code, msg)
            }
        })
        gameRunning = tcPlayer?.startGame(param) ?: false
    }

    /**
     * Maps an adjustment type to an SDK key and sends value × 100. For example, 0.6 sends level
     * 60. Returns -1 for unmapped types and 0 otherwise, even if the SDK later rejects the value.
     */
    fun setBeautyAdjust(type: V6BeautyAdjustType, value: Float): Int {
        val name = when (type) {
            V6BeautyAdjustType.TYPE_BEAUTY_FACE_SMOOTH -> "smooth.smooth"
            V6BeautyAdjustType.TYPE_BEAUTY_FACE_SMOOTH3 -> "smooth.smooth3"
            V6BeautyAdjustType.TYPE_BEAUTY_FACE_WHITEN_SKIN -> "beauty.lutFoundationAlpha0"
            V6BeautyAdjustType.TYPE_BEAUTY_FACE_SHARPEN -> "smooth.sharpen"
            V6BeautyAdjustType.TYPE_BEAUTY_RESHAPE_FACE_OVERALL -> "basicV7.godnessFace"
            V6BeautyAdjustType.TYPE_BEAUTY_RESHAPE_EYE -> "basicV7.enlargeEye"
            V6BeautyAdjustType.TYPE_BEAUTY_RESHAPE_FOREHEAD -> "basicV7.forehead"
            V6BeautyAdjustType.TYPE_BEAUTY_RESHAPE_CHIN -> "basicV7.chin"
            V6BeautyAdjustType.TYPE_BEAUTY_RESHAPE_NOSE_LEAN -> "basicV7.thinNose"
            V6BeautyAdjustType.TYPE_BEAUTY_RESHAPE_MOUTH_ZOOM -> "basicV7.mouthSize"
            V6BeautyAdjustType.TYPE_BEAUTY_RESHAPE_BRIGHTEN_EYE -> "beauty.eyeLighten"
            V6BeautyAdjustType.TYPE_BEAUTY_RESHAPE_WHITEN_TEETH -> "beauty.toothWhiten"
            V6BeautyAdjustType.TYPE_BEAUTY_INTERNAL_DEFORM_FACE -> "basicV7.shortFace"
            V6BeautyAdjustType.TYPE_BEAUTY_INTERNAL_DEFORM_CUTFACE -> "basicV7.thinFace"
            V6BeautyAdjustType.TYPE_BEAUTY_INTERNAL_DEFORM_ZOOM_JAWBONE -> "basicV7.faceJaw"
            V6BeautyAdjustType.TYPE_BEAUTY_INTERNAL_INTERNAL_DEFORM_MOVNOSE -> "basicV7.noseWing"
            V6BeautyAdjustType.TYPE_BEAUTY_INTERNAL_DEFORM_ROTATEEYE -> "basicV7.eyeAngle"
            V6BeautyAdjustType.TYPE_BEAUTY_INTERNAL_DEFORM_MOUTHCORNER -> "basicV7.smileFace"
            V6BeautyAdjustType.TYPE_BEAUTY_INTERNAL_EYE_SPACING -> "basicV7.eyeDistance"
            V6BeautyAdjustType.TYPE_BEAUTY_INTERNAL_DEFORM_EYE_MOVE -> "basicV7.eyePosition"
            V6BeautyAdjustType.TYPE_BEAUTY_BEF_BEAUTY_REMOVE_POUCH -> "beauty.removeEyeBags"
            V6BeautyAdjustType.TYPE_BEAUTY_BEF_BEAUTY_SMILES_FOLDS -> "beauty.removeLawLine"
            V6BeautyAdjustType.TYPE_BEAUTY_EFFECT_BEAUTY_BASE_REDDEN -> "smooth.rosy"
            // Two enum constants share this key, so either one adjusts the same setting.
            V6BeautyAdjustType.TYPE_BEAUTY_EFFECT_BEAUTY_PLASTIC_THINNER_HEAD, V6BeautyAdjustType.TYPE__BEAUTY_PLASTIC_THINNER_HEAD -> "body.slimHeadStrength"
            V6BeautyAdjustType.TYPE_BEAUTY_EFFECT_BEAUTY_PLASTIC_APPLE_MUSLE -> "beauty.skinRetouch"
            V6BeautyAdjustType.TYPE_BEAUTY_EFFECT_BEAUTY_PLASTIC_SHRINK_CHEEKBONE -> "basicV7.cheekboneThin"
            V6BeautyAdjustType.TYPE_BEAUTY_NOISE_REDUCE -> "postEffect.denoise"
            V6BeautyAdjustType.TYPE_BEAUTY_INTERNAL_EYE_WIDTH -> "basicV7.eyeWidth"
            V6BeautyAdjustType.TYPE_BEAUTY_INTERNAL_EYE_HEIGHT -> "basicV7.eyeHeight"
            // This type is kept locally for getBeautyScale and is never sent to the SDK, so it
            // skips the defaults.
            V6BeautyAdjustType.TYPE_BEAUTY_EFFECT_BEAUTY_SHOUSHEN -> {
                beautyIntensity = value
                return 0
            }

            else -> ""
        }
        // Unmapped types return before the defaults, so they never set defaultsApplied.
        if(name.isEmpty()){
            return -1
        }
        if(!defaultsApplied){
            applyEffectWhenReady("beauty.imageBrightness", 10, null, null)
            applyEffectWhenReady("beauty.lutClearAlpha", 80, null, null)
            applyEffectWhenReady("beauty.imageContrastAlpha", 5, null, null)
            defaultsApplied = true
        }
        applyEffectWhenReady(name, (value * 100).toInt(), null, null)
        return 0
    }
    
    /**
     * Like loadMakeUp, this only stores the path. It is used by the next setFilterStrength, and
     * null clears it.
     */
    fun loadFilter(filterName: String?) {
        filterName?.let {
            filterPath = "$filterDir/$it"
            LeveledLog.logDebug(TAG, "loadFilter filterPath:$filterPath")
        } ?: run {
            filterPath = null
        }
    }
    
    /**
     * Same wait-then-apply pattern as setMakeupIntensity, but for the lut effect with filterPath.
     */
    fun setFilterStrength(intensity:Float) {
        // 人像分割未开启时，等待开启后再设置
        if(!segmentationEnabled){
            scope.launch {
                try {
                    withTimeout(2_000) {
                        while (!segmentationEnabled) {
                            delay(10)
                        }
                    }
                    applyEffectWhenReady("lut", (intensity * 100).toInt(), filterPath, null)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            return
        }
        applyEffectWhenReady("lut", (intensity * 100).toInt(), filterPath, null)
    }
    
    companion object {
        const val TAG = "V6TXEffectManager"

        /**
         * A single flag shared by every manager instance in the process.
         */
        private var authorized = false
        fun isAuthorized(): Boolean {
            return authorized
        }
        fun setAuthorized(authorized: Boolean) {
            V6EffectManager.authorized = authorized
        }
    }
}
