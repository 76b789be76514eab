/*
 * Shows a sticker overlay whose content is drawn into a bitmap and posted as a
 * StickyNoteDrawEvent, not only shown as a normal view. setViewStoreOwner must be called to bind
 * the event sources. A StickyNoteEvent with a url loads a new note, StickyNoteMoveEvent deltas
 * from StickyNoteDragLayout are forwarded, and a StickyNoteReviewMsg from TcpPipeBus or the close
 * button hides the note. show captures contentView and posts a type 1 event with the bitmap and
 * on-screen position. reset posts a type 0 event for the current noteId, and move updates use type
 * 2. state is idle, showing or closed, and pause, resume and setStickyNoteState act only while it
 * is showing.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.fv.live.room.R;
import com.fv.live.room.bean.StickyNoteClickEvent;
import com.fv.live.room.event.StickyNoteEvent;
import com.fv.live.room.event.StickyNoteInputEvent;
import com.fv.live.room.event.StickyNoteMoveEvent;
import com.fv.live.room.event.StickyNoteReviewMsg;
import com.fv.live.stream.event.StickyNoteDrawEvent;
import com.hf.baselib.socketcore.TcpPipeBus;
import com.hf.baselib.widget.DraweeTextView;
import com.hf.imageload.HFImageView;
import com.hf.sdk.func.communication.bus.HFBus;
import com.hf.sdk.func.mvvm.tools.RxLifecycleToolsKt;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 贴画视图，内容截图后通过 StickyNoteDrawEvent 发送
 */
public class StickyNoteView extends FrameLayout {

    /**
     * Must be set before bindEvents runs, because each subscription is bound to this owner's
     * lifecycle.
     */
    public LifecycleOwner lifecycleOwner;
    public ViewModelStoreOwner viewModelStoreOwner;

    public final int STATE_IDLE = 0;
    public final int STATE_SHOWING = 1;
    public final int STATE_CLOSED = 2; // 手动关闭

    public int state;
    /**
     * Taken from the incoming event; above 0, the note shows an edit prompt and is not drawn
     * automatically.
     */
    public int maxLen;

    /**
     * Id of the note on display; an event with the same id is ignored, and reset sets it back to
     * null.
     */
    public String noteId;

    public View rootView;
    public View contentView;
    public ImageView closeButton;
    public DraweeTextView editText;
    /**
     * Sent with the click event and cleared by reset.
     */
    public String text = "";
    public HFImageView bgImage;

    public StickyNoteView(@NonNull Context context) {
        this(context, null);
    }

    public StickyNoteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyNoteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * The instance's hash code, so each view registers its own subscriptions on HFBus.
     */
    private String getHolderId() {
        return this.hashCode() + "";
    }

    public final void initViews(Context ctx) {
        // Inflated with attachToRoot false and then added, so the lookups below search this view's
        // own subtree.
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_sticky_note_view, this, false);
        addView(view);
        bgImage = findViewById(R.id.bg);
        editText = findViewById(R.id.edit_text);
        closeButton = findViewById(R.id.close);
        rootView = findViewById(R.id.root_fl);
        contentView = findViewById(R.id.content_view);

