/*
 * A clickable text span that runs a given action when tapped, drawn in the link color but without
 * the usual underline.
 */
package com.hf.baselib.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class BadgeClickSpan extends ClickableSpan {
    public final Runnable action;

    public BadgeClickSpan(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The action is not null-checked, so a span built with null throws on tap.
        action.run();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // linkColor comes from the TextView the paint is drawing for.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
