package com.hf.hf_anim_player.file

import android.content.Context
import android.media.MediaExtractor
import android.net.Uri
import com.hf.hf_anim_player.download.CacheListener
import com.hf.hf_anim_player.download.HttpUrlSource
import com.hf.hf_anim_player.download.ProxyCacheException
import com.hf.hf_anim_player.download.V6DownloadManager
import com.hf.hf_anim_player.util.ALog
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.Executors

class UrlContainer(var context: Context, val url: String) : IFileContainer, CacheListener {

    var cacheFile: File? = null

    var randomAccessFile: RandomAccessFile? = null

    var reconnected = false
    var source: HttpUrlSource? = null

    val filePrefix = "file://"

    /**
     * Stays true until the first onCacheAvailable; only that first callback sets cacheFile and
     * turns on requestDownload.
     */
    var firstCachePending = true

    val fileLock = Object()

    private val executor = Executors.newSingleThreadExecutor()

    val downloadLock = Object()
    /**
     * While true, every read first waits on downloadLock; it is cleared once more than 5 percent
     * is reported available.
     */
    var requestDownload = false
    /**
     * Used only to log how long the first cache callback took after construction.
     */
    var requestTime: Long? = System.currentTimeMillis()

    companion object {
        private const val TAG = "AnimPlayer.UrlContainer"

        // Makes up to 10 connection attempts with a 500 ms sleep after each failure, so it gives
        // up after roughly 5 seconds plus connect time. In both branches it notifies fileLock so
        // that startRandomRead re-checks cacheFile.
        private fun initProxyUrl(container: UrlContainer) {
            val proxyUrl = V6DownloadManager.getProxy(container.context).getProxyUrl(container.url)
            ALog.i(TAG, "init proxyURL\uff1a$proxyUrl")
            if (!proxyUrl.startsWith(container.filePrefix)) {
                var time = 10
                var suc = false
                while (time > 0) {
                    suc = container.reconnect(proxyUrl!!)
                    if (suc) {
                        break
                    }
                    Thread.sleep(500)
                    time--
                }
                container.reconnected = suc
                synchronized(container.fileLock) {
                    container.fileLock.notifyAll()
                }
            } else {
                synchronized(container.fileLock) {
                    container.fileLock.notifyAll()
                }
            }
        }
    }


    init {
        ALog.i(TAG, "UrlContainer init thread:" + Thread.currentThread().name)
        val proxy = V6DownloadManager.getProxy(context)
        proxy.registerCacheListener(this, url)
        // Runs on the executor so the network retries do not block the constructing thread.
        executor.submit { initProxyUrl(this) }
    }

    /**
     * For example, callbacks at 3 and then 8 percent: the first records the file and starts
     * download waiting, and the second releases waiting readers and clears the flag.
     */
    override fun onCacheAvailable(cacheFile: File?, url: String?, percentsAvailable: Int) {
        if (firstCachePending) {
            requestDownload = true
            reconnected = true
            this.cacheFile = File(cacheFile?.path)
            firstCachePending = false
            synchronized(fileLock) {
                fileLock.notifyAll()
            }
            ALog.i(TAG, "req time:" + (System.currentTimeMillis() - requestTime!!))
        }
        if (requestDownload) {
            if (percentsAvailable > 5) {
                synchronized(downloadLock) {
                    downloadLock.notifyAll()
                }
                ALog.i(TAG, "download percentsAvailable:$percentsAvailable")
                requestDownload = false
            }
        }
    }

    @Throws(ProxyCacheException::class)
    fun reconnect(proxyUrl: String): Boolean {
        try {
            source = HttpUrlSource(proxyUrl)
            source!!.open(0)
            return true
        } catch (e: Throwable) {
            ALog.e(TAG, "faild connect $url, e:$e")
            source?.close()
            return false
        }
    }

    @Throws(IOException::class)
    override fun setDataSource(extractor: MediaExtractor) {
        ALog.d(TAG, "setDataSource:$url")
        val proxy = V6DownloadManager.getProxy(context)
        val proxyUrl = proxy.getProxyUrl(url)
        if (proxyUrl!!.startsWith(filePrefix)) {
            val uri = Uri.parse(proxyUrl)
            val path = uri?.encodedPath
            if (!path.isNullOrEmpty()) {
                cacheFile = File(uri.encodedPath)
            }
        }

        // The extractor is given the proxy URL in both cases, whether it is a local file or an
        // HTTP address.
        extractor.setDataSource(context, Uri.parse(proxyUrl), null)
    }

    @Throws(FileNotFoundException::class, InterruptedException::class)
    override fun startRandomRead(): Boolean {
        if (cacheFile == null) {
            val localFile = this.getLocalFile()
            if (localFile.isNotEmpty()) {
                cacheFile = File(localFile)
            }
        }
        // wait up to 20 * 500 ms for the cache file to appear
        var retry = 20
        // Wakes every 500 ms, or earlier when notified by initProxyUrl or onCacheAvailable, and
        // stops after 20 rounds, about 10 seconds.
        while (cacheFile == null || !cacheFile!!.exists()) {
            synchronized(fileLock) {
                fileLock.wait(500)
            }
            retry -= 1
            if (retry <= 0) {
                break
            }
        }
        if (cacheFile != null) {
            randomAccessFile = RandomAccessFile(cacheFile!!, "r")
            return true
        }
        return false
    }

    @Throws(IOException::class, InterruptedException::class)
    override fun read(
        b: ByteArray, off: Int, len: Int
    ): Int {
        ALog.i(TAG, "read isRequestDownload:$requestDownload")
        // Each call blocks for at most 2 seconds. It returns -1 if no file was opened.
        if (requestDownload) {
            synchronized(downloadLock) {
                downloadLock.wait(2000)
                ALog.i(TAG, "wait for read box")
            }
        }
        return randomAccessFile?.read(b, off, len) ?: -1
    }

    fun getLocalFile(): String {
        val proxy = V6DownloadManager.getProxy(context)
        val proxyUrl = proxy.getProxyUrl(url)
        ALog.d(TAG, "getLocalFile proxyUrl:$proxyUrl")
        if (proxyUrl.startsWith(filePrefix)) {
            val uri = Uri.parse(proxyUrl)
            if (!uri?.encodedPath.isNullOrEmpty()) {
                return uri.encodedPath.orEmpty()
            }
        }
        return ""
    }


    @Throws(IOException::class)
    override fun skip(pos: Long) {
        // skipBytes moves relative to the current position rather than seeking to an absolute
        // offset, and pos is truncated to Int.
        randomAccessFile?.skipBytes(pos.toInt())
    }

    @Throws(IOException::class)
    override fun closeRandomRead() {
        randomAccessFile?.close()
    }

    /**
     * The random-access file is not closed here; closeRandomRead does that.
     */
    override fun close() {
        V6DownloadManager.getProxy(context).unregisterCacheListener(this)
        source?.close()
        executor.shutdown()
        ALog.i(TAG, "close")
    }
}
