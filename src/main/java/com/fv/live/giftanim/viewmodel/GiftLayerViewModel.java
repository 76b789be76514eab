/*
 * Schedules incoming gift messages onto a fixed number of display slots and publishes the slot
 * array to the UI. init sizes the slots, creates the queueing chain, then starts a 500 ms ticker
 * and a bus subscription. Both run on the computation scheduler and are bound to the view model's
 * lifecycle. A gift either extends a matching combo already on screen or goes into the chain's
 * queues. Each tick refills slots whose time is up from those queues, and the two synchronized
 * methods guard the slots and counters shared between these threads.
 */
package com.fv.live.giftanim.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.fv.live.giftanim.bean.GiftLayerData;
import com.fv.live.giftanim.processor.ProcessChainImp;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.sdk.func.communication.bus.HFBus;
import com.hf.sdk.func.mvvm.vm.AutoDisposeViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class GiftLayerViewModel extends AutoDisposeViewModel {
    private static final String TAG = "GiftLayerViewModel";
    /**
     * Length of one tick in ms; a slot's elapsed time is its waitTicks count times this value.
     */
    public static int tickIntervalMs = 500;

    /**
     * Static, so a positive bars passed to init changes the slot count for every later GiftBar.
     */
    public static int maxBars = 2;

    public static int getBarCount() {
        return maxBars;
    }

    public GiftBar giftBar;    //内存常驻对象
    public MutableLiveData<GiftBar> mLiveData;

    /**
     * One counter per slot, reset to 0 whenever the slot receives a new or merged gift.
     */
    public volatile long[] waitTicks;  //动画已经播放的tick数，每tick为tickIntervalMs毫秒
    public int shownCount;
    public boolean initialized = false;

    public ProcessChainImp processChain;

    public static class GiftBar {
        public GiftLayerData[] data;

        public GiftBar() {
            data = new GiftLayerData[getBarCount()];
        }

        @Override
        public String toString() {
            return "GiftBar{" +
                    "data=" + Arrays.toString(data) +
                    '}';
        }
    }

    public void init(int bars, String passUid) {
        if (initialized) {
            return;
        }
        initialized = true;
        if (bars > 0) {
            maxBars = bars;
        }
        // Created after maxBars is updated so the counters and GiftBar.data have the same length,
        // since onTick indexes both with one index.
        waitTicks = new long[getBarCount()];
        giftBar = new GiftBar(); //内存常驻对象
        mLiveData = new MutableLiveData<>(giftBar);

        processChain = new ProcessChainImp();
        processChain.setPassUid(passUid);

        Observable.interval(tickIntervalMs, tickIntervalMs, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .doOnNext(this::onTick)
                .to(bindLifecycle())
                .subscribe();

        HFBus.getInstance().register(TAG, SendGiftBean.class)
                .observeOn(Schedulers.computation())
                .to(bindLifecycle())
                .subscribe(this::onGiftReceived);
    }

    public final void onGiftReceived(SendGiftBean bean) {
        if (bean == null) {
            return;
        }
        // Only type 201 messages are gifts; anything else on this key is ignored.
        if (bean.getTypeId() != 201) {    //typeId 是 201的才是礼物
            return;
        }

        HFLog.d(TAG, "accept groupNum: " + bean.getContent().getGroupnum());
        // Only gifts that did not extend an on-screen combo are queued.
        if (!tryMergeSerial(bean)) {    //动画正在展示并且同用户连送
            HFLog.d(TAG, "非连送加如队列 ");
            processChain.handle(bean);
        }

    }

    public final synchronized void onTick(Long aLong) {
        /**
         * 不断初始化 -> 循环 ->执行策略 -> 是否有礼物送过来，有则显示，否则不管他。
         * 自己有送的必须先显示完
         */
        for (int i = 0; i < waitTicks.length; i++) {
            waitTicks[i]++;
        }
        shownCount = 0;
        GiftBar currentBar = giftBar;
        GiftLayerData[] data = currentBar.data;
        for (int i = 0; i < data.length; i++) {
            GiftLayerData item = data[i];
            if (item == null) { //没动画
                if (hasPendingGifts()) { //有待显示的礼物
                    shownCount++;
                    fillSlot(data, i);
                }
            } else if (waitTicks[i] * tickIntervalMs >= item.showTime) { //正常显示完
                HFLog.i(TAG, item.showTime + " ms ｜ 第 " + i + " 条 显示完毕 处理后续数据");
                shownCount++;
                fillSlot(data, i);
            } else if (item.cancelable && waitTicks[i] * tickIntervalMs >= 1000) {    //可打断的礼物显示满1秒
                // Slot 0 can also draw from the self queue while other slots poll only the main
                // queue, so this check matches what fillSlot would take.
                if (i == 0 ? hasPendingGifts() : processChain.getQueue().size() > 0) { //有待显示的礼物
                    HFLog.w(TAG, item.showTime + " ms ｜ 第 " + i + " 条 " + "1s显示处理 显示完毕 处理后续数据");
                    shownCount++;
                    fillSlot(data, i);
                }
            }
        }
        if (shownCount > 0) {
            // The same GiftBar instance is posted every time, so observers see its array changed
            // in place; postValue is used because ticks run off the main thread.
            mLiveData.postValue(currentBar);
            HFLog.e(TAG, "post: " + currentBar.toString());
        }
    }

    public final boolean hasPendingGifts() {
        return processChain.getSelfQueue().size() > 0 || processChain.getQueue().size() > 0;
    }

    public final synchronized boolean tryMergeSerial(SendGiftBean bean) {
        //是连送礼物不用排队，否则排队
        if (bean == null || bean.getContent().getGroupnum() <= 1) {
            return false;
        }

        GiftBar currentBar = giftBar;
        if (currentBar == null) {
            return false;
        }
        GiftLayerData[] data = currentBar.data;
        for (int i = 0; i < data.length; i++) {
            GiftLayerData item = data[i];
            if (item == null) { //empty item
                continue;
            }

            // A combo matches on sender, receiver, gift id and per-send count; the first matching
            // slot wins.
            if (bean.getFrid().equals(item.fromUid)
                    && String.valueOf(bean.getTid()).equals(item.toUid)
                    && item.giftId.equals(String.valueOf(bean.getContent().getItem()))
                    && item.giftNum.equals(String.valueOf(bean.getContent().getNum()))) {

                // Zeroing the counter restarts the slot's full show time and its cancel window, so
                // a running combo stays on screen.
                waitTicks[i] = 0;
                item.serialNum = bean.getContent().getGroupnum();
                item.giftUrl = bean.getContent().getExtra().getGiftpic();
                mLiveData.postValue(currentBar);
                HFLog.e(TAG, "连送 post: " + currentBar.toString());
                return true;
            }

        }
        return false;
    }

    //重置动画层
    //clear process
    //clear current items
    public void reset(String passUid) {
        if (processChain != null) { //clear all
            processChain.setPassUid(passUid);
            processChain.getSelfQueue().clear();
            processChain.getQueue().clear();
        }
        if (mLiveData != null && giftBar != null) {  //clear drawing objects
            GiftBar currentBar = giftBar;
            // waitTicks is left as is because a null slot is refilled only through fillSlot, which
            // zeroes its counter.
            Arrays.fill(currentBar.data, null);
            mLiveData.postValue(giftBar);
        }
    }
    public final void fillSlot(GiftLayerData[] items, int i) {
        // Slot 0 serves the self queue first and falls back to the main queue; no other slot takes
        // self gifts.
        if (i == 0) {
            SendGiftBean bean = processChain.getSelfQueue().poll();
            if (bean == null)
                bean = processChain.getQueue().poll();
            if(bean != null) {
                items[0] = toLayerData(bean);
                waitTicks[0] = 0;
            }else{
                items[0] = null;    //clear
            }
        } else {
            SendGiftBean bean = processChain.getQueue().poll();
            if (bean != null) {
                items[i] = toLayerData(bean);
                waitTicks[i] = 0;
            } else {
                items[i] = null;    //clear
            }
        }
    }

    public final GiftLayerData toLayerData(SendGiftBean bean) {
        final GiftLayerData data = new GiftLayerData();
        data.grade = getGiftGrade(bean.getContent().getGiftCoin());
        data.moneyGrade = bean.getContent().getGiftCoin();
        data.isSerial = bean.getContent().getGroupnum() > 1;
        data.fromUid = String.valueOf(bean.getFrid());
        data.fromAvatar = bean.getByPic();
        data.toUid = String.valueOf(bean.getTid());
        data.giftId = String.valueOf(bean.getContent().getItem());
        data.giftNum = String.valueOf(bean.getContent().getNum());
        if (TextUtils.isEmpty(bean.getFrom())) {
            // Empty sender names become a single space.
            data.fromName = " ";
        } else {
            data.fromName = bean.getFrom();
        }
        data.giftUrl = bean.getContent().getGiftUrl();

        data.toName = String.valueOf(bean.getTo());
        data.serialNum = bean.getContent().getGroupnum();
        data.giftName = bean.getContent().getItemName();

        // The 100-coin limit lies inside grade 1, so every cancelable gift has a 1500 ms show
        // time.
        data.cancelable = bean.getContent().getGiftCoin() <= 100;
        data.tm = System.currentTimeMillis();
        data.showTime = getShowDuration(data.grade);
        return data;
    }

    /**
     * Thresholds are exclusive: 999 gives 1, 1000 gives 2, 10000 gives 3, 100000 and above give 4,
     * and negative prices give 1.
     */
    public final int getGiftGrade(int price) {
        if (price < 1000)
            return 1;
        if (price < 10000)
            return 2;
        if (price < 100000)
            return 3;
        return 4;
    }

    /**
     * In 500 ms ticks these are 3, 8, 12 and 16 ticks; any other grade falls back to 1500 ms.
     */
    public final long getShowDuration(int grade) {
        switch (grade) {
            case 1:
                return 1500;
            case 2:
                return 4000;
            case 3:
                return 6000;
            case 4:
                return 8 * 1000;
        }
        return 1500;
    }
}
