package com.fv.live.ad.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric the way a person would: activities are started from the intents the app
 * sends, taps are touches on the app's own views, and time passes on the main looper while the app's background
 * work runs for real.
 */
public final class AppDriver {

    private final File shots;
    private final boolean print;
    private int shotCount;

    public AppDriver(File shots, boolean print) {
        this.shots = shots;
        this.print = print;
    }

    public <T extends Activity> T launch(Class<T> activity, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(activity, intent).setup();
        started.add(screen);
        return screen.get();
    }

    private final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();

    /** Ends every screen this driver started, last first, as when the person leaves the app. */
    public void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            org.robolectric.android.controller.ActivityController<?> screen = started.get(i);
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** Lets the given time pass on the app's clock and the machine's, running what the app posts meanwhile. */
    public void settle(long millis) {
        settleUntil(() -> false, millis);
    }

    /** Lets time pass until the condition holds; false when it did not within the limit. */
    public boolean settleUntil(BooleanSupplier condition, long limitMillis) {
        return settleMainLooper(condition, limitMillis);
    }

    /**
     * Runs the main looper 100 ms of the app's clock a step until the condition holds; false when it did not
     * before the limit has passed both on the app's clock (its timers) and on the machine's (its threads and the
     * server), so a busy machine gets as many steps as a quick one.
     */
    public static boolean settleMainLooper(BooleanSupplier condition, long limitMillis) {
        long end = System.currentTimeMillis() + limitMillis;
        long appEnd = SystemClock.uptimeMillis() + limitMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end && SystemClock.uptimeMillis() > appEnd) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        return true;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The next activity that the app asked to start, or null. */
    public Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(activity, intent);
    }

    /** The view of the dialog on top, or null when no dialog shows. */
    public View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /**
     * A person's tap: a finger's DOWN and UP at the centre of the view's shown part, through its window, on a view
     * that is shown, has a size and lies wholly on the screen or inside a scrolling parent that shows (scrolled to it
     * first, as a person would); the test fails with the view's name and place when it is out of reach, and with the
     * name of the view that took the touch when that is not the view or one of its children (nor, for a view that takes
     * no touch itself, the clickable view holding it).
     */
    public static void tap(View view) {
        String fault = unreachable(view);
        if (fault != null) {
            throw new AssertionError("not tappable by a person: " + fault);
        }
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.width() != view.getWidth() || shown.height() != view.getHeight()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            if (!view.getGlobalVisibleRect(shown)) {
                throw new AssertionError("not tappable by a person: " + name(view) + " is scrolled off its parent");
            }
        }
        String unread = unread(view);
        if (unread != null) {
            throw new AssertionError("not tappable by a person: " + unread);
        }
        View root = view.getRootView();
        // a person waits a moment for what covers the screen (a loading spinner) to go, and touches the view where it
        // lies then (the page may have been laid out anew meanwhile)
        settleMainLooper(() -> !view.getGlobalVisibleRect(shown) || windowAbove(root, shown.exactCenterX(), shown.exactCenterY()) == null, 5_000);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        String above = windowAbove(root, x, y);
        if (above != null) {
            throw new AssertionError("the touch at " + (int) x + "," + (int) y + " on " + name(view)
                    + " was taken by the window above it: " + above);
        }
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        boolean taken = root.dispatchTouchEvent(down);
        down.recycle();
        View taker = taken ? touchTaker(root) : null;
        boolean own = false;
        for (Object v = taker; v instanceof View && !own; v = ((View) v).getParent()) {
            own = v == view;
        }
        // a view that takes no touch itself (a row's label) passes the finger on to the clickable view holding it
        for (Object v = view.getParent(); v instanceof View && !own && !view.isClickable() && !view.isLongClickable()
                && taker != null && taker.isClickable(); v = ((View) v).getParent()) {
            own = v == taker;
        }
        MotionEvent up = MotionEvent.obtain(time, time, own ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
        if (!own) {
            throw new AssertionError("the touch at " + (int) x + "," + (int) y + " on " + name(view) + " was taken by "
                    + (taker == null ? "no view" : name(taker) + " " + taker.getWidth() + "x" + taker.getHeight()));
        }
    }

    /** The person's Back key, on the window that shows the view. */
    public static void back(View view) {
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            view.getRootView().dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The window above the root's that takes a touch at (x, y) in the root's window, named, or null: a shown, touchable
     * window over it (of its screen, a higher layer or, on the same layer, added later; or of a screen started after
     * its and still showing) that holds the point or, being touch-modal (focusable, without FLAG_NOT_TOUCH_MODAL),
     * takes every touch.
     */
    private static String windowAbove(View root, float x, float y) {
        Object global = ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        List<android.view.WindowManager.LayoutParams> params = ReflectionHelpers.getField(global, "mParams");
        Activity own = activityOf(root);
        int ownAt = own == null ? -1 : views.indexOf(own.getWindow().peekDecorView());
        int rootAt = views.indexOf(root);
        int[] at = placeOf(root);
        x += at[0];
        y += at[1];
        for (int i = 0; i < views.size(); i++) {
            View window = views.get(i);
            android.view.WindowManager.LayoutParams param = params.get(i);
            Activity owner = activityOf(window);
            boolean over = owner == own || owner == null
                    ? layer(param.type) > layer(params.get(rootAt).type) || layer(param.type) == layer(params.get(rootAt).type) && i > rootAt
                    : !owner.isFinishing() && !owner.isDestroyed() && !ReflectionHelpers.<Boolean>getField(owner, "mStopped")
                    && views.indexOf(owner.getWindow().peekDecorView()) > ownAt;
            if (!over || window.getVisibility() != View.VISIBLE || !window.isAttachedToWindow()
                    || (param.flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            boolean modal = (param.flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
            at = placeOf(window);
            if (modal || x >= at[0] && x < at[0] + window.getWidth() && y >= at[1] && y < at[1] + window.getHeight()) {
                List<String> texts = visibleTexts(window);
                return (owner == null ? "" : owner.getClass().getSimpleName() + "'s ") + dialogOf(owner, window)
                        + " " + window.getWidth() + "x" + window.getHeight() + " at " + at[0] + "," + at[1]
                        + (modal ? ", touch-modal" : "") + " showing " + texts.subList(0, Math.min(6, texts.size()));
            }
        }
        return null;
    }

    /** The dialog fragment whose window it is, or the window's content, by class. */
    private static String dialogOf(Activity owner, View window) {
        if (owner instanceof FragmentActivity) {
            for (Fragment fragment : allFragments(((FragmentActivity) owner).getSupportFragmentManager().getFragments())) {
                if (fragment instanceof androidx.fragment.app.DialogFragment
                        && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null
                        && ((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().peekDecorView() == window) {
                    return fragment.getClass().getSimpleName();
                }
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow().peekDecorView() == window) {
                return dialog.getClass().getName();
            }
        }
        View content = window.findViewById(android.R.id.content);
        content = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0 ? ((ViewGroup) content).getChildAt(0) : window;
        return window.getClass().getSimpleName() + " of " + content.getClass().getSimpleName() + " " + name(content);
    }

    private static List<Fragment> allFragments(List<Fragment> fragments) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment fragment : fragments) {
            all.add(fragment);
            all.addAll(allFragments(fragment.getChildFragmentManager().getFragments()));
        }
        return all;
    }

    /** A window type's place in the stack: an activity's own window, its dialogs, their popups, the system's. */
    private static int layer(int type) {
        return type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0
                : type < android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW ? 1
                : type < android.view.WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? 2 : 3;
    }

    /** The activity whose window or dialog or popup the root is, or null. */
    public static Activity activityOf(View root) {
        android.content.Context context = root.getContext();
        if (root.getClass().getName().equals("com.android.internal.policy.DecorView")) {
            context = ((android.view.Window) ReflectionHelpers.getField(root, "mWindow")).getContext();
        }
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * A finger's swipe through the view's window: down at (x, y) in the view, ten moves 10 ms apart to (x + dx, y + dy),
     * and up there.
     */
    public static void swipe(View view, float x, float y, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int step = Math.min(i, 10);
            MotionEvent event = MotionEvent.obtain(down, down + 10L * i, action, at[0] + x + dx * step / 10,
                    at[1] + y + dy * step / 10, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The innermost view that took the last DOWN under the root, following each group's touch target. */
    private static View touchTaker(View root) {
        View taker = root;
        while (taker instanceof ViewGroup) {
            Object target = ReflectionHelpers.getField(taker, "mFirstTouchTarget");
            if (target == null) {
                break;
            }
            taker = ReflectionHelpers.getField(target, "child");
        }
        return taker;
    }

    /** Why a person could not tap the view (its name, size and place), or null when they could. */
    public static String unreachable(View view) {
        Rect rect = new Rect();
        // a pixel less than its size is a part-pixel position's rounding
        boolean onScreen = view.getGlobalVisibleRect(rect) && rect.width() >= view.getWidth() - 1 && rect.height() >= view.getHeight() - 1;
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && (onScreen || scrolls(view))) {
            return null;
        }
        return name(view) + (view.isShown() ? "" : " (not shown)") + " " + view.getWidth() + "x" + view.getHeight() + " at " + rect;
    }

    private static boolean scrolls(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager) {
                // a person scrolls it only where it shows
                Rect shown = new Rect();
                if (((View) parent).getGlobalVisibleRect(shown) && !shown.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return view.getClass().getSimpleName() + (view.getParent() instanceof View ? " in " + name((View) view.getParent()) : "");
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }

    /**
     * Why a person can't tell what the view does, or null when they can: it shows no word (its own or a child's text,
     * or a text laid on it) and no picture but the plain one-colour placeholder art (a picture the app loads from data
     * counts); or its words don't read against what is drawn under them (the glyphs' pixels compared with the same
     * screen drawn without them: the window, and a window over another with its dim).
     */
    public static String unread(View view) {
        Rect area = new Rect();
        view.getGlobalVisibleRect(area);
        List<TextView> words = new ArrayList<>();
        wordsOn(view.getRootView(), view, area, words, false);
        if (words.isEmpty()) {
            return dataPicture(view) ? null : name(view) + " (" + layoutOf(view) + ") shows no word and no picture but its placeholder";
        }
        for (TextView text : words) {
            double contrast = contrast(text);
            if (contrast < 3) {
                return "the words \"" + shownText(text) + "\" of " + name(text) + " (" + layoutOf(text) + ") on " + name(view)
                        + " don't read against what lies under them (contrast " + String.format("%.1f", contrast) + ")";
            }
        }
        return null;
    }

    /**
     * Shown texts with words that lie in the view or are laid on it: drawn after it (later in the window's drawing
     * order, outside it) with their centre on its shown area. Returns whether the view was passed.
     */
    private static boolean wordsOn(View at, View view, Rect area, List<TextView> words, boolean passed) {
        if (at.getVisibility() != View.VISIBLE || at.getAlpha() == 0f) {
            return passed;
        }
        boolean inside = false;
        for (Object v = at; v instanceof View && !inside; v = ((View) v).getParent()) {
            inside = v == view;
        }
        if (at instanceof TextView && shownText((TextView) at).length() > 0) {
            Rect rect = new Rect();
            if (at.getGlobalVisibleRect(rect) && (inside || passed && area.contains(rect.centerX(), rect.centerY()))) {
                words.add((TextView) at);
            }
        }
        if (at instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) at).getChildCount(); i++) {
                passed = wordsOn(((ViewGroup) at).getChildAt(i), view, area, words, passed);
            }
        }
        return passed || at == view;
    }

    private static String shownText(TextView text) {
        CharSequence shown = text.getText() != null && text.getText().length() > 0 ? text.getText() : text.getHint();
        return shown == null ? "" : shown.toString().trim();
    }

    /** Whether the view or a child shows a picture from data: one the app asked an image loader for. */
    private static boolean dataPicture(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.getTag() instanceof com.bumptech.glide.request.Request
                || view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null
                || view instanceof com.hf.imageload.HFImageView
                && !android.text.TextUtils.isEmpty(ReflectionHelpers.getField(view, "imageUrl"))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (dataPicture(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The contrast (1 to 21) of the text's glyphs with their ground: the screen is drawn with the text and with its
     * words (and their shadow) made transparent, and the pixels that differ are compared; the tenth strongest counts.
     */
    private static double contrast(TextView text) {
        Rect rect = new Rect();
        text.getGlobalVisibleRect(rect);
        int[] at = placeOf(text.getRootView());
        rect.offset(at[0], at[1]);
        Bitmap with = screen(text.getRootView());
        android.content.res.ColorStateList colors = text.getTextColors();
        android.content.res.ColorStateList hints = text.getHintTextColors();
        float radius = text.getShadowRadius();
        float dx = text.getShadowDx();
        float dy = text.getShadowDy();
        int shadow = text.getShadowColor();
        // words coloured by their spans lose them while they are drawn transparent
        CharSequence words = text.getText();
        boolean spanned = words instanceof android.text.Spanned && !(text instanceof android.widget.EditText);
        text.setTextColor(0);
        text.setHintTextColor(0);
        text.setShadowLayer(0, 0, 0, 0);
        if (spanned) {
            text.setText(words.toString());
        }
        Bitmap without = screen(text.getRootView());
        if (spanned) {
            text.setText(words, words instanceof android.text.Spannable ? TextView.BufferType.SPANNABLE : TextView.BufferType.NORMAL);
        }
        text.setTextColor(colors);
        if (hints != null) {
            text.setHintTextColor(hints);
        }
        text.setShadowLayer(radius, dx, dy, shadow);
        if (!rect.intersect(0, 0, with.getWidth(), with.getHeight())) {
            return 21; // drawn off the screen's bitmap: the window's place is not known to the drawing
        }
        List<Double> contrasts = new ArrayList<>();
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                int glyph = with.getPixel(x, y);
                int ground = without.getPixel(x, y);
                if (glyph != ground) {
                    double a = luminance(glyph) + 0.05;
                    double b = luminance(ground) + 0.05;
                    contrasts.add(Math.max(a, b) / Math.min(a, b));
                }
            }
        }
        if (contrasts.isEmpty()) {
            return 1;
        }
        contrasts.sort(java.util.Collections.reverseOrder());
        return contrasts.get(Math.min(contrasts.size() - 1, contrasts.size() / 10));
    }

    private static double luminance(int color) {
        double[] c = {android.graphics.Color.red(color) / 255.0, android.graphics.Color.green(color) / 255.0,
                android.graphics.Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /**
     * The screen up to the root's window, as a person sees it: the activity's window under it, then each window above
     * that up to the root's, a window that dims what lies behind it drawing its dim first; on black, as the room's
     * dark video shows.
     */
    private static Bitmap screen(View root) {
        Object global = ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        List<android.view.WindowManager.LayoutParams> params = ReflectionHelpers.getField(global, "mParams");
        int top = views.indexOf(root);
        int from = top;
        while (from > 0 && params.get(from).type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
            from--;
        }
        View base = views.get(Math.max(from, 0));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getRootView().getResources().getDisplayMetrics().widthPixels),
                Math.max(1, base.getResources().getDisplayMetrics().heightPixels), Bitmap.Config.ARGB_8888);
        // drawn pixel for pixel, whatever density the app gives its resources
        bitmap.setDensity(Bitmap.DENSITY_NONE);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(android.graphics.Color.BLACK);
        for (int i = Math.max(from, 0); i <= top; i++) {
            View window = views.get(i);
            if (window.getVisibility() != View.VISIBLE || window.getWidth() == 0) {
                continue;
            }
            android.view.WindowManager.LayoutParams param = params.get(i);
            if (i > from && (param.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(android.graphics.Color.argb((int) (param.dimAmount * 255), 0, 0, 0));
            }
            int[] at = placeOf(window);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * Where the window lies on the screen: where it asks to be, moved into the screen as a device's window manager fits
     * a window that may not lie beyond it (without FLAG_LAYOUT_NO_LIMITS); Robolectric leaves it where it asks, a
     * floating window's right part off the screen's picture.
     */
    private static int[] placeOf(View window) {
        int[] at = new int[2];
        window.getLocationOnScreen(at);
        if (window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                && (((android.view.WindowManager.LayoutParams) window.getLayoutParams()).flags
                & android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) {
            android.util.DisplayMetrics screen = window.getResources().getDisplayMetrics();
            at[0] = Math.max(0, Math.min(at[0], screen.widthPixels - window.getWidth()));
            at[1] = Math.max(0, Math.min(at[1], screen.heightPixels - window.getHeight()));
        }
        return at;
    }

    /** The layout file that made the view, as far as its id tells: the binding that names it. */
    private static String layoutOf(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object tag = ((View) v).getTag();
            if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                return (String) tag;
            }
        }
        return "in " + (view.getParent() instanceof View ? name((View) view.getParent()) : "its window");
    }

    /** The texts a person sees in the view tree. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The fragments that show in the activity, outermost first. */
    public static List<Fragment> visibleFragments(Activity activity) {
        List<Fragment> shown = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            addVisible(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), shown);
        }
        return shown;
    }

    private static void addVisible(List<Fragment> fragments, List<Fragment> shown) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                shown.add(fragment);
                addVisible(fragment.getChildFragmentManager().getFragments(), shown);
            }
        }
    }

    /** Prints what the screen shows and saves it as a PNG. */
    public void show(String name, Activity activity) throws IOException {
        View root = dialogView() != null ? dialogView() : activity.getWindow().getDecorView();
        if (print) {
            System.out.println("== " + name + ": " + activity.getClass().getName());
            for (Fragment fragment : visibleFragments(activity)) {
                System.out.println("   fragment " + fragment.getClass().getName());
            }
            System.out.println("   texts " + visibleTexts(root));
        }
        if (shots != null) {
            shots.mkdirs();
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                    Bitmap.Config.ARGB_8888);
            bitmap.setDensity(Bitmap.DENSITY_NONE);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            if (root != screen) {
                root.draw(canvas);
            }
            File png = new File(shots, String.format("%02d-%s.png", ++shotCount, name));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (print) {
                System.out.println("   saved " + png.getPath());
            }
        }
    }
}
