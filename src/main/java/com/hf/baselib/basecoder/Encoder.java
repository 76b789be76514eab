package com.hf.baselib.basecoder;

/**
 * Defines a common interface for encoders.
 */
public interface Encoder {

    /**
     * Encodes an object.
     * This is a generic interface for all encoders that can accept an Object.
     *
     * @param source The object to encode
     * @return an encoded Object
     * @throws EncoderException An encoder exception can be thrown for any number of reasons. Some good candidates are that
     *                          the parameter passed to this method is null and a param passed to an encoder's constructor
     *                          cannot be converted to a type appropriate for the specific encoder.
     */
    Object encode(Object source) throws EncoderException;

}
