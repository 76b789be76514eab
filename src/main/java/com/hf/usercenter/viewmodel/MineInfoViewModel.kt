package com.hf.usercenter.viewmodel

import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.sls.AliyunSLS
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hf.usercenter.bean.DefaultAvatarBean
import com.hf.usercenter.repository.MineInfoRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.json.JSONObject

/**
 * 我的账号信息
 */
class MineInfoViewModel : BaseViewModel<MineInfoRepository>() {

    // 获取用户配置信息反回
    private val userProfileInfoSuccessLazy = lazy { HFSingleLiveEvent<UserBean>() }
    /**
     * The event is created on the first read of this getter. Every later read returns that same
     * instance, so observers and the request callbacks share one object.
     */
    val userProfileInfoSuccess: HFSingleLiveEvent<UserBean> get() = userProfileInfoSuccessLazy.value

    // 获取用户配置信息反回
    private val userProfileInfoErrorLazy = lazy { HFSingleLiveEvent<String>() }
    val userProfileInfoError: HFSingleLiveEvent<String> get() = userProfileInfoErrorLazy.value

    // 编辑头像
    private val editAvatarSuccessLazy = lazy { HFSingleLiveEvent<String>() }
    val editAvatarSuccess: HFSingleLiveEvent<String> get() = editAvatarSuccessLazy.value

    // 编辑头像
    private val editAvatarErrorLazy = lazy { HFSingleLiveEvent<String>() }
    val editAvatarError: HFSingleLiveEvent<String> get() = editAvatarErrorLazy.value

    // 编辑昵称
    private val editAliasSuccessLazy = lazy { HFSingleLiveEvent<String>() }
    val editAliasSuccess: HFSingleLiveEvent<String> get() = editAliasSuccessLazy.value

    // 编辑心情
    private val editMoodSuccessLazy = lazy { HFSingleLiveEvent<String>() }
    val editMoodSuccess: HFSingleLiveEvent<String> get() = editMoodSuccessLazy.value

    // 编辑昵称
    private val editAliasErrorLazy = lazy { HFSingleLiveEvent<String>() }
    val editAliasError: HFSingleLiveEvent<String> get() = editAliasErrorLazy.value

    // 编辑心情
    private val editMoodErrorLazy = lazy { HFSingleLiveEvent<String>() }
    val editMoodError: HFSingleLiveEvent<String> get() = editMoodErrorLazy.value

    // 编辑用户信息
    private val editUserInfoSuccessLazy = lazy { HFSingleLiveEvent<Pair<Int, String>>() }
    /**
     * Carries the edited type together with the submitted value, so one observer can tell whether
     * gender (1) or birthday (2) changed.
     */
    val editUserInfoSuccess: HFSingleLiveEvent<Pair<Int, String>> get() = editUserInfoSuccessLazy.value

    // 编辑用户信息
    private val editUserInfoErrorLazy = lazy { HFSingleLiveEvent<Int>() }
    /**
     * On failure only the type is posted. The server's message does not reach the observer.
     */
    val editUserInfoError: HFSingleLiveEvent<Int> get() = editUserInfoErrorLazy.value

    // 随机昵称
    private val randAliasSuccessLazy = lazy { HFSingleLiveEvent<String>() }
    val randAliasSuccess: HFSingleLiveEvent<String> get() = randAliasSuccessLazy.value

    // 随机昵称
    private val randAliasErrorLazy = lazy { HFSingleLiveEvent<String>() }
    val randAliasError: HFSingleLiveEvent<String> get() = randAliasErrorLazy.value

    // 更新默认头像
    private val _defaultAvatarUpdateSuccess = MutableSharedFlow<Pair<Int, String>>()
    /**
     * Created with no replay and no buffer. Emit suspends until every current collector takes the
     * value, and a value emitted while nobody collects is dropped.
     */
    val defaultAvatarUpdateSuccess: SharedFlow<Pair<Int, String>> = _defaultAvatarUpdateSuccess.asSharedFlow()

    // 更新默认头像
    private val _defaultAvatarUpdateError = MutableSharedFlow<String>()
    val defaultAvatarUpdateError: SharedFlow<String> = _defaultAvatarUpdateError.asSharedFlow()

    // 检测默认头像
    private val _defaultAvatarCheckSuccess = MutableSharedFlow<Pair<String, DefaultAvatarBean>>(replay = 1)
    /**
     * replay = 1 keeps the latest result, so a collector that starts after the check has finished
     * still receives it.
     */
    val defaultAvatarCheckSuccess: SharedFlow<Pair<String, DefaultAvatarBean>> = _defaultAvatarCheckSuccess.asSharedFlow()

    // 检测默认头像
    private val _defaultAvatarCheckError = MutableSharedFlow<String>(replay = 1)
    val defaultAvatarCheckError: SharedFlow<String> = _defaultAvatarCheckError.asSharedFlow()

