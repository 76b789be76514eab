/*
 * Sends HTTP requests and downloads files over HttpURLConnection, and returns the outcome in an
 * HttpResponse. executeWithTrustManagers opens a connection through
 * openConnectionWithTrustManagers and applies the Content-Type, the HttpConfig headers and the
 * timeouts. It writes the body for POST, PUT and DELETE, then reads the reply into content on 200
 * or into message otherwise, and also captures cookies. download opens through openConnection and
 * streams the body into a file under request.saveDir, passing progress to a ProgressListener that
 * can stop it. Both use readStream to decode bodies with the config charset, and https connections
 * without caller trust managers replace process-wide HttpsURLConnection defaults.
 */
package com.v6.core.sdk;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * HTTP request and download helpers built on {@link HttpURLConnection}.
 */
@SuppressWarnings("unused")
public class HttpUtil {

    /**
     * Size of the chunk that download reads per loop, so each progress callback advances by at
     * most this many bytes.
     */
    public static final int BUFFER_SIZE = 8096;


    /**
     * Passes null trust managers, so https URLs take the default-managers branch of
     * openConnectionWithTrustManagers.
     */
    public static HttpResponse execute(HttpRequest request, HttpConfig config) throws IOException {
        return executeWithTrustManagers(request,config,null);
    }

    /**
     * NoSuchAlgorithmException and KeyManagementException from SSL setup are printed, and the
     * partly filled response is returned. An IOException closes the open stream and is rethrown,
     * and the finally block disconnects on every path.
     */
    public static HttpResponse executeWithTrustManagers(HttpRequest request, HttpConfig config, TrustManager[] trustManagers) throws IOException {
        HttpURLConnection con = null;
        BufferedInputStream bis = null;
        HttpResponse response = new HttpResponse();
        try {
            con = openConnectionWithTrustManagers(request.url,trustManagers);
            con.setDoInput(true);
            con.setRequestMethod(request.method);
            con.setUseCaches(false);
            con.setInstanceFollowRedirects(true);
            con.setRequestProperty("connection", "Keep-Alive");
            // Content-Type is sent only for a non-null body whose text is neither empty nor "{}".
            // All whitespace is removed from it, so "application/json; charset=utf-8" goes out as
            // "application/json;charset=utf-8".
            if (request.body != null && !TextUtils.isEmpty(request.body.toString()) && !"{}".equals(request.body.toString())) {
                con.setRequestProperty("Content-Type", request.body.getContentType().replaceAll("\\s", ""));
            }
            Map<String, String> headers = config.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // Every whitespace character inside a header value is removed, so a value of
                    // "a b" is sent as "ab".
                    con.setRequestProperty(entry.getKey(), entry.getValue().replaceAll("\\s", ""));
                }
            }

            con.setConnectTimeout(config.getConnectTimeout());
            con.setReadTimeout(config.getReadTimeout());


            // Methods other than the four listed are not connected here; the getResponseCode call
            // below opens the connection for them.
            switch (request.method) {
                case "GET": {
                    con.connect();
                    break;
                }
                case "POST":
                case "PUT":
                case "DELETE": {
                    // setDoOutput has to come before connect, because output cannot be enabled on
                    // a connection that is already open.
                    con.setDoOutput(true);
                    con.connect();
                    DataOutputStream dos = new DataOutputStream(con.getOutputStream());
                    try {
                        // writeTo returns the stream that is then flushed and closed. A null body
                        // on POST, PUT or DELETE throws here, and that exception is caught and
                        // logged, so the request goes out with whatever was written.
                        dos = request.body.writeTo(dos, config.getCharset());
                    } catch (Exception e) {
                        AppLogger.error(HttpUtil.class, e.getMessage());
                    }
                    dos.flush();
                    dos.close();
                    break;
                }
            }

            response.statusCode = con.getResponseCode();
            String contentEncoding = con.getContentEncoding();
            final String gzipEncoding = "gzip";
            // Only 200 counts as success. A 201 or 204 takes the error branch, leaving content
            // unset and putting the body into message.
            if (response.statusCode == HttpURLConnection.HTTP_OK) {
                bis = new BufferedInputStream(con.getInputStream());
                if (gzipEncoding.equals(contentEncoding)) {
                    response.content = readStream(new GZIPInputStream(bis), config.getCharset());
                } else {
                    response.content = readStream(bis, config.getCharset());
                }
            } else {
                // error responses are kept as "<status message>: <body>"
                bis = new BufferedInputStream(con.getErrorStream());
                if (gzipEncoding.equals(contentEncoding)) {
                    response.message = con.getResponseMessage() + ": " + readStream(new GZIPInputStream(bis), config.getCharset());
                } else {
                    response.message = con.getResponseMessage() + ": " + readStream(bis, config.getCharset());
                }
            }
            bis.close();
            // getHeaderField returns a single value for the header, and cookie keeps only the part
            // before the first ';', so "id=42; Path=/" becomes "id=42".
            response.setCookieHeader = con.getHeaderField("set-cookie");
            if (!TextUtils.isEmpty(response.setCookieHeader)) {
                response.cookie = response.setCookieHeader.split(";")[0];
            }
            // Keeps the full list of values under the "Set-Cookie" key of the header map, next to
            // the single value above.
            response.cookies = con.getHeaderFields().get("Set-Cookie");
            return response;
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (KeyManagementException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            if (bis != null) {
                bis.close();
            }
            throw e;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return response;
    }

