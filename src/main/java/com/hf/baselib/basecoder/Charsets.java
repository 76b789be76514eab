package com.hf.baselib.basecoder;

/**
 * Standard charsets of Apache Commons Codec.
 */
public class Charsets extends org.apache.commons.codec.Charsets {
}
