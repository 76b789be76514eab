/*
 * Plays a one-shot SVGA pairing animation with two users' circular avatars and names, handling
 * requests one at a time through a FIFO queue. showHoldHandAnim enqueues each list. tryPlayNext
 * takes the next list with at least two entries when nothing is loading or animating. loadAndPlay
 * then downloads both avatars together with RxJava zip, and playHoldHandAnim parses the bundled
 * asset and fills its slots via buildDynamicEntity. The SVGA onFinished callback clears loading
 * and pulls the next item, so loading together with animView.isAnimating forms the busy gate.
 * stopAnim sets stopped, empties the queue and cancels the download, and only onResume clears
 * stopped again.
 */
package com.fv.live.room.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.fv.live.room.R;
import com.fv.live.room.api.HoldHandApi;
import com.fv.live.room.bean.RadioHeartbeatBean;
import com.hf.baselib.net.HFNetWorkManager;
import com.hf.baselib.utils.BitmapUtils;
import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselib.utils.StringFormatUtil;
import com.hf.baselibcore.tools.RxSchedulersUtil;
import com.hf.svga_player.SVGACallback;
import com.hf.svga_player.SVGADrawable;
import com.hf.svga_player.SVGADynamicEntity;
import com.hf.svga_player.SVGAImageView;
import com.hf.svga_player.SVGAParser;
import com.hf.svga_player.SVGAVideoEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import okhttp3.ResponseBody;

public class HoldHandAnimHelp {

    public static final String TAG = "HoldHandAnimHelp";
    public static final String HOLD_HAND_SVGA = "svga/hold/online_pair.svga";

    public SVGAImageView animView;
    public Disposable disposable;
    public SVGAParser parser;
    /**
     * While true, new requests are ignored and in-flight results are discarded instead of played.
     */
    public boolean stopped = false;
    public final Resources resources = ContextHolder.INSTANCE.getContext().getResources();
    public final int handSize = DensityUtil.getResourcesDimension(R.dimen.radio_hald_hold_anim_user_hend);
    /**
     * Holds each waiting pair in arrival order; it is polled only by tryPlayNext and cleared by
     * stopAnim.
     */
    public final Queue<List<RadioHeartbeatBean>> pendingQueue = new LinkedList<>();
    /**
     * Set when loading starts, so requests arriving during avatar download or SVGA parsing are
     * queued rather than started in parallel.
     */
    public boolean loading = false;

    public HoldHandAnimHelp(SVGAImageView animView) {
        setupAnimView(animView);
    }

    public final void setupAnimView(SVGAImageView animView) {
        this.animView = animView;
        // A single loop makes onFinished fire once per item, and that callback is what advances
        // the queue.
        animView.setLoops(1);
        animView.setClearsAfterStop(true);
        animView.setCallback(new SVGACallback() {

            @Override
            public void onStep(int i, double percentage) {
            }

            @Override
            public void onFinished() {
                loading = false;
                tryPlayNext();
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }
        });
    }

    /**
     * After this, showHoldHandAnim ignores calls until onResume. The queue has been cleared, so
     * nothing plays again until new requests arrive.
     */
    public void onPause() {
        stopAnim();
    }

    public void onResume() {
        stopped = false;
    }

    public final boolean isBusy() {
        return loading || animView.isAnimating();
    }

    public void showHoldHandAnim(List<RadioHeartbeatBean> list) {
        if (stopped || animView == null) return;

        // Both branches enqueue the list; only the idle path starts playback right away.
        if (isBusy()) {
            pendingQueue.offer(list);
            return;
        }
        //直接入队并触发
        pendingQueue.offer(list);
        tryPlayNext();
    }

