/*
 * Rewrites outgoing requests whose URL and host HFEncodeList.contains accepts, so that parameter
 * values travel compressed and Base64-encoded; every other request passes through untouched.
 * intercept rebuilds the URL with encodeUrl and, for form or multipart bodies, the body with
 * encodeFormBody or encodeMultipartBody, keeping the method. Each value goes through
 * encodeParamValue unless isFilteredName reports its parameter name. The rebuilt URL always
 * carries an extra padenc=1 query parameter.
 */
package com.hf.baselib.net.interceptors;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hf.baselib.net.config.HFEncodeList;
import com.hf.baselibcore.tools.FileTools;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;

public class HFEncoderInterceptor implements Interceptor {

  //是否过滤参数名
  public final boolean isFilteredName(String key) {
    // True means the value of this parameter is sent as it is; HFEncodeList.filterName makes the
    // decision.
    return HFEncodeList.filterName(key);
  }


  //编码参数值的通用方法
  public final String encodeParamValue(String value) {
    // Compresses the UTF-8 bytes with FileTools.compress and Base64-encodes them on one line, then
    // swaps + for (, / for ) and = for @; for example "ab+/cd==" becomes "ab()cd@@". If
    // compression or encoding throws, including on a null value, the input comes back unchanged.
    String str;
    try {
      byte[] bytes = FileTools.compress(value.getBytes(UTF_8));
      str = new String(Base64.encode(bytes, Base64.NO_WRAP), UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return value;
    }
    try {
      Log.v("uaInfo_noreplace", str);
      value = str.replaceAll("\\+", "(").replaceAll("/", ")").replaceAll("=", "@");
    } catch (Exception e) {
      e.printStackTrace();
      return str;
    }
    try {
      Log.v("uaInfo", value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request request = chain.request();
    HttpUrl url = request.url();
    //哪些需要过滤,哪些域名下的接口需要走这里
    if (!HFEncodeList.contains(request.url().toString(), url.host())) {
      return chain.proceed(request);
    }

    //1.原始请求方式
    String method = request.method();
    //2.编码后的请求url
    HttpUrl httpUrl = encodeUrl(url);
    //3.原始requestbody
    RequestBody requestBody = request.body();
    // Only form and multipart bodies are rewritten; any other body, or none as on GET, is sent as
    // it was.
    if (requestBody instanceof FormBody) {
      requestBody = encodeFormBody(requestBody);
    }
    if (requestBody instanceof MultipartBody) {
      requestBody = encodeMultipartBody(requestBody);
    }
    Request httpRequest = request.newBuilder()
        .method(method, requestBody)
        .url(httpUrl)
        .build();
    return chain.proceed(httpRequest);
  }


  //form类型的,对参数值进行编码
  public final RequestBody encodeFormBody(RequestBody requestBody) {
    FormBody.Builder builder = new FormBody.Builder();
    // name(i) and value(i) give decoded text, and builder.add form-encodes it again, so the
    // rebuilt body is still valid form data.
    for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
      //参数名
      String key = ((FormBody) requestBody).name(i);
      //参数名值
      String value = ((FormBody) requestBody).value(i);
      if (!isFilteredName(key)) {
        value = encodeParamValue(value);
      }
      builder.add(key, value);
    }
    return builder.build();
  }

  //multipart类型的,只需对text值编码即可,文件类型无法编码,
  public final RequestBody encodeMultipartBody(RequestBody requestBody) throws IOException {
    MultipartBody multipart = (MultipartBody) requestBody;
    // Reusing the original boundary and type keeps the multipart layout the same; only the
    // contents of text parts change.
    MultipartBody.Builder builder = new MultipartBody.Builder(multipart.boundary());
    builder.setType(multipart.type());
    for (int i = 0; i < multipart.size(); i++) {
      MultipartBody.Part part = multipart.part(i);
      RequestBody body = part.body();
      //获取参数名
      Headers headers = part.headers();
      String paramName = null;
      if (headers != null) {
        for (int j = 0; j < headers.size(); j++) {
          String headerValue = headers.value(j);
          // Takes the name from a header such as form-data; name="uid", giving uid; the last
          // matching header wins, and paramName stays null if none matches.
          if (headerValue.contains("form-data; name=")) {
            paramName = headerValue.replace("form-data; name=", "").replace("\"", "");
          }
        }
      }
      //获取参数名值
      Buffer buffer = new Buffer();
      Charset charset = Charset.defaultCharset();
      MediaType contentType = body.contentType();
      body.contentLength();
      // Parts whose content type is not text, such as files, are copied unchanged; a part with no
      // content type is handled as text.
      if (contentType != null && !TextUtils.equals("text", contentType.type())) {
        builder.addPart(part);
      } else {
        if (contentType != null) {
          Charset charset1 = contentType.charset();
          if (charset1 != null) {
            charset = charset1;
          }
        }
        // Reads the whole part into memory in its declared charset, or the platform default, and
        // later writes the encoded text back in that same charset.
        body.writeTo(buffer);
        String str = buffer.readString(charset);
        if (!isFilteredName(paramName)) {
          str = encodeParamValue(str);
        }
        final byte[] bytes = str.getBytes(charset);
        builder.addPart(headers, new RequestBody() {
          @Nullable
          @Override
          public MediaType contentType() {
            return contentType;
          }

          @Override
          public long contentLength() {
            return bytes.length;
          }

          @Override
          public void writeTo(@NonNull BufferedSink sink) throws IOException {
            sink.write(bytes, 0, bytes.length);
          }
        });
      }
    }
    return builder.build();
  }

  //对请求url编码
  public final HttpUrl encodeUrl(HttpUrl httpUrl) {
    Set<String> names = httpUrl.queryParameterNames();
    // Starts from a URL with no path or query, then adds the query values and path segments back;
    // a key repeated in the query keeps only its first value.
    HttpUrl url = new HttpUrl.Builder()
        .scheme(httpUrl.scheme())
        .username(httpUrl.username())
        .password(httpUrl.password())
        .host(httpUrl.host())
        .port(httpUrl.port())
        .fragment(httpUrl.fragment())
        .build();
    HttpUrl.Builder builder = url.newBuilder();
    for (String key : names) {
      String encodedQuery = httpUrl.queryParameter(key);
      if (!isFilteredName(key)) {
        encodedQuery = encodeParamValue(encodedQuery);
      }
      builder.addQueryParameter(key, encodedQuery);
    }
    for (String pathSegment : httpUrl.pathSegments()) {
      builder.addPathSegment(pathSegment);
    }
    builder.addQueryParameter("padenc", "1");
    return builder.build();

  }
}
