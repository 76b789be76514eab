package com.fv.live.webview.inter;

/**
 * <h1>WebView 配置对象</h1>
 */
public interface IWebSettings {

    /**
     * Constants match android.webkit.WebSettings.LayoutAlgorithm by name and order, so they can be
     * mapped one to one.
     */
    enum LayoutAlgorithm {
        NORMAL,
        /**
         * @deprecated This algorithm is now obsolete.
         */
        @Deprecated
        SINGLE_COLUMN,
        /**
         * @deprecated This algorithm is now obsolete.
         */
        @Deprecated
        NARROW_COLUMNS,
        /**
         * The platform added TEXT_AUTOSIZING in API level 19; it enlarges paragraph text for
         * readability.
         */
        TEXT_AUTOSIZING
    }

    /**
     * The cache modes -1 to 3 and the mixed-content modes 0 to 2 below equal the
     * android.webkit.WebSettings values, so they can be passed to the system WebView unchanged.
     * The two ranges overlap, so a number means something only together with the setter it is
     * given to.
     */
    int LOAD_DEFAULT = -1;


    /**
     * <h1>Url 加载模式 where the cache is consulted only if the network is
     * unavailable.</h1>
     * WebSettings.LOAD_NORMAL
     */
    @Deprecated
    int LOAD_NORMAL = 0;

    /**
     * <h1>Url 加载模式 use any cached resource, loading from the network
     * only if the cache misses.</h1>
     * WebSettings.LOAD_CACHE_ELSE_NETWORK
     */
    int LOAD_CACHE_ELSE_NETWORK = 1;

    /**
     * <h1>Url 加载模式 do not use the cache,
     * load from the network.</h1>
     * WebSettings.LOAD_NO_CACHE
     */
    int LOAD_NO_CACHE = 2;

    /**
     * <h1>Url 加载模式 don't use the network, load from cache only.</h1>
     * WebSettings.LOAD_CACHE_ONLY
     */
    int LOAD_CACHE_ONLY = 3;


    /**
     * <h1>混合模式在系统 WebView + Android 下运行的</h1>
     * <p>
     * The host application can determine the desired behavior if a secure
     * origin attempts to load a resource from an insecure origin.
     * <p>
     * The host application must never use MIXED_CONTENT_ALWAYS_ALLOW in a
     * production environment. It is meant to be used during development to
     * test URL loading behavior. Using MIXED_CONTENT_ALWAYS_ALLOW in a
     * production environment can compromise user data and/or damage user trust
     * in the application.
     * <p>
     * The WebView will allow a secure origin to load content from any other
     * origin, even if that origin is insecure. This is the least secure mode
     * of operation for the WebView, and where possible apps should not set this
     * mode.
     *
     * @see #setMixedContentMode
     */
    int MIXED_CONTENT_ALWAYS_ALLOW = 0;

    /**
     * <h1>混合模式在系统 WebView + Android 下运行的</h1>
     * <p>
     * The WebView will not allow a secure origin to load content from an insecure
     * origin. This is the preferred and most secure mode of operation for the
     * WebView and apps are strongly advised to use this mode.
     *
     * @see #setMixedContentMode
     */
    int MIXED_CONTENT_NEVER_ALLOW = 1;

    /**
     * <h1>混合模式在系统 WebView + Android 下运行的</h1>
     * <p>
     * The behavior of WebView is undefined in this mode and may have different
     * behavior in different circumstances. This setting is intended for
     * compatibility only.
     * <p>
     * Depending on certain settings, HTML tags like {@code <object>}
     * {@code <embed>} and {@code <img>} may or may not load insecure sub-resources like
     * scripts, images, etc. Because the behavior may change in the future,
     * apps should not rely on this mode, but instead move towards apps being
     * fully secure using the MIXED_CONTENT_NEVER_ALLOW setting and allowing
     * your WebView to be used by sites from any origin.
     *
     * @see #setMixedContentMode
     */
    int MIXED_CONTENT_COMPATIBILITY_MODE = 2;

    /**
     * <h1>通过Webview 的配置对象打开JS渲染</h1>
     * 设置web页面是否支持 JavaScript
     */
    void setJavaScriptEnabled(boolean flag);

    /**
     * <h1>在WebView 中 User Agent String</h1>
     */
    void setUserAgentString(String userAgent);

    /**
     * Turns on the built-in zoom mechanisms, both pinch and on-screen controls.
     */
    void setBuiltInZoomControls(boolean enabled);

    /**
     * Has effect only when built-in zoom controls are enabled. False hides the on-screen buttons
     * but keeps pinch zoom.
     */
    void setDisplayZoomControls(boolean enabled);

    /**
     * <h1>设置Web缓存其加载模式</h1>
     * <ul>
     *     <li>{@link #LOAD_NORMAL}</li>
     *     <li>{@link #LOAD_CACHE_ELSE_NETWORK}</li>
     *     <li>{@link #LOAD_NO_CACHE}</li>
     *     <li>{@link #LOAD_CACHE_ONLY}</li>
     *     <li>{@link #LOAD_DEFAULT}</li>
     * </ul>
     *
     * @param mode 需要设置的模式
     */
    void setCacheMode(int mode);

    /**
     * <h1>设置 开启网页 DOM storage API 功能 </h1>
     *
     * @param flag 是否设置
     */
    void setDomStorageEnabled(boolean flag);

    /**
     * <h1>设置 系统缩放大小为当前页加载大小而不是fixed</h1>
     *
     * @param flag 是否设置
     */
    void setUseWideViewPort(boolean flag);

    /**
     * 设置允许展示文件
     */
    void setAllowFileAccess(boolean allow);

    /**
     * <h1> 设置 LayoutAlgorithm 页面适应,仅当 setUseWideViewPort 设置 true 时有效</h1>
     *
     * @param layoutAlgorithm 期望的效果
     * @see #setUseWideViewPort(boolean)
     */
    void setLayoutAlgorithm(LayoutAlgorithm layoutAlgorithm);

    /**
     * <h1>设置 是否缩小内容以适应屏幕宽度</h1>
     *
     * @param enabled 是否设置
     */
    void setLoadWithOverviewMode(boolean enabled);

    /**
     *  设置 底层网络加载图片资源
     *
     * @param flag 是否设置
     */
    void setLoadsImagesAutomatically(boolean flag);

    /**
     *  返回 底层网络加载图片资源的加载
     *
     * @return 是否设置
     */
    boolean getLoadsImagesAutomatically();



    /**
     * <h1>设置是否允许混合式加载资源</h1>
     * <ul>
     * <li>{@link #MIXED_CONTENT_ALWAYS_ALLOW}</li>
     * <li>{@link #MIXED_CONTENT_NEVER_ALLOW}</li>
     * <li>{@link #MIXED_CONTENT_COMPATIBILITY_MODE}</li>
     * </ul>
     *
     * @param mode 期望设置的模式
     */
    void setMixedContentMode(int mode);

}