    /**
     * 创建仓库
     */
    override fun createRepository(): MineInfoRepository = MineInfoRepository()

    /**
     * 获取用户配置信息
     */
    fun userInfo(uid: String) {
        // On success the fetched UserBean is posted as it is. On failure only the error's message
        // is posted, and no report is sent, unlike most of the edit calls below.
        launchHttp({ repository.userInfo(uid) }) {
            onSuccess {
                HFLog.d("MineInfoViewModel", "---userProfileInfo success $it")
                userProfileInfoSuccess.value = it
            }
            onError {
                HFLog.d("MineInfoViewModel", "---userProfileInfo error $it")
                userProfileInfoError.value = it.message
            }
        }
    }

    /**
     * 修改头像 by 图片bytes
     */
    fun uploadAvatar(file: ByteArray) {
        // These params are not sent with the upload, since the repository gets only the bytes.
        // They describe the request for a failure report. fileSize is the byte count, so a
        // 20480-byte image gives "20480".
        val params = linkedMapOf<String, String>()
        params["padapi"] = "coop-mobile-uploadPic.php"
        params["act"] = "userPic"
        params["av"] = "1.3"
        params["type"] = "file"
        params["fileName"] = "tempHeadPortrait.jpg"
        params["fileSize"] = "${file.size}"

        launchHttp({ repository.uploadAvatar(file) }) {
            onSuccess {
                HFLog.d("BgWallViewModel", "---uploadPic success $it")
                editAvatarSuccess.value = it
            }
            onError {
                HFLog.d("MineInfoViewModel", "---uploadPicUrl error $it")
                // The report is sent before the error is posted. Because reportPersonalInfoError
                // catches its own failures, a failed report cannot keep editAvatarError from being
                // posted.
                reportPersonalInfoError(
                    operation = "upload_avatar",
                    api = "coop-mobile-uploadPic.php", requestParams = params,
                    errorCode = it.errorCode,
                    errorMessage = it.message
                )
                editAvatarError.value = it.message
            }
        }
    }

    /**
     * 修改头像 by 图片url
     */
    fun uploadPicUrl(pic: String) {
        // Neither outcome posts an event or sends a report. The result shows up only in the debug
        // log.
        launchHttp({ repository.editAvatarUrl(pic) }) {
            onSuccess {
                HFLog.d("MineInfoViewModel", "---uploadPicUrl success $it")
            }
            onError {
                HFLog.d("MineInfoViewModel", "---uploadPicUrl error $it")
            }
        }
    }

    /**
     * 编辑昵称
     * @param alias 昵称
     */
    fun editAlias(alias: String) {
        launchHttp({ repository.editAlias(alias) }) {
            onSuccess {
                HFLog.d("MineInfoViewModel", "---editAlias success $it")
                editAliasSuccess.value = it
            }
            onError {
                HFLog.d("MineInfoViewModel", "---editAlias error $it")
                // The report params are built only when the request fails, and they record the
                // alias the user tried to set.
                val params = linkedMapOf<String, String>()
                params["alias"] = alias
                params["padapi"] = "coop-mobile-aliasname.php"
                reportPersonalInfoError(
                    operation = "edit_alias",
                    api = "coop-mobile-aliasname.php", requestParams = params,
                    errorCode = it.errorCode,
                    errorMessage = it.message
                )
                editAliasError.value = it.message
            }
        }
    }

    /**
     * 编辑心情
     */
    fun editMood(mood: String) {
        launchHttp({ repository.editMood(mood) }) {
            onSuccess {
                HFLog.d("MineInfoViewModel", "---editMood success $it")
                editMoodSuccess.value = it
            }
            onError {
                HFLog.d("MineInfoViewModel", "---editMood error $it")
                // A failed mood edit sends no report and only posts the message.
                editMoodError.value = it.message
            }
        }
    }

    /**
     * 编辑用户信息
     * @param type 类型，1：性别；2，生日
     * @param value 值
     * @param source 来源，不传默认0
     */
    fun editUserInfo(type: Int, value: String, source: Int = 0) {
        // Built before the request so that a failure report can include the exact type, value and
        // source that were submitted.
        val params = linkedMapOf<String, String>()
        params["type"] = "$type"
        params["val"] = value
        params["padapi"] = "coop-mobile-updateRoomInformation.php"
        // source is added only when it is positive. The default 0 leaves it out, while source = 3
        // adds "source" = "3".
        if (source > 0) {
            params["source"] = "$source"
        }
        launchHttp(
            { repository.editUserInfo(type, value, source) }
        ) {
            onSuccess {
                // The success lambda ignores the response and echoes the inputs, so the observer
                // updates the shown field from what it submitted.
                editUserInfoSuccess.value = Pair(type, value)
            }
            onError {
                // Maps the type to the report's operation name. 1 gives edit_gender, 2 gives
                // edit_birthday, and any other value, such as 5, falls back to edit_user_info.
                val operation = when (type) {
                    1 -> "edit_gender"
                    2 -> "edit_birthday"
                    else -> "edit_user_info"
                }
                reportPersonalInfoError(
                    operation = operation,
                    api = "coop-mobile-updateRoomInformation.php",
                    requestParams = params,
                    errorCode = it.errorCode,
                    errorMessage = it.message
                )
                editUserInfoError.value = type
            }
        }
    }

