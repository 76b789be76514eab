package org.libpag;

import android.content.Context;
import android.view.TextureView;

/**
 * Stands in, on the JVM only, for libpag's PAGView: the served class renders through libpag's native library, built
 * for Android devices only, and its classes can't be instrumented by Robolectric (their constructors duplicate the
 * uninitialized object). This class comes first on the test class path; the app still compiles and ships against
 * the served package. No PAG file opens here, so the view is made and draws nothing.
 */
public class PAGView extends TextureView {

    public PAGView(Context context) {
        super(context);
    }

    public void setRepeatCount(int repeatCount) {
    }

    /** As libpag answers for a file it can't open as PAG. */
    public boolean setPath(String path) {
        return false;
    }

    public void play() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void setComposition(PAGComposition composition) {
    }
}
