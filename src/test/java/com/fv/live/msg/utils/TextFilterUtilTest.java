/*
 * Checks that filterHtml drops markup tags, leaves entity text such as &amp; as written, and turns
 * null into an empty string.
 */
package com.fv.live.msg.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextFilterUtilTest {

    @Test
    public void filterHtmlStripsTagsAndKeepsEntities() {
        assertEquals("hi there &amp; you", TextFilterUtil.filterHtml("<b>hi</b> <font color='red'>there</font> &amp; you"));
        assertEquals("", TextFilterUtil.filterHtml(null));
    }
}
