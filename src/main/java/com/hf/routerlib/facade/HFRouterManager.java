package com.hf.routerlib.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hf.routerlib.callback.HFNavCallback;
import com.hf.routerlib.callback.HFNavigationCallback;

/**
 * Router
 */
public class HFRouterManager {

    /**
     * INSTANCE is created when this holder class is first initialised. The JVM does that once and
     * thread-safely, so getInstance needs no locking.
     */
    public static abstract class InstanceHolder {
        public static final HFRouterManager INSTANCE = new HFRouterManager();

        public static HFRouterManager get() {
            return INSTANCE;
        }
    }

    private HFRouterManager() {
    }

    public static HFRouterManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * ARouter初始化
     *
     * @param application app
     */
    public static void init(Application application) {
        // ARouter expects openLog, openDebug and printStackTrace to be called before this.
        ARouter.init(application);
    }

    /**
     * 开启Debug模式
     */
    public static void openDebug() {
        ARouter.openDebug();
    }

    /**
     * 开启log模式
     */
    public static void openLog() {
        ARouter.openLog();
    }

    /**
     * 开启错误时打印详细栈
     */
    public static void printStackTrace() {
        ARouter.printStackTrace();
    }

    /**
     * @return 带有主题转换动画的默认跳转
     */
    public HFPostcard buildWithThemeAnim(String path) {
        // Unlike build(path), this does not call withDefaultTrans. The card is returned as
        // constructed.
        return new HFPostcard(path);
    }

    /**
     * @return 没有动画的跳转
     */
    public HFPostcard buildWithoutAnim(String path) {
        return new HFPostcard(path).withTransition(0, 0);
    }

    /**
     * 获取Fragment
     *
     * @param path
     * @param <T>
     * @return Fragment
     */
    public <T extends Fragment> T getFragment(String path) {
        // Only an androidx Fragment is returned, and any other result yields null. The cast to T
        // is unchecked, so a wrong T fails at the caller's assignment with ClassCastException.
        Object navigation = ARouter.getInstance().build(path)
                .navigation();
        if (navigation instanceof Fragment) return ((T) navigation);
        return null;
    }

    /**
     * 获取服务
     *
     * @param service 服务
     * @param <T>     泛型
     * @return 服务实例
     */
    public <T> T getService(Class<T> service) {
        return ARouter.getInstance().navigation(service);
    }

    /**
     * 按类型获取服务
     *
     * @param service 服务
     * @param <T>     泛型
     * @return 服务实例
     */
    public <T> T navigation(Class<? extends T> service) {
        // This is the same lookup as getService. Class<? extends T> lets callers pass an
        // implementation class while typing the result as an interface it implements.
        return ARouter.getInstance().navigation(service);
    }


