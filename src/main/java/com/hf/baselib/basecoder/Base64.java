package com.hf.baselib.basecoder;

/**
 * Base64 codec (RFC 2045) of Apache Commons Codec, used by the socket frames and deep links.
 */
public class Base64 extends org.apache.commons.codec.binary.Base64 {
}
