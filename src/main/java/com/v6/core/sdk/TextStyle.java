/*
 * Holds display text, color, style and tag; the factories only set color, leaving text, style and
 * tag null.
 */
package com.v6.core.sdk;

public class TextStyle {
    public static final int DEFAULT_COLOR = 0xFF79AE68;
    public String text;
    public int color = DEFAULT_COLOR;
    public RequestBuilder style;
    public Object tag;

    public static TextStyle create(int color) {
        TextStyle style = new TextStyle();
        style.color = color;
        return style;
    }

    public static TextStyle createDefault() {
        return TextStyle.create(DEFAULT_COLOR);
    }
}
