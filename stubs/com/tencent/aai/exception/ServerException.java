// Stand-in for Tencent Cloud ASR's server-side error (ServerException).
package com.tencent.aai.exception;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
