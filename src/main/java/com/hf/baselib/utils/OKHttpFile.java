/*
 * Opens the body of a response from OkHttp's on-disk cache directory without going through the
 * client. The entry name is the MD5 hex of the URL's UTF-8 bytes. "key.0" holds the stored
 * metadata and headers, and "key.1" holds the body. The metadata is scanned for a gzip
 * Content-Encoding line to decide whether the body stream is wrapped in a gunzipping source. The
 * caller owns and must close the returned stream.
 */
package com.hf.baselib.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

/**
 * OkHttp3
 * 获取缓存到本地的文件
 */

public class OKHttpFile {

    @Nullable
    public static InputStream getCacheFile(File cacheDir, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        boolean isCompress = false;// 加一个标志位判断是否需要转换
        // Matches OkHttp's cache key: md5 of the URL string, as lowercase hex.
        String key = ByteString.encodeUtf8(url.toString()).md5().hex();
        File fileMsg = new File(cacheDir.getAbsolutePath(), key + ".0");
        File fileCache = new File(cacheDir.getAbsolutePath(), key + ".1");
        // Both the metadata file and the body file must exist, otherwise the method returns null.
        if (!fileMsg.exists() || !fileCache.exists()) {
            return null;
        }

        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(fileMsg), 1024);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Any metadata line that contains both "Content-Encoding" and "gzip" marks the
                // body as compressed, and scanning stops at the first such line.
                if (line.contains("Content-Encoding") && line.contains("gzip")) {
                    isCompress = true;
                    break;
                }
            }
            bufferedReader.close();

            FileInputStream fileIn = new FileInputStream(fileCache);
            if (!isCompress) {
                return fileIn;
            } else {
                Source source = Okio.source(fileIn);
                GzipSource gzipSource = new GzipSource(source);
                // GzipSource inflates the stored bytes as they are read, so the caller receives
                // plain body content.
                return Okio.buffer(gzipSource).inputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after any I/O or decoding exception during setup.
        return null;
    }
}
