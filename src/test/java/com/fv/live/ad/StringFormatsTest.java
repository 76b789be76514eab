/*
 * A plain JUnit check, with no Robolectric, that reads src/main/res/values/strings.xml and every
 * .kt and .java file under src/main/java as text. For each getString(R.string.x ...) call it
 * compares the number of format arguments passed with the number of placeholders x holds. count
 * gives a string's placeholder count, and arguments counts the arguments after a given position at
 * bracket depth zero. Calls to strings missing from that strings.xml are skipped. So are calls
 * with no arguments that are neither followed by .format( nor preceded by a format call.
 */
package com.fv.live.ad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** Every string resource formatted by the code has the placeholders for the arguments its call sites pass. */
public class StringFormatsTest {

    /**
     * DOTALL lets a string body span lines, and the lazy body stops at the first closing tag.
     */
    private static final Pattern STRING = Pattern.compile("<string name=\"(\\w+)\"[^>]*>(.*?)</string>", Pattern.DOTALL);
    /**
     * Group 1 holds the optional positional index, so "%1$s of %2$d" yields 1 and 2, while "%s" or
     * "%.2f" yields none.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?[-#+ 0,(]*\\d*(?:\\.\\d+)?[sdfxXc]");
    /**
     * Matches an optionally qualified R.string id inside getString; the match ends after the id
     * and any whitespace, which is where arguments starts counting.
     */
    private static final Pattern CALL = Pattern.compile("getString\\(\\s*[\\w.]*\\bR\\.string\\.(\\w+)\\s*");
    /**
     * Applied to the 40 characters before getString; "String.format(context." matches because the
     * trailing [\w.?!]* takes in the receiver.
     */
    private static final Pattern FORMAT_BEFORE = Pattern.compile("(String\\.format|\\.format)\\(\\s*(Locale\\.\\w+,\\s*)?[\\w.?!]*$");

    @Test
    public void formatCallsPassWhatTheirStringsHold() throws Exception {
        Map<String, Integer> placeholders = new HashMap<>();
        Matcher string = STRING.matcher(Files.readString(Paths.get("src/main/res/values/strings.xml")));
        while (string.find()) {
            // A name that appears twice keeps the later string's count.
            placeholders.put(string.group(1), count(string.group(2)));
        }
        List<String> wrong = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().matches(".*\\.(kt|java)")
                    && !p.endsWith("R.java"))::iterator) {
                String src = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                Matcher call = CALL.matcher(src);
                while (call.find()) {
                    // Zero means getString itself got no format arguments.
                    int args = arguments(src, call.end());
                    if (args == 0) {
                        // the string formatted afterwards: String.format(getString(id), ...) or getString(id).format(...)
                        int close = src.indexOf(')', call.end());
                        if (src.startsWith(".format(", close + 1)) {
                            // close + 9 lies just past ".format("; for ".format(a, b)" arguments
                            // counts 1 and the +1 adds the first argument, giving 2.
                            args = arguments(src, close + 9) + 1;
                        } else if (FORMAT_BEFORE.matcher(src.substring(Math.max(0, call.start() - 40), call.start())).find()) {
                            // In String.format(getString(id), a) the string is the format, so only
                            // the arguments after it count: ", a)" gives 1.
                            args = arguments(src, close + 1);
                        } else {
                            continue;
                        }
                    }
                    Integer wanted = placeholders.get(call.group(1));
                    // Only strings known from strings.xml are compared; a string with no
                    // placeholders that gets one argument shows up as "gets 1, holds 0".
                    if (wanted != null && wanted != args) {
                        wrong.add(file.getFileName() + ": " + call.group(1) + " gets " + args + ", holds " + wanted);
                    }
                }
            }
        }
        assertEquals(String.join("\n", wrong), 0, wrong.size());
    }

    private static int count(String text) {
        // "%%" is removed first so a literal percent sign is not read as a placeholder.
        Matcher placeholder = PLACEHOLDER.matcher(text.replace("%%", ""));
        int plain = 0;
        int positional = 0;
        while (placeholder.find()) {
            if (placeholder.group(1) != null) {
                positional = Math.max(positional, Integer.parseInt(placeholder.group(1)));
            } else {
                plain++;
            }
        }
        // The larger of plain and highest positional counts: "%s %s %d" gives 3, "%2$s %1$s" gives
        // 2.
        return Math.max(plain, positional);
    }

    /** The arguments after the first one of the call whose first argument ends at {@code from}. */
    private static int arguments(String src, int from) {
        // depth counts brackets opened after from; only commas at depth zero count, and the first
        // closing bracket at depth zero ends the call.
        int depth = 0;
        int count = 0;
        boolean pending = false;
        for (int i = from; i < src.length(); i++) {
            char c = src.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            if (c == ',' && depth == 0) {
                count++;
                pending = true;
                continue;
            }
            boolean trailing = pending;
            pending = false;
            // String literals are skipped to their closing quote, stepping over each backslash
            // escape, so commas and brackets inside them are ignored.
            if (c == '"') {
                for (i++; src.charAt(i) != '"'; i++) {
                    i += src.charAt(i) == '\\' ? 1 : 0;
                }
            } else if (c == '(' || c == '[' || c == '{') {
                depth++;
            } else if ((c == ')' || c == ']' || c == '}') && depth-- == 0) {
                // a trailing comma (Kotlin) adds no argument
                return count - (trailing ? 1 : 0);
            }
        }
        // Reached only when the text ends before any closing bracket at depth zero.
        return count;
    }
}
