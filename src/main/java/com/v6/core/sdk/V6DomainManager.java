/*
 * Keeps a process-wide table from fixed string keys to base addresses, filled with defaults when
 * the lazily created singleton is built; add, get and remove all lock on the class object, so they
 * never interleave.
 */
package com.v6.core.sdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class V6DomainManager {
    public static final String KEY_RTC_REPORT = "KEY:RTC_REPORT";
    public static final String KEY_RIO = "KEY:RIO";
    public static final String KEY_RTC_TOKEN = "KEY:RTC_TOKEN";

    private final Map<String, String> mDomainConfig;

    public static V6DomainManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 用于获取单例对象
     */
    public static class InstanceHolder {
        public static final V6DomainManager instance = new V6DomainManager();
    }

    //初始化时添加默认域名
    private V6DomainManager() {
        mDomainConfig = new HashMap<>();
        addDomain(KEY_RTC_REPORT, "https://liveinfo.example");
        addDomain(KEY_RIO, "https://rio.example");
        addDomain(KEY_RTC_TOKEN, "https://liveinfo.example");
    }

    /**
     * 添加
     */
    public void addDomain(String domainKey, String domain) {
        synchronized (V6DomainManager.class) {
            if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(domainKey)) {
                // A stored domain always ends with one slash, so a value without it gains one; an
                // empty key or domain is ignored and leaves any earlier entry in place.
                if (!domain.endsWith("/")) {
                    domain = domain + "/";
                }
                mDomainConfig.put(domainKey, domain);
            }
        }
    }


    /**
     * 获取域名
     */
    public String getDomain(String domainKey) {
        synchronized (V6DomainManager.class) {
            // Returns null for a key never added or since removed.
            return mDomainConfig.get(domainKey);
        }
    }

    /**
     * 清除域名
     */
    public void removeDomain(String domainKey) {
        synchronized (V6DomainManager.class) {
            mDomainConfig.remove(domainKey);
        }
    }
}
