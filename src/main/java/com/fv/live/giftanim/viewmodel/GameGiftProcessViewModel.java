/*
 * Relays gift-progress events from the app's event bus into a LiveData for the UI. The constructor
 * subscribes at once under this class's name as the key. Events are observed on the main thread,
 * which is why setValue can be called directly. The subscription is bound to the view model's
 * lifecycle, and a bus error clears the value to null.
 */
package com.fv.live.giftanim.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.fv.live.giftanim.bean.GameGiftProgressInfoBean;
import com.fv.live.giftanim.event.GameGiftProcessEvent;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.sdk.func.communication.bus.HFBus;
import com.hf.sdk.func.mvvm.vm.AutoDisposeViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class GameGiftProcessViewModel extends AutoDisposeViewModel {
    public MutableLiveData<GameGiftProgressInfoBean> isShowProgress;

    public GameGiftProcessViewModel() {
        this.isShowProgress = new MutableLiveData();
        //接收消息并处理
        this.subscribeEvents();
    }

    private void subscribeEvents() {
        HFBus.getInstance().register(this.getBusKey(), GameGiftProcessEvent.class).observeOn(AndroidSchedulers.mainThread()).to(this.bindLifecycle()).subscribe((event) -> {
            this.onGiftProcessEvent(event);
        }, (e) -> {
            this.onGiftProcessError(e);
        });
    }

    /**
     * Every instance shares this key, so publishers must post under the class name to reach it.
     */
    public final String getBusKey() {
        return this.getClass().getName();
    }

    public MutableLiveData<GameGiftProgressInfoBean> getIsShowProgress() {
        return isShowProgress;
    }

    /**
     * 礼物进度条事件
     *
     * @param isEvent
     */
    public final void onGiftProcessEvent(GameGiftProcessEvent isEvent) {
        HFLog.d("GameGiftProgress","ViewModel gameGiftProcessEvent = " + isEvent);
        this.isShowProgress.setValue(isEvent.getInfoBean());
    }

    public final void onGiftProcessError(Throwable throwable) {
        throwable.printStackTrace();
        this.isShowProgress.setValue(null);
    }

}
