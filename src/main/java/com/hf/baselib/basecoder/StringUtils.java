package com.hf.baselib.basecoder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Converts String to and from bytes using the encodings required by the Java specification.
 *
 */
public class StringUtils {

    /**
     * Calls {@link String#getBytes(Charset)}
     *
     * @param string The string to encode (if not null)
     * @param charset The {@link Charset} to use
     * @return the encoded bytes
     */
    public static byte[] toBytes(final String string, final Charset charset) {
        // Null passes through as null. getBytes(Charset) replaces characters the charset cannot
        // map instead of throwing.
        return string == null ? null : string.getBytes(charset);
    }

    /**
     * Wraps the unchecked exception UnsupportedEncodingException with an IllegalStateException.
     *
     * @see Charset#forName(String)
     */
    public static IllegalStateException wrapEncodingException(final String charsetName,
                                                               final UnsupportedEncodingException e) {
        // The message is the charset name followed by the exception text, e.g. "X:
        // java.io.UnsupportedEncodingException: X".
        return new IllegalStateException(charsetName + ": " + e);
    }

    /**
     * Constructs a new <code>String</code> by decoding the specified array of
     * bytes using the given charset.
     *
     * @param bytes              The bytes to be decoded into characters.
     * @param charset       The {@link Charset} to use
     * @return A new <code>String</code> decoded from the specified array of bytes using the given
     * charset, or <code>null</code> if the input byte array was <code>null</code>.
     */
    public static String newStringWithCharset(final byte[] bytes, final Charset charset) {
        if (bytes == null) {
            return null;
        }
        // Malformed input is decoded to U+FFFD replacement characters, not rejected.
        return new String(bytes, charset);
    }

    /**
     * Encodes the input String into a byte array using the ISO-8859-1 charset.
     * Returns null if the input is null.
     * 使用ISO-8859-1字符集将输入字符串编码为字节数组。输入为null时返回null。
     *
     * @param string input String to encode
     *               输入要编码的字符串
     * @return LocalByte array representation of the input String using ISO-8859-1.
     */
    public static byte[] getBytesIso8859_1(final String string) {
        // ISO-8859-1 uses one byte per character: "é" becomes the single byte E9. Characters above
        // U+00FF become '?'.
        return toBytes(string, Charsets.ISO_8859_1);
    }

    /**
     * Encodes the input String into a byte array using the specified charset.
     * Throws a RuntimeException if the charset is invalid.
     * Returns null if the input is null.
     * 使用指定的字符集将输入字符串编码为字节数组。
     * 输入为null时返回null。
     * 如果字符集无效，则抛出运行时异常。
     *
     * @param string      要编码的字符串
     * @param charsetName 返回的是的String 字符集名
     * @return The byte array representation of the input String using the given charset.
     * 使用给定字符集的输入字符串的字节数组表示。
     */
    public static byte[] getBytesUnchecked(final String string, final String charsetName) {
        // The null check comes before the try, so null returns null and never reaches the charset
        // lookup.
        if (string == null) {
            return null;
        }
        try {
            // The charset is looked up by name on each call. An unknown name throws
            // UnsupportedEncodingException, which is rethrown unchecked.
            return string.getBytes(charsetName);
        } catch (final UnsupportedEncodingException e) {
            throw wrapEncodingException(charsetName, e);
        }
    }

    /**
     * Encodes the input String into a byte array using the US-ASCII charset.
     * Returns null if the input is null.
     * 使用US-ASCII字符集将输入字符串编码为字节数组。
     * 输入为null时返回null。
     *
     * @param string String to encode. 需要编码的字符串
     * @return byte array representation, using the US-ASCII charset
     * 字节数组表示，使用US- ASCII字符集
     */
    public static byte[] getBytesUsAscii(final String string) {
        // Characters above 0x7F cannot be mapped and are written as '?', e.g. "é" becomes 3F.
        return toBytes(string, Charsets.US_ASCII);
    }

    /**
     * Encodes the input String into a byte array using the UTF-16 charset.
     * Returns null if the input is null.
     *
     * @param string input String to encode
     * @return byte array representation, using the UTF-16 charset
     */
    public static byte[] getBytesUtf16(final String string) {
        // The UTF-16 encoder writes a big-endian byte-order mark first: "A" becomes FE FF 00 41,
        // four bytes.
        return toBytes(string, Charsets.UTF_16);
    }

    /**
     * Encodes the input String into a byte array using the UTF-16BE charset.
     * Returns null if the input is null.
     * 使用UTF-16BE字符集将输入字符串编码为字节数组。
     * 输入为null时返回null。
     *
     * @param string 要编码的字符串
     * @return byte array representation, using the UTF-16BE charset
     * 字节数组表示，使用UTF-16BE字符集
     */
    public static byte[] getBytesUtf16Be(final String string) {
        // There is no byte-order mark: "A" becomes 00 41.
        return toBytes(string, Charsets.UTF_16BE);
    }

