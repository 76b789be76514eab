/*
 * Fetches one video over HTTP for the cache downloader. The constructor seeds sourceInfo from the
 * storage or from a guess. open(offset) follows redirects itself, sends a Range header for a
 * non-zero offset, works out the full length from the response and writes the new SourceInfo back
 * to storage. Calls go open, then read until it returns -1, then close.
 */
package com.hf.hf_anim_player.download;

import android.text.TextUtils;

import com.hf.hf_anim_player.download.headers.EmptyHeadersInjector;
import com.hf.hf_anim_player.download.headers.HeaderInjector;
import com.hf.hf_anim_player.download.sourcestorage.SourceInfoStorage;
import com.hf.hf_anim_player.download.sourcestorage.SourceInfoStorageFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Reads a video over HTTP from a given offset (Range request), following redirects, and records
 * its length and mime type in the source info storage.
 */
public class HttpUrlSource {

    private static final int MAX_REDIRECTS = 5;
    private static final int TIMEOUT_MS = 15_000;

    private final SourceInfoStorage sourceInfoStorage;
    private final HeaderInjector headerInjector;
    private SourceInfo sourceInfo;
    private HttpURLConnection connection;
    private InputStream inputStream;

    public HttpUrlSource(String url) {
        this(url, SourceInfoStorageFactory.newEmptySourceInfoStorage(), new EmptyHeadersInjector());
    }

    public HttpUrlSource(String url, SourceInfoStorage sourceInfoStorage, HeaderInjector headerInjector) {
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
        SourceInfo known = sourceInfoStorage.get(url);
        // Before open, a url the storage doesn't know gets Integer.MIN_VALUE as its length and a
        // mime type guessed from its extension.
        this.sourceInfo = known != null ? known : new SourceInfo(url, Integer.MIN_VALUE, guessMime(url));
    }

    public void open(long offset) throws ProxyCacheException {
        try {
            connection = openConnection(offset);
            String mime = connection.getContentType();
            inputStream = new BufferedInputStream(connection.getInputStream(), ProxyCacheUtils.DEFAULT_BUFFER_SIZE);
            // The length is worked out only once the response code is known. sourceInfo is
            // replaced and stored only when every step above succeeded, so a failed open leaves it
            // as it was.
            long length = readSourceAvailableBytes(connection, offset, connection.getResponseCode());
            sourceInfo = new SourceInfo(sourceInfo.url, length, mime);
            sourceInfoStorage.put(sourceInfo.url, sourceInfo);
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening connection for " + sourceInfo.url + " with offset " + offset, e);
        }
    }

    private long readSourceAvailableBytes(HttpURLConnection connection, long offset, int responseCode) {
        long contentLength = connection.getContentLengthLong();
        // A 200 means the body is the whole file, either because offset was 0 or because the
        // server ignored the Range header.
        if (responseCode == HttpURLConnection.HTTP_OK) {
            return contentLength;
        }
        if (responseCode == HttpURLConnection.HTTP_PARTIAL) {
            // A 206 body holds only the bytes from offset on, so the total is body length plus
            // offset: offset 1000 with 4000 bytes left gives 5000. An unknown, negative length is
            // kept as it is.
            return contentLength < 0 ? contentLength : contentLength + offset;
        }
        return sourceInfo.length;
    }

    public synchronized long length() {
        return sourceInfo.length;
    }

    public int read(byte[] buffer) throws ProxyCacheException {
        if (inputStream == null) {
            throw new ProxyCacheException("Error reading data from " + sourceInfo.url + ": connection is absent!");
        }
        try {
            return inputStream.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading data from " + sourceInfo.url, e);
        }
    }

    public void close() {
        ProxyCacheUtils.close(inputStream);
        inputStream = null;
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    public synchronized String getMime() {
        return sourceInfo.mime;
    }

    public String getUrl() {
        return sourceInfo.url;
    }

    private HttpURLConnection openConnection(long offset) throws IOException, ProxyCacheException {
        String url = sourceInfo.url;
        // At most MAX_REDIRECTS + 1 requests are made, so six redirect responses in a row end in
        // the exception below.
        for (int redirects = 0; redirects <= MAX_REDIRECTS; redirects++) {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Headers, including Range, are set afresh on each hop, since every hop opens a new
            // connection.
            Map<String, String> extraHeaders = headerInjector.addHeaders(url);
            if (extraHeaders != null) {
                for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (offset > 0) {
                conn.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // This loop follows redirects instead of HttpURLConnection, which does not follow a
            // redirect to another protocol such as http to https.
            conn.setInstanceFollowRedirects(false);
            int code = conn.getResponseCode();
            boolean redirected = code == HttpURLConnection.HTTP_MOVED_PERM
                    || code == HttpURLConnection.HTTP_MOVED_TEMP
                    || code == HttpURLConnection.HTTP_SEE_OTHER
                    || code == 307 || code == 308;
            if (!redirected) {
                return conn;
            }
            // Location may be relative, so it is resolved against the url of the connection that
            // returned it.
            url = new URL(conn.getURL(), conn.getHeaderField("Location")).toString();
            conn.disconnect();
        }
        throw new ProxyCacheException("Too many redirects: " + MAX_REDIRECTS);
    }

    private static String guessMime(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String lower = url.toLowerCase();
        // The extension can appear anywhere in the url, so a query string after it still counts.
        if (lower.contains(".mp4")) return "video/mp4";
        if (lower.contains(".m3u8")) return "application/x-mpegURL";
        return null;
    }
}
