/*
 * Shows gift runway banners one at a time: it slides this view in from the left, then fades it
 * out. Items wait in a queue of RoomRunwayBean wrappers. Type "1" wraps a RunwayBean and joins the
 * tail; type "2" wraps a CustomGiftRunwayBean and goes to the head. showNextFromQueue pops the
 * head into currentItem and fills either the ordinary or the custom layout. The fade animator's
 * end listener resets the view and pops again, so the queue drains itself through animation
 * callbacks. Detaching from the window empties the queue and cancels the animations.
 */
package com.fv.live.room.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.applog.tracker.Tracker;
import com.fv.live.room.R;
import com.fv.live.room.bean.CustomGiftRunwayBean;
import com.fv.live.room.bean.RoomRunwayBean;
import com.fv.live.room.bean.RunwayBean;
import com.fv.live.room.event.RunwayEvent;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;
import com.hf.sdk.func.communication.bus.HFBus;

import java.util.ArrayList;
import java.util.List;

public class GiftRunwayView extends LinearLayout implements View.OnClickListener {
    public ObjectAnimator slideAnimator;
    public ObjectAnimator fadeAnimator;
    public HFImageView giftImage;
    public TextView runwayInfo;
    public LottieAnimationView lottieView;
    public HFImageView arrowIcon;
    /**
     * Pending items, with the head shown next; an item is removed before it is shown, so the one
     * on screen is not in here.
     */
    public List<RoomRunwayBean> queue = new ArrayList<>();
    public boolean busy = false;
    public String limitRoomUid;
    /**
     * The item on screen, or null when idle. showNextFromQueue sets it; resetView and
     * releaseAnimations clear it. The add methods read it to decide whether to start playback.
     */
    public RoomRunwayBean currentItem;
    /**
     * The last shown item, used by clicks. resetView does not clear it.
     */
    public RoomRunwayBean currentBean;
    public View picBackground;

    public Activity activity;
    public AnimatorSet animatorSet;

    /**
     * Display width in pixels, the starting translation of the slide-in.
     */
    public int screenWidth;
    public HFImageView customHeadImage;
    public DraweeTextView customRunwayInfo;
    public HFImageView customArrowIcon;
    public HFImageView customBgImage;
    public View ordinaryLayout;
    public View customLayout;


    public GiftRunwayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftRunwayView(Context context) {
        super(context);
        initView(context);
    }

    public GiftRunwayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Playback starts here only if the queue was empty and nothing is on screen. While a banner
     * shows, the new item just waits; the fade-end callback picks it up later.
     */
    public void addCustomGiftRunwayItem(CustomGiftRunwayBean customGiftRunwayBean) {
        if (queue.size() == 0) {
            enqueueItem(null,customGiftRunwayBean,"2");
            if (currentItem == null) {
                showNextFromQueue();
            }
        } else {
            enqueueItem(null,customGiftRunwayBean,"2");
        }
    }

    /**
     * Same flow as addCustomGiftRunwayItem, but for type "1" items.
     */
    public void addRunwayItem(RunwayBean runwayBean) {
        if (queue.size() == 0) {
            enqueueItem(runwayBean,null,"1");
            if (currentItem == null) {
                showNextFromQueue();
            }
        } else {
            enqueueItem(runwayBean, null,"1");
        }
    }

    public final void enqueueItem(RunwayBean runwayBean,CustomGiftRunwayBean customGiftRunwayBean, String runWayType) {
        RoomRunwayBean roomRunwayBean = new RoomRunwayBean();
        roomRunwayBean.setRunwayBean(runwayBean);
        roomRunwayBean.setCustomGiftRunwayBean(customGiftRunwayBean);
        roomRunwayBean.setRunWayType(runWayType);
        // Example: with queue [A1, B1], adding custom C gives [C, A1, B1]. Adding custom D next
        // gives [D, C, A1, B1], so the newest custom item plays first.
        if (TextUtils.equals("1",runWayType)) {
            queue.add(roomRunwayBean);
        } else {
            queue.add(0,roomRunwayBean);
        }
    }