        state = STATE_IDLE;
    }

    public void setViewStoreOwner(LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStoreOwner = viewModelStoreOwner;

        // bindEvents returns early after its first run, so repeated calls do not subscribe twice.
        bindEvents();
    }

    /**
     * Captures and posts the content again only while a note is showing.
     */
    public void setStickyNoteState() {
        if (state == STATE_SHOWING) {
            show();
        }
    }

    public boolean listenersBound;

    /**
     * One shared Runnable, so removeCallbacks in reset can cancel a delayed show posted by
     * handleEvent or scheduleShow.
     */
    private final Runnable showRunnable = () -> show();

    public final void bindEvents() {
        if (listenersBound) {
            return;
        }
        HFBus.getInstance().register(getHolderId(), StickyNoteEvent.class)
                .to(RxLifecycleToolsKt.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<StickyNoteEvent>() {
                    @Override
                    public void accept(StickyNoteEvent stickyNoteEvent) throws Throwable {
                        handleEvent(stickyNoteEvent);
                    }

                    private void handleEvent(StickyNoteEvent event) {
                        if (event.getUrl() == null) return;

                        String noteId = event.getId();

                        // A repeated event for the current note does not reload it.
                        if (TextUtils.equals(StickyNoteView.this.noteId, noteId)) return;

                        // reset posts a type 0 event for the old noteId before the new id is
                        // stored on the next lines.
                        reset();

                        setVisibility(VISIBLE);
                        StickyNoteView.this.noteId = noteId;

                        maxLen = event.getMaxLen();
                        bgImage.setImageURI(event.getUrl());
                        // With maxLen above 0, only the placeholder prompt is set and no show is
                        // scheduled.
                        if (maxLen > 0) {
                            editText.setText("请编辑文字");
                            return;
                        }
                        // Otherwise the note is captured and posted 1000 ms after the image url is
                        // set.
                        postDelayed(showRunnable, 1000);
                    }
                });

        HFBus.getInstance().register(getHolderId(), StickyNoteInputEvent.class)
                .to(RxLifecycleToolsKt.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<StickyNoteInputEvent>() {
                    @Override
                    public void accept(StickyNoteInputEvent stickyNoteInputEvent) throws Throwable {
                        handleInput(stickyNoteInputEvent);
                    }

                    private void handleInput(StickyNoteInputEvent event) {
                    }
                });

        HFBus.getInstance().register(getHolderId(), StickyNoteMoveEvent.class)
                .to(RxLifecycleToolsKt.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<StickyNoteMoveEvent>() {
                               @Override
                               public void accept(StickyNoteMoveEvent event) throws Throwable {
                                   onMoveEvent(event);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                throwable.printStackTrace();
                            }
                        });

        TcpPipeBus.Companion.getInstance().toObservable(1023, StickyNoteReviewMsg.class)
                .to(RxLifecycleToolsKt.bindLifecycle(lifecycleOwner))
                .subscribe(msg -> onReviewMsg(msg),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                throwable.printStackTrace();
                            }
                        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the current text so another component can handle the edit.
                HFBus.getInstance().postEvent(new StickyNoteClickEvent(text));
            }
        });

        listenersBound = true;
    }

    public final void onReviewMsg(StickyNoteReviewMsg msg) {
        hide();
    }

    public final void onMoveEvent(StickyNoteMoveEvent event) {
        int offsetX = event.getDx();
        int offsetY = event.getDy();

        // A move carries no bitmap, only the deltas, this view's size and the note id.
        HFBus.getInstance().postEvent(new StickyNoteDrawEvent(2, null, offsetX, offsetY, getWidth(), getHeight(), noteId));
    }

    public final void hide() {
        reset();

        setVisibility(GONE);
    }

    /**
     * Caches the bitmap and a dirty flag in the view's tags, so the same bitmap is reused across
     * captures.
     */
    public final Bitmap captureView(Context context, View view, boolean forceCapture) {
        Bitmap bm = (Bitmap) view.getTag(R.id.cacheBitmapKey);
        Boolean dirty = (Boolean) view.getTag(R.id.cacheBitmapDirtyKey);
        // A width plus height of 0 means the view was never laid out, so it is measured
        // unconstrained and laid out at 0,0 to get a size.
        if(view.getWidth() + view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int w = view.getWidth();
        int h = view.getHeight();
        // The cached bitmap is replaced when the size changes; for example, a 200×100 cache for a
        // view now 240×100 is recycled and a new 240×100 bitmap is made and marked dirty.
        if (bm == null || bm.getWidth() != w || bm.getHeight() != h) {
            if(bm != null) {
                if(!bm.isRecycled()) {
                    bm.recycle();
                }
            }

            bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.setTag(R.id.cacheBitmapKey, bm);
            dirty = true;
        }

        // 未变脏时直接复用缓存位图
        if (!dirty && forceCapture) {
            return bm;
        }

        // Clears the last drawing so nothing from an earlier capture shows through.
        bm.eraseColor(context.getResources().getColor(android.R.color.transparent));

        Canvas canvas = new Canvas(bm);
        view.draw(canvas);

        view.setTag(R.id.cacheBitmapDirtyKey, false);

        return bm;
    }

    public void pause() {
        if (state == STATE_SHOWING) {
            // state stays showing, so resume can post the note again.
            HFBus.getInstance().postEvent(new StickyNoteDrawEvent(0, noteId));
        }
    }

    public void resume() {
        if (state == STATE_SHOWING) {
            // Re-shows 500 ms later through the shared Runnable, which reset can cancel.
            scheduleShow();
        }
    }

    public final void scheduleShow() {
        postDelayed(showRunnable, 500);
    }

    public final void show() {
        if (state == STATE_SHOWING) {
            // 先关闭正在显示的
            HFBus.getInstance().postEvent(new StickyNoteDrawEvent(0, noteId));
        }

        // Set before capturing, so a second show call first posts type 0 for this note.
        state = STATE_SHOWING;

        Bitmap bitmap = captureView(getContext(), contentView, false);
        int[] location = new int[2];
        // Screen coordinates are sent as the draw offset, not coordinates relative to the parent.
        getLocationOnScreen(location);

        int offsetX = location[0];
        int offsetY = location[1];

        HFBus.getInstance().postEvent(new StickyNoteDrawEvent(1, bitmap, offsetX, offsetY, getWidth(), getHeight(), noteId));
    }

    public final void reset() {
        // Marked closed first, so pause, resume and setStickyNoteState do nothing until a new
        // show.
        state = STATE_CLOSED;
        // A show still pending would capture and post the closed note.
        removeCallbacks(showRunnable);

        editText.setText("");

        text = "";

        // Must run before noteId is set to null so the type 0 event names the note being closed.
        HFBus.getInstance().postEvent(new StickyNoteDrawEvent(0, noteId));

        noteId = null;
    }
}
