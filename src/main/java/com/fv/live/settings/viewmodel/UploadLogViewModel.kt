/*
 * Collects diagnostic logs, zips them and uploads them to OSS, posting each stage to single-live
 * events. readLocalXLogs lists the .xlog files on the io scheduler and posts their day strings.
 * localUploadFile zips the xlogs for one day, together with every xCrash tombstone, into a
 * timestamped archive and posts the resulting File. asyncUploadFile puts a path to OSS through the
 * lazily built ossClient, reports percent progress and completion, and deletes the local file on
 * success. The running task is kept so that onDestroy can cancel it.
 */
package com.fv.live.settings.viewmodel

import android.os.Build
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.OSSUtils
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.fv.live.settings.repository.UploadLogRepository
import com.hf.baselib.socketcore.ZipUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselib.utils.XLogConfigUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import xcrash.TombstoneManager

class UploadLogViewModel : BaseViewModel<UploadLogRepository>() {

    private val TAG: String = "UploadLogViewModel"

    /**
     * Receives the newest-first day strings from buildFileTimeList.
     */
    val logListFileTimes: HFSingleLiveEvent<List<String>> by lazy {
        HFSingleLiveEvent<List<String>>()
    }

    /**
     * Posted only when the zip exists on disk.
     */
    val uploadFiles: HFSingleLiveEvent<File> by lazy {
        HFSingleLiveEvent<File>()
    }

    /**
     * Whole percent from 0 to 100.
     */
    val uploadProgressLiveData: HFSingleLiveEvent<Int> by lazy {
        HFSingleLiveEvent<Int>()
    }

    val uploadCompleteLiveData: HFSingleLiveEvent<Boolean> by lazy {
        HFSingleLiveEvent<Boolean>()
    }

    /**
     * Only the most recent upload is held here, so a second call replaces the reference and
     * onDestroy can cancel only that later task.
     */
    private var asyncUploadTask: OSSAsyncTask<*>? = null

    override fun createRepository(): UploadLogRepository {
        return UploadLogRepository()
    }

