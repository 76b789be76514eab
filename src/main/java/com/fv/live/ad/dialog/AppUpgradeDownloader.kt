/*
 * Downloads the upgrade APK through FileLoader in a process-wide singleton, so the download
 * outlives any dialog that started it. start builds a DownInfo, names the target file and hands
 * FileLoader an observer. That observer's callbacks update the shared downloading, currentProgress
 * and downloadedFile state, mirror progress into an ongoing notification and forward it to
 * progressListener. A successful finish leaves downloadedFile set, which isReadyToInstall and
 * installDownloaded then read; a failure sends PROGRESS_ERROR to the listener and shows a toast.
 * While downloading is true, start returns at once, so only one download runs at a time.
 */
package com.fv.live.ad.dialog

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.hf.baselib.download.DownInfo
import com.hf.baselib.download.FileLoader
import com.hf.baselib.utils.ActivityManagerUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.PermissionManager
import com.hf.baselibcore.hflog.HFLog
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.Locale

/**
 * App 内升级 APK 下载器（单例）。
 * 下载进度通过 [progressListener] 回调，[PROGRESS_ERROR] 表示下载失败；
 * 完成后通过 [installDownloaded] 安装 APK。
 */
object AppUpgradeDownloader {
    /**
     * Sent to progressListener on failure; it lies outside 0..100, so listeners can tell it apart
     * from real progress.
     */
    const val PROGRESS_ERROR = -1

    @Volatile
    private var downloading = false

    // 下载中进度：0 ~ 100
    @Volatile
    var currentProgress = 0
        private set

    /**
     * Holds one listener at a time: each assignment replaces the previous one, and null silences
     * callbacks without stopping the download.
     */
    var progressListener: ((progress: Int) -> Unit)? = null

    @Volatile
    private var downloadedFile: File? = null

    private var disposable: Disposable? = null
    /**
     * The last value posted to the notification, where -1 means none yet; showNotification uses it
     * to skip repeats.
     */
    private var lastNotifiedProgress = -1

    fun start(apkUrl: String, apkMd5: String? = null) {
        // A call made while a download is running is ignored rather than starting a second one.
        if (downloading) return
        if (apkUrl.isEmpty()) return

        downloading = true
        // Clears the previous result so isReadyToInstall reports false until this download
        // completes.
        downloadedFile = null
        currentProgress = 0

        val appContext = ContextHolder.context
        // Uses the external cache dir when it is available and falls back to the internal cache
        // when externalCacheDir is null.
        val storeDir = appContext.externalCacheDir?.absolutePath
            ?: appContext.cacheDir.absolutePath
        // Takes the last path segment without its query and keeps it only if it ends in .apk:
        // "a/b/app.apk?t=1" gives "app.apk", while "a/download?id=3" gives "download" and falls
        // back to the fixed name.
        val fileName = apkUrl.substringAfterLast('/').substringBefore('?')
            .takeIf { it.endsWith(".apk", ignoreCase = true) }
            ?: "fvlive_update.apk"
        // Trimmed and lowercased; a blank value becomes empty and turns the check off below.
        val safeMd5 = apkMd5?.trim()?.lowercase(Locale.ROOT)

        val downInfo = DownInfo().apply {
            setDownUrl(apkUrl)
            setFilePath(storeDir)
            setFileName(fileName)
            if (!safeMd5.isNullOrEmpty()) {
                setMd5(safeMd5)
                setCheck(true)
            } else {
                setCheck(false)
            }
        }

        val observe = object : FileLoader.ObserveProgressListener {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun updateProgress(progressBean: FileLoader.DownLoadProgressBean?) {
                // A null bean counts as 0, and values are clamped to 0..100.
                val p = (progressBean?.progress ?: 0).coerceIn(0, 100)
                currentProgress = p
                showNotification(p)
                progressListener?.invoke(p)
            }

            override fun onComplete(info: DownInfo) {
                downloading = false
                currentProgress = 100
                cancelNotification()
                // Checks the file at the path start chose, and reports PROGRESS_ERROR if nothing
                // is there.
                val file = File(storeDir, fileName)
                if (file.exists()) {
                    downloadedFile = file
                    progressListener?.invoke(100)
                } else {
                    downloadedFile = null
                    progressListener?.invoke(PROGRESS_ERROR)
                    Toaster.show("下载失败，请重试")
                }
            }

            override fun onError(e: Throwable?) {
                HFLog.dToFile("AppUpgradeDownloader", "download error: ${e?.message}")
                downloading = false
                downloadedFile = null
                cancelNotification()
                progressListener?.invoke(PROGRESS_ERROR)
                Toaster.show("下载失败，请重试")
            }

            override fun onStart() {
                // Resets the repeat marker so the 0% notification is actually posted for this run.
                lastNotifiedProgress = -1
                currentProgress = 0
                showNotification(0)
                progressListener?.invoke(0)
            }
        }

        FileLoader.startDonwWithProgress(downInfo, observe, FileLoader.DownLoadProgressBean())
    }

    private fun cancelNotification() {
        val appContext = ContextHolder.context
        val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return
        nm.cancel(NOTIFICATION_ID)
    }

    private fun showNotification(progress: Int) {
        // Reposts the notification at most once per distinct percent value.
        if (progress == lastNotifiedProgress) return
        lastNotifiedProgress = progress
        val appContext = ContextHolder.context
        val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return
        val channelId = "update"
        // Built and registered on every post; registering an existing channel id does not create a
        // duplicate.
        val channel = NotificationChannel(
            channelId,
            "升级通知",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setSound(null, null)
            enableVibration(false)
        }
        nm.createNotificationChannel(channel)

        val builder = NotificationCompat.Builder(appContext, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("正在下载新版本")
            .setContentText("$progress%")
            .setProgress(100, progress, false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
        // The fixed NOTIFICATION_ID lets cancelNotification remove this same notification.
        nm.notify(NOTIFICATION_ID, builder.build())
    }

    /** 当前是否正在下载 */
    fun isDownloading(): Boolean = downloading

    /** 是否已下载完成且 APK 可安装 */
    fun isReadyToInstall(): Boolean = downloadedFile?.exists() == true

    /** 触发安装，文件不存在或没有可用的前台 Activity 时返回 false。 */
    fun installDownloaded(): Boolean {
        val file = downloadedFile ?: return false
        if (!file.exists()) return false
        // Installing needs a live activity, so a null or finishing top activity returns false
        // without installing.
        val topActivity = ActivityManagerUtils.getTopActivity()
        if (topActivity == null || topActivity.isFinishing) {
            HFLog.dToFile("AppUpgradeDownloader", "installDownloaded but no top activity")
            return false
        }
        PermissionManager.installPackage(topActivity, file)
        return true
    }

    private const val NOTIFICATION_ID = 479633
}
