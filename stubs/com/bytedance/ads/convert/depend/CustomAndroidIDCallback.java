// Stand-in for BDConvert's Android-ID supplier interface (CustomAndroidIDCallback).
package com.bytedance.ads.convert.depend;

public interface CustomAndroidIDCallback {
    String get();
}
