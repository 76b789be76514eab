// Stand-in for Tencent Cloud ASR's client-side error (ClientException).
package com.tencent.aai.exception;

public class ClientException extends Exception {
    public final int code;

    public ClientException(int code, String message) {
        super(message);
        this.code = code;
    }
}
