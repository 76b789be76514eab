package com.hf.baselib.basecoder;

/**
 * Thrown by a Decoder that cannot decode its input (Apache Commons Codec).
 */
public class DecoderException extends org.apache.commons.codec.DecoderException {

    public DecoderException(String message) {
        super(message);
    }
}
