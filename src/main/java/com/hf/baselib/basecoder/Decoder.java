package com.hf.baselib.basecoder;

/**
 * 定义解码编码对象的解码器的通用接口。
 */
public interface Decoder {

    /**
     * 解码对象。解码对象可以是任何对象。
     *
     * @param source The object to decode
     * @return 已解码的对象
     * @throws DecoderException A decoder exception can be thrown for any number of reasons. Some good candidates are that
     *                          the parameter passed to this method is null, a param cannot be cast to the appropriate
     *                          type for a specific encoder.
     */
    Object decode(Object source) throws DecoderException;

}
