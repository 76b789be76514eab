/*
 * Connects Android page lifecycles to UserLevelPopupManager, so pop-ups follow which pages are
 * created, visible and ready. Pages register through the static subscribe overloads. Each page
 * gets a LifecycleObserver stored in lifecycleObservers under the key "class name + hashCode", and
 * the same key holds a ready flag in readyStates. The observers forward resume, start, stop and
 * pause only while that flag is true, and they keep the resumed lists current for the getSubscribe
 * lookups. Separately, application-wide callbacks track matching activities on a stack, and when
 * the last one is destroyed they call release, which clears state and lets init run again.
 */
package com.fv.live.adsystem.ui.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fv.live.adsystem.ui.annotation.SubscribeAnnProcessor;
import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.fv.live.adsystem.ui.data.RequestAdsSocketDataConverter;
import com.hf.baselib.socketcore.RemoteMsgReceiver;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselibcore.hflog.HFLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class AdSystem {

    /**
     * Volatile, so a thread that sees a non-null instance in getInstance's unlocked check also
     * sees a fully constructed object.
     */
    public static volatile AdSystem instance;

    public static final String TAG = "AdSystem";

    /**
     * Maps the key "class name + hashCode" to the observer registered for that page. For example,
     * a fragment of class a.B with hash 42 is stored under "a.B42". onVisible and the two remove
     * methods find observers by this key.
     */
    public HashMap lifecycleObservers = new HashMap();

    /**
     * Holds activities that pass the package match and are not blacklisted. They are pushed on
     * create and removed on destroy, so the top is the most recently created one still alive.
     */
    public Stack activityStack = new Stack();

    /**
     * Subscribed fragments that are resumed while their user-visible hint is true; each is removed
     * on pause.
     */
    public ArrayList resumedFragments = new ArrayList();

    public ArrayList resumedActivities = new ArrayList();

    /**
     * Uses the same keys as lifecycleObservers, each mapped to a Boolean. In every observer
     * callback, a missing key counts as not ready.
     */
    public Map readyStates = new HashMap();

    /**
     * Full activity class names, compared with getComponentName().getClassName(). Listed
     * activities are never pushed onto or removed from activityStack.
     */
    public ArrayList blacklist = new ArrayList();

    /**
     * Set after startSystem in init and cleared by reset, so init can start the system again after
     * a release.
     */
    public static boolean hasInit;

    private AdSystem() {
    }

    public static AdSystem getInstance() {
        if (instance == null) {
            synchronized (AdSystem.class) {
                if (instance == null) {
                    instance = new AdSystem();
                }
            }
        }
        return instance;
    }

    /**
     * Because of the flag check, repeated calls do nothing until reset clears hasInit.
     */
    public static void init() {
        HFLog.wToFile(TAG, " : AdSystem init hasInit = " + hasInit);
        if (hasInit) return;
        AdSystem.getInstance().startSystem();
        hasInit = true;
    }

    public static boolean isHasInit() {
        return hasInit;
    }

    /**
     * Asks the popup manager to refresh its user level data.
     */
    public void initData() {
        HFLog.wToFile(TAG, " : initData");
        UserLevelPopupManager.getInstance().refreshUserLevelData();
    }

    /**
     * The fragment overloads differ only in what they pass to subscribeFragment: a page type, a
     * page id, or neither, with 0 for any value left out. All of them except the boolean overload
     * mark the page ready at once.
     */
    public static void subscribe(Fragment fragment, int pageType) {
        AdSystem.getInstance().subscribeFragment(fragment, true, pageType, 0);
    }

    public static void subscribe(int pageId, Fragment fragment) {
        AdSystem.getInstance().subscribeFragment(fragment, true, 0, pageId);
    }

    public static void subscribe(Fragment fragment) {
        AdSystem.getInstance().subscribeFragment(fragment, true, 0, 0);
    }

    /**
     * With isReady false, the observer is still added, but it forwards only create and destroy
     * until ready(fragment) sets the flag.
     */
    public static void subscribe(Fragment fragment, boolean isReady) {
        AdSystem.getInstance().subscribeFragment(fragment, isReady, 0, 0);
    }

    /**
     * Tears down a subscription by hand in lifecycle order. The observer is detached first so no
     * further events arrive, then the popup manager gets pause and then destroy for the same class
     * and hash. The entry in readyStates is left as it is.
     */
    public static void cancelSubscribeFromOut(Fragment fragment) {
        AdSystem.getInstance().removeFragmentObserver(fragment);
        AdSystem.getInstance().resumedFragments.remove(fragment);
        UserLevelPopupManager.getInstance().onPagePause(fragment.getClass(), fragment.hashCode());
        UserLevelPopupManager.getInstance().onPageDestroy(fragment.getClass(), fragment.hashCode());
    }

    /**
     * Setting the flag to false stops later resume, start, stop and pause forwarding for this
     * page. The popup manager is also asked to cancel the page's subscription with the reason
     * "page_no_ready".
     */
    public static void noReady(Fragment fragment) {
        AdSystem.getInstance().readyStates.put(fragment.getClass().getName() + fragment.hashCode(), false);
        UserLevelPopupManager.getInstance().cancelSubscribe(fragment.getClass(), fragment.hashCode(),"page_no_ready");
    }

    /**
     * Calls onPageResume immediately, without checking whether the fragment is actually resumed or
     * visible.
     */
    public static void ready(Fragment fragment) {
        AdSystem.getInstance().readyStates.put(fragment.getClass().getName() + fragment.hashCode(), true);
        UserLevelPopupManager.getInstance().onPageResume(fragment.getClass(), fragment.hashCode());
    }

    public static void onVisible(boolean visibleToUser, Fragment fragment) {
        Class<? extends Fragment> clazz = fragment.getClass();
        LifecycleObserver observer = (LifecycleObserver) getInstance().lifecycleObservers.get(clazz.getName() + fragment.hashCode());
        HFLog.d(TAG, fragment + " onVisible : " + visibleToUser);
        // If the fragment was never subscribed or its observer was already removed on destroy, the
        // call does nothing.
        if (observer != null) {
            // Invoke the observer's resume or pause callback by its lifecycle annotation
            Method[] methods = observer.getClass().getMethods();
            // getMethods returns public methods only; the anonymous observer declares its handlers
            // public, so they are found here.
            for (Method method : methods) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                if (annotation != null) {
                    try {
                        // Visible selects the ON_RESUME handler and hidden selects the ON_PAUSE
                        // handler; handlers for other events are skipped.
                        if ((visibleToUser && annotation.value() == Lifecycle.Event.ON_RESUME) ||
                                (!visibleToUser && annotation.value() == Lifecycle.Event.ON_PAUSE)) {
                            // The invoked handler still applies its own checks. A resume through
                            // this path therefore also needs getUserVisibleHint() to be true and
                            // the ready flag to be set.
                            method.invoke(observer);
                            return;
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * This is the only path in this class that registers the activity callbacks. Without it,
     * activityStack stays empty and onActivityPaused never reaches the popup manager.
     */
    public static void registerActivityLifeCycle(@NonNull Application application) {
        getInstance().registerLifecycleCallbacks(application);
    }

    /**
     * Searches only resumedActivities, so an activity that is paused or was never subscribed gives
     * null even if it still exists. Both the class and the hashCode must match.
     */
    public FragmentActivity getSubscribeActivity(@NonNull Class<?> clazz, int hashCode) {
        HFLog.wToFile(TAG, " getSubscribeActivity : " + resumedActivities);
        for (Object o : resumedActivities) {
            FragmentActivity activity = (FragmentActivity) o;
            if (activity.getClass() == clazz && activity.hashCode() == hashCode) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Returns null when no tracked activity is alive. The stack holds only activities seen by the
     * registered callbacks.
     */
    public Activity getTopActivity() {
        if (activityStack.size() > 0) {
            return (Activity) activityStack.peek();
        } else {
            return null;
        }
    }

    /**
     * Like getSubscribeActivity, but over resumedFragments, so a fragment is returned only while
     * it is resumed and visible to the user.
     */
    public Fragment getSubscribeFragment(@NonNull Class<?> clazz, int hashCode) {
        HFLog.wToFile(TAG, " getSubscribeFragment : " + resumedFragments);
        for (Object o : resumedFragments) {
            Fragment fragment = (Fragment) o;
            if (fragment.getClass() == clazz && fragment.hashCode() == hashCode) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The page info is owned by the popup manager and looked up by the same class and hash pair.
     */
    public SubscribePageInfo getSubscribePageInfo(Class<?> clazz, int hashCode) {
        return UserLevelPopupManager.getInstance().getPageInfo(clazz, hashCode);
    }

    public static void getActivitiesHttpData(String channel) {
        UserLevelPopupManager.getInstance().resetUserLevelData(false, false);
    }

    /**
     * Sends a request built from the three strings over TcpPipeBus. The success callback only
     * logs, and errors are printed. The returned subscription is not kept, which is what the
     * CheckResult lint suppression covers.
     */
    @SuppressLint("CheckResult")
    public static void getActivitiesSocketData(String second, String id, String channel) {
        HFLog.dToFile(TAG, "getActivitiesSocketData rUid = " + second + "; typeId = " + id + "; init = " + channel);
        TcpPipeBus.Companion.getInstance().sendTcpCmd(new RequestAdsSocketDataConverter(second, id, channel))
                .subscribe(response ->
                        HFLog.dToFile(TAG, "getActivitiesSocketData success")
                        , Throwable::printStackTrace);

    }

    public static Map<String, RemoteMsgReceiver> getCachedSocketData() {
        return UserLevelPopupManager.getInstance().getCachedSocketData();
    }

    public void removePageEvent(@NonNull ActivitiesBean bean) {
        UserLevelPopupManager.getInstance().removePopupBean(bean);
    }

    /**
     * Detaches the observer and drops its map entry, so a later subscribeFragment for the same
     * fragment can register again. The ready flag stays in readyStates.
     */
    public final void removeFragmentObserver(Fragment fragment) {
        Class<? extends Fragment> clazz = fragment.getClass();
        LifecycleObserver observer = (LifecycleObserver) lifecycleObservers.get(clazz.getName() + fragment.hashCode());
        if (observer != null) {
            fragment.getLifecycle().removeObserver(observer);
            lifecycleObservers.remove(clazz.getName() + fragment.hashCode());
        }
    }

    /**
     * Mirrors removeFragmentObserver for activities, using the same key scheme.
     */
    public final void removeActivityObserver(FragmentActivity activity) {
        Class<? extends FragmentActivity> clazz = activity.getClass();
        LifecycleObserver observer = (LifecycleObserver) lifecycleObservers.get(clazz.getName() + activity.hashCode());
        if (observer != null) {
            activity.getLifecycle().removeObserver(observer);
            lifecycleObservers.remove(clazz.getName() + activity.hashCode());
        }
    }

    /**
     * Initializes the popup manager; init reaches this once per cycle, between a start and the
     * next reset.
     */
    public final void startSystem() {
        HFLog.wToFile(TAG, " : this = " + this);
        UserLevelPopupManager.getInstance().init();
    }

    public final void registerLifecycleCallbacks(Application application) {
        // The callbacks object is also kept in lifecycleCallbacks.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are filtered the same way on create and on destroy, so each pushed
                // activity is later removed by the same test.
                if (isMatchedActivity(activity) && !isInBlacklist(activity)) {
                    HFLog.d(TAG,"matched activity!!!");
                    activityStack.push(activity);
                }
                HFLog.wToFile(TAG, " : " + activity + " onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                HFLog.wToFile(TAG, " : " + activity + " onActivityStarted");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                HFLog.wToFile(TAG, " : " + activity + " onActivityResumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                HFLog.wToFile(TAG, " : " + activity + " onActivityPaused");
                // Runs for every activity, matched or not, and hands the page type resolved from
                // the activity class to the popup manager.
                int pageType = SubscribeAnnProcessor.proceedActivitiesPause(activity.getClass());
                UserLevelPopupManager.getInstance().setPageStatus(pageType);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                HFLog.wToFile(TAG, " : " + activity + " onActivityStopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                HFLog.wToFile(TAG, " : " + activity + " onActivityDestroyed");
                if (isMatchedActivity(activity) && !isInBlacklist(activity)) {
                    activityStack.remove(activity);
                    HFLog.wToFile(TAG, " : activityStack size = " + activityStack.size() + " onActivityDestroyed");
                    // When the last tracked activity is gone, the whole system is released:
                    // observers, resumed fragments and ready flags are cleared, and init may run
                    // again.
                    if (activityStack.size() == 0) {
                        release();
                    }
                }
            }

            // Matches by substring on the full class name, so a class counts when "com.fv" or
            // "com.hf" appears anywhere in its name. A null activity gives false.
            public final boolean isMatchedActivity(Activity activity) {
                if (activity != null) {
                    String matchedPackageName = "com.fv";
                    String secondMatchedPackageName = "com.hf";
                    String className = activity.getComponentName().getClassName();
                    HFLog.d(TAG,"isMatchedActivity   className = "+className);
                    return className.contains(matchedPackageName) || className.contains(secondMatchedPackageName);
                }
                return false;
            }

            // Uses an exact string match against the blacklist entries.
            public final boolean isInBlacklist(Activity activity) {
                if(activity != null) {
                    String className = activity.getComponentName().getClassName();
                    boolean isContains = blacklist.contains(className);
                    HFLog.d(TAG,activity+" : "+(isContains ? "在":"不在")+"黑名单中");
                    return isContains;
                }
                return false;
            }
        });
    }

    public final void reset() {
        // Clears the three maps and lists first, then releases the popup manager, then clears
        // hasInit so the next init starts the system again.
        lifecycleObservers.clear();
        resumedFragments.clear();
        readyStates.clear();
        UserLevelPopupManager.getInstance().release();
        hasInit = false;
    }

    public static void release() {
        HFLog.wToFile(TAG, " : AdSystem release");
        AdSystem.getInstance().reset();
    }

    /**
     * The ready flag is written on every call, but an observer is added only when none is stored
     * under the key. A repeated subscribe can therefore change readiness while the first observer,
     * with its original pageType and pageId, stays in place. addObserver brings a new observer up
     * to the lifecycle's current state, so subscribing a fragment that is already resumed delivers
     * onCreate, onStart and onResume at once.
     */
    public final void subscribeFragment(final Fragment fragment, boolean ready, final int pageType, final int pageId) {
        final Class<? extends Fragment> clazz = fragment.getClass();
        readyStates.put(clazz.getName() + fragment.hashCode(), ready);
        LifecycleObserver observer = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                HFLog.wToFile(TAG, " : " + fragment + " fragment lifecycle observer : onResume visible = " + fragment.getUserVisibleHint());
                // A resume counts only when getUserVisibleHint() is true. A hidden fragment is
                // neither listed as resumed nor reported to the popup manager.
                if (fragment.getUserVisibleHint()) {
                    if (!resumedFragments.contains(fragment)) {
                        resumedFragments.add(fragment);
                    }
                    if (readyStates != null && readyStates.containsKey(clazz.getName() + fragment.hashCode())) {
                        boolean isReady = (boolean) readyStates.get(clazz.getName() + fragment.hashCode());
                        if (isReady) {
                            HFLog.d(TAG," AdSystem is ready !");
                            UserLevelPopupManager.getInstance().onPageResume(clazz, fragment.hashCode());
                        }
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate() {
                HFLog.wToFile(TAG, " : " + String.valueOf(fragment) + " fragment lifecycle observer : onCreate");
                // Create is forwarded whether or not the page is ready, so the popup manager
                // receives the page's id and type first.
                UserLevelPopupManager.getInstance().onPageCreate(clazz, fragment.hashCode(), pageId, pageType);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onStart() {
                HFLog.d(TAG, String.valueOf(fragment) + " fragment lifecycle observer : onStart");
                if (readyStates != null && readyStates.containsKey(clazz.getName() + fragment.hashCode())) {
                    boolean isReady = (boolean) readyStates.get(clazz.getName() + fragment.hashCode());
                    if (isReady) {
                        UserLevelPopupManager.getInstance().onPageStart();
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onStop() {
                HFLog.wToFile(TAG, " : " + String.valueOf(fragment) + " fragment lifecycle observer : onStop");
                if (readyStates != null && readyStates.containsKey(clazz.getName() + fragment.hashCode())) {
                    boolean isReady = (boolean) readyStates.get(clazz.getName() + fragment.hashCode());
                    if (isReady) {
                        UserLevelPopupManager.getInstance().onPageStop();
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                HFLog.wToFile(TAG, " : " + String.valueOf(fragment) + " fragment lifecycle observer : onDestroy");
                // The observer is removed before the popup manager hears of the destroy, so no
                // later callback for this fragment reaches it.
                removeFragmentObserver(fragment);
                UserLevelPopupManager.getInstance().onPageDestroy(clazz, fragment.hashCode());
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {
                HFLog.wToFile(TAG, " : " + String.valueOf(fragment) + " fragment lifecycle observer : onPause");
                // The fragment is removed before the ready check, so getSubscribeFragment stops
                // returning a paused fragment even when it is not ready.
                resumedFragments.remove(fragment);
                if (readyStates != null && readyStates.containsKey(clazz.getName() + fragment.hashCode())) {
                    boolean isReady = (boolean) readyStates.get(clazz.getName() + fragment.hashCode());
                    if (isReady) {
                        UserLevelPopupManager.getInstance().onPagePause(clazz, fragment.hashCode());
                    }
                }
            }
        };
        if (!lifecycleObservers.containsKey(clazz.getName() + fragment.hashCode())) {
            fragment.getLifecycle().addObserver(observer);
            lifecycleObservers.put(clazz.getName() + fragment.hashCode(), observer);
        }
    }

    /**
     * Unlike subscribeFragment, this does not check for an existing observer: every call adds one,
     * and the map keeps the latest. The popup manager receives page type 0 on create. This
     * observer has no ON_START handler.
     */
    public final void subscribeActivity(final FragmentActivity activity, final int pageId, boolean ready) {
        final Class<? extends FragmentActivity> clazz = activity.getClass();
        readyStates.put(clazz.getName() + activity.hashCode(), ready);
        LifecycleObserver observer = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                HFLog.wToFile(TAG, " : " + String.valueOf(activity) + " activity lifecycle observer : onResume");
                // Unlike the fragment observer, no visibility hint is checked here, so any resume
                // marks the activity as resumed.
                if (!resumedActivities.contains(activity)) {
                    resumedActivities.add(activity);
                }
                if (readyStates != null && readyStates.containsKey(clazz.getName() + activity.hashCode())) {
                    boolean isReady = (boolean) readyStates.get(clazz.getName() + activity.hashCode());
                    if (isReady) {
                        UserLevelPopupManager.getInstance().onPageResume(clazz, activity.hashCode());
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate() {
                HFLog.wToFile(TAG, " : " + String.valueOf(activity) + " activity lifecycle observer : onCreate");
                UserLevelPopupManager.getInstance().onPageCreate(clazz, activity.hashCode(), pageId, 0);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onStop() {
                HFLog.wToFile(TAG, " : " + String.valueOf(activity) + " activity lifecycle observer : onStop");
                if (readyStates != null && readyStates.containsKey(clazz.getName() + activity.hashCode())) {
                    boolean isReady = (boolean) readyStates.get(clazz.getName() + activity.hashCode());
                    if (isReady) {
                        UserLevelPopupManager.getInstance().onPageStop();
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                HFLog.wToFile(TAG, " : " + String.valueOf(activity) + " activity lifecycle observer : onDestroy");
                removeActivityObserver(activity);
                UserLevelPopupManager.getInstance().onPageDestroy(clazz, activity.hashCode());
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {
                HFLog.wToFile(TAG, " : " + String.valueOf(activity) + " activity lifecycle observer : onPause");
                resumedActivities.remove(activity);
                if (readyStates != null && readyStates.containsKey(clazz.getName() + activity.hashCode())) {
                    boolean isReady = (boolean) readyStates.get(clazz.getName() + activity.hashCode());
                    if (isReady) {
                        UserLevelPopupManager.getInstance().onPagePause(clazz, activity.hashCode());
                    }
                }
            }
        };
        activity.getLifecycle().addObserver(observer);
        lifecycleObservers.put(clazz.getName() + activity.hashCode(), observer);
    }

    /**
     * Subscribes an activity that is ready immediately, with the given page id.
     */
    public static void subscribe(FragmentActivity activity, int pageId) {
        AdSystem.getInstance().subscribeActivity(activity, pageId, true);
    }

    /**
     * Holds the callbacks object registered by registerLifecycleCallbacks; it is null until that
     * method runs.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

}
