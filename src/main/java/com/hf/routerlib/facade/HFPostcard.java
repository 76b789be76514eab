/*
 * Wraps one ARouter Postcard and forwards each builder call to it, returning itself so calls can
 * be chained. The path and Uri constructors build the postcard through the ARouter singleton; the
 * third takes one already built, and getPostcard exposes it for calls the wrapper lacks. The
 * navigation overloads are the final step and return the postcard's own navigation result.
 */
package com.hf.routerlib.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * 对ARouter Postcard的包装，业务层只依赖HFPostcard
 */
public class HFPostcard {

    /**
     * Every setter changes this postcard in place; the wrapper keeps no state of its own.
     */
    private final Postcard postcard;

    public HFPostcard(String path) {
        this(ARouter.getInstance().build(path));
    }

    public HFPostcard(Uri uri) {
        this(ARouter.getInstance().build(uri));
    }

    public HFPostcard(Postcard postcard) {
        this.postcard = postcard;
    }

    /**
     * @return 被包装的ARouter Postcard
     */
    public Postcard getPostcard() {
        return postcard;
    }

    /**
     * 默认转场：不覆盖Activity主题中的转场动画（-1 表示不调用overridePendingTransition）
     */
    public HFPostcard withDefaultTrans() {
        postcard.withTransition(-1, -1);
        return this;
    }

    public HFPostcard withTransition(int enterAnim, int exitAnim) {
        postcard.withTransition(enterAnim, exitAnim);
        return this;
    }

    public HFPostcard withFlags(int flag) {
        postcard.withFlags(flag);
        return this;
    }

    /**
     * 整体替换参数
     */
    public HFPostcard with(Bundle bundle) {
        postcard.with(bundle);
        return this;
    }

    /**
     * 按值的类型放入参数，目标页按同样的类型读取（getString/getInt/getParcelable/getSerializable...）。
     * null 不放入，目标页保留默认值。
     */
    public HFPostcard with(String key, Object value) {
        // A null value adds no key at all, not an explicit null.
        if (value == null) {
            return this;
        }
        // Order matters: String is tested before CharSequence and Serializable, and Bundle before
        // Parcelable, since each also matches the later checks; a value that is both Parcelable
        // and Serializable is sent as Parcelable.
        if (value instanceof String) {
            postcard.withString(key, (String) value);
        } else if (value instanceof Integer) {
            postcard.withInt(key, (Integer) value);
        } else if (value instanceof Long) {
            postcard.withLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            postcard.withBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            postcard.withDouble(key, (Double) value);
        } else if (value instanceof Float) {
            postcard.withFloat(key, (Float) value);
        } else if (value instanceof Short) {
            postcard.withShort(key, (Short) value);
        } else if (value instanceof Byte) {
            postcard.withByte(key, (Byte) value);
        } else if (value instanceof Character) {
            postcard.withChar(key, (Character) value);
        } else if (value instanceof CharSequence) {
            postcard.withCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            postcard.withBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            postcard.withParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            postcard.withSerializable(key, (Serializable) value);
        } else {
            // 其他对象交给ARouter的SerializationService转成json
            postcard.withObject(key, value);
        }
        return this;
    }

    public Object navigation() {
        return postcard.navigation();
    }

    public Object navigation(Context context) {
        return postcard.navigation(context);
    }

    /**
     * The callback gets ARouter's found, lost, arrival and interrupt notices for this navigation.
     */
    public Object navigation(Context context, NavigationCallback callback) {
        return postcard.navigation(context, callback);
    }
}
