package com.hf.baselib.basecoder;

/**
 * 定义将二进制对象编码为二进制对象的编码器。
 *
 */
public interface BinaryEncoder extends Encoder {

    /**
     * 将字节数组编码为字节数组。
     *
     * @param source 要编码的字节数组
     * @return 编码后的字节数组
     * @throws EncoderException 编码异常，传入参数null
     */
    byte[] encode(byte[] source) throws EncoderException;

}
