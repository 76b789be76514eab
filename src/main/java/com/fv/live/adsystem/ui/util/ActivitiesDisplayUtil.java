/*
 * Shows activity popups as H5 dialog fragments and runs a per-page queue of event popups one at a
 * time. Event popups enter through showPopup(machine, listener). They either open an activity,
 * show at once, or are queued in ActivitiesPopManager while another popup or task is busy. Each
 * dialog comes from the router and is attached to the subscribed fragment, the subscribed activity
 * or the top activity. The static maps and fields track open dialogs, the one task waiting on its
 * timer, and paused pages. Dismissing an event dialog drains the page's queue, and the
 * stop/resume/allow/cancel methods pause, restart or clear that drain.
 */
package com.fv.live.adsystem.ui.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fv.live.adsystem.ui.annotation.ActivitiesElementType;
import com.fv.live.adsystem.ui.annotation.ActivitiesPageType;
import com.fv.live.adsystem.ui.bean.ActivitiesBean;
import com.fv.live.adsystem.ui.bean.PopTask;
import com.fv.live.adsystem.ui.bean.PopupActivitiesBean;
import com.fv.live.adsystem.ui.bean.SubscribePageInfo;
import com.fv.live.adsystem.ui.config.AdsConfig;
import com.fv.live.adsystem.ui.manager.ActivitiesPopManager;
import com.fv.live.adsystem.ui.manager.AdSystem;
import com.fv.live.adsystem.ui.manager.IActivitiesMachine;
import com.fv.live.adsystem.ui.rules.ActivitiesPopRuleUtil;
import com.hf.baselib.listener.CloseActivitiesProxy;
import com.hf.baselib.listener.JHDialogStatusListener;
import com.hf.baselib.listener.StatusListenerSetAble;
import com.hf.baselib.utils.IntentUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.routerlib.facade.HFRouterManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ActivitiesDisplayUtil {
    public static final String tag = "ActivitiesDisplayUtil";
    /**
     * Open event dialogs keyed by the bean that opened them. An entry is added only when a dialog
     * was really shown and is removed in its onDismiss, so hasPopShowOnPage uses this map to tell
     * whether a page is busy. Lookups rely on ActivitiesBean's equals/hashCode.
     */
    public static final HashMap<ActivitiesBean, DialogFragment> eventDialogs = new HashMap<>();
    /**
     * Dialogs opened by the URL-based showPopup, keyed by eventName followed by url (eventName "a"
     * and url "b" give key "ab"). They are not seen by hasPopShowOnPage, so they never block event
     * popups.
     */
    public static final HashMap<String, DialogFragment> pageDialogs = new HashMap<>();
    /**
     * Pause flag per page, keyed by ActivitiesPageType.value. Only Boolean.TRUE blocks
     * executeNextPopTask, and a missing entry counts as not paused.
     */
    public static final HashMap<String, Boolean> pageStopped = new HashMap<>();
    /**
     * The queued task picked by executeNextPopTask and waiting on its delay. While it is non-null,
     * showPopup(machine, listener) queues new popups instead of showing them.
     */
    public static PopTask currentPopTask;
    /**
     * Timer handle for currentPopTask. Disposing it cancels the pending show, and a disposed
     * handle makes the task count as idle.
     */
    public static Disposable delayDisposable;

    /**
     * Only events of type POPUP are handled; any other type returns without effect. A bean missing
     * its pop type or URL is logged and dropped, not queued.
     */
    public static void showPopup(@NonNull IActivitiesMachine machine, @NonNull JHDialogStatusListener listener) {
        if (machine.getEvent().getType() == ActivitiesElementType.POPUP) {
            PopupActivitiesBean bean = (PopupActivitiesBean) machine.getEvent();
            if (bean == null || bean.getPopType() == null || bean.getUrl() == null) {
                HFLog.e(tag, "show popup error! " + bean);
                return;
            }

            // "newtag" opens the URL as an activity and skips both the queue and eventDialogs
            // tracking.
            if ("newtag".equals(bean.getPopType())) {
                IntentUtils.Companion.startEventActivity(bean.getUrl());
            } else {
                boolean hasPopShow = hasPopShowOnPage(bean.getPage());
                HFLog.eToFile(tag, "hasPopShow : " + hasPopShow + "; executeTask = " + currentPopTask + "; isAllowShowPop = " + AdsConfig.getInstance().isAllowShowPop());
                // Trace: a page already shows a dialog. With isVerB true, the task is offered to
                // the page queue and shown later when that dialog's onDismiss drains the queue.
                // With isVerB false, it falls to showEventPopup and shows immediately, just like
                // the final else branch.
                if (hasPopShow || currentPopTask != null || !AdsConfig.getInstance().isAllowShowPop()) {
                    if (AdsConfig.getInstance().isVerB()) {
                        HFLog.eToFile(tag, "hasPopShow : " + hasPopShow + ", page = " + bean.getPage() + ", eventName : " + bean.getEventName() +"; source : " + bean.getDataSource());
                        ActivitiesPopManager.getInstance().offerPopTask(bean.getPage(), new PopTask(bean, listener));
                    } else {
                        HFLog.eToFile(tag, "当前页面没有弹窗打开，也没有在执行的弹窗任务,page = " + bean.getPage()+ ", eventName : " + bean.getEventName() +"; source : " + bean.getDataSource());
                        showEventPopup(bean,listener);
                    }
                } else {
                    HFLog.eToFile(tag, "当前页面没有弹窗打开，也没有在执行的弹窗任务,page = " + bean.getPage()+ ", eventName : " + bean.getEventName() +"; source : " + bean.getDataSource());
                    showEventPopup(bean,listener);
                }
            }
        }
    }

    /**
     * Linear scan of open event dialogs. Only PopupActivitiesBean keys count, and a key whose page
     * is null never matches, so a null argument returns false.
     */
    public static boolean hasPopShowOnPage(String page) {
        for (ActivitiesBean bean : eventDialogs.keySet()) {
            if (bean instanceof PopupActivitiesBean) {
                PopupActivitiesBean popupActivitiesBean = (PopupActivitiesBean) bean;
                if (popupActivitiesBean.getPage() != null && popupActivitiesBean.getPage().equals(page)) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Common entry for direct shows from showPopup and queued shows from executeNextPopTask's
     * timer.
     */
    public static void showEventPopup(PopupActivitiesBean bean, JHDialogStatusListener listener) {
        showEventDialog(bean, listener);
    }


    /**
     * 打开弹窗，可延迟second秒后打开
     */
    public static void showPopup(long second, String url, String eventName, String position, long delayDismiss, SubscribePageInfo pageInfo, String dataSource) {
        if (AdsConfig.getInstance().isVerB() && second > 0) {
            Observable.timer(second, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    // Delivered on the Android main thread through observeOn, which the fragment
                    // transactions below need.
                    showPopup(url, eventName, position, delayDismiss, pageInfo, dataSource);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        } else {
            showPopup(url, eventName, position, delayDismiss, pageInfo, dataSource);
        }
    }

    /**
     * URL-driven popup that bypasses the event queue and rule checks. An empty or null position
     * defaults to "align".
     */
    public static void showPopup(String url, String eventName, String position, long delayDismiss, SubscribePageInfo pageInfo, String dataSource) {
        String popupMode = TextUtils.isEmpty(position) ? "align" : position;
        if ("newtag".equals(popupMode)) {
            IntentUtils.Companion.startEventActivity(url);
            return;
        }
        // "room" mode looks up the subscribed page only to confirm it is still alive; target
        // itself is not used further. The room activity starts only when a live, non-finishing
        // page is found, so a null pageInfo starts nothing.
        if ("room".equals(popupMode)) {
            Object target = null;
            if (pageInfo != null) {
                Fragment subscribeFragment = AdSystem.getInstance().getSubscribeFragment(pageInfo.getPageClass(), pageInfo.getPageHashcode());
                HFLog.wToFile(tag, "toRoom : subscribeFragment ： " + subscribeFragment);
                if (subscribeFragment != null) {
                    if (subscribeFragment.getActivity() == null || subscribeFragment.getActivity().isFinishing()) {
                        target = null;
                    } else {
                        target = subscribeFragment.getActivity();
                    }
                } else {
                    Activity fragmentActivity = AdSystem.getInstance().getSubscribeActivity(pageInfo.getPageClass(), pageInfo.getPageHashcode());
                    HFLog.wToFile(tag, "toRoom : subscribeActivity ： " + fragmentActivity);
                    if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                        target = null;
                    } else {
                        target = fragmentActivity;
                    }
                }
            }
            if (target != null) {
                IntentUtils.Companion.startRoomActivity(url, "");
            }

        } else {
            // This listener only logs, and on dismiss frees the pageDialogs key so the same
            // eventName+url pair can be recorded again.
            JHDialogStatusListener dialogStatusListener = new JHDialogStatusListener() {
                private boolean urlLoaded = false;

                @Override
                public void onShow() {
                    urlLoaded = false;
                    HFLog.wToFile(tag, " : onShow");
                }

                @Override
                public void onDismiss() {
                    urlLoaded = false;
                    HFLog.wToFile(tag, " : onDismiss" + " : ");
                    pageDialogs.remove(eventName + url);
                }

                @Override
                public void onLoadUrlError() {
                    HFLog.wToFile(tag, " : onLoadUrlError");
                }

                @Override
                public void onLoadUrlFinished() {
                    HFLog.wToFile(tag, " : onLoadUrlFinished");
                    urlLoaded = true;
                }

                @Override
                public void onWebLoadSuccess() {
                    HFLog.wToFile(tag, " : onWebLoadSuccess");
                }
            };

            // Prefers the subscribed fragment's child manager, then the subscribed activity's
            // support manager. The manager stays null when pageInfo is null or the page is gone or
            // finishing, and showH5DialogFragment then falls back to the top activity.
            FragmentManager fragmentManager = null;
            if (pageInfo != null) {
                Fragment subscribeFragment = AdSystem.getInstance().getSubscribeFragment(pageInfo.getPageClass(), pageInfo.getPageHashcode());
                HFLog.wToFile(tag, " : subscribeFragment ： " + subscribeFragment);
                if (subscribeFragment != null) {
                    if (subscribeFragment.getActivity() == null || subscribeFragment.getActivity().isFinishing()) {
                        fragmentManager = null;
                    } else {
                        fragmentManager = subscribeFragment.getChildFragmentManager();
                    }
                } else {
                    FragmentActivity fragmentActivity = AdSystem.getInstance().getSubscribeActivity(pageInfo.getPageClass(), pageInfo.getPageHashcode());
                    HFLog.wToFile(tag, " : subscribeActivity ： " + fragmentActivity);
                    if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                        fragmentManager = null;
                    } else {
                        fragmentManager = fragmentActivity.getSupportFragmentManager();
                    }
                }
            }
            HFLog.d("popSystem", "---------showPopup--------");
            // Type 1 marks this path. delayDismiss is passed as the offset, which the dialog
            // arguments label with TimeUnit.SECONDS.
            DialogFragment dialogFragment = showH5DialogFragment(fragmentManager, url, popupMode, delayDismiss, eventName, dialogStatusListener, 1);
            if (null != dialogFragment) {
                pageDialogs.put(eventName + url, dialogFragment);
            }
        }
    }

    /**
     * Uses the same manager lookup as the URL path. Here a null manager skips the show entirely,
     * so the top-activity fallback in showH5DialogFragment is never reached from this path.
     */
    public static void showEventDialog(PopupActivitiesBean bean, JHDialogStatusListener listener) {
        HFLog.d(tag, "openEventPopByPosition==showDialog");
        HFLog.wToFile(tag, " : event : " + bean);
        FragmentManager fragmentManager = null;
        Fragment subscribeFragment = AdSystem.getInstance().getSubscribeFragment(bean.getPageClass(), bean.getPageHashcode());
        HFLog.wToFile(tag, " : subscribeFragment ： " + subscribeFragment);

        if (subscribeFragment != null) {
            if (subscribeFragment.getActivity() == null || subscribeFragment.getActivity().isFinishing()) {
                fragmentManager = null;
            } else {
                fragmentManager = subscribeFragment.getChildFragmentManager();
            }
        } else {
            FragmentActivity fragmentActivity = AdSystem.getInstance().getSubscribeActivity(bean.getPageClass(), bean.getPageHashcode());
            HFLog.wToFile(tag, " : subscribeActivity ： " + fragmentActivity);
            if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                fragmentManager = null;
            } else {
                fragmentManager = fragmentActivity.getSupportFragmentManager();
            }
        }

        if (fragmentManager != null) {
            // The once-shown record is written before the dialog is built, so it is kept even if
            // showH5DialogFragment returns null.
            SubscribePageInfo pageInfo = AdSystem.getInstance().getSubscribePageInfo(bean.getPageClass(), bean.getPageHashcode());
            long stepTime = bean.getStepTime();
            if (pageInfo != null && stepTime == 0) {
                //如果是阶梯礼包，不记录单次弹窗
                pageInfo.addHasShowOncePop(bean.getEventName());
            }

            //调用本地弹窗H5弹窗
            JHDialogStatusListener dialogStatusListener = new JHDialogStatusListener() {
                // Wraps the caller's listener so that dismissal also updates eventDialogs and
                // moves the page queue forward.
                private boolean urlLoaded = false;

                @Override
                public void onShow() {
                    urlLoaded = false;
                    HFLog.wToFile(tag, " : onShow : ");
                    listener.onShow();
                }

                // Order matters. The caller hears onDismiss first, then the map entry is removed
                // so the page no longer counts as busy, and only then is the queue drained.
                @Override
                public void onDismiss() {
                    urlLoaded = false;
                    HFLog.wToFile(tag, " : onDismiss : ");
                    listener.onDismiss();
                    eventDialogs.remove(bean);
                    //关闭弹窗后执行当前页面队列中的下个弹窗任务
                    scheduleNextPopTask(bean.getPage());
                }

                @Override
                public void onLoadUrlError() {
                    HFLog.wToFile(tag, " : onLoadUrlError : ");
                }

                @Override
                public void onLoadUrlFinished() {
                    HFLog.wToFile(tag, " : onLoadUrlFinished : ");
                    listener.onLoadUrlFinished();
                    urlLoaded = true;
                }

                @Override
                public void onWebLoadSuccess() {
                    HFLog.wToFile(tag, " : onWebLoadSuccess : ");
                }
            };
            HFLog.d("popSystem", "---------showH5Dialog--------");
            // Type 2 with a zero auto-dismiss offset. The event name serves as the fragment tag.
            DialogFragment dialogFragment = showH5DialogFragment(fragmentManager, bean.getUrl(), bean.getPopType(), 0, bean.getEventName(), dialogStatusListener, 2);
            if (null != dialogFragment) {
                // Recording only a non-null result keeps hasPopShowOnPage from treating a failed
                // show as an open dialog.
                eventDialogs.put(bean, dialogFragment);
            }
        } else {
            HFLog.wToFile(tag, " : fragmentManager is null, don't need to show !!!");
        }
    }

    /**
     * Builds the dialog through the router path and returns the shown instance, or null when the
     * router result is not a DialogFragment or no usable manager or top activity exists. The
     * listener is attached only if the fragment implements StatusListenerSetAble; otherwise no
     * callbacks reach the caller.
     */
    public static DialogFragment showH5DialogFragment(FragmentManager fragmentManager, String url, String position, long offset, String name, JHDialogStatusListener statusListener, int type) {
        HFLog.d("popSystem", "------showH5DialogFragment");
        Object o = HFRouterManager.getInstance().build("/webview/hg_h5_dialog_fragment").navigation();
        HFLog.wToFile(tag, " : dialog fragment ： " + o + "; fragmentManager : " + fragmentManager);
        if (o instanceof DialogFragment) {
            Bundle bundle = new Bundle();
            bundle.putString("mUrl", url);
            bundle.putString("position", position);
            bundle.putLong("delay_dismiss", offset);
            bundle.putInt("type", type);
            // Marks delay_dismiss as seconds for the dialog.
            bundle.putSerializable("timeUnit", TimeUnit.SECONDS);
            if (o instanceof StatusListenerSetAble) {
                ((StatusListenerSetAble) o).setJHDialogStatusListener(statusListener);
            }
            ((DialogFragment) o).setArguments(bundle);
            // An explicit manager always wins. The fallback needs a top activity that is a
            // FragmentActivity and is not finishing.
            if (null != fragmentManager) {
                ((DialogFragment) o).show(fragmentManager, name);
                return (DialogFragment) o;
            }
            Activity topActivity = AdSystem.getInstance().getTopActivity();
            HFLog.wToFile(tag, " : showH5DialogFragment topActivity = " + topActivity);
            if (null != topActivity && !topActivity.isFinishing() && topActivity instanceof FragmentActivity) {
                HFLog.wToFile(tag, " : showH5DialogFragment last step");
                ((DialogFragment) o).show(((FragmentActivity) topActivity).getSupportFragmentManager(), name);
                return (DialogFragment) o;
            }
        }
        return null;
    }

    public static void showChartlet(ActivitiesBean bean) {
    }

    /**
     * Pauses a page. It disposes the pending timer and clears currentPopTask, but does not call
     * removePopTask or clearPopTask, so the queue is left as ActivitiesPopManager holds it.
     * delayDisposable is not nulled, but once disposed it no longer blocks executeNextPopTask.
     */
    public static void stopPopTask(ActivitiesPageType type) {
        HFLog.eToFile(tag, "停止弹窗任务 ： pageType = " + type);
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        currentPopTask = null;
        String page = type.value;
        pageStopped.put(page, true);
    }

    /**
     * Drains the queue only when no event dialog is open on the page. Otherwise the open dialog's
     * onDismiss starts the drain.
     */
    public static void resumePopTask(ActivitiesPageType type) {
        String page = type.value;
        pageStopped.put(page, false);
        boolean hasPopShow = hasPopShowOnPage(page);
        HFLog.eToFile(tag, "恢复弹窗任务 ： pageType = " + type + ", hasPopShow = " + hasPopShow);
        if (!hasPopShow) {
            executeNextPopTask(page);
        }

    }

    /**
     * true resumes when no task is waiting, meaning currentPopTask is null or its timer is absent
     * or disposed. false only disposes the timer; it neither marks the page stopped nor clears
     * currentPopTask. Trace: false then true disposes the timer, so isDisposed is true,
     * resumePopTask runs, and getPopTask picks the task that replaces currentPopTask.
     */
    public static void AllowPop(boolean isAllowShowPop, ActivitiesPageType type) {
        if (isAllowShowPop) {
            if (currentPopTask == null || delayDisposable == null || delayDisposable.isDisposed()) {
                resumePopTask(type);
            }
        } else {
            if (delayDisposable != null) {
                delayDisposable.dispose();
            }
        }
    }

    /**
     * Gates are checked in order: the global allow switch and the page pause flag, then any task
     * whose timer is still live. Only after both pass is a new task taken from the queue.
     */
    public static void executeNextPopTask(String page) {
        Boolean stopTask = pageStopped.get(page);
        HFLog.eToFile(tag, "executeNextPopTask page = " + page + " task : " + currentPopTask + "; isAllowShowPop : " + AdsConfig.getInstance().isAllowShowPop() + "; stopTask : " + stopTask);
        //弹窗开关打开后，执行队列
        if (!AdsConfig.getInstance().isAllowShowPop() || Boolean.TRUE.equals(stopTask)) {
            return;
        }
        //当前有正在执行的加载弹窗，先等待结果
        if (currentPopTask != null && delayDisposable != null && !delayDisposable.isDisposed()) {
            return;
        }
        //获取新的执行任务
        currentPopTask = ActivitiesPopManager.getInstance().getPopTask(page);
        HFLog.eToFile(tag, "executeNextPopTask : 获取到执行的task = " + currentPopTask);
        if (currentPopTask != null) {
            PopupActivitiesBean event = currentPopTask.getEvent();
            if (event != null) {
                boolean oncePopHasShow = ActivitiesPopRuleUtil.oncePopHasShow(event, tag);
                boolean showTimesEnough = ActivitiesPopRuleUtil.isShowTimesEnough(event, tag);
                boolean groupShowTimesEnough = ActivitiesPopRuleUtil.isGroupShowTimesEnough(event, tag);
                boolean totalShowTimesEnough = ActivitiesPopRuleUtil.isTotalShowTimesEnough(tag);

                // A task that fails any rule check is removed and the next one is tried
                // recursively, so consecutive rejections nest calls one level each.
                if (oncePopHasShow || showTimesEnough || groupShowTimesEnough || totalShowTimesEnough) {
                    HFLog.eToFile(tag, String.format("executeNextPopTask,%s不符合条件，从队列中移除，" +
                                    "oncePopHasShow : %s,showTimesEnough:%s,groupShowTimesEnough:%s",
                            event.getEventName(),
                            oncePopHasShow,
                            showTimesEnough,
                            groupShowTimesEnough));
                    ActivitiesPopManager.getInstance().removePopTask(page, currentPopTask);
                    currentPopTask = null;
                    delayDisposable = null;
                    executeNextPopTask(page);
                    return;
                }
            }

            // Shows the chosen task after a fixed 3-second delay on the main thread. The callback
            // rereads the static currentPopTask, so it sees any replacement made through
            // setCurrentPopTask.
            delayDisposable = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    if (currentPopTask != null) {
                        // Shows first, then removes the task from the queue and clears both fields
                        // so the next drain is not blocked. The next drain comes from the dialog's
                        // onDismiss, so if no dialog appears the queue waits for resumePopTask or
                        // AllowPop.
                        showEventPopup(currentPopTask.getEvent(), currentPopTask.getListener());
                        ActivitiesPopManager.getInstance().removePopTask(page, currentPopTask);
                        currentPopTask = null;
                        delayDisposable = null;
                    } else {
                        // Reached when currentPopTask was cleared without disposing this timer,
                        // for example via setCurrentPopTask(null). The drain then continues with
                        // the next task.
                        scheduleNextPopTask(page);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // On a timer error the current task is not removed before the retry.
                    throwable.printStackTrace();
                    HFLog.eToFile(tag, "执行队列的延迟任务，出现异常，继续查找下一个任务");
                    scheduleNextPopTask(page);
                }
            });
        }
    }

    /**
     * Delegates synchronously; there is no extra delay or thread hop here.
     */
    public static void scheduleNextPopTask(String page) {
        executeNextPopTask(page);
    }

    public static String getTag() {
        return tag;
    }

    /**
     * Returns the live static map, so any change made by the caller affects hasPopShowOnPage and
     * cancelDialog.
     */
    public static HashMap getEventDialogs() {
        return eventDialogs;
    }

    public static PopTask getCurrentPopTask() {
        return currentPopTask;
    }

    public static HashMap getPageDialogs() {
        return pageDialogs;
    }

    /**
     * Sets the field directly without touching the timer. A non-null task with a live
     * delayDisposable makes executeNextPopTask return early.
     */
    public static void setCurrentPopTask(PopTask currentPopTask) {
        ActivitiesDisplayUtil.currentPopTask = currentPopTask;
    }

    public static void setDelayDisposable(Disposable delayDisposable) {
        ActivitiesDisplayUtil.delayDisposable = delayDisposable;
    }

    /**
     * Dismisses only when the fragment has an attached dialog. dismissAllowingStateLoss lets this
     * run after the host has saved its state. The eventDialogs entry is not removed here; that is
     * left to the dialog's onDismiss callback.
     */
    public static void cancelDialog(ActivitiesBean baseEventBean) {
        HFLog.eToFile(tag,"cancelDialog : "+baseEventBean.getEventName());
        if (eventDialogs.containsKey(baseEventBean)) {
            DialogFragment dialogFragment = eventDialogs.get(baseEventBean);
            if (null != dialogFragment && null != dialogFragment.getDialog()) {
                dialogFragment.dismissAllowingStateLoss();
                new CloseActivitiesProxy().closeEventForActivities(baseEventBean.getEventName(), "4");
            }
        }
    }

    /**
     * Unlike stopPopTask, this empties the page's queue, nulls the timer handle and clears the
     * pause flag, leaving the page idle and ready for new tasks.
     */
    public static void cancelPopTask(ActivitiesPageType type) {
        HFLog.eToFile(tag, "取消弹窗任务 ：pageType = " + type);
        if (delayDisposable != null) {
            delayDisposable.dispose();
            delayDisposable = null;
        }
        currentPopTask = null;
        String page = type.value;
        ActivitiesPopManager.getInstance().clearPopTask(page);
        pageStopped.put(page, false);
    }
}
