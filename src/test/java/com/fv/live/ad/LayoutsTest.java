/*
 * Inflates each file under src/main/res/layout into a FrameLayout under a MainActivity that is
 * never created, lays it out at exactly 1080×2340 pixels, and walks the tree with check. That size
 * is the configured 360×780dp screen at xxhdpi's factor of 3. Layouts whose first inflate throws
 * are inflated once more under a created FragmentActivity, built on first need and kept in
 * fragmentHost for the rest of the run. Inflate, layout and check faults all go into one list, and
 * the single assertion at the end prints them all.
 */
package com.fv.live.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fv.live.ad.activity.MainActivity;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every layout at phone size: refresh layouts hold their content, images show, buttons carry a word, plain views have a size of their own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LayoutsTest {

    /**
     * Built on the first layout that needs it and reused for every later one.
     */
    private Activity fragmentHost;

    @Test
    public void everyLayoutShowsItsViews() {
        Activity app = Robolectric.buildActivity(MainActivity.class).get();
        app.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(app);
        // Read relative to the working directory; requiring more than 600 files makes an empty or
        // wrong directory fail instead of letting the loop pass over nothing.
        String[] names = new File(System.getProperty("user.dir"), "src/main/res/layout").list();
        assertTrue(names.length > 600);
        // Sorted so the faults come out in file-name order.
        Arrays.sort(names);
        List<String> faults = new ArrayList<>();
        for (String file : names) {
            String name = file.replace(".xml", "");
            FrameLayout screen = new FrameLayout(app);
            // The file name without ".xml" is the resource entry name, from which the layout id is
            // looked up.
            int id = app.getResources().getIdentifier(name, "layout", app.getPackageName());
            try {
                try {
                    inflater.inflate(id, screen, true);
                } catch (RuntimeException needsFragmentHost) {
                    // a layout that declares its fragments needs a created activity to host them
                    if (fragmentHost == null) {
                        fragmentHost = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).create().get();
                        fragmentHost.setTheme(R.style.AppTheme);
                    }
                    // A fresh FrameLayout under the fragment host, so nothing half-inflated from
                    // the first attempt remains.
                    screen = new FrameLayout(fragmentHost);
                    LayoutInflater.from(fragmentHost).inflate(id, screen, true);
                }
            } catch (Throwable e) {
                // The deepest cause is recorded since it names the underlying failure rather than
                // the inflate wrapper; continue skips layout and checks for this file.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                faults.add(name + ": " + cause);
                continue;
            }
            try {
                screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
                screen.layout(0, 0, 1080, 2340);
            } catch (RuntimeException e) {
                faults.add(name + ": " + e);
                continue;
            }
            check(name, screen, faults);
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    private static void check(String layout, View view, List<String> faults) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String where = layout + " " + name(view);
        // A SmartRefreshLayout needs at least one child that is not a RefreshComponent, meaning
        // something besides a header or footer.
        if (view instanceof SmartRefreshLayout) {
            boolean content = false;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                content |= !(((ViewGroup) view).getChildAt(i) instanceof RefreshComponent);
            }
            if (!content) {
                faults.add(where + ": refresh layout without content");
            }
        }
        // Flags an ImageView with an id that has no drawable and no background and has zero width
        // or height.
        if (view instanceof ImageView && view.getId() != View.NO_ID && ((ImageView) view).getDrawable() == null
                && view.getBackground() == null && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add(where + ": image without drawable or size");
        }
        // && binds tighter than ||, so the clause is Button, or clickable without a click
        // listener; a Button is flagged whatever its listeners, while CompoundButtons and views
        // with a hint are exempt.
        if (view instanceof TextView && view.getId() != View.NO_ID && !(view instanceof CompoundButton) && (view instanceof Button || view.isClickable() && !view.hasOnClickListeners())
                && ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() == null) {
            faults.add(where + ": button without text");
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only views of exactly the View class, not subclasses, are flagged for a wrap_content
        // width or height.
        if (view.getClass() == View.class && params != null
                && (params.width == ViewGroup.LayoutParams.WRAP_CONTENT || params.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            faults.add(where + ": plain view that wraps nothing takes its whole parent");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(layout, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /**
     * Labels a fault with the view's id entry name, falling back to the class's simple name when
     * the view has no id or its id has no resource name.
     */
    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return view.getClass().getSimpleName();
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }
}
