// Stand-in for the Toaster library (com.hjq.toast): shows a plain Android Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

    private static Application sApplication;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        post(text, Toast.LENGTH_SHORT);
    }

    public static void show(int id) {
        show(textOf(id));
    }

    public static void show(Object object) {
        show(object != null ? String.valueOf(object) : "null");
    }

    public static void showShort(CharSequence text) {
        post(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int id) {
        showShort(textOf(id));
    }

    public static void showShort(Object object) {
        showShort(object != null ? String.valueOf(object) : "null");
    }

    private static CharSequence textOf(int id) {
        if (sApplication == null) {
            return String.valueOf(id);
        }
        try {
            return sApplication.getResources().getText(id);
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }

    private static void post(final CharSequence text, final int duration) {
        // Like the library: empty text shows nothing, and nothing shows before init.
        if (sApplication == null || text == null || text.length() == 0) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sApplication, text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            sHandler.post(show);
        }
    }
}
