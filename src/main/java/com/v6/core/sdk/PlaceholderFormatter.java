/*
 * Replaces each "{}" in a pattern, left to right, with the string form of the next argument,
 * building into one StringBuilder that toString reads. format clears the builder first, so each
 * call replaces the previous result. For example, "a{}b{}" with the single argument 1 gives
 * "a1b{}", and a null argument is written as "null".
 */
package com.v6.core.sdk;

/**
 * Fills the "{}" placeholders of a pattern with arguments in order; placeholders without an
 * argument stay as they are.
 */
public class PlaceholderFormatter {
    public final String pattern;
    public final StringBuilder result = new StringBuilder();

    public PlaceholderFormatter(String pattern) {
        // A null pattern becomes empty, so format then always yields an empty string.
        this.pattern = pattern == null ? "" : pattern;
    }

    public PlaceholderFormatter format(Object... args) {
        result.setLength(0);
        int argIndex = 0;
        int start = 0;
        int pos;
        while ((pos = pattern.indexOf("{}", start)) >= 0) {
            result.append(pattern, start, pos);
            if (args != null && argIndex < args.length) {
                result.append(args[argIndex++]);
            } else {
                result.append("{}");
            }
            // Moves past the two placeholder characters so the next search starts after them.
            start = pos + 2;
        }
        result.append(pattern.substring(start));
        return this;
    }

    @Override
    public String toString() {
        return result.toString();
    }
}
