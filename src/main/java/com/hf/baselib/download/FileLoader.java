/*
 * Downloads a file over HTTP with OkHttp into the directory and file name held by a DownInfo, then
 * checks the result by MD5 (and in one path by Content-Length) and records the outcome with
 * setCorrect. Several entry points wrap the same blocking work in RxJava on the io scheduler:
 * startDown writes the body in one go, downloadWithProgress streams it in 1 MB chunks and reports
 * to a ProgressListener, and startDonwWithProgress emits throttled progress snapshots to an
 * ObserveProgressListener on the main thread. Each path expects DownInfo to supply a file path,
 * file name and URL, plus an expected MD5 when isCheck is true. The static lastUpdateTime
 * throttles startDonwWithProgress and is shared by every download running through it.
 */
package com.hf.baselib.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hf.baselib.net.HFNetWorkManager;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.tools.MD5Tools;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * @description 下载工具类
 */
public class FileLoader {
    /**
     * Shared by all concurrent startDonwWithProgress calls, so one download's emission can delay
     * another's next update by up to 128 ms; downloadWithProgress keeps its own local clock
     * instead.
     */
    public static long lastUpdateTime;

    /**
     * @param downInfo
     * @param observer
     * @description 下载
     */
    public static Observable downFile(DownInfo downInfo, @NonNull DisposableObserver<DownInfo> observer) {
        // startDown runs inside doOnNext on an io thread and its exceptions are swallowed, so the
        // observer always gets onNext with the DownInfo on the main thread and must read isCorrect
        // rather than wait for onError.
        Observable<DownInfo> observable = Observable.just(downInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<DownInfo>() {
                    @Override
                    public void accept(DownInfo downInfo) {
                        try {
                            HFLog.e("FileLoader", downInfo.toString());
                            startDown(downInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        // Subscribing here starts the download; the returned Observable is cold, so subscribing to
        // it again runs a second download.
        observable.subscribe(observer);
        return observable;
    }


    /**
     * updateProgress gets the total size and the downloaded size as two-decimal megabyte strings
     * such as "3.50MB", plus a whole percent.
     */
    public interface ProgressListener {
        void updateProgress(String apkFile, String tmpFileSize, int progress);

        void completeDownLoad();
    }

    /**
     * 下载
     *
     * @param downInfo
     * @param observer
     * @param listener
     */
    public static void downFile(DownInfo downInfo, DisposableObserver<DownInfo> observer, ProgressListener listener) {
        // There is no observeOn, so the observer's callbacks run on the io thread, and if observer
        // is null the download still runs through a bare subscribe.
        Observable<DownInfo> observable = Observable.just(downInfo)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<DownInfo>() {
                    @Override
                    public void accept(DownInfo downInfo) {
                        try {
                            downloadWithListener(downInfo, listener);
                        } catch (Exception e) {
                            // Marks failure for any exception that escapes downloadWithProgress;
                            // that method also catches its own exceptions and clears the flag.
                            downInfo.setCorrect(false);
                            e.printStackTrace();
                        }
                    }
                });
        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    public static long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public static void setLastUpdateTime(long lastUpdateTime) {
        FileLoader.lastUpdateTime = lastUpdateTime;
    }

    /**
     * @description md5校验
     */
    public static boolean check(DownInfo downInfo, String fileNameMd5) {
        // When checking is off, any file passes; otherwise the stored MD5 must equal the computed
        // string exactly, case included.
        if (downInfo.isCheck()) {
            HFLog.e("md5", fileNameMd5 == null ? "" : fileNameMd5);
            return downInfo.getMd5().equals(fileNameMd5);
        } else {
            return true;
        }

    }


    /**
     * @param downInfo
     * @param observer
     * @description 校验文件是否存在
     */
    public static void checkFile(DownInfo downInfo, DisposableObserver<DownInfo> observer) {
        // Unlike downFile, results are observed on the io thread, so an observer that touches the
        // UI must switch threads itself.
        Observable<DownInfo> observable = Observable.just(downInfo).subscribeOn(Schedulers.io()).doOnNext(new Consumer<DownInfo>() {
            @Override
            public void accept(DownInfo downInfo) {
                checkFileExits(downInfo);
            }
        }).observeOn(Schedulers.io());

        if (observer == null) {
            observable.subscribe();
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * @description 检查文件是否存在
     */
    public static void checkFileExits(DownInfo downInfo) {
        // Creates the directory so later writes into it can succeed; a missing file leaves
        // isSuccess false, so isCorrect becomes false.
        File file = new File(downInfo.getFilePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        File downFile = new File(file, downInfo.getFileName());
        boolean isSuccess = false;
        //文件存在且校验成功
        if (downFile.exists()) {
            if (check(downInfo, MD5Tools.getFileMD5(downFile))) {
                isSuccess = true;
            } else {
                // A file that fails the MD5 check is deleted, so the next download starts from an
                // empty file rather than a stale one.
                downFile.delete();
            }
        }
        downInfo.setCorrect(isSuccess);
    }


    public static void downloadWithListener(DownInfo downfile, ProgressListener listener) {
        downloadWithProgress(downfile, listener);
    }

    /**
     * @param downfile
     */
    public static Observable<DownInfo> downLoadFile(DownInfo downfile) {
        // Nothing runs until the caller subscribes, and the caller also picks the observing
        // thread; errors are swallowed as in downFile.
        return Observable.just(downfile).subscribeOn(Schedulers.io()).doOnNext(downInfo -> {
            try {
                HFLog.e("FileLoader", downInfo.toString());
                startDown(downInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }



    /**
     * Compares the Content-Length header with the file length; a missing header counts as a match.
     */
    public static boolean isLengthMatch(String totalLength, long length) {
        // parseLong on a non-numeric header throws NumberFormatException. Example: header
        // "1048576" and a 1048576-byte file give true.
        if (TextUtils.isEmpty(totalLength)) {
            return true;
        }
        return (Long.parseLong(totalLength) == length);
    }


    /**
     * @description 同步下载并回调进度
     */
    public static void downloadWithProgress(DownInfo downfile, ProgressListener listener) {
        // Blocking; it must run off the main thread, as downFile arranges.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        File file = new File(downfile.getFilePath());
        if (!file.exists()) {
            file.mkdirs();
        }

        OkHttpClient okHttpClient = HFNetWorkManager.getInstance().getOkHttpClient();
        Request.Builder builder = new Request.Builder()
                .url(downfile.getDownUrl());
        Request request = builder.build();
        //同步方法
        Response response = null;
        BufferedOutputStream bos = null;
        // This local shadows the static field, so the 16 ms throttle here is per call and the
        // first chunk always reports.
        long lastUpdateTime = 0;
        try {
            response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                // OkHttp returns -1 when the length is unknown, which makes progress stay 0 and
                // skips the 100 test below.
                float totalLength = response.body().contentLength();
                String apkFile = df.format(totalLength / 1024 / 1024) + "MB";

                InputStream is = null;
                byte[] buf = new byte[1024 * 1024];
                int len = 0;
                int progress = 0;
                is = response.body().byteStream();
                int downloadCount = 0;
                bos = new BufferedOutputStream(new FileOutputStream(downfile.getFilePath() + "/" + downfile.getFileName()));
                while ((len = is.read(buf)) > 0) {
                    bos.write(buf, 0, len);
                    downloadCount += len;
                    float downloadCount2 = downloadCount;
                    String tmpFileSize = df.format(downloadCount2 / 1024 / 1024) + "MB";
                    // Truncated toward zero: 524288 of 1048576 bytes gives 50, and a 99.9%
                    // fraction still reads 99, so 100 is reached only when every byte has arrived.
                    progress = totalLength > 0 ? (int) (downloadCount2 / totalLength * 100) : 0;
                    if (System.currentTimeMillis() - lastUpdateTime > 16) {
                        HFLog.d("FileLoader","FileLoader---updateProgress");
                        if (listener != null)
                            listener.updateProgress(apkFile, tmpFileSize, progress);
                        lastUpdateTime = System.currentTimeMillis();
                    }
                }
                bos.flush();
                bos.close();
                is.close();
                // Verification runs only after a complete known-length body or an unknown-length
                // one; otherwise, and on a non-2xx response, isCorrect is left unchanged.
                if (progress == 100 || totalLength <= 0) {
                    File downFile = new File(file, downfile.getFileName());
                    if (check(downfile, MD5Tools.getFileMD5(downFile))) {
                        downfile.setCorrect(true);
                    } else {
                        downFile.delete();
                        downfile.setCorrect(false);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            downfile.setCorrect(false);
        } finally {
            closeQuietly(bos);
            closeQuietly(response);
        }
    }


    /**
     * 获取 okhttpclient
     *
     * @return
     */
    public static OkHttpClient getFileLoadHttpClient() {
        // Builds a fresh client with 1.5 s connect, write and read timeouts on every call instead
        // of using the shared HFNetWorkManager client.
        return new OkHttpClient.Builder().connectTimeout(1500, TimeUnit.MILLISECONDS)
                .writeTimeout(1500, TimeUnit.MILLISECONDS)
                .readTimeout(1500, TimeUnit.MILLISECONDS)
                .build();
    }

    private static void closeQuietly(Closeable closeable) {
        // Null is accepted because the finally blocks call this before the stream or response may
        // exist.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Emissions cross to the main thread via observeOn while the io thread keeps mutating the
     * caller's bean, so each onNext needs its own snapshot.
     */
    private static DownLoadProgressBean copyOf(DownLoadProgressBean bean) {
        DownLoadProgressBean copy = new DownLoadProgressBean();
        copy.progress = bean.progress;
        copy.apkFile = bean.apkFile;
        copy.tmpFileSize = bean.tmpFileSize;
        return copy;
    }

    /**
     * progress is a percent from 0 to 100, or -1000 as the start marker sent before the request.
     */
    public static class DownLoadProgressBean {
        public int progress;
        public String apkFile;
        public String tmpFileSize;
    }

    public interface ObserveProgressListener {
        void onSubscribe(Disposable d);

        void onStart();

        void updateProgress(DownLoadProgressBean downLoadProgressBean);

        void onError(Throwable throwable);

        void onComplete(DownInfo downInfo);
    }

    /**
     * @description 下载并监听 文件
     */
    public static void startDonwWithProgress(DownInfo downInfo, ObserveProgressListener listener, @NonNull DownLoadProgressBean progressBean) {
        // The emitter sends one start marker, then throttled snapshots, then a final 100 and
        // onComplete, or onError; an IOException thrown from execute also reaches onError through
        // Observable.create.
        Observable.create(new ObservableOnSubscribe<DownLoadProgressBean>() {
            @Override
            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<DownLoadProgressBean> emitter) throws IOException {
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                File file = new File(downInfo.getFilePath());
                if (!file.exists()) {
                    file.mkdirs();
                }
                //避免上次取消后小文件，重新下载
                checkFileExits(downInfo);
                if (downInfo.isCorrect()) {
                    emitter.onComplete();
                    return;
                }

                OkHttpClient okHttpClient = HFNetWorkManager.getInstance().getOkHttpClient();
                Request.Builder builder = new Request.Builder()
                        .url(downInfo.getDownUrl())
                        .addHeader("referer", MD5Tools.getMD5Str("demoapp-android"));
                Request request = builder.build();
                //同步方法
                Response response;
                BufferedOutputStream bos = null;

                if (progressBean != null) {
                    // The subscriber maps this sentinel to onStart, so real progress must never be
                    // -1000.
                    progressBean.progress = -1000;
                    emitter.onNext(copyOf(progressBean));
                }

                response = okHttpClient.newCall(request).execute();
                try {
                if (response.isSuccessful()) {
                    float totalLength = response.body().contentLength();
                    String apkFile = df.format(totalLength / 1024 / 1024) + "MB";

                    InputStream is = null;
                    byte[] buf = new byte[1024 * 1024];
                    int len = 0;
                    is = response.body().byteStream();
                    long downloadCount = 0;
                    //创建buffer
                    bos = new BufferedOutputStream(new FileOutputStream(downInfo.getFilePath() + "/" + downInfo.getFileName()));
                    while ((len = is.read(buf)) > 0) {
                        bos.write(buf, 0, len);
                        downloadCount += len;
                        // Throttles to at most one snapshot per 128 ms using the shared static
                        // timestamp, which is stamped after each emission.
                        if (System.currentTimeMillis() - getLastUpdateTime() > 128) {
                            float downloadCount2 = downloadCount;
                            // The "MB" suffix is added separately below, so tmpFileSize ends up in
                            // the same form as apkFile.
                            String tmpFileSize = df.format(downloadCount2 / 1024 / 1024);
                            progressBean.apkFile = apkFile;
                            progressBean.progress = totalLength > 0 ? (int) (downloadCount2 / totalLength * 100) : 0;
                            progressBean.tmpFileSize = tmpFileSize + "MB";
                            emitter.onNext(copyOf(progressBean));
                            setLastUpdateTime(System.currentTimeMillis());
                        }
                    }
                    bos.flush();
                    bos.close();
                    is.close();
                    // Verifies by MD5 only (no length check), and deletes the file if it fails, so
                    // a failed download leaves nothing behind.
                    checkFileExits(downInfo);
                    if (downInfo.isCorrect()) {
                        progressBean.apkFile = apkFile;
                        progressBean.progress = 100;
                        progressBean.tmpFileSize = apkFile;
                        // The bean itself is sent rather than a copy because nothing mutates it
                        // after this point.
                        emitter.onNext(progressBean);
                        emitter.onComplete();
                    } else {

                        emitter.onError(new Exception("文件下载失败，请检查网络"));
                    }
                } else {
                    // A non-2xx status still reaches finally, so the response is closed on this
                    // path as well.
                    emitter.onError(new IOException("HTTP " + response.code()));
                }
                } finally {
                    closeQuietly(bos);
                    closeQuietly(response);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DownLoadProgressBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                if (listener != null) listener.onSubscribe(d);
            }

            @Override
            public void onNext(@NonNull DownLoadProgressBean downLoadProgressBean) {
                if (listener != null) {
                    // The sentinel snapshot goes only to onStart; every other snapshot goes to
                    // updateProgress on the main thread.
                    if (downLoadProgressBean.progress == -1000) listener.onStart();
                    else listener.updateProgress(downLoadProgressBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (listener != null) listener.onError(e);
            }

            @Override
            public void onComplete() {
                if (listener != null) listener.onComplete(downInfo);
            }
        });
    }

    /**
     * 下载文件
     *
     * @param downInfo
     * @throws IOException
     */
    public static void startDown(DownInfo downInfo) throws IOException {
        File file = new File(downInfo.getFilePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        File downFile = new File(file, downInfo.getFileName());
        // Blocking call; any IOException from execute propagates to the caller, which the Rx
        // wrappers catch and print.
        Response response = HFNetWorkManager.getInstance().getOkHttpClient()
                .newCall(new Request.Builder()
                        .url(downInfo.getDownUrl())
                        .build()).execute();

        if (response == null || !response.isSuccessful()) {
            downInfo.setCorrect(false);
            closeQuietly(response);
            // The failure is logged to file with the URL, and no file is created for a failed
            // response.
            HFLog.eToFile("downloadinfo","下载资源无效"+downInfo.downUrl);
            return;
        }
        //总大小
        String totalLength = response.headers().get("Content-Length");
        BufferedSink sink = null;
        try {
            //path/下载文件名
            sink = Okio.buffer(Okio.sink(downFile));
            // writeAll copies the whole body source into the file in one pass, with no progress
            // callbacks.
            sink.writeAll(response.body().source());
        } catch (Exception e) {
            e.printStackTrace();
            downInfo.setCorrect(false);
        } finally {
            // The response is closed before the sink, and each close runs even when writing threw.
            closeQuietly(response);
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Both checks must pass, and this result decides the final flag even after a write
        // exception above; a missing Content-Length counts as a match.
        if (check(downInfo, MD5Tools.getFileMD5(downFile)) && isLengthMatch(totalLength, downFile.length())) {
            downInfo.setCorrect(true);
            HFLog.dToFile("downloadinfo", "下载成功" + downInfo.downUrl);
        } else {

            //检查md5
            HFLog.eToFile("downloadinfo", "md5 不匹配，删除文件" + downInfo.downUrl);
            // Deleting on mismatch means checkFileExits will not later accept a partial or corrupt
            // file.
            downFile.delete();
            downInfo.setCorrect(false);
        }
        return;
    }
}
