/*
 * One instance, built on the application context, owns the cache folder and a two-thread download
 * pool. A video is first written to a temp file with a .download suffix and renamed to its final
 * name only after the whole body is read. Here an existing cache file therefore means a finished
 * download, and a temp file left by a failed attempt is resumed from its length next time. Each
 * finished or reused file is touched so the LRU disk usage records its use and trims the folder.
 */
package com.hf.hf_anim_player.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.hf.hf_anim_player.download.file.DiskUsage;
import com.hf.hf_anim_player.download.file.FileNameGenerator;
import com.hf.hf_anim_player.download.file.Md5FileNameGenerator;
import com.hf.hf_anim_player.download.file.TotalSizeLruDiskUsage;
import com.hf.hf_anim_player.download.headers.EmptyHeadersInjector;
import com.hf.hf_anim_player.download.headers.HeaderInjector;
import com.hf.hf_anim_player.download.sourcestorage.SourceInfoStorage;
import com.hf.hf_anim_player.download.sourcestorage.SourceInfoStorageFactory;
import com.hf.hf_anim_player.util.ALog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Video cache shared by the app's players. getProxyUrl gives a "file://" url once a video is fully
 * cached; until then it gives the original url, so the player streams it, and downloads the video
 * into the cache folder in the background, telling the url's CacheListeners the cached percentage
 * as it goes. The cache folder is kept under 512 MB, least recently used files first.
 */
public class V6DownloadManager {

    private static final String TAG = "AnimPlayer.V6DownloadManager";
    private static final long MAX_CACHE_SIZE = 512L * 1024 * 1024;
    private static final String TEMP_POSTFIX = ".download";

    private static V6DownloadManager sProxy;

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
    private final DiskUsage diskUsage = new TotalSizeLruDiskUsage(MAX_CACHE_SIZE);
    private final SourceInfoStorage sourceInfoStorage;
    private final HeaderInjector headerInjector = new EmptyHeadersInjector();
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final Set<String> downloading = new HashSet<>();
    private final ExecutorService downloadExecutor = Executors.newFixedThreadPool(2);

    public static synchronized V6DownloadManager getProxy(Context context) {
        if (sProxy == null) {
            sProxy = new V6DownloadManager(context.getApplicationContext());
        }
        return sProxy;
    }

    private V6DownloadManager(Context context) {
        // External cache storage is used when it is available, with the internal cache as the
        // fallback.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cacheRoot = new File(base, "video-cache");
        cacheRoot.mkdirs();
        sourceInfoStorage = SourceInfoStorageFactory.newSourceInfoStorage(context);
    }

    public String getProxyUrl(String url) {
        // Empty urls and any url not starting with http, such as a local path, pass through
        // untouched; https also matches this prefix.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            touch(cacheFile);
            return Uri.fromFile(cacheFile).toString();
        }
        // The caller gets the remote url now, and a later call returns the file url once the
        // download has renamed its file.
        startDownload(url);
        return url;
    }

    public boolean isCached(String url) {
        return !TextUtils.isEmpty(url) && getCacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        if (cacheListener == null || TextUtils.isEmpty(url)) {
            return;
        }
        List<CacheListener> list = listeners.get(url);
        // Lists are CopyOnWriteArrayList so a download thread can iterate one while listeners are
        // added or removed.
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(url, list);
        }
        list.add(cacheListener);
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            // A listener that registers after the video is cached is told 100 at once, since no
            // download will report it.
            cacheListener.onCacheAvailable(cacheFile, url, 100);
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        for (List<CacheListener> list : listeners.values()) {
            list.remove(cacheListener);
        }
    }

    private File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void touch(File file) {
        try {
            diskUsage.touch(file);
        } catch (IOException e) {
            ALog.e(TAG, "touch " + file + " failed: " + e);
        }
    }

    private void startDownload(final String url) {
        synchronized (downloading) {
            // The set keeps one download per url: a second request while one is running returns
            // here.
            if (!downloading.add(url)) {
                return;
            }
        }
        downloadExecutor.submit(() -> {
            try {
                download(url);
            } finally {
                synchronized (downloading) {
                    downloading.remove(url);
                }
            }
        });
    }

    private void download(String url) {
        File cacheFile = getCacheFile(url);
        File tempFile = new File(cacheRoot, cacheFile.getName() + TEMP_POSTFIX);
        HttpUrlSource source = new HttpUrlSource(url, sourceInfoStorage, headerInjector);
        FileOutputStream out = null;
        try {
            // A partial temp file resumes the download from its size; bytes are appended to it
            // only when offset is above zero.
            long offset = tempFile.exists() ? tempFile.length() : 0;
            source.open(offset);
            long length = source.length();
            out = new FileOutputStream(tempFile, offset > 0);
            byte[] buffer = new byte[ProxyCacheUtils.DEFAULT_BUFFER_SIZE];
            long done = offset;
            int lastPercent = -1;
            int read;
            while ((read = source.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Percent includes bytes already in the temp file: a length of 2,000,000 with
                // 500,000 done gives 25. With a length of zero or unknown, it stays 0.
                int percent = length > 0 ? (int) (done * 100 / length) : 0;
                // Listeners hear each percent value once as it changes, rather than once per 8 KB
                // buffer.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    notifyListeners(tempFile, url, percent);
                }
            }
            out.close();
            out = null;
            // Only a successful rename announces the cache file; if it fails, the temp file stays
            // for the next attempt.
            if (tempFile.renameTo(cacheFile)) {
                touch(cacheFile);
                notifyListeners(cacheFile, url, 100);
            }
        } catch (ProxyCacheException | IOException e) {
            // Failures are only logged; the temp file is kept, so the next request resumes from
            // it.
            ALog.e(TAG, "download " + url + " failed: " + e);
        } finally {
            ProxyCacheUtils.close(out);
            source.close();
        }
    }

    private void notifyListeners(File file, String url, int percent) {
        List<CacheListener> list = listeners.get(url);
        if (list == null) {
            return;
        }
        for (CacheListener listener : list) {
            // Listeners are called on the download thread, not on the main thread.
            listener.onCacheAvailable(file, url, percent);
        }
    }
}
