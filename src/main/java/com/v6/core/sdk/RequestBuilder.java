/*
 * Collects request data in one of four forms: JSON fields, URL-encoded form fields, an XML
 * serializer or multipart files. It writes that data as a request body to a DataOutputStream. Each
 * putter or setter switches contentType to its own form, so the last one called decides how
 * writeTo serializes. writeTo turns the chosen form into rawBody, writes rawBody, and then appends
 * multipart parts whenever files are present. Builder methods return this for chaining, and the
 * clear methods empty their store without changing contentType.
 */
package com.v6.core.sdk;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class RequestBuilder {
    /**
     * Used both in the multipart content-type header and as the separator between parts, so the
     * two always match.
     */
    public static final String BOUNDARY = "--BOUNDARY--";
    public static final String CONTENT_TYPE_JS = "application/x-javascript";
    public static final String CONTENT_TYPE_XML_JS = "application/x-javascript text/xml";
    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_MULTIPART = "multipart/form-data;boundary=" + BOUNDARY;

    public String contentType = CONTENT_TYPE_JS;
    public JSONObject jsonParams = new JSONObject();
    public Map<String, String> formParams = new HashMap<String, String>();
    /**
     * An identity map keeps entries with equal field names apart; putFile relies on this to send
     * several files under one name.
     */
    public Map<String, File> fileParams = new IdentityHashMap<String, File>();
    /**
     * writeTo writes this string as-is and replaces it for form, JSON and XML content. setRawBody
     * leaves contentType unchanged.
     */
    public String rawBody; // 原始 body
    public XmlSerializer xmlSerializer;

    public RequestBuilder() {
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Every JSON putter switches to JSON content. A JSONException thrown by put is swallowed, and
     * the field is then left out.
     */
    public RequestBuilder putObject(String key, Object value) {
        contentType = CONTENT_TYPE_JS;

        try {
            jsonParams.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    /**
     * A NaN or infinite value makes JSONObject throw, so that key stays unset.
     */
    public RequestBuilder putDouble(String key, double value) {
        contentType = CONTENT_TYPE_JS;

        try {
            jsonParams.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public RequestBuilder putLong(String key, long value) {
        contentType = CONTENT_TYPE_JS;

        try {
            jsonParams.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public RequestBuilder putInt(String key, int value) {
        contentType = CONTENT_TYPE_JS;

        try {
            jsonParams.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public RequestBuilder putBoolean(String key, boolean value) {
        contentType = CONTENT_TYPE_JS;

        try {
            jsonParams.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public RequestBuilder asBuilder() {
        return this;
    }

    /**
     * A null argument resets to an empty object. Otherwise the given object is used directly, so
     * later putters change the caller's object.
     */
    public RequestBuilder setJsonParams(JSONObject params) {
        contentType = CONTENT_TYPE_JS;
        if (null == params) {
            jsonParams = new JSONObject();
        } else {
            this.jsonParams = params;
        }
        return this;
    }

    public RequestBuilder setRawBody(String rawBody) {
        this.rawBody = rawBody;
        return this;
    }

    public void clearJsonParams() {
        jsonParams = new JSONObject();
    }

    public void clearFormParams() {
        formParams.clear();
    }

    /**
     * Replaces all form fields; a null map only clears them.
     */
    public RequestBuilder setFormParams(Map<String, String> params) {
        contentType = CONTENT_TYPE_FORM;
        formParams.clear();

        if (null == params) {
            return this;
        }
        formParams.putAll(params);
        return this;
    }

    public Map<String, String> getFormParams() {
        return formParams;
    }

    public boolean hasFormParam(String key) {
        return formParams.containsKey(key);
    }

    public RequestBuilder putFormField(String key, String value) {
        contentType = CONTENT_TYPE_FORM;
        formParams.put(key, value);
        return this;
    }

    /**
     * A null value adds no field but still switches to form content.
     */
    public RequestBuilder putFormInteger(String key, Integer value) {
        contentType = CONTENT_TYPE_FORM;
        if (null != value) {
            formParams.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestBuilder putAllFormParams(Map<String, String> data) {
        contentType = CONTENT_TYPE_FORM;
        formParams.putAll(data);
        return this;
    }

    public RequestBuilder setXmlSerializer(XmlSerializer serializer) {
        contentType = CONTENT_TYPE_XML_JS;
        this.xmlSerializer = serializer;
        return this;
    }

    public RequestBuilder setFiles(Map<String, File> files) {
        contentType = CONTENT_TYPE_MULTIPART;
        fileParams.clear();;
        if (null == files) {
            return this;
        }
        fileParams.putAll(files);
        return this;
    }

    public void clearFiles() {
        fileParams.clear();
    }

    public Map<String, File> getFiles() {
        return fileParams;
    }

    /**
     * new String gives each call a distinct key object, so in the identity map a repeated name
     * adds an entry instead of replacing one.
     */
    public RequestBuilder putFile(String filename, File file) {
        contentType = CONTENT_TYPE_MULTIPART;
        fileParams.put(new String(filename), file);
        return this;
    }

    public RequestBuilder putFiles(Map<String, File> data) {
        contentType = CONTENT_TYPE_MULTIPART;
        fileParams.putAll(data);
        return this;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final String encode(String value, String encoding) throws Exception {
        return URLEncoder.encode(value, encoding);
    }

    /**
     * 设置请求参数
     */
    public DataOutputStream writeTo(DataOutputStream out, String ENCODING)
            throws Exception {
        // 普通参数
        switch (contentType) {
            // Fields with an empty key or value are skipped, and only the value is URL-encoded.
            // For fields a = "1 2" and b = "" with UTF-8, the body is a=1+2. With no fields,
            // rawBody keeps any earlier value.
            case CONTENT_TYPE_FORM:
                if (null != formParams && formParams.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> entry : formParams.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();

                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            sb.append(key).append("=")
                                    .append(encode(entry.getValue(), ENCODING))
                                    .append("&");
                        }
                    }
                    // drop the trailing "&"
                    setRawBody(sb.length() > 0 ? sb.subSequence(0, sb.length() - 1).toString() : "");
                }
                break;
            // The JSON body is the object's compact string form.
            case CONTENT_TYPE_JS:
                setRawBody(jsonParams.toString());
                break;
            case CONTENT_TYPE_XML_JS:
                // Points the serializer at a fresh writer and uses the writer's current text as
                // the body.
                StringWriter writer = new StringWriter();
                try {
                    xmlSerializer.setOutput(writer);
                    setRawBody(writer.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            // Multipart leaves rawBody as it was set; the parts are written after it below.
            case CONTENT_TYPE_MULTIPART:
            default:
                break;
        }

        // Encoded with the given charset; a null rawBody means no leading body is written.
        if (rawBody != null) {
            out.write(rawBody.getBytes(ENCODING));
        }

        // fileParams上传参数
        if (null != fileParams && fileParams.size() > 0) {
            // Runs for any content type whenever files are present, not only for multipart.
            out = writeMultipartFiles(out, ENCODING);
        }
        return out;
    }

    /**
     * Writes each form field as a plain part, then each file as a part carrying its name and
     * detected MIME type followed by its bytes, and ends with the closing boundary.
     */
    public final DataOutputStream writeMultipartFiles(DataOutputStream out,
                                                      String ENCODING)
            throws Exception {
        // 字符串
        if (null != formParams && formParams.size() > 0) {

            StringBuilder value = new StringBuilder();
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                String key = entry.getKey();
                // Each part starts on a new line with --BOUNDARY, then its header, a blank line
                // and the value.
                value.append("\r\n");
                value.append("--");
                value.append(BOUNDARY);
                value.append("\r\n");
                value.append("Content-Disposition: form-data; name=\"");
                value.append(key);
                value.append("\"");
                value.append("\r\n\r\n");
                value.append(entry.getValue());
            }

            out.write(value.toString().getBytes());
        }

        // 文档
        if (null != fileParams) {
            for (Map.Entry<String, File> file : fileParams.entrySet()) {
                String mimeType = getMimeType(file.getValue());
                Log.d("TAG", "contentType = " + mimeType);
                String stringBuilder = "\r\n" + "--" + BOUNDARY + "\r\n" +
                        "Content-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\"" +
                        file.getValue().getName() + "\"" + "\r\n" + "Content-Type:" +
                        mimeType + "\r\n" + "\r\n";
                out.write(stringBuilder.getBytes());
                // Copies the file in 1024-byte chunks. The finally block closes the stream even
                // when a write throws.
                DataInputStream in = new DataInputStream(new FileInputStream(file.getValue()));
                try {
                    int bytes = 0;
                    byte[] bufferOut = new byte[1024];
                    while ((bytes = in.read(bufferOut)) != -1) {
                        out.write(bufferOut, 0, bytes);
                    }
                } finally {
                    in.close();
                }
            }
        }

        // The closing delimiter has -- after the boundary.
        byte[] endData = ("\r\n" + "--" + BOUNDARY + "--" + "\r\n").getBytes();
        out.write(endData);
        return out;
    }

    public final String getMimeType(File file) {
        String extension = getFileExtension(file);
        if (extension == null) {
            return "file/*";
        }
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String type = mimeTypeMap.getMimeTypeFromExtension(extension);
        if (type == null || type.isEmpty()) {
            type = "file/*";
        }
        return type;
    }

    /**
     * 获取文件后缀名
     */
    public final String getFileExtension(File file) {
        // Returns null for a null, missing or directory file, and for a name that is empty, ends
        // with a dot or has no dot. Otherwise returns the text after the last dot in lower case,
        // so archive.tar.GZ gives gz.
        if (file != null && file.exists() && !file.isDirectory()) {
            String fileName = file.getName();
            if (!"".equals(fileName) && !fileName.endsWith(".")) {

                int index = fileName.lastIndexOf(".");
                if (index != -1) {
                    return fileName.substring(index + 1).toLowerCase(Locale.US);
                }
            }
        }

        return null;
    }

    public boolean isJsonNull(String key) {
        return jsonParams.isNull(key);
    }

    /**
     * Shows the store for the current content type; any other type shows rawBody.
     */
    @Override
    public String toString() {
        switch (contentType) {
            case CONTENT_TYPE_FORM:
                return formParams.toString();
            case CONTENT_TYPE_JS:
                return jsonParams.toString();
            case CONTENT_TYPE_XML_JS:
                return xmlSerializer.toString();
            case CONTENT_TYPE_MULTIPART:
                return fileParams.toString();
            default:
                return rawBody;
        }
    }
}