    /**
     * A null, blank or missing path posts false without contacting OSS.
     */
    fun asyncUploadFile(logPath: String?) {
        if (logPath.isNullOrBlank()) {
            uploadCompleteLiveData.postValue(false)
            return
        }
        val file = File(logPath)
        if (!file.exists()) {
            uploadCompleteLiveData.postValue(false)
            return
        }
        // The object key is the bucket dir, then "/", then the prefix, then the file name. For
        // example, dir "logs", prefix "r1_u2_" and file name "a.zip" give "logs/r1_u2_a.zip".
        val uploadFileName = XLogConfigUtil.getBucketDir() + "/" + buildUploadFileNamePrefix() + file.name
        HFLog.d(TAG, "uploadFileName : $uploadFileName")
        val put = PutObjectRequest("android-6cn", uploadFileName, logPath)
        put.setProgressCallback { _, currentSize, totalSize ->
            val progress = (100 * currentSize / totalSize).toInt()
            HFLog.d(TAG, "上传进度：$progress")
            uploadProgressLiveData.postValue(progress)
        }
        // postValue is used so the events can be set from whichever thread runs these callbacks.
        asyncUploadTask = getOss().asyncPutObject(put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest,
                    result: PutObjectResult
                ) {
                    HFLog.d(TAG, "uploadComplete")
                    // The deletion runs on the io scheduler, so this callback does not wait for
                    // it.
                    deleteFileInBackground(logPath)
                    uploadCompleteLiveData.postValue(true)
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    HFLog.d(TAG, "uploadFail clientException=$clientExcepion serviceException=$serviceException")
                    // The local file is left in place on failure.
                    uploadCompleteLiveData.postValue(false)
                }

            })
    }

    fun deleteFileInBackground(filePath: String) {
        // The subscription is not tied to bindLifecycle, and the Boolean from delete is ignored.
        Observable.just(filePath).observeOn(Schedulers.io()).subscribe(LogFileDeleter)
    }

    /**
     * Tombstones are not filtered by day, so every zip includes all of them.
     */
    fun listTombstones(): List<File> {
        return TombstoneManager.getAllTombstones().toList()
    }

    fun localUploadFile(fileTimeName: String?, xlogPath: String, xlogZipPath: String) {
        // A null or empty time posts nothing at all.
        if (fileTimeName.isNullOrEmpty()) {
            return
        }
        // Removing the dashes turns a yyyy-MM-dd name into the yyyyMMdd key that LogZipper uses in
        // its file filter.
        val dateTime = fileTimeName.replace("-", "")
        // The emitted 1 only triggers the chain, and LogZipper ignores it.
        val testTime = Observable.just(1)
        testTime.observeOn(Schedulers.io())
            .map(LogZipper(xlogPath, dateTime, this, xlogZipPath))
            .to(bindLifecycle())
            .subscribe(object : Consumer<String> {
                override fun accept(logZipPath: String) {
                    // An empty path means there were no files or zipping failed, and in either
                    // case nothing is posted.
                    if (logZipPath.isEmpty()) {
                        return
                    }
                    val zipFile = File(logZipPath)
                    if (!zipFile.exists()) {
                        return
                    }
                    uploadFiles.postValue(zipFile)
                }
            }, Consumer<Throwable> { HFLog.e(TAG, "zip log failed: $it") })
    }

    /**
     * Used through flatMap in readLocalXLogs, and it ignores the incoming Int.
     */
    class XlogFileLister(private val dirPath: String) :
        Function<Int, ObservableSource<List<File>>> {

        @Throws(Exception::class)
        override fun apply(t: Int): ObservableSource<List<File>> {
            return Observable.just(
                FileUtils.listFilesInDirWithFilter(dirPath, ".xlog", false)
            )
        }
    }

    /**
     * A stateless singleton, so one instance serves every deletion.
     */
    object LogFileDeleter : Consumer<String> {
        @Throws(Exception::class)
        override fun accept(filePath: String) {
            File(filePath).delete()
        }
    }

    /**
     * Uses the model for the tombstone list, the archive timestamp and the log tag.
     */
    class LogZipper(
        private val xlogDir: String,
        private val timeKey: String,
        private val model: UploadLogViewModel,
        private val zipDir: String
    ) :
        Function<Int, String> {

        @Throws(IOException::class)
        override fun apply(t: Int): String {
            val files: List<File>? = FileUtils.listFilesInDirWithFilter(
                xlogDir,
                "$timeKey.xlog",
                false
            )
            val tombstones = model.listTombstones()
            // An empty string means nothing matched, and the consumer in localUploadFile checks
            // for it.
            if ((files.isNullOrEmpty()) && tombstones.isEmpty()) {
                return ""
            } else {
                val needZipFiles = mutableListOf<File>()
                files?.takeIf { it.isNotEmpty() }?.let { needZipFiles.addAll(it) }

                if (tombstones.isNotEmpty()) {
                    needZipFiles.addAll(tombstones)
                }
                // The name comes from formatCurrentTime, so it contains colons, and two archives
                // made within the same second get the same name.
                val logZipName = zipDir + "/" + model.formatCurrentTime() + ".zip"
                HFLog.e(model.TAG, "files : $needZipFiles  logZipName : $logZipName")
                val createFile = ZipUtil.createOrExistsFile(File(logZipName))
                val zipFile = ZipUtil.zipFiles(needZipFiles, logZipName)
                // The path is returned only when both creating the file and zipping succeed, and
                // "" otherwise.
                return if (createFile && zipFile) {
                    logZipName
                } else {
                    ""
                }
            }
        }
    }

    fun formatCurrentTime(): String {
        // Second precision in the default locale, for example "yyyy-MM-dd-HH:mm:ss" with the
        // fields filled in.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss")
        val current = Date()
        return simpleDateFormat.format(current)
    }

    /**
     * Formats the file's last-modified time, which defaults to day precision.
     */
    fun formatFileTime(file: File, format: String = "yyyy-MM-dd"): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = file.lastModified()
        val simpleDateFormat = SimpleDateFormat(format)
        return simpleDateFormat.format(calendar.time)
    }

    override fun onDestroy() {
        super.onDestroy()
        asyncUploadTask?.let {
            // Cancels only when the task is not already canceled.
            if (!it.isCanceled) {
                asyncUploadTask?.cancel()
            }
        }
    }

    /**
     * Keeps only names that contain "fvlive_" followed by the package name, sorts them newest
     * first by lastModified and maps each one to its day. Several files from the same day
     * therefore give repeated entries.
     */
    fun buildFileTimeList(logListFiles: List<File>): List<String> {
        val fileForName = mutableListOf<File>()
        logListFiles.forEach {
            val fileName = it.name
            if (fileName.contains("fvlive_${ContextHolder.getContext().packageName}")) {
                fileForName.add(it)
            }
        }
        val fileList = fileForName.sortedByDescending { it.lastModified() }
        val stringList = ArrayList<String>(fileList.size)
        fileList.forEach {
            stringList.add(formatFileTime(it))
        }
        return stringList
    }

    /**
     *
     * 构建上传文件前缀{rid_uid_uuId_型号_系统版本}
     * */
    fun buildUploadFileNamePrefix(): String {
        // Each non-blank part is followed by "_", and blank parts are skipped. For example, rid
        // "r1", a blank uid, uuId "u9", model "Pixel 7" and system version "13" give
        // "r1_u9_Pixel7_Android13_". When every part is blank, the result is "".
        val sb = StringBuilder()
        val id = UserInfoUtils.loginRid
        val uid = UserInfoUtils.loginUid
        val macIp = AppInfoUtils.uuId
        // The pattern "\\s*" removes all whitespace from the model name.
        val model = Build.MODEL.trim().replace("\\s*".toRegex(), "")
        val sysVer = AppInfoUtils.getSystemVersion()
        if (!id.isNullOrBlank()) {
            sb.append(id)
            sb.append("_")
        }
        if (!uid.isNullOrBlank()) {
            sb.append(uid)
            sb.append("_")
        }
        if (!macIp.isNullOrBlank()) {
            sb.append(macIp)
            sb.append("_")
        }
        if (model.isNotBlank()) {
            sb.append(model)
            sb.append("_")
        }
        if (!sysVer.isNullOrBlank()) {
            sb.append("Android$sysVer")
            sb.append("_")
        }
        return sb.toString()
    }

    fun getOss(): OSS {
        return ossClient
    }

    /**
     * Built once, on the first getOss call. Each request is signed locally with OSSUtils.sign,
     * using the access key id and secret from XLogConfigUtil, and the client allows 30 s connect
     * and socket timeouts, 10 concurrent requests and 3 retries.
     */
    private val ossClient: OSSClient by lazy {
        val credentialProvider =
            object : OSSCustomSignerCredentialProvider() {
                override fun signContent(content: String): String {
                    return OSSUtils.sign(
                        XLogConfigUtil.OSS_ACCESS_KEY_ID,
                        XLogConfigUtil.OSS_ACCESS_KEY_SECRET,
                        content
                    )
                }
            }
        val conf = ClientConfiguration().apply {
            connectionTimeout = 30 * 1000
            socketTimeout = 30 * 1000
            maxConcurrentRequest = 10
            maxErrorRetry = 3
        }
        // Turns on the OSS SDK's own logging before the client is created.
        OSSLog.enableLog()
        OSSClient(
            ContextHolder.getContext(),
            XLogConfigUtil.OSS_ENDPOINT,
            credentialProvider,
            conf
        )
    }

    fun readLocalXLogs(dirPath: String) {
        val readXFile = Observable.just(1)
            .observeOn(Schedulers.io())
            .flatMap(XlogFileLister(dirPath))
        readXFile
            .to(bindLifecycle())
            .subscribe(object : Consumer<List<File>> {
                override fun accept(logLisstFiles: List<File>?) {
                    // A null or empty list posts nothing, so observers keep their previous list.
                    if (!logLisstFiles.isNullOrEmpty()) {
                        logListFileTimes.postValue(buildFileTimeList(logLisstFiles))
                    }
                }
            })
    }

}