    /**
     * 随机生成昵称
     */
    fun fetchRandAlias() {
        // The random-alias request takes no arguments, so the report params hold only the endpoint
        // name.
        val params = linkedMapOf<String, String>()
        params["padapi"] = "user-getRandAlias.php"
        launchHttp({ repository.getRandAlias() }) {
            onSuccess {
                // If the response or its alias is null, nothing is posted to either the success
                // event or the error event, and the observer sees no change.
                it?.alias?.let { alias ->
                    randAliasSuccess.value = alias
                }
            }
            onError {
                reportPersonalInfoError(
                    operation = "get_random_alias",
                    api = "user-getRandAlias.php",
                    requestParams = params,
                    errorCode = it.errorCode,
                    errorMessage = it.message
                )
                randAliasError.value = it.message
            }
        }
    }

    /**
     * 随机更新 1 男； 2 女
     */
    fun updateDefaultAvatar(sex: Int) {
        // As in uploadAvatar, these params only describe the request for a failure report. The
        // repository receives only sex.
        val params = linkedMapOf<String, String>()
        params["padapi"] = "coop-mobile-uploadPic.php"
        params["act"] = "defaultNew"
        params["sex"] = "$sex"
        params["av"] = "1.3"
        // The success and error lambdas call emit, which suspends, so requestHttp must run them
        // inside a coroutine.
        requestHttp(
            { repository.updateDefaultAvatar(sex) },
            {
                // Pairs the requested sex with the result so the collector knows which gender's
                // default avatar the value belongs to.
                _defaultAvatarUpdateSuccess.emit(sex to it)
            },
            {
                HFLog.d("MineInfoViewModel", "---updateDefaultAvatar error $it")
                reportPersonalInfoError(
                    operation = "update_default_avatar",
                    api = "coop-mobile-uploadPic.php",
                    requestParams = params,
                    errorCode = it.errorCode,
                    errorMessage = it.errorMessage
                )
                // A null message is emitted as an empty string, so collectors always receive a
                // non-null value.
                _defaultAvatarUpdateError.emit(it.errorMessage.orEmpty())
            }
        )
    }

    fun checkDefaultAvatar(url: String) {
        val params = linkedMapOf<String, String>()
        params["url"] = url
        requestHttp(
            { repository.isDefaultAvatar(url) },
            {
                // The checked url travels with the bean, so a collector can ignore answers for a
                // url it no longer shows.
                _defaultAvatarCheckSuccess.emit(url to it)
            },
            {
                HFLog.d("MineInfoViewModel", "---checkDefaultAvatar error $it")
                reportPersonalInfoError(
                    operation = "check_default_avatar",
                    api = "/user/profile/isDefaultAvatar.php",
                    requestParams = params,
                    errorCode = it.errorCode,
                    errorMessage = it.errorMessage
                )
                // The failure emits the url rather than a message. The success and error flows
                // each replay their own latest value. A new collector of both can therefore
                // receive an older success alongside a newer failure for a different url.
                _defaultAvatarCheckError.emit(url)
            }
        )
    }

    /**
     * Builds one log record with its keys in fixed insertion order and passes it to
     * AliyunSLS.addLog with the label PersonalInfoError. The success paths of every method above
     * never call it.
     */
    fun reportPersonalInfoError(
        operation: String,
        api: String,
        requestParams: Map<String, String>,
        errorCode: String?,
        errorMessage: String?
    ) {
        // Any Throwable from building the record or from addLog is caught and only logged, so
        // reporting never throws into the caller's error callback.
        try {
            val logMap = linkedMapOf<String, String>()
            logMap["operation"] = operation
            logMap["api"] = api
            // The request params are flattened into one JSON string. A failed alias edit gives
            // {"alias":"abc","padapi":"coop-mobile-aliasname.php"}.
            logMap["requestParams"] = JSONObject(requestParams).toString()
            // A null code or message is stored as an empty string, so every key is present in each
            // record.
            logMap["errorCode"] = errorCode.orEmpty()
            logMap["errorMessage"] = errorMessage.orEmpty()
            AliyunSLS.addLog(logMap, "PersonalInfoError")
        } catch (throwable: Throwable) {
            HFLog.e("MineInfoViewModel", "reportPersonalInfoError failed: ${throwable.message}")
        }
    }

    companion object
}