    /**
     * Built once: the offsets capture screenWidth at the first call, and later calls only change
     * the duration. It moves translationX from -screenWidth to 0.
     */
    public final void setupSlideAnimator(int time) {
        if (slideAnimator == null) {
            float[] offsets = new float[]{-screenWidth, 0};
            slideAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, offsets);
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // resetView leaves the view INVISIBLE, so it becomes visible as the slide
                    // begins.
                    setVisibility(VISIBLE);
                    setPivotX(getScreenWidth(GiftRunwayView.this));
                    super.onAnimationStart(animation);
                }
            });
        }
        slideAnimator.setDuration(time);
    }

    public static int getScreenWidth(GiftRunwayView giftRunwayView) {
        return giftRunwayView.screenWidth;
    }

    /**
     * A single shared animator; each call overwrites duration and start delay. That is why both
     * the Lottie path (delay 0) and playSequence (delay 2500) set it before starting.
     */
    public final void setupFadeAnimator(int delay, int time) {
        if (fadeAnimator == null) {
            float[] alphas = new float[]{1, 0};
            fadeAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, alphas);
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Resetting first hides the view and clears currentItem even when the queue
                    // turns out to be empty.
                    resetView();
                    showNextFromQueue();
                }
            });
        }
        fadeAnimator.setDuration(time);
        fadeAnimator.setStartDelay(delay);
    }

    public final void initView(Context context) {
        // The view must be created with an Activity context; any other context makes this cast
        // throw ClassCastException.
        activity = (Activity) context;

        LayoutInflater.from(context).inflate(R.layout.runway_view_layout, this, true);

        ordinaryLayout = findViewById(R.id.ordinary_runway_view_layout);
        customLayout = findViewById(R.id.custom_runway_view_layout);

        bindCustomViews();
        bindOrdinaryViews();
    }

    public final void bindCustomViews() {
        customHeadImage = findViewById(R.id.custom_head_image);
        customRunwayInfo = findViewById(R.id.custom_runway_info);
        customArrowIcon = findViewById(R.id.custom_arrow_icon);
        customBgImage = findViewById(R.id.custom_runway_pic_background);

        customLayout.setOnClickListener(this);
    }

    public final void bindOrdinaryViews() {
        giftImage = findViewById(R.id.gift_image);
        runwayInfo = findViewById(R.id.runway_info);
        lottieView = findViewById(R.id.ll_runway_lottie_background);
        arrowIcon = findViewById(R.id.arrow_icon);
        picBackground = findViewById(R.id.ll_runway_pic_background);
        // Width comes from the ContextHolder context's display metrics, not from this view's own
        // context.
        Context context = ContextHolder.INSTANCE.getContext();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;

        ordinaryLayout.setOnClickListener(this);
    }

    public static ObjectAnimator getFadeAnimator(GiftRunwayView giftRunwayView) {
        return giftRunwayView.fadeAnimator;
    }

    public static LottieAnimationView getLottieView(GiftRunwayView giftRunwayView) {
        return giftRunwayView.lottieView;
    }

    /**
     * Called every time the large layout is applied, so it adds a listener each time. resetView
     * removes all listeners between items, leaving one active at a time. When the Lottie animation
     * ends, a fade with no delay starts, which leads to reset and the next item. The animation is
     * only loaded here; startOrdinaryAnimation plays it.
     */
    public final void loadLottieAnimation() {
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setupFadeAnimator(0, 250);
                getFadeAnimator(GiftRunwayView.this).start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        lottieView.setImageAssetDelegate(null);
        lottieView.setColorFilter(null);
        lottieView.setAnimation("lottie/runway.zip");
        lottieView.setFrame(1);
    }

    public final void startOrdinaryAnimation() {
        setupSlideAnimator(250);
        slideAnimator.start();

        // The 250 ms wait matches the slide duration, so the Lottie background starts once the
        // view is in place. The fade then follows the Lottie end, not a fixed delay.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                getLottieView(GiftRunwayView.this).playAnimation();
            }
        }, 250);
    }

    public final void releaseAnimations() {
        if (activity != null) {
            activity = null;
        }

        queue.clear();

        // Listeners go before cancel because cancel also fires onAnimationEnd, whose fade listener
        // would reset the view and pull the next item.
        if (slideAnimator != null) {
            slideAnimator.removeAllListeners();
            slideAnimator.cancel();
            slideAnimator = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        currentItem = null;
        if (lottieView != null) {
            // Lottie listeners are removed for the same reason: its end listener would start a
            // fade.
            lottieView.removeAllAnimatorListeners();
            lottieView.cancelAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // currentBean is null only before the first item. The event carries limitRoomUid, which
        // stays null unless setLimitRoomUid was called.
        if (currentBean != null) {
            RunwayEvent runwayEvent = new RunwayEvent(currentBean, limitRoomUid);
            HFBus.getInstance().postEvent(runwayEvent);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAnimations();
    }

    public final void applyCompactLayout() {
        // Compact style: 10 dp text converted to sp. The Lottie view is hidden and collapsed to
        // height 0, and the static picture background is shown instead. The casts require a
        // RelativeLayout parent for the Lottie view and ConstraintLayout parents for the arrow and
        // gift image.
        runwayInfo.setTextSize(DensityUtil.px2sp(DensityUtil.dip2px(10)));
        lottieView.setVisibility(INVISIBLE);
        picBackground.setVisibility(VISIBLE);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lottieView.getLayoutParams();
        lp.height = 0;
        lottieView.setLayoutParams(lp);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrowIcon.getLayoutParams();
        layoutParams.rightMargin = DensityUtil.dip2px(13);
        layoutParams.width = DensityUtil.dip2px(14);
        layoutParams.height = DensityUtil.dip2px(14);
        arrowIcon.setLayoutParams(layoutParams);
        arrowIcon.setImageResource(R.drawable.runway_arrow1);

        layoutParams = (ConstraintLayout.LayoutParams) giftImage.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(12);
        layoutParams.width = DensityUtil.dip2px(24);
        layoutParams.height = DensityUtil.dip2px(24);
        giftImage.setLayoutParams(layoutParams);
    }

    public final void applyLargeLayout() {
        lottieView.setVisibility(VISIBLE);
        picBackground.setVisibility(INVISIBLE);

        runwayInfo.setTextSize(DensityUtil.px2sp(DensityUtil.dip2px(11)));

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lottieView.getLayoutParams();
        // Height keeps a 30:342 ratio to the current width, rounded to the nearest pixel. Example
        // at density 3: width 1026 px gives scale 1.0 and height 90 px; width 513 px gives 45 px.
        // Before the first layout the width is 0, so the height is 0.
        float scale = ((float)lottieView.getWidth()) / DensityUtil.dip2px(342);
        lp.height = (int)(DensityUtil.dip2px(30) * scale + 0.5f);

        lottieView.setLayoutParams(lp);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrowIcon.getLayoutParams();
        layoutParams.rightMargin = DensityUtil.dip2px(16);
        layoutParams.width = DensityUtil.dip2px(16);
        layoutParams.height = DensityUtil.dip2px(16);
        arrowIcon.setLayoutParams(layoutParams);
        arrowIcon.setImageResource(R.drawable.runway_arrow2);

        layoutParams = (ConstraintLayout.LayoutParams) giftImage.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dip2px(16);
        layoutParams.width = DensityUtil.dip2px(36);
        layoutParams.height = DensityUtil.dip2px(36);

        giftImage.setLayoutParams(layoutParams);

        loadLottieAnimation();
    }

    public final void resetView() {
        // The fade leaves alpha at 0; without this the next slide-in would be invisible.
        setAlpha(1);
        setVisibility(INVISIBLE);
        ordinaryLayout.setVisibility(INVISIBLE);
        customLayout.setVisibility(GONE);

        // Stops the Lottie animation so a stale end callback cannot start a second fade.
        lottieView.removeAllAnimatorListeners();
        lottieView.cancelAnimation();
        currentItem = null;
    }

    /**
     * Example: a 250 ms slide, then the fade waits 2500 ms and runs 250 ms, so the banner lasts
     * about 3000 ms. A new set is built each time around the same two reused animators.
     */
    public final void playSequence() {
        setupSlideAnimator(250);
        setupFadeAnimator(2500, 250);

        // 用animatorSet来控制两个动画的播放顺序
        animatorSet = new AnimatorSet();
        animatorSet
                .play(fadeAnimator)
                .after(slideAnimator);

        animatorSet.start();
    }

    public void setLimitRoomUid(String limitRoomUid) {
        this.limitRoomUid = limitRoomUid;
    }

    public void showOrdinary(RoomRunwayBean roomRunwayBean) {
        currentBean = roomRunwayBean;
        // Default text color. Only style 2 changes it. Styles other than 1 and 2 apply no layout,
        // keeping whatever the previous item set.
        String color = "#ffffffff";

        if (roomRunwayBean.getRunwayBean().getStyle() == 1) {
            applyCompactLayout();
        } else if (roomRunwayBean.getRunwayBean().getStyle() == 2) {
            applyLargeLayout();
            color = "#ff382313";
        }

        giftImage.setImageURI(roomRunwayBean.getRunwayBean().getImg());
        runwayInfo.setTextColor(Color.parseColor(color));
        runwayInfo.setText(currentBean.getRunwayBean().getSpanBuilder());
        runwayInfo.getPaint().setFakeBoldText(true);

        ordinaryLayout.setVisibility(VISIBLE);
        ordinaryLayout.requestLayout();

        // Style 2 takes the Lottie path, where the fade follows the Lottie end. Every other style
        // uses the fixed-time sequence.
        if (roomRunwayBean.getRunwayBean().getStyle() != 2) {
            playSequence();
        } else {
            startOrdinaryAnimation();
        }
    }

    /**
     * Each image's width and height come from the bean's icon configs and are applied directly as
     * layout sizes in pixels. Custom items always use the fixed-time sequence.
     */
    public final void showCustom(RoomRunwayBean runwayBean) {
        currentBean = runwayBean;

        CustomGiftRunwayBean customGiftRunwayBean = runwayBean.getCustomGiftRunwayBean();

        ViewGroup.LayoutParams image1LayoutParams = customBgImage.getLayoutParams();
        image1LayoutParams.width = customGiftRunwayBean.getBgIconConf().getWidth();
        image1LayoutParams.height = customGiftRunwayBean.getBgIconConf().getHeight();
        customBgImage.setLayoutParams(image1LayoutParams);
        customBgImage.setImageURI(customGiftRunwayBean.getBgIconConf().getUrl());

        ViewGroup.LayoutParams image2LayoutParams = customHeadImage.getLayoutParams();
        image2LayoutParams.width = customGiftRunwayBean.getHeadIconConf().getWidth();
        image2LayoutParams.height = customGiftRunwayBean.getHeadIconConf().getHeight();
        customHeadImage.setLayoutParams(image2LayoutParams);
        customHeadImage.setImageURI(customGiftRunwayBean.getHeadIconConf().getUrl());

        ViewGroup.LayoutParams image3LayoutParams = customArrowIcon.getLayoutParams();
        image3LayoutParams.width = customGiftRunwayBean.getBtnIconConf().getWidth();
        image3LayoutParams.height = customGiftRunwayBean.getBtnIconConf().getHeight();
        customArrowIcon.setLayoutParams(image3LayoutParams);
        customArrowIcon.setImageURI(customGiftRunwayBean.getBtnIconConf().getUrl());

        customRunwayInfo.setText(currentBean.getCustomGiftRunwayBean().getSpanBuilder());
        customRunwayInfo.getPaint().setFakeBoldText(true);
        customLayout.setVisibility(VISIBLE);

        playSequence();
    }

    public final void showNextFromQueue() {
        // An empty queue leaves the view idle with currentItem null, so the next add restarts
        // playback.
        if (queue.size() <= 0) {
            return;
        }

        currentItem = queue.remove(0);
        if (TextUtils.equals("1",currentItem.getRunWayType())) {
            showOrdinary(currentItem);
        } else {
            showCustom(currentItem);
        }
    }

    public static void triggerFadeSetup(GiftRunwayView giftRunwayView, int delay, int time) {
        giftRunwayView.setupFadeAnimator(delay,time);
    }

    public static void resetFromAnimation(GiftRunwayView giftRunwayView) {
        giftRunwayView.resetView();
    }

    public static void showNextFromAnimation(GiftRunwayView giftRunwayView) {
        giftRunwayView.showNextFromQueue();
    }
}