    /**
     * Encodes the input String into a byte array using the UTF-16LE charset.
     * Returns null if the input is null.
     * 使用UTF-16LE字符集将输入字符串编码为字节数组。
     * 输入为null时返回null。
     *
     * @param string String to encode
     * @return byte array representation, using the UTF-16LE charset
     * 字节数组表示，使用UTF-16LE字符集
     */
    public static byte[] getBytesUtf16Le(final String string) {
        // There is no byte-order mark, low byte first: "A" becomes 41 00.
        return toBytes(string, Charsets.UTF_16LE);
    }

    /**
     * Encodes the input String into a byte array using the UTF-8 charset.
     * Returns null if the input is null.
     * 使用UTF-8字符集将输入字符串编码为字节数组。
     * 输入为null时返回null。
     *
     * @param string String to encode. 需要编码的字符串
     * @return byte array representation, using the UTF-8 charset
     * 字节数组表示，使用UTF-8字符集
     */
    public static byte[] getBytesUtf8(final String string) {
        // Non-ASCII characters take several bytes: "é" becomes C3 A9.
        return toBytes(string, Charsets.UTF_8);
    }

    /**
     * Constructs a new <code>String</code> by decoding the specified array of
     * bytes using the given charset.
     * 使用给定的字符集，通过解码指定的字节数组构造一个新的字符串。
     *
     * @param bytes       The bytes to be decoded into characters  将要解码成字符的字节
     * @param charsetName The name of a supported {@link Charset charset}. String的字符集名
     * @return A new <code>String</code> decoded from the specified array of bytes using the given charset.
     * 使用给定字符集将指定的字节数组解码得到的新字符串
     * @throws IllegalStateException Thrown when a {@link UnsupportedEncodingException} is caught, which should never happen if a valid charset name is given.
     */
    public static String newString(final byte[] bytes, final String charsetName) {
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charsetName);
        } catch (final UnsupportedEncodingException e) {
            throw wrapEncodingException(charsetName, e);
        }
    }

    /**
     * Constructs a new <code>String</code> by decoding the specified array of
     * bytes using the ISO-8859-1 charset.
     *
     * @param bytes Thebytes to be decoded into characters
     * @return A new <code>String</code> decoded from the specified array of bytes using the ISO-8859-1 charset.
     */
    public static String newStringIso8859_1(final byte[] bytes) {
        // Unlike newStringUtf8, null bytes are not checked here. new String(null, charset) throws
        // NullPointerException.
        return new String(bytes, Charsets.ISO_8859_1);
    }

    /**
     * Constructs a new <code>String</code> by decoding the specified array of
     * bytes using the US-ASCII charset.
     *
     * @param bytes The bytes to be decoded into characters
     * @return A new <code>String</code> decoded from the specified array of bytes using the US-ASCII charset.
     */
    public static String newStringUsAscii(final byte[] bytes) {
        return new String(bytes, Charsets.US_ASCII);
    }

    /**
     * Constructs a new <code>String</code> by decoding the specified array of
     * bytes using the UTF-16 charset.
     *
     * @param bytes The bytes to be decoded into characters
     * @return A new <code>String</code> decoded from the specified array of bytes using the UTF-16 charset.
     */
    public static String newStringUtf16(final byte[] bytes) {
        // A leading byte-order mark picks the byte order. Without one, the bytes are read as
        // big-endian.
        return new String(bytes, Charsets.UTF_16);
    }

    /**
     * Constructs a new <code>String</code> by decoding the specified array of
     * bytes using the UTF-16BE charset.
     *
     * @param bytes The bytes to be decoded into characters
     * @return A new <code>String</code> decoded from the specified array of bytes using the UTF-16BE charset.
     */
    public static String newStringUtf16Be(final byte[] bytes) {
        return new String(bytes, Charsets.UTF_16BE);
    }

    /**
     * Constructs a new <code>String</code> by decoding the specified array of
     * bytes using the UTF-16LE charset.
     *
     * @param bytes The byte array to be decoded into characters
     * @return A new <code>String</code> decoded from the specified array of bytes using the UTF-16LE charset.
     */
    public static String newStringUtf16Le(final byte[] bytes) {
        return new String(bytes, Charsets.UTF_16LE);
    }

    /**
     * Constructs a new <code>String</code> by decoding the specified array of
     * bytes using the UTF-8 charset.
     *
     * @param bytes The byte array to be decoded into characters 要解码成字符的字节
     * @return A new <code>String</code> decoded from the specified array of bytes using the UTF-8 charset, or <code>null</code> if the input byte array was <code>null</code>.
     * String
     */
    public static String newStringUtf8(final byte[] bytes) {
        // This goes through newStringWithCharset, so null bytes return null.
        return newStringWithCharset(bytes, Charsets.UTF_8);
    }

}
