// Stand-in for AppLog's ILogger (com.bytedance.applog): the app's log sink.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
