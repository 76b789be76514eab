/*
 * Tracks the app's activities in static state that changes only while an ActivityLife instance is
 * registered as the Application's lifecycle callback. Start and stop callbacks adjust
 * activityCount for activities outside a three-name skip list. They post ToAppForegroundEvent or
 * ToAppBackgroundEvent on HFBus only when the count crosses between zero and non-zero. Create and
 * destroy callbacks push and remove activities whose class name contains "com.fv" or "com.hf" on
 * activityStack, and set flags for RoomWatchActivity and LiveRoomActivity. The static query
 * methods read this state or ask the system ActivityManager about tasks, processes and services
 * through ContextHolder's context.
 */
package com.hf.baselib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.hf.baselib.event.ToAppBackgroundEvent;
import com.hf.baselib.event.ToAppForegroundEvent;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.sdk.func.communication.bus.HFBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class ActivityManagerUtils {

    public static final String TAG = "ActivityManagerUtils";

  /**
   * Maps an activity's simple class name to whether one is alive. Only "RoomWatchActivity" is ever
   * written: true on create, false on destroy. Before the first creation the key is absent, so get
   * returns null rather than false.
   */
  public static ArrayMap<String,Boolean> specialAcitivyShowMap = new ArrayMap<>(3);

  /**
   * A single boolean that each LiveRoomActivity creation sets and each destruction clears, with no
   * per-instance count.
   */
  public static boolean liveRoomExit = false;

    //-------------------------------app是否在前台------------------------------------
    public static int activityCount = 0;
    /**
     * Raw Stack of matched Activity objects in creation order, so the top is the most recently
     * created one still alive. It holds strong references until onActivityDestroyed removes them.
     */
    public static Stack activityStack;

    static {
        activityStack = new Stack();
    }

    public static String getTag(){
        return TAG;
    }
    public static Stack getActivityStack(){
        return activityStack;
    }

    public static int getActivityCount() {
        return activityCount;
    }

    public static void setActivityCount(int activityCount) {
        ActivityManagerUtils.activityCount = activityCount;
    }

    /**
     * Returns the most recently created matched activity that is not yet destroyed, or null when
     * the stack is empty. Resume order is not tracked, so this can differ from the activity
     * currently on screen.
     */
    public static Activity getTopActivity(){
        if (!activityStack.isEmpty()){
            Activity act = (Activity) activityStack.peek();
            return act;
        };
        return null;
    }

    /**
     * The activity argument is ignored. The method asks the system for one running task and
     * returns its top activity's package name, or "" when the list is null or empty. On current
     * Android versions getRunningTasks reports only the caller's own tasks.
     */
    public static String getTopPackageName(Activity activity) {

        ActivityManager am = (ActivityManager) ContextHolder.INSTANCE.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        String packageName = "";
        if (runningTaskInfos != null && runningTaskInfos.size() != 0) {
            ActivityManager.RunningTaskInfo info = runningTaskInfos.get(0);
            // 获得当前栈顶级（正在运行在前台）的Activity
            ComponentName componentName = info.topActivity;
            packageName = componentName.getPackageName();
        }
        return packageName;
    }
    /**
     * Compares simple class names only, so classes with the same name in different packages both
     * match. Only activities on activityStack, which passed isMatchedActivity, are searched.
     */
    public static boolean isActivityInStack(String activityName){
        Iterator iterator = activityStack.iterator();
        while (iterator.hasNext()){
            Activity act = (Activity) iterator.next();
            if (act.getClass().getSimpleName().equals(activityName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the persisted "app_is_running" flag, defaulting to false when it is absent. Nothing in
     * this class writes it.
     */
    public static boolean isAppExist() {
        return HFKVStore.getBool("app_is_running",false);
    }

    /**
     * True while at least one counted activity sits between onActivityStarted and
     * onActivityStopped.
     */
    public static boolean isAppForeground() {
        return activityCount > 0;
    }

    public static class ActivityLife implements Application.ActivityLifecycleCallbacks {

        /**
         * Returns false for activities whose simple name is SplashActivity, BridgeActivity or
         * PushActivity, so their start and stop leave activityCount unchanged. For example,
         * showing only SplashActivity posts no foreground event. The list is rebuilt on every
         * call.
         */
        public final boolean shouldCount(Activity activity){
            List<String> blacklist = new LinkedList<>();
            blacklist.add("SplashActivity");
            blacklist.add("BridgeActivity");
            blacklist.add("PushActivity");

            for (String name : blacklist){
                if (name.equals(activity.getClass().getSimpleName())){
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.e(getTag(), "onActivityStarted "+activity.getClass().getSimpleName());
            String clsName = activity.getClass().getSimpleName();
            if("RoomWatchActivity".equals(clsName)) {
                specialAcitivyShowMap.put(clsName,true);
            }

            if("LiveRoomActivity".equals(clsName)){
                liveRoomExit = true;
            }


            // Destroy uses the same test before removing, so every pushed activity is also removed
            // from the stack.
            if (isMatchedActivity(activity)) {
                HFLog.d(getTag(), "matched activity!!!");
                getActivityStack().push(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.e(getTag(), "onActivityStarted "+activity.getClass().getSimpleName());
            if (!shouldCount(activity)) {
                return;
            }
            // The event fires only on the transition. Going from 0 to 1 posts
            // ToAppForegroundEvent, while going from 1 to 2 posts nothing.
            boolean previousIsForeground = isAppForeground();
            setActivityCount(getActivityCount()+1);
            boolean isForeground = isAppForeground();
            if (isForeground && !previousIsForeground) {
                HFLog.iToFile(getTag(), "ActivityLifecycle--ToAppForegroundEvent--应用切换至前台 "+activity);
                HFBus.getInstance().postEvent(new ToAppForegroundEvent());
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.e(getTag(), "onActivityResumed "+activity.getClass().getSimpleName());
            // Resume and pause are passed on to LoginSessionManager for every activity, with no
            // skip list or package filter.
            LoginSessionManager.onActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.e(getTag(), "onActivityPaused "+activity.getClass().getSimpleName());
            LoginSessionManager.onActivityPaused(activity);
        }


        @Override
        public void onActivityStopped(Activity activity) {
            Log.e(getTag(), "onActivityStopped"+activity.getClass().getSimpleName());
            if (!shouldCount(activity)) {
                return;
            }
            // Going from 1 to 0 posts ToAppBackgroundEvent. When moving between two counted
            // activities, Android starts the new one before stopping the old one, so the count
            // goes 1, 2, 1 and no background event fires.
            boolean previousIsForeground = isAppForeground();
            setActivityCount(getActivityCount()-1);
            boolean isForeground = isAppForeground();
            if (!isForeground && previousIsForeground) {

                HFLog.iToFile(getTag(), "ActivityLifecycle--ToAppBackgroundEvent--应用切换至后台 "+activity);
                HFBus.getInstance().postEvent(new ToAppBackgroundEvent());
            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Log.e(getTag(), "onActivitySaveInstanceState"+activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.e(getTag(), "onActivityDestroyed"+activity.getClass().getSimpleName());
            String clsName = activity.getClass().getSimpleName();
            if("RoomWatchActivity".equals(clsName)) {
                specialAcitivyShowMap.put(clsName,false);
            }
            if("LiveRoomActivity".equals(clsName)){
                liveRoomExit = false;
            }
            getActivityCount();

            if (isMatchedActivity(activity)) {
                getActivityStack().remove(activity);
            }
        }



    }
    /**
     * Returns false for null. Otherwise it tests whether the full class name contains "com.fv" or
     * "com.hf" anywhere, so "com.hf.app.MainActivity" matches.
     */
    public static boolean isMatchedActivity(Activity activity){

        if (activity != null){
            String className = activity.getComponentName().getClassName();
            HFLog.d(getTag(), "isMatchedActivity   className = "+className);
          return className.contains("com.fv") || className.contains("com.hf");
        }
        return false;
    }

    /**
     * 检测该包名所对应的进程是否存活
     * @param packageName
     * @return true 表示正在运行，false 表示没有运行
     */
    public static boolean isProcessRunning(String packageName) {

        // Returns true if any running process has exactly this name. The loop keeps scanning after
        // a match, but the result stays true.
        boolean b = false;
        ActivityManager am = (ActivityManager) ContextHolder.INSTANCE.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            //检测到存在该应用，则表明有程序正在运行
            if (process.processName.equals(packageName)) {
                b = true;
            }
        }

        return b;
    }

    /**
     * Checks up to 100 running services for an exact class-name match. Any exception thrown during
     * the lookup or the ArrayList cast is printed and makes the method return false.
     */
    public static boolean isServiceWorked(String executeClassName) {
        try {
            ActivityManager myManager = (ActivityManager) ContextHolder.INSTANCE.getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
                    .getRunningServices(100);
            if (runningService != null) {
                for (int i = 0; i < runningService.size(); i++) {
                    if (runningService.get(i).service.getClassName().equals(executeClassName)) {
                        HFLog.d("AlertService", "ActivityManagerUtils.isServiceWorked0000---"+runningService.get(i).service.getClassName());
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
