package com.hf.baselib.basecoder;

/**
 * Thrown by an Encoder that cannot encode its input (Apache Commons Codec).
 */
public class EncoderException extends org.apache.commons.codec.EncoderException {

    public EncoderException(String message) {
        super(message);
    }
}
