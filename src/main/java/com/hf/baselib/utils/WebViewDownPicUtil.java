/*
 * Saves an image from a web page into a folder, either by downloading an http URL or by decoding a
 * data-URI base64 string into a PNG. downPic picks the mode from formateType and targets a
 * webViewCache folder in the external cache. Each mode runs an AsyncTask whose background step
 * writes the file and returns its path, or null on failure. The path reaches the listener through
 * onPostExecute, but failures are reported directly from the background thread.
 */
package com.hf.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.hf.baselibcore.hflog.HFLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Objects;

// WebView中下载图片
public class WebViewDownPicUtil {


    /**
     * 通过图片的Url下载图片到指定目录
     *
     * @param folderPath 文件路径
     * @param url        图片链接
     * @param listener   下载结束监听
     */
    public static void downloadUrlPic(final String folderPath, final String url, final DownFinishListener listener) {

        HFLog.d("下载图片的url", url);
        // onDownloadFail runs on the AsyncTask worker thread, while getDownPath runs in
        // onPostExecute on the main thread. A listener that touches UI has to allow for this in
        // its failure callback.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            String fileName;
            InputStream inputStream;
            OutputStream outputStream;

            // 下载图片
            @Override
            protected String doInBackground(Void... params) {

                fileName = getFileNameFromUrl(url);

                // The name carries a millisecond prefix, so this shortcut only returns an earlier
                // file when one with the same timestamped name is already present.
                File file = new File(folderPath + File.separator + fileName);

                if (file.exists()) {
                    return file.getPath();
                }

                try {
                    URL httpurl = new URL(url);

                    inputStream = httpurl.openStream();
                    if (inputStream == null) {
                        return null;
                    }

                    outputStream = new FileOutputStream(file);

                    byte[] buffer = new byte[1024];

                    int len;
                    // Copies the stream 1024 bytes at a time until read returns -1.
                    while ((len = inputStream.read(buffer)) != -1) {

                        outputStream.write(buffer, 0, len);
                    }
                    HFLog.d("download OK??", "----------");
                    //释放资源
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Malformed URLs, connection failures and file write errors all land here.
                    // Returning null makes onPostExecute skip getDownPath.
                    listener.onDownloadFail();
                    return null;
                } finally {
                    // Streams already closed inside the try are closed again here, and this block
                    // also closes them on the failure path.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return file.getPath();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (s != null) {
                    listener.getDownPath(s);
                }
            }
        };
        task.execute();
    }


    /**
     * 将Base64字符串转换为图片保存在指定文件夹下
     *
     * @param folderPath 文件路径
     * @param base64Str  Base64字符串
     * @param listener   下载结束监听
     */
    public static void downloadBase64Pic(final String folderPath, final String base64Str, final DownFinishListener listener) {
        HFLog.d("下载图片的base64", base64Str);
        final AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            FileOutputStream outputStream;

            @Override
            protected String doInBackground(Void... params) {

                try {
                    // Drops everything up to the first comma, which is the data-URI header. With
                    // no comma, indexOf gives -1, so the whole string is decoded.
                    byte[] bytes = Base64.decode(base64Str.substring(base64Str.indexOf(',') + 1),Base64.DEFAULT);
                    // Bytes that don't form an image give a null bitmap, which fails at compress.
                    // Like invalid base64 above, that ends in onDownloadFail.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // The image is always re-encoded as PNG under a millisecond-based name,
                    // whatever format it arrived in.
                    String fileName = System.currentTimeMillis() + ".png";
                    File file = new File(folderPath + File.separator + fileName);

                    if (file.exists()) {
                        return file.getPath();
                    }
                    outputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                    return file.getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onDownloadFail();
                    return null;
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (s != null) {
                    listener.getDownPath(s);
                }
            }
        };
        task.execute();
    }

    public static boolean isBase64Str(String str) {
        // Requires the "data:" prefix and "base64," after index 0, so "data:image/png;base64,..."
        // passes and bare base64 text fails.
        return !TextUtils.isEmpty(str) && str.startsWith("data:") && str.indexOf("base64,") > 0;
    }

    public static boolean isHttpUrl(String str) {
        // Tests only the prefix, so https URLs pass too, as does any other string that starts with
        // those four letters.
        return !TextUtils.isEmpty(str) && str.startsWith("http");
    }


    public interface DownFinishListener {

        void getDownPath(String filePath);

        void onDownloadFail();
    }

    public static String getFileNameFromUrl(String url) {
        String imageFileName = "" + System.currentTimeMillis();
        try {
            url = url.toLowerCase();
            imageFileName = "" + System.currentTimeMillis();
            if (TextUtils.isEmpty(url)) {
                return imageFileName;
            }
            int index = url.lastIndexOf('#');
            if (index > 0) {
                url = url.substring(0, index);
            }
            int index2 = url.lastIndexOf('?');
            if (index2 > 0) {
                url = url.substring(0, index2);
            }
            int index3 = url.lastIndexOf('/');
            if (index3 >= 0) {
                String imgName = url.substring(index3 + 1);
                url = imageFileName + imgName;
            }
            return url;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageFileName;
    }

    public static void downPic(Context mContext, String url, int formateType, DownFinishListener listener) {
        // getExternalCacheDir returns null when external storage is unavailable, so requireNonNull
        // throws there. mkdir creates only this one folder level.
        File externalCacheDir = mContext.getApplicationContext().getExternalCacheDir();
        Objects.requireNonNull(externalCacheDir);
        File file = new File(externalCacheDir.getPath() + File.separator +"webViewCache");
        if(!file.exists()){
            file.mkdir();
        }
        //下载HTTP类型的图片
        if (formateType == 0) {
            // formateType 0 treats url as an http link and 1 as a data-URI string. Any other value
            // starts nothing and never calls the listener.
            downloadUrlPic(file.getPath(), url, listener);
        } else if (formateType == 1) {
            //下载base64类型图片
            downloadBase64Pic(file.getPath(), url, listener);
        }
    }
}
