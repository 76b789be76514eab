package com.fv.live.msg.utils;

import android.text.Html;
import android.text.Spanned;

public class TextFilterUtil {
    public static Spanned convertHtmlToSpanned(String html) {
        if (html == null || html.isEmpty()) {
            // Null or empty input gives an empty Spanned instead of an exception.
            return Html.fromHtml("");
        } else {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
    }
    public static String filterHtml(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        // Removes everything from "<" to the next ">"; for example, "<b>hi</b>" becomes "hi".
        // Entities such as "&amp;" are left as they are.
        return input.replaceAll("<[^>]*>", "");
    }
}
