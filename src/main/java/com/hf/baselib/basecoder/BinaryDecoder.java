package com.hf.baselib.basecoder;

/**
 * Defines a decoder for decoding binary objects into binary objects.
 *
 */
public interface BinaryDecoder extends Decoder {

    /**
     * Decodes a byte array and returns the decoded byte array.
     *
     * @param source
     *            A byte array representing an encoded object.
     * @return a byte array representing the decoded object.
     * @throws DecoderException
     *             A decoder exception can be thrown for any number of reasons. Some good candidates are that
     *             the parameter passed to this method is null, a param cannot be cast to the appropriate
     *             type for a specific encoder.
     */
    byte[] decode(byte[] source) throws DecoderException;

}