    /**
     * create a HttpURLConnection
     *
     * @param urlString a url string
     * @return a HttpURLConnection
     * @throws IOException if the connection cannot be opened
     */
    public static HttpURLConnection openConnection(String urlString) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        URL url = new URL(urlString);
        if ("https".equals(url.getProtocol().toLowerCase())) {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllManager()},
                    new SecureRandom());
            // The socket factory and hostname verifier are installed as static defaults. They
            // therefore affect every HttpsURLConnection opened later in the process, not just this
            // one.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new AllowAllHostnameVerifier());
            return (HttpsURLConnection) url.openConnection();
        } else {
            return (HttpURLConnection) url.openConnection();
        }
    }

    /**
     * create a HttpURLConnection
     *
     * @param urlString a url string
     * @param trustManagers trust managers for https, or null to use the default ones of this class
     * @return a HttpURLConnection
     * @throws IOException if the connection cannot be opened
     */
    public static HttpURLConnection openConnectionWithTrustManagers(String urlString, TrustManager[] trustManagers)
            throws IOException, KeyManagementException, NoSuchAlgorithmException {

        URL url = new URL(urlString);
        // Uses the same lowercase protocol test as openConnection.
        if ("https".equals(url.getProtocol().toLowerCase())) {
            if(trustManagers==null){
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, new TrustManager[]{new TrustAllManager()},
                        new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(new AllowAllHostnameVerifier());
                return (HttpsURLConnection) url.openConnection();
            }
            // Caller-supplied managers are set on this connection only. The static defaults and
            // the hostname verifier are left as they were.
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new java.security.SecureRandom());
            HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
            httpsConn.setSSLSocketFactory(sc.getSocketFactory());
            return httpsConn;
        } else {
            return (HttpURLConnection) url.openConnection();
        }
    }

    /**
     * request.response is assigned before any network work, so the caller can reach the response
     * object even if this method throws. The save directory is checked only after connect.
     */
    public static HttpResponse download(HttpRequest request, HttpConfig config, ProgressListener listener) throws IOException {
        HttpURLConnection con = null;
        FileOutputStream fileOutputStream = null;
        BufferedInputStream bis = null;
        File targetFile = null;
        HttpResponse response = new HttpResponse();
        //set response for request
        request.response = response;
        try {
            final byte[] buff = new byte[BUFFER_SIZE];
            con = openConnection(request.url);
            con.setConnectTimeout(config.getConnectTimeout());
            con.setReadTimeout(config.getReadTimeout());
            con.connect();
            File saveDir = new File(request.saveDir);
            // If the directory is missing and mkdirs fails, the method returns early and the
            // finally block still runs.
            if (!saveDir.exists() && !saveDir.mkdirs()) {
                // save directory cannot be created
                response.statusCode = StatusCodes.CUSTOM_ERROR_3;
                return response;
            }
            response.statusCode = con.getResponseCode();
            // Any status other than 200 returns with the error body in message, and no file is
            // created.
            if (response.statusCode != HttpURLConnection.HTTP_OK) {
                bis = new BufferedInputStream(con.getErrorStream());
                response.message = con.getResponseMessage() + ": " + readStream(bis, config.getCharset());
                return response;
            }
            if (TextUtils.isEmpty(request.fileName)) {
                // take the name from the last path segment of the URL, after any '='
                String file = con.getURL().getFile();
                String lastSegment = file.substring(file.lastIndexOf("/") + 1);
                request.fileName = lastSegment.substring(lastSegment.lastIndexOf("=") + 1);
            }
            targetFile = new File(request.saveDir + "/" + request.fileName);
            // Removes any existing file at the target path before writing the new one.
            targetFile.delete();
            bis = new BufferedInputStream(con.getInputStream());
            fileOutputStream = new FileOutputStream(targetFile.getPath());
            // getContentLength returns -1 when the server sends no length, so listeners may
            // receive a total of -1.
            long total = con.getContentLength();
            int readLength;
            long progress = 0;
            boolean canceled = false;
            // The loop ends on the first read that returns 0 or -1.
            while ((readLength = bis.read(buff)) > 0) {
                //is canceled?
                progress += readLength;
                if (listener != null) {
                    canceled = listener.onProgress(progress, total);
                }
                // The chunk is written even when the listener has just asked to cancel. The loop
                // breaks only afterwards, and the partial file is then deleted.
                fileOutputStream.write(buff, 0, readLength);
                if (canceled) {
                    break;
                }
            }
            if (canceled) {
                // download canceled by the listener
                response.statusCode = StatusCodes.CUSTOM_ERROR_2;
                targetFile.delete();
            } else {
                response.file = targetFile;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // On an I/O failure the partial file is removed before the exception is rethrown. The
            // finally block still closes the streams.
            if (targetFile != null) {
                targetFile.delete();
            }
            throw e;
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            if (bis != null) {
                bis.close();
            }
            if (con != null) {
                try {
                    response.statusCode = con.getResponseCode();
                    con.disconnect();
                } catch (IOException e) {
                    AppLogger.error(HttpUtil.class, e.getMessage());
                }
            }
        }
        return response;
    }

    /**
     * Reads until end of stream in 1024-byte chunks and decodes all the bytes at once, so a
     * multibyte character split across two chunks still decodes correctly. An unknown encoding
     * name throws UnsupportedEncodingException, which is an IOException. The stream is not closed
     * here, so callers close it.
     */
    public static String readStream(InputStream in, String encoding) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int i = 0;
        while ((i = in.read(buff)) != -1) {
            bo.write(buff, 0, i);
        }
        return new String(bo.toByteArray(), encoding);
    }


    /**
     * Called after each chunk that download reads. Returning true stops the download and deletes
     * the file.
     */
    public interface ProgressListener {
        /**
         * @param progress bytes read so far
         * @param total content length reported by the server
         * @return whether is canceled
         */
        boolean onProgress(long progress, long total);
    }


    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }

    public static class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

}
