package com.fv.live.ad.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * How well a text's words read where they are drawn (under {@code @GraphicsMode(NATIVE)}): the screen as a person
 * sees it, the activity's window and each window above it up to the text's own, a window that dims what lies behind it
 * drawing its dim first, all on black (the room's dark video), is drawn with the words and without them; the pixels
 * that differ are the glyphs, each compared with the ground under it.
 */
public final class Glyphs {

    private Glyphs() {
    }

    /** The contrast (1 to 21) of the text's glyphs with their ground; the tenth strongest pixel counts. */
    public static double contrast(TextView text) {
        Rect at = new Rect();
        text.getGlobalVisibleRect(at);
        int[] window = new int[2];
        text.getRootView().getLocationOnScreen(window);
        at.offset(window[0], window[1]);
        Bitmap with = screen(text.getRootView());
        // the words taken out (coloured spans and all): the text unseen, its own ground drawn in its place
        float alpha = text.getAlpha();
        text.setAlpha(0);
        Bitmap without = screen(text.getRootView());
        text.setAlpha(alpha);
        if (text.getBackground() != null) {
            Canvas canvas = new Canvas(without);
            int[] place = new int[2];
            text.getLocationOnScreen(place);
            canvas.translate(place[0], place[1]);
            text.getBackground().draw(canvas);
        }
        List<Double> contrasts = new ArrayList<>();
        if (at.intersect(0, 0, with.getWidth(), with.getHeight())) {
            for (int y = at.top; y < at.bottom; y++) {
                for (int x = at.left; x < at.right; x++) {
                    int glyph = with.getPixel(x, y);
                    int ground = without.getPixel(x, y);
                    if (glyph != ground) {
                        double a = Color.luminance(glyph) + 0.05;
                        double b = Color.luminance(ground) + 0.05;
                        contrasts.add(Math.max(a, b) / Math.min(a, b));
                    }
                }
            }
        }
        if (contrasts.isEmpty()) {
            return 1;
        }
        contrasts.sort(Collections.reverseOrder());
        return contrasts.get(contrasts.size() / 10);
    }

    /** Fails unless every word shown in the view (its own or its children's) reads where it is drawn: contrast 3 or more. */
    public static void read(View view) {
        List<TextView> words = texts(view);
        if (words.isEmpty()) {
            throw new AssertionError("no words in " + view);
        }
        for (TextView text : words) {
            double contrast = contrast(text);
            if (contrast < 3) {
                throw new AssertionError("\"" + text.getText() + "\" doesn't read where it is drawn (contrast "
                        + String.format("%.1f", contrast) + ")");
            }
        }
    }

    /** The shown texts in the view that show words. */
    public static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add((TextView) view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static Bitmap screen(View top) {
        Object global = ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(global, "mParams");
        int last = views.indexOf(top);
        int first = last;
        while (first > 0 && params.get(first).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
            first--;
        }
        first = Math.max(first, 0);
        Bitmap bitmap = Bitmap.createBitmap(top.getResources().getDisplayMetrics().widthPixels,
                top.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (int i = first; i <= last; i++) {
            View window = views.get(i);
            if (window.getVisibility() != View.VISIBLE || window.getWidth() == 0) {
                continue;
            }
            if (i > first && (params.get(i).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.get(i).dimAmount * 255), 0, 0, 0));
            }
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