    /**
     * 注入一个Object中的所有字段
     *
     * @param thiz 实例
     */
    public void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }

    /**
     * Constructs a navigation to jump activity with default theme transition animation
     * if you need to divide Multiple sets of transition animation for this page,You can use @build
     * but not this method,you need add transition anim segment manually use @withTransition
     *
     * @param path Path of router
     * @return Card to save route info
     */
    public HFPostcard build(String path) {
        // Always applies the default transition through withDefaultTrans.
        return build(path, true);
    }

    /**
     * 构建一个跳转Activity的Postcard
     *
     * @param path             路由路径
     * @param useDefaultAction 是否使用默认的跳转动画
     * @return Postcard
     */
    public HFPostcard build(String path, boolean useDefaultAction) {
        HFPostcard postcard = new HFPostcard(path);
        if (useDefaultAction) {
            // When false, no transition is set here.
            postcard.withDefaultTrans();
        }
        return postcard;
    }

    /**
     * Build the roadMap with uri
     *
     * @param uri Page uri
     * @return Card to save route info
     */
    public HFPostcard build(Uri uri) {
        return new HFPostcard(uri);
    }

    /**
     * 这其实是一个简单的跳转方法，比如A页面跳转到B界面，不需要传任何参数，
     * 那么此方法只需要传入需要跳转的Activity的路由路径即可。
     * 如果B页面需要携带参数，那么需要依次调用build方法和withXXX方法，
     * 然后通过navigation的参数重载进行有参或者有回调的跳转
     *
     * @param context 调用者的上下文
     * @param path    目标页路由路径
     */
    public void navigateTo(Context context, String path) {
        // These shortcuts build through ARouter directly, not HFPostcard, so withDefaultTrans is
        // never applied to them.
        ARouter.getInstance().build(path)
                .navigation(context);
    }

    /**
     * 这其实是一个简单的跳转方法，比如A页面跳转到B界面，不需要传任何参数，
     * 那么此方法只需要传入需要跳转的Activity的路由路径即可。
     * 如果B页面需要携带参数，那么需要依次调用build方法和withXXX方法，
     * 然后通过navigation的参数重载进行有参或者有回调的跳转
     *
     * @param context  调用者的上下文
     * @param path     目标页路由路径
     * @param callback 回调
     */
    public void navigateTo(Context context, String path, HFNavCallback callback) {
        // HFNavCallback already is an ARouter NavCallback, so it is passed without an adapter.
        ARouter.getInstance().build(path)
                .navigation(context, callback);
    }

    /**
     * 这其实是一个简单的跳转方法，比如A页面跳转到B界面，不需要传任何参数，
     * 那么此方法只需要传入需要跳转的Activity的路由路径即可。
     * 如果B页面需要携带参数，那么需要依次调用build方法和withXXX方法，
     * 然后通过navigation的参数重载进行有参或者有回调的跳转
     *
     * @param context  调用者的上下文
     * @param path     目标页路由路径
     * @param callback 回调
     */
    public void navigateTo(Context context, String path, HFNavigationCallback callback) {
        // callback must not be null, because its adapter is read before navigating.
        ARouter.getInstance().build(path)
                .navigation(context, callback.getRealNavigationCallback());
    }

    /**
     * 这其实是一个简单的跳转方法，比如A页面跳转到B界面，不需要传任何参数，
     * 那么此方法只需要传入需要跳转的Activity的路由路径即可。
     * 如果B页面需要携带参数，那么需要依次调用build方法和withXXX方法，
     * 然后通过navigation的参数重载进行有参或者有回调的跳转
     *
     * @param activity 调用者的Activity
     * @param path     目标页路由路径
     * @param quest    请求码
     */
    public void navigateForResult(Activity activity, String path, int quest) {
        // quest is the request code that comes back to activity's onActivityResult.
        ARouter.getInstance().build(path)
                .navigation(activity, quest);
    }

    /**
     * 这其实是一个简单的跳转方法，比如A页面跳转到B界面，不需要传任何参数，
     * 那么此方法只需要传入需要跳转的Activity的路由路径即可。
     * 如果B页面需要携带参数，那么需要依次调用build方法和withXXX方法，
     * 然后通过navigation的参数重载进行有参或者有回调的跳转
     *
     * @param activity 调用者的Activity
     * @param path     目标页路由路径
     * @param quest    请求码
     * @param callback 回调
     */
    public void navigateForResult(Activity activity, String path, int quest, HFNavigationCallback callback) {
        ARouter.getInstance().build(path)
                .navigation(activity, quest, callback.getRealNavigationCallback());
    }


    /**
     * Navigation to the route with path in postcard.
     */
    public Object navigation(Context context, HFPostcard postcard, int requestCode, HFNavigationCallback callback) {
        // postcard and callback must both be non-null, because both are unwrapped before ARouter
        // runs. The return value is whatever ARouter's navigation yields for the route.
        return ARouter.getInstance().navigation(context, postcard.getPostcard(), requestCode, callback.getRealNavigationCallback());
    }
}
