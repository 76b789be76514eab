/*
 * Reads an input stream to EOF in 1 KB chunks, as raw bytes or as UTF-8 text, and closes the input
 * stream once reading completes.
 */
package com.hf.baselib.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /***
     * 输入流转字节
     */
    public static byte[] loadToBytes(InputStream in) throws IOException{
       ByteArrayOutputStream out = new ByteArrayOutputStream();
       byte[] buf = new byte[1024];
       int length = 0;
       while ((length = in.read(buf)) != -1) {
           out.write(buf, 0, length);
       }
        // Only reached on success; if read throws, the exception propagates before this close.
        in.close();
        out.close();
        return out.toByteArray();
    }


    /***
     * 输入流转字符串
     */
    public static String loadToString(InputStream in) throws IOException{
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int length = 0;
        while ((length = in.read(buf)) != -1) {
            out.write(buf, 0, length);
        }
        in.close();
        out.close();
        byte[] _btyes = out.toByteArray();
        // Decodes strictly as UTF-8, so text in another charset is misread.
        String str = new String(_btyes,0,_btyes.length,"UTF-8");
        return str;
    }

}
