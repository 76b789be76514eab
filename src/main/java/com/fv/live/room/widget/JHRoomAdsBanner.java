/*
 * Shows a pager of web-page ads in a live room that can also be dragged inside its parent and
 * snapped to a side edge. setWebViewData replaces the bean list, sizes the banner from
 * EventPopDataManager, then creates the ViewPagerAdapter or pushes changed data into it. The
 * adapter keeps one JHCommonWebView per view key (event name plus built H5 URL) in a pool, reuses
 * it across binds and destroys entries whose beans disappear. Pages call back through a
 * JHJsCallbackImpl to resize the banner, show or defer a tips popup, or finish, which notifies the
 * close listener and requests fresh ad data. onDestroy releases the banner, the pooled web views
 * and detaches this view from its parent.
 */
package com.fv.live.room.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Trace;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fv.live.adsystem.ui.bean.ChartletActivitiesBean;
import com.fv.live.adsystem.ui.manager.AdSystem;
import com.fv.live.pk.visitor.RoomViewSuperVisibility;
import com.fv.live.pk.visitor.RoomViewVisitor;
import com.fv.live.room.R;
import com.fv.live.room.manager.EventPopDataManager;
import com.fv.live.room.popwindow.ChartletTipsPopUtil;
import com.fv.live.room.popwindow.ChartletTipsPopup;
import com.fv.live.webview.bridge.JHWebViewCreateProvider;
import com.fv.live.webview.callback.JHJsCallbackImpl;
import com.fv.live.webview.h5.H5UrlBuilder;
import com.fv.live.webview.listener.OnJHWebViewListener;
import com.fv.live.webview.view.JHCommonWebView;
import com.hf.baselib.utils.CollectionUtils;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.widget.AutoDisposeLinearLayout;
import com.hf.baselib.widget.MyCusBanner;
import com.hf.baselibcore.hflog.HFLog;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 房间广告Banner条
 */
public class JHRoomAdsBanner extends AutoDisposeLinearLayout {

    /**
     * Integer room kinds; viewMode is fixed to ROOM_VIDEO.
     */
    public @interface RoomType {
        int ROOM_VIDEO = 1;
        // 音频房
        int ROOM_RADIO = 2;
        //多人房
        int ROOM_MULTI = 3;
    }

    /**
     * Ad slot numbers for initVisitor: POS_ONE to POS_FOUR get a visitor, while POS_FIVE and
     * POS_SIX reach the default branch and create none.
     */
    public @interface AdPosition {
        int POS_ONE   = 1;

        int POS_TWO   = 2;

        int POS_THREE = 3;

        int POS_FOUR  = 4;
        int POS_FIVE  = 5;
        int POS_SIX  = 6;
    }



    private final int viewMode = RoomType.ROOM_VIDEO;

    private int lastPosition = 0;

    private final String TAG = "RoomAdsBanner";

    /**
     * Set in initBanner from the inflated layout and cleared in onDestroy; setCanScroll,
     * setDelayTime and setWebViewData dereference banner without a null check, so they must not
     * run after onDestroy.
     */
    private MyCusBanner banner;
    private CircleIndicator indicator;

    /**
     * Created on the first setWebViewData call and null before it, which is why onActivityResult,
     * onLayout and onDestroy check it first.
     */
    private ViewPagerAdapter adapter;

    //Banner轮播切换间隔
    private long delayTime = -1;

    // 本页面是否可拖拽与滑动
    private boolean dragEnabled;

    /**
     * Banner width in pixels from the last successful setSize, exposed through getOffsetX; stays 0
     * until a size arrives.
     */
    private int offsetX = 0;


    /**
     * Raw list of the current beans; setWebViewData clears and refills this same instance, and it
     * is also the list handed to the adapter when the adapter is first created.
     */
    private List dataList = new ArrayList<ChartletActivitiesBean>();
    /**
     * The first non-empty bean position seen by initRoomPosition; once set it never changes, and
     * it is only used in log output.
     */
    private String roomPosition;



    public JHRoomAdsBanner(@NonNull Context context) {
        this(context, null);
    }