    /**
     * Expects at least two entries, which tryPlayNext checks before calling. Only the first two
     * are used.
     */
    public final void loadAndPlay(List<RadioHeartbeatBean> list) {
        loading = true;

        String firstPicUser = list.get(0).getPicuser();
        String secondPicUser = list.get(1).getPicuser();

        // Each source already swaps in the default avatar on its own error, so zip normally emits
        // one pair. An error that still arrives here falls back to default avatars for both users.
        Observable.zip(
                loadAvatarObservable(firstPicUser),
                loadAvatarObservable(secondPicUser),
                (bitmap1, bitmap2) -> new Bitmap[]{bitmap1, bitmap2}
        ).compose(RxSchedulersUtil.rxSchedulerHelperMain()).subscribe(new Observer<Bitmap[]>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so stopAnim can cancel an in-flight download.
                HoldHandAnimHelp.this.disposable = d;
            }

            @Override
            public void onNext(Bitmap[] bitmaps) {
                onBitmapsLoaded(bitmaps, list);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                playWithDefaultAvatars(list);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A missing alias on either user skips this pair and moves to the next queued one. For
     * example, aliases "Tom" and "" produce no animation.
     */
    public final void onBitmapsLoaded(Bitmap[] bitmaps, List<RadioHeartbeatBean> list) {
        if (stopped || bitmaps == null || bitmaps.length < 2) {
            loading = false;
            tryPlayNext();
            return;
        }
        String alias1 = list.get(0).getAlias();
        String alias2 = list.get(1).getAlias();
        if (TextUtils.isEmpty(alias1) || TextUtils.isEmpty(alias2)) {
            loading = false;
            tryPlayNext();
            return;
        }
        playHoldHandAnim(bitmaps[0], alias1, bitmaps[1], alias2);
    }

    public final void playHoldHandAnim(Bitmap bitmap1, String alias1,
                                  Bitmap bitmap2, String alias2) {
        if (bitmap1 == null || bitmap2 == null) {
            loading = false;
            return;
        }

        // Created lazily on first use and reused for later animations.
        if (parser == null) {
            parser = new SVGAParser(ContextHolder.INSTANCE.getContext());
        }

        try {
            parser.parse(HOLD_HAND_SVGA, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    try {
                        SVGADynamicEntity svgaDynamicEntity = buildDynamicEntity(
                                bitmap1, alias1, bitmap2, alias2);
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, svgaDynamicEntity);
                        if (animView != null && !stopped) {
                            animView.setImageDrawable(drawable);
                            animView.startAnimation();
                            //loading should stay true until onFinished callback
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {
                    loading = false;
                }
            });
        } catch (Exception e) {
            loading = false;
            e.printStackTrace();
        }
    }

    /**
     * The keys must match layer names in the SVGA asset. The "username" slots get both centred
     * white 11dp text and a background image, and each alias is shortened with subStringContent(8,
     * …) before drawing. All resource images are decoded again on every call.
     */
    public final SVGADynamicEntity buildDynamicEntity(Bitmap bitmap1, String alias1,
                                                 Bitmap bitmap2, String alias2) {
        SVGADynamicEntity svgaDynamicEntity = new SVGADynamicEntity();

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtil.dip2px(11f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        svgaDynamicEntity.setDynamicText(StringFormatUtil.INSTANCE.subStringContent(8, alias1), textPaint, "username1");
        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.username), "username1");
        svgaDynamicEntity.setDynamicImage(bitmap1, "user1");

        TextPaint textPaint2 = new TextPaint();
        textPaint2.setColor(Color.WHITE);
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setTextSize(DensityUtil.dip2px(11f));
        svgaDynamicEntity.setDynamicText(StringFormatUtil.INSTANCE.subStringContent(8, alias2), textPaint2, "username2");
        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.username), "username2");
        svgaDynamicEntity.setDynamicImage(bitmap2, "user2");

        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.text), "text");
        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.textlight), "textlight");
        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.wingleft), "wingleft");
        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.wingright), "wingright");
        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.biglove), "biglove");
        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.smalllove), "smalllove");
        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.headstrokes1), "Headstrokes1");
        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.headstrokes2), "Headstrokes2");
        svgaDynamicEntity.setDynamicImage(BitmapFactory.decodeResource(resources, R.drawable.starlight), "Starlight");
        return svgaDynamicEntity;
    }

    /**
     * One default bitmap is shared by both avatar slots.
     */
    public final void playWithDefaultAvatars(List<RadioHeartbeatBean> list) {
        Bitmap avatar = createDefaultAvatar();
        onBitmapsLoaded(new Bitmap[]{avatar, avatar}, list);
    }

    public final void tryPlayNext() {
        // Called after each finish and on enqueue. Lists with fewer than two entries are polled
        // and dropped without playing.
        if (stopped || isBusy()) return;
        List<RadioHeartbeatBean> next = pendingQueue.poll();
        if (next != null && next.size() >= 2) {
            loadAndPlay(next);
        }
    }

    public final void stopAnim() {
        stopped = true;
        loading = false;
        if (disposable != null) {
            disposable.dispose();
        }
        if (animView != null) {
            // Passing true also clears the displayed frame.
            animView.stopAnimation(true);
        }
        pendingQueue.clear();
    }

    public final Bitmap createDefaultAvatar() {
        return toCircleAvatar(BitmapFactory.decodeResource(resources, R.drawable.hold_hand_user_default));
    }

    /**
     * A null source falls back to the default resource. Otherwise the bitmap is resized to a
     * handSize square and cropped to a circle.
     */
    public final Bitmap toCircleAvatar(Bitmap src) {
        if (src == null) {
            return createDefaultAvatar();
        }
        Bitmap resize = BitmapUtils.resizeBitmap(src, handSize, handSize);
        return BitmapUtils.getSmallCircleBitmap(resize);
    }

    /**
     * The body is closed even if decoding throws. A null bitmap becomes an IOException, so the map
     * step errors and onErrorReturn supplies the default avatar.
     */
    public final Bitmap decodeAvatar(String url, ResponseBody body) throws IOException {
        Bitmap bit;
        try {
            bit = BitmapFactory.decodeStream(body.byteStream());
        } finally {
            body.close();
        }
        if (bit == null) {
            throw new IOException("BitmapFactory.decodeStream returned null for url: " + url);
        }
        return toCircleAvatar(bit);
    }

    public final Bitmap onAvatarError(Throwable throwable) {
        throwable.printStackTrace();
        return createDefaultAvatar();
    }

    public final Observable<Bitmap> loadAvatarObservable(String url) {
        // An empty URL yields the default avatar at once, with no network request.
        if (TextUtils.isEmpty(url)) {
            return Observable.just(createDefaultAvatar());
        }
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
                .create(HoldHandApi.class)
                .downloadPicFromNet(url)
                .map(body -> decodeAvatar(url, body))
                .onErrorReturn(this::onAvatarError);
    }
}
