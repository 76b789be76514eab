/*
 * Computes MD5 digests of strings and of whole files and renders them as 32-character hex strings.
 * getMD5 and encode hash String.getBytes() in the platform default charset, while getMD5Str uses
 * UTF-8, so results for non-ASCII text can differ across platforms. Every converter pads a byte
 * below 16 with a leading zero. Only getMD5 can give uppercase, and it does so by default.
 * Failures are reported in different ways: as "", as null, or by exiting the process.
 */
package com.hf.baselibcore.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Tools {
    public static String getMD5(String sourceString){
        return getMD5(sourceString,true);
    }

    /**
     * Any exception, including a NullPointerException from a null input, is printed and turned
     * into "".
     */
    public static String getMD5(String sourceString,boolean isUpper){
        String m = null;
        try {
            // 得到一个信息摘要器
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(sourceString.getBytes());
            m = bytesToHex(result,isUpper);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return m;
    }

    public static String bytesToHex(byte[] bytes,boolean isUpper){
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Bytes are signed, so -1 becomes 255 after adding 256 and prints as "ff"; a value
            // such as 10 prints as "a" and gets a leading "0", making "0a".
            int digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        if (isUpper){
            return md5str.toString().toUpperCase();
        }else {
            return md5str.toString().toLowerCase();
        }

    }

    /**
     * Gives lowercase hex; only NoSuchAlgorithmException is caught, so a null input throws.
     */
    public static String encode(String sourceString){

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] results = md.digest(sourceString.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : results) {
                int number = b & 0xff;// 等同于b&0x000000FF
                String numberStr = Integer.toHexString(number);
                if (numberStr.length() == 1) {
                    sb.append("0");
                }
                sb.append(numberStr);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null for a missing file, a directory or any read error; otherwise hashes the file in
     * 1024-byte chunks and returns lowercase hex.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        byte[] result = digest.digest();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i=0;i<result.length;i++){
            if (Integer.toHexString(0xFF & result[i]).length()==1){
                stringBuffer.append("0").append(Integer.toHexString(0xFF & result[i]));
            }else {
                stringBuffer.append(Integer.toHexString(0xFF & result[i]));
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Encodes the text as UTF-8, so the same text gives the same digest on every platform.
     */
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException en) {
            // If MD5 is unavailable, the whole process exits instead of returning.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(
                        Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }
        return md5StrBuff.toString();
    }
}