    public JHRoomAdsBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflation and banner setup run before the visitor is created, and every instance is
     * configured with the POS_ONE visitor.
     */
    public JHRoomAdsBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initVisitor(AdPosition.POS_ONE);
    }


    private void initView(Context context) {
        // Inflating with attachToRoot true puts the layout inside this view, so initBanner's
        // findViewById calls can find the banner and indicator.
        LayoutInflater.from(context).inflate(R.layout.view_room_ads_banner, this, true);
        initBanner();

        // Read after initBanner so banner exists; the same slop is handed to the banner and used
        // by onInterceptTouchEvent.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        banner.setTouchSlop(touchSlop);
    }


    /**
     * Called from the page's onHeightChange callback; it expects setSize to have already set a
     * concrete pixel width, because a match-parent or wrap-content constant is not a pixel width
     * to scale.
     */
    private void setHeight(double height) {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The web page reports its height as a ratio of the width. For example, width 300px and v
        // = 0.5 give 150px. The indicator space is added to the parent by updateParentSize.
        layoutParams.height = (int) (layoutParams.width * height);
        banner.setLayoutParams(layoutParams);
        // The parent is resized after the banner so this view's height includes the new banner
        // height plus any indicator space.
        updateParentSize();
    }

    /**
     * getViewKey sends every URL through this, while setupWebView skips it for URLs starting with
     * chrome.
     */
    private static String toH5Url(String url) {
        return buildH5Url(url);
    }




    /**
     * A new H5UrlBuilder is made per call, so no builder state is shared between URLs.
     */
    private static String buildH5Url(String url) {
        return new H5UrlBuilder(url).build();
    }


    /**
     * EventPopDataManager returns a width and height in dp for the given beans; when it returns
     * null the current size is kept and offsetX is left unchanged.
     */
    private void setSize(List<ChartletActivitiesBean> data) {
        int[] pSize = EventPopDataManager.getInstance().getBannerSize(data);
        if (pSize == null) {
            return;
        }
        // Both dimensions are converted to pixels with DensityUtil.dip2px before being applied.
        offsetX = DensityUtil.dip2px(pSize[0]);
        HFLog.d("RoomAdsBanner", "setSize--mRoomPosition==" + roomPosition + "--pSize==" + Arrays.toString(pSize));
        ViewGroup.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Without existing params the banner gets plain ViewGroup params with the computed size.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px(pSize[0]), DensityUtil.dip2px(pSize[1]));
        } else {
            layoutParams.width = DensityUtil.dip2px(pSize[0]);
            layoutParams.height = DensityUtil.dip2px(pSize[1]);
        }

        banner.setLayoutParams(layoutParams);
        // This view is resized after the banner so it wraps the new banner size.
        updateParentSize();

    }

    // 让自身尺寸跟随banner，指示器可见时额外留出其高度
    private void updateParentSize() {
        // This view must already have layout params, for example after it is added to a parent,
        // because they are modified in place.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = banner.getLayoutParams().width;
        // For example, a 200px banner with a visible indicator gives 200 plus dip2px(15) pixels;
        // setWebViewData sets the indicator's visibility before calling setSize, so this space is
        // added only when there is more than one page.
        layoutParams.height = banner.getLayoutParams().height + (indicator.getVisibility() == View.VISIBLE ? DensityUtil.dip2px(15f) : 0);
        setLayoutParams(layoutParams);
        HFLog.d("RoomAdsBanner", "setParentSize--mRoomPosition==" + roomPosition + "--banner.getLayoutParams().height==" + banner.getLayoutParams().height);
        HFLog.d("RoomAdsBanner", "setParentSize--mRoomPosition==" + roomPosition + "--banner.getLayoutParams().width==" + banner.getLayoutParams().width);
        HFLog.d("RoomAdsBanner", "setParentSize--mRoomPosition==" + roomPosition + "--banner==" + banner.isShown());
        HFLog.d("RoomAdsBanner", "setParentSize--mRoomPosition==" + roomPosition + "--Parent==" + isShown());
        HFLog.d("RoomAdsBanner", "setParentSize--mRoomPosition==" + roomPosition + "--layoutParams.width==" + layoutParams.width);
        HFLog.d("RoomAdsBanner", "setParentSize--mRoomPosition==" + roomPosition + "--layoutParams.height==" + layoutParams.height);
    }


    private void initBanner() {
        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.banner_point_indicator);
        banner.setIndicator(indicator, false);
        banner.setIndicatorSelectedWidth(DensityUtil.dip2px(5f));

        // On every page selection, each page's web view is told whether it is the current page.
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // realPosition is computed for each adapter position, so only the selected page's
                // web view is marked visible on each selection.
                for (int i = 0; i < banner.getItemCount(); i++) {
                    // With looping on there are two extra edge items, so 3 beans give 5 adapter
                    // positions, mapping 0 to 2, 1 to 0, 2 to 1, 3 to 2 and 4 to 0 before they are
                    // compared with the selected real position.
                    int realPosition = BannerUtils.getRealPosition(banner.isInfiniteLoop(), i, banner.getRealCount());
                    // Positions without a laid-out view fail the instanceof check. Edge copies are
                    // skipped because onBindViewHolder empties their containers, leaving the child
                    // count at 0.
                    View view = banner.getViewForPosition(i);
                    if (view instanceof FrameLayout) {
                        FrameLayout layout = (FrameLayout) view;
                        if (layout.getChildCount() > 0) {
                            View child = layout.getChildAt(0);
                            if (child instanceof JHCommonWebView) {
                                JHCommonWebView webView = (JHCommonWebView) child;
                                if (position == realPosition) {
                                    // Only the selected page gets visibility 1 and the
                                    // chartletAppear JS call; the page reads the state back
                                    // through getWebViewVisibilityState.
                                    webView.setWebViewVisibility(1);
                                    webView.doJsCall("chartletAppear", "1");
                                } else {
                                    webView.setWebViewVisibility(0);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    /**
     * Takes the position of the first bean whose position is non-empty, and only while
     * roomPosition is still empty, so later data never overwrites it.
     */
    private void initRoomPosition() {
        for (ChartletActivitiesBean chartletActivitiesBean : ((List<ChartletActivitiesBean>) dataList)) {
            if (TextUtils.isEmpty(roomPosition)) {
                roomPosition = chartletActivitiesBean.getPosition();
            }

        }
    }


    /**
     * Resizes from the given beans without touching dataList or the adapter.
     */
    public void justSetSize(List<ChartletActivitiesBean> chartList) {
        setSize(chartList);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwarded only once setWebViewData has created the adapter.
        if (adapter == null) {
            return;
        }
        adapter.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Order matters: the banner is destroyed and nulled first, then the adapter destroys every
     * pooled web view, and finally this view removes itself from its parent.
     */
    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
        HFLog.d("JHRoomAdsBanner", "onDestroy");
        if (adapter != null) {
            HFLog.d("JHRoomAdsBanner", "mAdapter");
            adapter.onDestroy();
            adapter = null;
        }

        ViewGroup parent = (ViewGroup) this.getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }


    /**
     * Declared static, so it reaches the banner only through owner. Each page is an empty
     * FrameLayout that receives the pooled web view for its bean at bind time.
     */
    private static class ViewPagerAdapter extends BannerAdapter<ChartletActivitiesBean, ViewPagerAdapter.CommonWebViewViewHolder> {

        /**
         * Used for isShown checks, setHeight, closeListener, its width in URL parameters and as
         * the popup anchor.
         */
        private final JHRoomAdsBanner owner;
        /**
         * Needed by refreshAdsData for socket-sourced refreshes; when empty, those refreshes are
         * skipped.
         */
        private final String anchorUid;


        /**
         * Raw map from getViewKey to JHCommonWebView; a bean keeps its web view across rebinds and
         * setDatas calls as long as its key is still present.
         */
        private final HashMap webViewPool = new HashMap();
        /**
         * These hold a popup request made while the owner was hidden, stored by argument position:
         * pendingUrl takes title, pendingTitle str, pendingContent btnStyle and pendingButton
         * bubbleUrl. notifyBannerLayoutChanged passes them back in that same order.
         */
        private String pendingUrl;
        private String pendingTitle;
        private String pendingContent;
        private String pendingButton;
        /**
         * At most one popup is tracked; a new one replaces it only when this is null or no longer
         * showing.
         */
        private ChartletTipsPopup tipsPopup;


        public static class CommonWebViewViewHolder extends RecyclerView.ViewHolder {

            /**
             * Null if the item view is not a FrameLayout; onCreateHolder always supplies a
             * FrameLayout, so it is set for this adapter's holders.
             */
            private FrameLayout container;

            public CommonWebViewViewHolder(View itemView) {
                super(itemView);
                if (itemView instanceof FrameLayout) {
                    container = (FrameLayout) itemView;
                }

            }
        }

        public ViewPagerAdapter(List<ChartletActivitiesBean> list, JHRoomAdsBanner webView, String anchorUid) {
            super(list);
            this.owner = webView;
            this.anchorUid = anchorUid;
        }


        @Override
        public void setDatas(List<ChartletActivitiesBean> datas) {
            destroyRemovedViews(datas);
            super.setDatas(new ArrayList<>(datas));
        }


        @Override
        public CommonWebViewViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            HFLog.d("JHRoomAdsBanner", "onCreateHolder----");
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new CommonWebViewViewHolder(frameLayout);

        }

        @Override
        public void onBindView(CommonWebViewViewHolder holder, ChartletActivitiesBean data, int position, int size) {
            HFLog.d("JHRoomAdsBanner", "onBindView----position==" + position + "---data===" + data.toString());
            JHCommonWebView webView = getCommonWebView(data, holder.container.getContext());
            // A View can have only one parent, so a pooled view still attached to another page
            // container is detached first, and this container is emptied so it holds only this
            // view.
            if (webView.getParent() != holder.container) {
                holder.container.removeAllViews();
                if (webView.getParent() instanceof ViewGroup) {
                    final ViewGroup parent = (ViewGroup) webView.getParent();
                    parent.removeView(webView);
                }
                holder.container.addView(webView);
            }

            final JHCommonWebView finalWebView = webView;
            webView.setOnWebViewListener(new OnJHWebViewListener() {
                @Override
                public void onLoadingFinishUrl(WebView view, String url) {

                }

                @Override
                public void onLoadingError(WebView view, String url) {

                }

                @Override
                public void onRenderProcessGone(WebView view, String url, boolean didCrash) {
                    holder.container.removeAllViews();
                    finalWebView.onDestroy();
                    String key = getViewKey(data);
                    webViewPool.remove(key);
                }
            });

        }

        @Override
        public void onBindViewHolder(@NonNull CommonWebViewViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (getRealCount() == 1) {
                super.onBindViewHolder(holder, position, payloads);
            } else if (position == 0 || getItemCount() - 1 == position) {

            } else {
                super.onBindViewHolder(holder, position, payloads);
            }

            if (getRealCount() > 1) {
                if (position == 0 || getItemCount() - 1 == position) {
                    if (holder.container != null) {
                        if(holder.container.getChildCount()>0){
                            holder.container.removeAllViews();
                        }
                    }
                }
            }

        }

        /**
         * Called from the owner's onLayout. It replays a deferred popup once the owner is shown,
         * and clears the request even when a popup is already showing, so in that case the
         * deferred one is dropped.
         */
        public void notifyBannerLayoutChanged() {
            if (!TextUtils.isEmpty(pendingUrl) && owner.isShown()) {
                if (tipsPopup == null || !tipsPopup.isShow()) {
                    tipsPopup = showTipsPopup(owner, pendingUrl, pendingTitle, pendingContent, pendingButton);
                }
                pendingUrl = null;
            }
        }


        /**
         * Beans in the current data whose key is missing from the new list lose their web view.
         * For example, old A and B with new B and C destroys A's view, keeps B's and leaves C to
         * be created on bind.
         */
        private void destroyRemovedViews(List<ChartletActivitiesBean> datas) {
            List<ChartletActivitiesBean> removedBeans = filterNewBeans(mDatas, datas);
            if (!CollectionUtils.isEmpty(removedBeans)) {
                for (ChartletActivitiesBean data : removedBeans) {
                    String key = getViewKey(data);
                    JHCommonWebView cacheView = ((JHCommonWebView) webViewPool.get(key));
                    if (cacheView != null) {
                        cacheView.onDestroy();
                        webViewPool.remove(key);
                    }
                }
            }
        }

        public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        }

        /**
         * Destroys every pooled web view, empties the pool and forgets the popup reference.
         */
        public void onDestroy() {
            HFLog.d("JHRoomAdsBanner", "onDestroy");
            for (JHCommonWebView webView : (Collection<JHCommonWebView>) webViewPool.values()) {
                HFLog.d("JHRoomAdsBanner", "mWebViewPool==");
                if (webView != null) {
                    webView.onDestroy();
                    HFLog.d("JHRoomAdsBanner", "viewBuffer CommonWebView==");
                }
            }
            webViewPool.clear();
            tipsPopup = null;
        }


        /**
         * Looks up the pool by view key. A miss creates, sets up and stores a new view; a hit is
         * set up again only when its tag differs from the key. The trace section is named by the
         * bean's position.
         */
        private JHCommonWebView getCommonWebView(ChartletActivitiesBean data, Context context) {
            Trace.beginSection("getCommonWebView_" + data.getPosition());
            String key = getViewKey(data);
            JHCommonWebView webView = (JHCommonWebView) webViewPool.get(key);
            if (webView == null) {
                webView = createWebView(context);
                setupWebView(data, webView);
                webViewPool.put(key, webView);
            } else {
                Object tag = webView.getTag();

                // setupWebView tags a view with its key only when the bean has a URL, so a view
                // for an empty URL fails this check and is set up again on every bind.
                if (!(tag instanceof String && TextUtils.equals(key, (String) tag))) {
                    // 更新数据
                    setupWebView(data, webView);
                }
            }
            Trace.endSection();
            return webView;
        }

        /**
         * Nothing happens for a bean with an empty URL: no callback, no tag and no load.
         */
        private void setupWebView(ChartletActivitiesBean bannerDetailBean, final JHCommonWebView webView) {
            HFLog.d("JHRoomAdsBanner", "setUrl----iWebBannerUrlData===" + bannerDetailBean.toString());
            if (!TextUtils.isEmpty(bannerDetailBean.getUrl())) {
                String url = bannerDetailBean.getUrl();
                HFLog.d("JHRoomAdsBanner", "setUrl----getUrl===" + url);

                // setJsCallback
                Activity activity = findActivity(webView.getContext());
                if (activity != null) {
                    // The callback captures this bean and this web view, so each setup installs a
                    // new provider tied to the current data.
                    JHJsCallbackImpl callback = new JHJsCallbackImpl((FragmentActivity) activity, webView) {

                        @Override
                        public int getWebViewVisibilityState() {
                            // Returns the state written by the owner's onPageSelected.
                            return webView.getWebViewVisibilityState();
                        }

                        @Override
                        public String getAdsPosition() {
                            return bannerDetailBean.getPosition();
                        }

                        @Override
                        public void hidePopOfRoomBottomPanel() {
                            // The popup is dismissed and forgotten, so the next show request
                            // creates a new one.
                            if (tipsPopup != null) {
                                dismissTips(tipsPopup);
                                tipsPopup = null;
                            }
                        }

                        @Override
                        public void finish() {
                            HFLog.d("JHRoomAdsBanner", "finish---->refreshAdsData");
                            // The close listener runs before the refresh request for this bean's
                            // data source.
                            if (owner.closeListener != null) {
                                owner.closeListener.onCLose();
                            }
                            refreshAdsData(bannerDetailBean);
                        }

                        @Override
                        public void onHeightChange(double v) {
                            // v is the height-to-width ratio that owner.setHeight applies.
                            if (owner != null) {
                                owner.setHeight(v);
                            }
                        }

                        @Override
                        public void showPopOfRoomBottomPanel(String title, String str, String btnStyle, String bubbleUrl) {
                            // Empty titles are ignored. When the owner is visible, the popup is
                            // shown only if none is showing; when it is hidden, the arguments are
                            // stored until the owner's next layout.
                            if (!TextUtils.isEmpty(title)) {
                                if (owner.isShown()) {
                                    if (tipsPopup == null || !tipsPopup.isShow()) {
                                        tipsPopup = ViewPagerAdapter.this.showTipsPopup(owner, title, str, btnStyle, bubbleUrl);
                                    }
                                } else {
                                    pendingUrl = title;
                                    pendingTitle = str;
                                    pendingContent = btnStyle;
                                    pendingButton = bubbleUrl;
                                }
                            }
                        }

                        @Override
                        public String getWebViewType() {
                            return "others";
                        }
                    };

                    Lifecycle lifecycle;


                    // Only a FragmentActivity supplies a Lifecycle; otherwise the provider
                    // receives null.
                    if (activity instanceof FragmentActivity) {
                        lifecycle = ((FragmentActivity) activity).getLifecycle();
                    } else {
                        lifecycle = null;
                    }
                    JHWebViewCreateProvider webViewCreateProvider = new JHWebViewCreateProvider(lifecycle, false, callback);

                    webView.setWebViewCreateProvider(webViewCreateProvider);

                }


                // URLs starting with chrome are loaded as given, without the H5 builder or the
                // extra parameters.
                if (!TextUtils.isEmpty(url) && !url.startsWith("chrome")) {
                    url = toH5Url(url);

                }
                // The key is stored as the tag so getCommonWebView can tell whether this view
                // already shows the bean.
                webView.setTag(getViewKey(bannerDetailBean));
                HFLog.d("JHRoomAdsBanner", "showUrl----pUrl===" + buildUrlWithParams(owner, bannerDetailBean, url));
                webView.showUrl(buildUrlWithParams(owner, bannerDetailBean, url));

            }
        }

        /**
         * Walks the ContextWrapper chain through base contexts and returns null if it ends without
         * reaching an Activity.
         */
        private Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity)context;
                }
                context = ((ContextWrapper)context).getBaseContext();
            }
            return null;
        }

        /**
         * Appends the owner's width, converted by px2dip, and the bean's position as query
         * parameters, keeping any existing query. Before layout the width is 0, so the value sent
         * is "0".
         */
        private String buildUrlWithParams(JHRoomAdsBanner webView, ChartletActivitiesBean data, String url) {
            if (!TextUtils.isEmpty(url) && !url.startsWith("chrome")) {
                String width = String.valueOf(DensityUtil.px2dip(webView.getWidth()));

                Uri uri = Uri.parse(url);
                if (uri != null) {

                    return uri.buildUpon().appendQueryParameter("a-webviewwidth", width).appendQueryParameter("h-chartlet-pos", data.getPosition()).build().toString();
                }
            }

            return url;
        }

        private JHCommonWebView createWebView(Context context) {
            JHCommonWebView webView = new JHCommonWebView(context);
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The view fills its page container and draws with a software layer.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            return webView;
        }

        /**
         * Two beans with the same event name and URL share a key, and therefore one pooled web
         * view.
         */
        private String getViewKey(ChartletActivitiesBean data) {
            String url = data.getUrl();

            String key = data.getEventName() + toH5Url(url);
            return key;
        }

        /**
         * Returns the beans of the first list whose key is missing from the second; a null or
         * empty first list gives an empty result.
         */
        private List<ChartletActivitiesBean> filterNewBeans(List<ChartletActivitiesBean> dataList, List<ChartletActivitiesBean> eventBeanListCache) {
            List<ChartletActivitiesBean> resultList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(dataList)) {
                for (ChartletActivitiesBean data : dataList) {
                    if (!containsBean(data, eventBeanListCache)) {
                        resultList.add(data);
                    }
                }
            }
            return resultList;
        }

        /**
         * Linear scan comparing view keys, so the cost grows with the product of both list sizes.
         */
        private boolean containsBean(ChartletActivitiesBean newBean, List<ChartletActivitiesBean> dataList) {
            for (ChartletActivitiesBean bean : dataList) {
                if (isSameBean(newBean, bean)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * A null on either side never counts as the same bean.
         */
        private boolean isSameBean(ChartletActivitiesBean oldBean, ChartletActivitiesBean newBean) {
            if (oldBean != null && newBean != null) {
                return TextUtils.equals(getViewKey(oldBean), getViewKey(newBean));
            }
            return false;
        }

        /**
         * 刷新查询活动条列表
         *
         * @param chartletActivitiesBean
         */
        private void refreshAdsData(ChartletActivitiesBean chartletActivitiesBean) {

            // A null bean or empty data source does nothing. A source of "http" requests by event
            // name; any other source requests over the socket with anchorUid and "0", and only
            // when anchorUid is non-empty.
            HFLog.d("JHRoomAdsBanner", "refreshAdsData---->anchorUid==" + anchorUid);
            HFLog.d("JHRoomAdsBanner", "refreshAdsData---->chartletActivitiesBean==" + chartletActivitiesBean);
            if (chartletActivitiesBean != null && !TextUtils.isEmpty(chartletActivitiesBean.getDataSource())) {
                if (TextUtils.equals(chartletActivitiesBean.getDataSource(), "http")) {
                    AdSystem.getActivitiesHttpData(chartletActivitiesBean.getEventName());
                } else if (!TextUtils.isEmpty(anchorUid)) {
                    AdSystem.getActivitiesSocketData(anchorUid, chartletActivitiesBean.getDataSource(), "0");
                }
            }
        }

        /**
         * The popup is created from the owner's context and anchored to the owner view.
         */
        private ChartletTipsPopup showTipsPopup(View owner, String title, String str, String btnStyle, String bubbleUrl) {
            return ChartletTipsPopUtil.showTips(owner.getContext(), title, str, btnStyle, owner, bubbleUrl);
        }

        private void dismissTips(ChartletTipsPopup popup) {
            popup.dismiss();
        }
    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN, used by onInterceptTouchEvent to measure
     * slop.
     */
    protected float startX;
    protected float startY;
    private int touchSlop;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        HFLog.dToFile("RoomAdsBanner", "onInterceptTouchEvent ev = " + event);
        if (dragEnabled) {
            // 获取当前触摸点相对于屏幕的X、Y坐标
            float curX = event.getRawX();
            float curY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = curX;
                    startY = curY;
                    setDownPoint(curX, curY);
                    ViewParent parent = getParent();
                    if (parent instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) parent;
                        // The parent's size is captured at touch down to bound the drag in
                        // processTouchEvent.
                        parentWidth = viewGroup.getMeasuredWidth();
                        parentHeight = viewGroup.getMeasuredHeight();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    HFLog.d("RoomAdsBanner", "ACTION_MOVE curX = " + curX + "; startX = " + startX + "; touchSlop = " + touchSlop + "; mOnLongPress = " + onLongPress);
                    float dx = Math.abs(curX - startX);
                    float dy = Math.abs(curY - startY);
                    boolean intercepted = dy > touchSlop && dy > dx;
                    boolean consume = dx > touchSlop && dx > dy;
                    if (intercepted) {
                        return true;
                    }
                    if (consume && banner.getRealCount() == 1) {

                        return true;
                    }

                    // Moving the reference point to each move that is not intercepted lets the
                    // first drag step measure from the latest point, so the view does not jump by
                    // the slop distance.
                    recordRawPoint(event);
                    break;
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (roomVisitor != null) {
            HFLog.d(roomVisitor.getId(), "onLayout ," +
                    "left=" + left +
                    ",top=" + top +
                    ",right=" + right +
                    ",bottom=" + bottom);
            roomVisitor.onViewLayout();
        }
        if (adapter != null) {
            adapter.notifyBannerLayoutChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        HFLog.dToFile("RoomAdsBanner", "onTouchEvent : " + event);
        if (dragEnabled) {
            if (processTouchEvent(event)) {
                return true;
            }
            return super.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }

    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if(dragEnabled){
            return;
        }
        super.requestDisallowInterceptTouchEvent(true);
    }

    private boolean isDragging;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        HFLog.dToFile("RoomAdsBanner", "dispatchTouchEvent ev = " + ev);
        if (dragEnabled) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                ViewParent parent = getParent();
                parent.requestDisallowInterceptTouchEvent(true);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = getParent();
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The last raw point consumed by dragging; animateToEdge also uses its x to pick which edge to
     * snap to.
     */
    private float downRawX = 0;
    private float downRawY = 0;

    /**
     * Same effect as setDownPoint, but it reads the point from an event.
     */
    private void recordRawPoint(MotionEvent event) {
        float curX = event.getRawX();
        float curY = event.getRawY();
        downRawX = curX;
        downRawY = curY;
    }

    private void setDownPoint(float curX, float curY) {
        downRawX = curX;
        downRawY = curY;
    }

    /**
     * These set the drag bounds; only dragTopMargin has a setter, so the others keep their initial
     * value of 0.
     */
    private int rightMargin = 0;
    private int dragTopMargin = 0;
    private int bottomMargin = 0;
    private float parentWidth;
    private float parentHeight;
    private int minX = 0;
    private boolean onLongPress = false;
    private boolean dragged = false;
    private DragListener dragListener;


    private boolean processTouchEvent(MotionEvent event) {
        // Moves the view by the delta from the last recorded point and clamps it to the parent.
        // With a parent 1080 wide and a view 300 wide, x stays within 0 to 780, so an end x of 900
        // becomes 780. It returns true from the first move until the next down.
        float curX = event.getRawX();
        float curY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                setDownPoint(curX, curY);
                break;
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                float offsetX = curX - downRawX;
                float offsetY = curY - downRawY;
                float originX = getX();
                float originY = getY();
                float endX = originX + offsetX;
                float endY = originY + offsetY;
                // A parent size of 0, meaning none was captured at touch down, leaves that axis
                // unclamped.
                if (parentWidth > 0) {
                    float maxX = parentWidth - getWidth() - rightMargin;
                    if (endX < minX) {
                        endX = minX;
                    } else {
                        endX = Math.min(endX, maxX);
                    }
                }
                if (parentHeight > 0) {
                    float maxY = parentHeight - getHeight() - bottomMargin;
                    if (endY < dragTopMargin) {
                        endY = dragTopMargin;
                    } else {
                        endY = Math.min(endY, maxY);
                    }
                    HFLog.dToFile("RoomAdsBanner", "processTouchEvent endY = " + endY + "; maxY = " + maxY);
                }
                if (!dragged) {
                    dragged = true;
                }
                // The reference point is updated after each move, so the next offset is
                // incremental rather than measured from touch down.
                setX(endX);
                setY(endY);
                recordRawPoint(event);
                if (dragListener != null) {
                    dragListener.onDragging(endX, endY);
                }
                break;
            case MotionEvent.ACTION_UP:
                HFLog.dToFile("RoomAdsBanner", "action up isDragging : " + isDragging);
                // Up and cancel both snap to an edge, but only after an actual move.
                if (isDragging) {
                    animateToEdge(minX, rightMargin);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                HFLog.dToFile("RoomAdsBanner", "action cancel isDragging : " + isDragging);
                if (isDragging) {
                    animateToEdge(minX, rightMargin);
                }
        }
        return isDragging;
    }


    /**
     * Compares the last raw screen x with half the parent's width. For a parent 1080 wide, x 500
     * snaps left to minX and x 600 snaps right to 1080 minus the view width minus rightMargin; the
     * two only line up when the parent starts at the screen's left edge.
     */
    private void animateToEdge(int minX, int rightMargin) {
        float half = parentWidth / 2;
        if (downRawX <= half) {
            animate().setInterpolator(new LinearInterpolator()).setDuration(200).x(minX).start();
        } else {
            float rightX = parentWidth - getWidth() - rightMargin;
            animate().setInterpolator(new LinearInterpolator()).setDuration(200).x(rightX).start();
        }

    }

    /**
     * Lists of different sizes, or any pair at the same index that differs by the bean's equals,
     * count as changed, so reordering alone triggers a refresh.
     */
    private boolean isDataChanged(List<ChartletActivitiesBean> dataList1, List<ChartletActivitiesBean> dataList2) {
        if (dataList1.size() != dataList2.size()) {
            return true;
        }
        int size = dataList1.size();
        for (int i = 0; i < size; i++) {
            ChartletActivitiesBean dataList1Bean = dataList1.get(i);
            ChartletActivitiesBean datalist2Bean = dataList2.get(i);
            if (!dataList1Bean.equals(datalist2Bean)) {
                return true;
            }
        }
        HFLog.d("RoomAdsBanner", "数据没有变化");
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The visitor is told data is loading, and the lifecycle owner is registered with the
        // banner when the banner still exists.
        HFLog.d("RoomAdsBanner", "setLifecycleOwner  " + lifecycleOwner);
        if (roomVisitor != null) {
            roomVisitor.loadingData();
        }
        if (banner != null) {
            banner.addBannerLifecycleObserver(lifecycleOwner);
        }
    }

    public void setCanScroll(boolean canScroll) {
        // Turns user swiping on the pager on or off.
        banner.setUserInputEnabled(canScroll);
    }

    /**
     * A delay of 0 or less turns auto-loop off. The first call only records the value, because
     * delayTime starts at -1. A later change jumps without animation to item 1 when there are
     * several pages and re-syncs the indicator; going from 0 to 3000 also calls start, while going
     * from 3000 to 0 does not.
     */
    public void setDelayTime(long delayTime) {
        boolean autoLoop = delayTime > 0;
        if (autoLoop) {
            banner.setDelayTime(delayTime);
        }
        banner.isAutoLoop(autoLoop);
        if (this.delayTime != -1 && delayTime != this.delayTime) {
            if (banner.getRealCount() > 1) {
                banner.setCurrentItem(1, false);
                banner.setIndicatorPageSelected();
            }

            if (this.delayTime <= 0 && delayTime > 0) {
                banner.start();
            }
        }

        this.delayTime = delayTime;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public boolean isDataEmpty() {
        // True when the last setWebViewData supplied no beans or none has been made yet.
        return dataList == null || dataList.size() == 0 ? true : false;
    }

    /**
     * Null when initVisitor reaches its default branch.
     */
    private RoomViewVisitor roomVisitor;

    private void initVisitor(@AdPosition int position) {
        // Only POS_TWO adds "AdPositionOne" to notKey and passes isSingle as false; the other
        // slots pass an empty notKey and true.
        if(position>0){
            List<String> keyList = new ArrayList<>();
            List<String> notKey = new ArrayList<>();
            String tag = "AdPositionOne";
            int type;
            boolean isSingle = true;

            // 按广告位配置visitor的标识、类型及关联的区域key，其余广告位不创建visitor
            switch (position) {
                case AdPosition.POS_FOUR:
                    tag = "AdPositionFour";
                    type = 33;
                    keyList.add("key_center_region");
                    keyList.add("key_right_top");
                    break;
                case AdPosition.POS_THREE:
                    tag = "AdPositionThree";
                    type = 34;
                    keyList.add("key_center_region");
                    keyList.add("key_left_top");
                    break;
                case AdPosition.POS_TWO:
                    tag = "AdPositionTwo";
                    type = 35;
                    keyList.add("key_center_region");
                    keyList.add("key_right_bottom");
                    keyList.add("key_right_top");
                    notKey.add("AdPositionOne");
                    isSingle = false;
                    break;
                case AdPosition.POS_ONE:
                    tag = "AdPositionOne";
                    type = 32;
                    keyList.add("key_center_region");
                    keyList.add("key_right_bottom");
                    break;
                default:
                    return;


            }
            // type is assigned in every case that reaches this line; the default branch returns
            // before it.
            roomVisitor = new RoomViewVisitor(tag, this, type, keyList, isSingle, notKey);
        }

    }


    @Override
    public void setVisibility(int visibility) {
        HFLog.d("RoomAdsBanner", "position : " + AdPosition.POS_ONE + " setVisibility " + visibility);
        super.setVisibility(visibility);
        if (roomVisitor != null) {
            roomVisitor.onViewVisibility(visibility);
        }
    }


    /**
     * Changes visibility without notifying the visitor.
     */
    @RoomViewSuperVisibility
    public void setSuperVisibility(int visibility) {
        super.setVisibility(visibility);
    }


    /**
     * Called by the adapter's finish callback before it requests fresh ad data.
     */
    private CloseListener closeListener;

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setWebViewData(List<ChartletActivitiesBean> webBannerList, String pAnchorUid) {
        // Snapshot of the previous beans, needed because dataList is cleared and refilled in place
        // just below.
        List<ChartletActivitiesBean> eventBeanListCache = new ArrayList<>();
        eventBeanListCache.clear();
        eventBeanListCache.addAll(dataList);
        dataList.clear();
        dataList.addAll(webBannerList);
        initRoomPosition();
        // The first call sets the indicator, sizes the banner, builds the adapter on dataList
        // itself and starts the banner; later calls refresh only when isDataChanged reports a
        // difference.
        if (adapter == null) {
            // The indicator's visibility is set before setSize so updateParentSize reserves
            // indicator space only when there is more than one page.
            indicator.setVisibility(dataList.size() > 1 ? View.VISIBLE : View.GONE);
            setSize(dataList);
            adapter = new ViewPagerAdapter(dataList, this, pAnchorUid);
            // The view cache size equals the adapter's item count, so off-screen pages keep their
            // web views instead of being recycled.
            banner.setViewCacheSize(adapter.getItemCount());
            banner.setAdapter(adapter).start();
        } else {
            if (isDataChanged(eventBeanListCache, dataList)) {

                HFLog.d("RoomAdsBanner", "数据发生了变化，需要刷新");
                indicator.setVisibility(dataList.size() > 1 ? View.VISIBLE : View.GONE);

                setSize(dataList);
                adapter.setDatas(dataList);
                banner.setViewCacheSize(adapter.getItemCount());


                banner.setDatas(dataList);

            }
        }


        try {
            // Selects the current item again after any update; an exception here is printed and
            // otherwise ignored.
            int currentItem = banner.getCurrentItem();
            banner.setCurrentItem(currentItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getDragTopMargin() {
        return dragTopMargin;
    }

    /**
     * Sets the smallest y a drag may reach in processTouchEvent.
     */
    public void setDragTopMargin(int dragTopMargin) {
        this.dragTopMargin = dragTopMargin;
    }

    public interface CloseListener {
        void onCLose();
    }

    /**
     * Receives the clamped x and y after each drag move.
     */
    public interface DragListener {
        void onDragging(float x, float y);
    }

    /**
     * Banner width in pixels from the last successful setSize, or 0 before one.
     */
    public int getOffsetX() {
        return offsetX;
    }
}
