/*
 * Shows the last gift the logged-in user sent as a tappable box, lets them resend it by tapping or
 * holding, and hides it after a countdown unless a matching echo restarts it. Gift beans arrive on
 * the HFBus and pass through showGift, which accepts only a continuing gift from the current user,
 * then stores it in gift, shows it and restarts the countdown; a box-change event naming a
 * different gift clears it. Touches go through handleTouch: a short press sends once and blocks
 * further sends until the TCP reply, while a held press sends repeatedly from an interval timer.
 * Every visibility change posts a GameGiftProcessEvent saying whether the game-gift progress in
 * progressInfo should show. The timers, bus subscriptions and sends share disposables, which
 * releaseDisposables tears down.
 */
package com.fv.live.giftanim.view;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import autodispose2.AutoDispose;

import com.fv.live.giftanim.R;
import com.fv.live.giftanim.bean.GameGiftProgressInfoBean;
import com.fv.live.giftanim.event.GameGiftProcessEvent;
import com.fv.live.giftanim.event.GiftBoxRawChangeEvent;
import com.hf.baselib.bean.SendGiftBean;
import com.hf.baselib.bean.SendGiftConverter;
import com.hf.baselib.provider.AutoDisposeViewProvider;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselib.socketcore.TcpResponse;
import com.hf.baselib.utils.UserInfoUtils;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.kvstore.HFKVStore;
import com.hf.imageload.HFImageView;
import com.hf.sdk.func.communication.bus.HFBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class GiftGroupBoxView extends FrameLayout {
    private static final String TAG = "RawGitGroupView";
    /**
     * Number of 25 ms progress ticks in a full countdown, so a shown gift stays 200 × 25 ms = 5 s
     * without a new matching echo.
     */
    public final int maxCount = 200;
    /**
     * Counts down from maxCount once per progress tick; showGift refills it, and reaching zero
     * hides the box.
     */
    public int remainingCount = maxCount;
    /**
     * Set by the first startProgressTimer call so later gifts reuse the one running interval
     * instead of stacking timers.
     */
    public boolean progressRunning;
    public CompositeDisposable disposables;
    public HFImageView giftImage;
    public TextView numText;
    public SendGiftBean gift;
    public Animation rotateAnim;
    public long pressStartTime;
    public Vibrator vibrator;
    /**
     * Cleared while a tap's send is in flight; sendGift drops both taps and held-press ticks while
     * it is false.
     */
    public boolean sendEnabled = true;
    public boolean arcBoxEnabled;
    public ImageView arcSendButton;
    public boolean oldBoxEnabled;
    public ImageView longClickSendButton;
    public View progressBg;
    /**
     * Set true on every send and on reset, and false when showGift accepts a continuing gift.
     */
    public boolean sendPending = true;
    /**
     * Held-press repeat timer; disposed on release, on reset, on each new press and in
     * releaseDisposables.
     */
    public Disposable continueDisposable;

    public ContinuousSendGiftNumView continuousNumView;
    public Boolean continuousFlag = false;
    public GroupProgressView progressView;

    /**
     * Game-gift progress state reported by processGameGiftProgress; dropped when its item stops
     * matching the shown gift.
     */
    public GameGiftProgressInfoBean progressInfo;
    public OnGiftChangeListener giftChangeListener;

    public GiftGroupBoxView(Context context) {
        super(context);
        disposables = new CompositeDisposable();
        init(context);
        // Bus subscriptions are added 100 ms later through the view's message queue, after the
        // constructor and init have finished.
        postDelayed(this::registerBusEvents, 100);
    }

    public void releaseDisposables() {
        if (continueDisposable != null && !continueDisposable.isDisposed()) {
            continueDisposable.dispose();
        }

        // Once disposed, the composite disposes anything added afterwards, so sends and timers
        // started after this call are cancelled immediately.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables.clear();
        }
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_gift_group, this);
        progressBg = findViewById(R.ViewIds.iv_group_progress_bg);
        numText = findViewById(R.ViewIds.tv_group_num);
        giftImage = findViewById(R.ViewIds.iv_group_image);
        progressView = findViewById(R.ViewIds.group_progress);
        continuousNumView = findViewById(R.ViewIds.continuous_num_view);
        longClickSendButton = findViewById(R.ViewIds.iv_long_click_continue_send);
        arcSendButton = findViewById(R.ViewIds.iv_arc_long_click_continue_send);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Both layout flags are read once here; the old-box key is stored per logged-in user id.
        arcBoxEnabled = HFKVStore.getBool("is_arc_gift_box", false);
        oldBoxEnabled = HFKVStore.getBool("old_gift_box" + UserInfoUtils.INSTANCE.getLoginUid(), false);

        setupTouchListener();
        updateViewVisibility(arcBoxEnabled, oldBoxEnabled);
    }

    public final void setupTouchListener() {
        // Sends per second while held; the default of 2 gives a 1000 / 2 = 500 ms repeat delay.
        int sendFreq = HFKVStore.getInt("key_gift_send_frequency_num_limit", 2);
        int delay = 1000 / sendFreq;

        this.setOnTouchListener((view, motionEvent) -> handleTouch(delay, view, motionEvent));
    }

    /**
     * Only arc on with old box off hides the progress ring, hold button and counter, leaving just
     * the arc button; arc on with old box hides only the arc button, and arc off shows all four.
     */
    public final void updateViewVisibility(boolean arcEnabled, boolean oldBoxEnabled) {
        if (arcEnabled) {
            if (oldBoxEnabled) {
                arcSendButton.setVisibility(GONE);
                progressBg.setVisibility(VISIBLE);
                longClickSendButton.setVisibility(VISIBLE);
                continuousNumView.setVisibility(VISIBLE);
            } else {
                arcSendButton.setVisibility(VISIBLE);
                progressBg.setVisibility(GONE);
                longClickSendButton.setVisibility(GONE);
                continuousNumView.setVisibility(GONE);
            }

        } else {
            arcSendButton.setVisibility(VISIBLE);
            progressBg.setVisibility(VISIBLE);
            longClickSendButton.setVisibility(VISIBLE);
            continuousNumView.setVisibility(VISIBLE);
        }
    }

    /**
     * Always returns true so the view keeps receiving the rest of the gesture, including UP or
     * CANCEL after a DOWN it ignored.
     */
    public final boolean handleTouch(int delay, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HFLog.i(TAG, "ACTION_DOWN");
                if (getVisibility() != VISIBLE) {
                    return true;
                }
                // The press start time lets onPressRelease tell a tap from a hold.
                pressStartTime = System.currentTimeMillis();
                // A previous hold timer is disposed first so two repeat streams never run at once.
                if (continueDisposable != null && !continueDisposable.isDisposed()) {
                    continueDisposable.dispose();
                }
                // The first repeat fires at 600 ms, then every delay ms; with delay 500 a 1.3 s
                // hold sends at 600 and 1100 ms, giving two repeated sends and no tap send.
                continueDisposable = Observable.interval(600, delay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose(() -> HFLog.i(TAG, "continue:doOnDispose"))
                        .to(AutoDispose.autoDisposable(new AutoDisposeViewProvider(this)))
                        .subscribe(this::onContinueTick);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onPressRelease();
                break;
            default:
                break;

        }
        return true;
    }

    public final void onPressRelease() {
        // A release within 500 ms counts as a tap and sends once; since the first repeat fires at
        // 600 ms, a press released between 500 and 600 ms sends nothing.
        if (System.currentTimeMillis() - pressStartTime <= 500) {
            sendGift(false);
        }
        if (continueDisposable != null && !continueDisposable.isDisposed()) {
            HFLog.i("RawGitGroupView", "onActionUpOrCancle");
            continueDisposable.dispose();
        }
    }

    public final void onContinueTick(Long tick) {
        sendGift(true);
    }

    public final void sendGift(boolean isContinuous) {
        SendGiftBean gift = getGift();
        HFLog.d(TAG, "sendGift isContinuous:" + isContinuous + ",enable:" + sendEnabled);
        if (gift == null || !sendEnabled) {
            return;
        }
        // Each accepted send vibrates for 100 ms when the device has a vibrator.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(100);
        }
        sendPending = true;

        // A tap blocks further sends until its response or error arrives; repeated sends do not
        // change the flag.
        if (!isContinuous) {
            setSendEnabled(false);
        }
        // The subscription goes into disposables, so releaseDisposables cancels a pending reply; a
        // tap is re-enabled either by onSendResponse on success or by the error handler below.
        Disposable disposable = TcpPipeBus.Companion.getInstance()
                .sendTcpCmd(new SendGiftConverter(continuousFlag,gift))
                .doOnDispose(() -> HFLog.i(TAG, "sendGift:doOnDispose"))
                .subscribe(response -> {
                    onSendResponse(isContinuous, response);
                }, throwable -> {
                    HFLog.e(TAG, "sendGift error:" + throwable);
                    if (!isContinuous) {
                        setSendEnabled(true);
                    }
                });

        disposables.add(disposable);
    }

    public final void onSendResponse(boolean isContinuous, TcpResponse response) {
        if (!isContinuous) {
            setSendEnabled(true);
        }

        // The response content is only logged; nothing in it changes the box.
        HFLog.e(TAG, "response" + response);
    }

    public final void registerBusEvents() {
        disposables.add(HFBus.getInstance().register(TAG, SendGiftBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGift));

        // Clears the box when the gift box selection changes to another gift; a null or empty id,
        // no shown gift, or an id equal to the shown item leaves it alone.
        disposables.add(HFBus.getInstance().register(TAG, GiftBoxRawChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GiftBoxRawChangeEvent>() {
                    @Override
                    public void accept(GiftBoxRawChangeEvent event) {
                        String giftId = event.getGiftId();
                        if (giftId == null) {
                            return;
                        }
                        HFLog.i(TAG, "GiftBoxSelectEvent selectGiftInfo.id=" + giftId);
                        if (TextUtils.isEmpty(giftId) || getGift() == null
                                || giftId.equals("" + getGift().getContent().getItem())) {
                            return;
                        }
                        resetGift();
                    }
                }));
    }


    public final void showGift(SendGiftBean gift) {

        // Beans without content or an item are ignored without touching the current box.
        if (gift == null || gift.getContent() == null || gift.getContent().getItem() == null) {
            return;
        }

        // Inventory gifts need stock at least equal to the group count: with stock 3 and num 10
        // the box is cleared instead. Stock reads 0 when no listener is set, so any num above 0
        // clears the box then.
        if ("1".equals(gift.getContent().isInventory())) {
            // 判断礼物库存是否满足发送数量
            long stockMum = getStockNum(gift.getContent().getItem().toString());
            if (gift.getContent().getNum() != null && stockMum < gift.getContent().getNum()) {
                resetGift();
                return;
            }
        }

        // Only an accepted gift updates the box: it re-enables sending, starts the shared timer if
        // needed, stores the bean, shows it and refills the countdown, so each matching echo keeps
        // the box up for another 5 s.
        if (isContinuousSameGift(gift)) {
            sendPending = false;
            continuousNumView.setContent(gift.getContent().getGroupnum());
            HFLog.d("tageliansong", "gift.getContent().getGroupNum()" + gift.getContent().getGroupnum());
            setSendEnabled(true);
            startProgressTimer();
            this.gift = gift;
            giftImage.setImageURI(gift.getContent().getExtra().getGiftpic());
            // Shows the group count as x followed by the number, for example x10.
            numText.setText(String.format(Locale.CHINA, "x%d", gift.getContent().getNum()));
            // Going visible also reports game-gift progress through the setVisibility override.
            setVisibility(View.VISIBLE);
            startRotateAnimation();
            resetProgress();
        }
    }

    public final SendGiftBean getGift() {
        return gift;
    }

    /**
     * Accepts only gifts marked continuing ("1") whose sender fid equals the logged-in uid; with
     * no gift shown that is enough, otherwise item and num must both equal the shown gift's, so
     * item 5 x10 followed by item 5 x1 is rejected. A logged-out user never matches.
     */
    public final boolean isContinuousSameGift(SendGiftBean gift) {
        if (gift == null) {
            return false;
        }

        boolean isSelf = false;
        if (UserInfoUtils.INSTANCE.isLogin()) {
            String uid = UserInfoUtils.INSTANCE.getLoginUid();
            isSelf = uid.equals(gift.getFid());
        }
        HFLog.e(TAG, "isContinue:" + gift.getContent().isContinue() + ",IsSelf:" + isSelf);
        boolean con = false;
        if (this.gift == null) {
            if (gift.getContent().isContinue().toString().equals("1")  && isSelf)

            {
                con = true;
            }
            HFLog.e(TAG, "con:" + con);
            return con;
        }
        if (gift.getContent().isContinue().toString().equals("1") &&
                Objects.equals(this.gift.getContent().getItem(), gift.getContent().getItem()) && Objects.equals(gift.getContent().getNum(), this.gift.getContent().getNum())  && isSelf) {
            con = true;
        }

        HFLog.e(TAG, "gift item:" + gift.getContent().getItem() + ",mGift item:" + this.gift.getContent().getItem()
                + ",gift num:" + gift.getContent().getNum() + ", mGift num:" + this.gift.getContent().getNum() + ",con:" + con);

        return con;
    }

    public final long getStockNum(String item2STD) {
        return giftChangeListener != null ? giftChangeListener.getStockNum(item2STD) : 0;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Dims every child to 60% opacity while pressed and restores full opacity on release.
        if (pressed) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setAlpha(0.6f);
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setAlpha(1f);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Every visibility change, including the hide in resetGift, republishes the game-gift
        // progress state.
        super.setVisibility(visibility);
        processGameGiftProgress();
    }

    public void setGiftChangeListener(OnGiftChangeListener giftChangeListener) {
        this.giftChangeListener = giftChangeListener;
    }

    public final void resetGift() {
        // Visibility is set before gift and progressInfo are cleared, so the hide still reports
        // the old progressInfo with showProgress false.
        sendPending = true;
        cancelRotateAnimation();
        setVisibility(INVISIBLE);
        gift = null;
        progressInfo = null;
        // Stops held-press repeats; the shared progress interval is left running.
        if (continueDisposable != null && !continueDisposable.isDisposed()) {
            continueDisposable.dispose();

        }

    }


    public final void setSendEnabled(boolean enable) {
        sendEnabled = enable;
    }

    public final void startRotateAnimation() {
        if (rotateAnim == null) {
            rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gift_group_rotate);
        }
        // The loaded animation is reused until cancelRotateAnimation drops it, after which the
        // next start reloads it.
        progressBg.startAnimation(rotateAnim);
    }

    public final void cancelRotateAnimation() {
        if (rotateAnim != null) {
            rotateAnim.cancel();
            rotateAnim = null;
        }
    }


    public final void startProgressTimer() {
        if (progressRunning) {
            return;
        }
        progressRunning = true;
        // Ticks every 25 ms on the main thread until disposables is disposed.
        disposables.add(Observable.interval(
                (long) (5 * 5), (long) (5 * 5), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onProgressTick)
                .subscribe());
    }

    public final void onProgressTick(Long tick) {
        if (remainingCount > 0) {
            // Remaining ticks as a percentage of the full countdown
            float angle = remainingCount / (float) maxCount * 100f;
            // With remainingCount 150 this gives 150 / 200 × 100 = 75; the first tick after a
            // refill shows 100.
            setProgress((int) angle);
            remainingCount--;
            // The 200th tick after a refill hides and clears the box.
            if (remainingCount == 0) {
                resetGift();
            }
        }
    }

    public final void resetProgress() {
        // Refilling restarts the full 200-tick countdown from a full ring.
        remainingCount = maxCount;
        setProgress(100);
    }

    public final void setProgress(int progress) {
        GroupProgressView.Companion.setProgress(progressView, progress);
    }

    public final void processGameGiftProgress() {
        HFLog.i(TAG, "processGameGiftProgressInfo ： " + progressInfo + "; visibility = " + getVisibility());

        // Posts one of three results: an event with a null payload when no progress info exists,
        // showProgress false when hidden or when the item differs from the shown gift (the latter
        // also dropping progressInfo), and showProgress true otherwise.
        if (progressInfo == null) {
            GameGiftProcessEvent processEvent = new GameGiftProcessEvent(progressInfo);
            HFBus.getInstance().postEvent(processEvent);
            return;
        }

        if (getVisibility() != VISIBLE) {
            progressInfo.setShowProgress(false);
            GameGiftProcessEvent processEvent = new GameGiftProcessEvent(progressInfo);
            HFBus.getInstance().postEvent(processEvent);
            return;
        }


        HFLog.i(TAG, "processGameGiftProgressInfo, mGift id = " + (gift != null ? gift.getContent().getItem() : "") + "; processGameGift id = " + progressInfo.getItem());
        // The shown gift's item is compared as text against progressInfo's item.
        if (!TextUtils.equals(String.valueOf(gift.getContent().getItem()), progressInfo.getItem())) {
            progressInfo.setShowProgress(false);
            GameGiftProcessEvent processEvent = new GameGiftProcessEvent(progressInfo);
            HFBus.getInstance().postEvent(processEvent);
            progressInfo = null;
            return;
        }

        progressInfo.setShowProgress(true);
        GameGiftProcessEvent processEvent = new GameGiftProcessEvent(progressInfo);
        HFBus.getInstance().postEvent(processEvent);
    }

}
