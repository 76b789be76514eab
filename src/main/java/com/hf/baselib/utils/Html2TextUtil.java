/*
 * Static text helpers: truncating with a suffix, checking a span range against a string, stripping
 * markup from HTML with precompiled regular expressions, and collecting the attribute values of a
 * tag.
 */
package com.hf.baselib.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Html2TextUtil {
    public static final Pattern SIX_IMG_PATTERN;
    public static final Pattern SCRIPT_PATTERN;
    public static final Pattern STYLE_PATTERN;
    public static final Pattern TAG_PATTERN;
    public static final Pattern UNCLOSED_TAG_PATTERN;

    /***
     * 字符串截取
     *
     * @param str  源字符串
     * @param len  截取长度
     * @param append 截取后拼接的字符串
     * @return 指定长度的字符串
     */
    public static String StringTruncat(String str, int len,String append){
        // Empty input and a len below 1 both return str with append added and no truncation; only
        // longer strings are cut, so ("abcdef", 3, "...") gives "abc..." while ("ab", 3, "...")
        // gives "ab".
        if(TextUtils.isEmpty(str)){
            return str + append;
        }else {
            if(len < 1){
                return str + append;
            }else {
                if(str.length() > len){
                    str = str.substring(0,len);
                    if(TextUtils.isEmpty(append)){
                        return str;
                    }

                    str = str + append;
                }

                return str;
            }
        }
    }

    /**
     * 功能描述:检查索引范围长度
     *
     * @param str        待检查字符串原文
     * @param startIndex 起始点
     * @param checkLen   检查的长度
     * @return true 长度符合标准，false 超过范围
     */
    public static boolean checkSpanRangeLen(String str, int startIndex, int checkLen) {
        // True only for 0 <= startIndex <= checkLen <= str.length(); with "hello", 1 and 4 pass,
        // while 3 and 2 fail.
        if (checkLen < startIndex) {
            return false;
        }
        int length = str.length();
        return startIndex <= length && checkLen <= length && startIndex >= 0 && checkLen >= 0;
    }



    public static String convertHtmlToText(String input) {
        try {
            // Order matters: sixImg, script and style blocks go first along with their content,
            // then whole tags, then a trailing '<' fragment with no '>'. For example,
            // "<p>Hi</p><b" becomes "Hi", and any exception gives an empty string.
            String output = SIX_IMG_PATTERN.matcher(input).replaceAll("*#*#");
            output = SCRIPT_PATTERN.matcher(output).replaceAll("");
            output = STYLE_PATTERN.matcher(output).replaceAll("");
            output = TAG_PATTERN.matcher(output).replaceAll("");
            output = UNCLOSED_TAG_PATTERN.matcher(output).replaceAll("");
            return output;
        } catch (Exception e) {
            System.err.println("convertHtmlToText: " + e.getMessage());
            return "";
        }
    }

    public static List<String> match(String str, String tag, String attr) {
        List<String> list = new ArrayList();
        // tag and attr are inserted as regex syntax rather than quoted; group 1 is the value
        // without surrounding quotes, such as x.png from <img class=a src="x.png">.
        Matcher m = Pattern.compile("<" + tag + "[^<>]*?\\s" + attr + "=['\"]?(.*?)['\"]?(\\s.*?)?>").matcher(str);

        while(m.find()) {
            list.add(m.group(1));
        }

        return list;
    }

    static {
        // Flag 2 is Pattern.CASE_INSENSITIVE, so tag names match in any letter case.
        SIX_IMG_PATTERN = Pattern.compile("<[\\s]*?sixImg[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?sixImg[\\s]*?>", 2);
        SCRIPT_PATTERN = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", 2);
        STYLE_PATTERN = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>", 2);
        TAG_PATTERN = Pattern.compile("<[^>]+>", 2);
        UNCLOSED_TAG_PATTERN = Pattern.compile("<[^>]+", 2);
    }
}
