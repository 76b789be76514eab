/*
 * Checks the compiled R classes and view bindings found by walking target/classes. compiledClasses
 * turns matching .class paths into binary class names for both tests. The first test reads each
 * static int field of each R inner class except styleable and checks that the app's Resources
 * report the field's type and entry name for its id. The second test calls each binding's static
 * inflate reflectively and collects every failure, retrying once under a created FragmentActivity
 * as LayoutsTest does.
 */
package com.fv.live.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;


import com.fv.live.ad.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The committed R classes and view bindings against the packaged resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Compiled class output, resolved against the working directory.
     */
    private static final Path CLASSES = Paths.get(System.getProperty("user.dir"), "target", "classes");

    private static List<String> compiledClasses(String pattern) throws Exception {
        try (Stream<Path> files = Files.walk(CLASSES)) {
            // The pattern is matched against the whole path relative to CLASSES with '/'
            // separators; for example "com/fv/live/ad/R.class" becomes "com.fv.live.ad.R". Only
            // R.class itself matches, and its inner classes are reached through
            // getDeclaredClasses.
            return files.map(p -> CLASSES.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(p -> p.matches(pattern))
                    .map(p -> p.substring(0, p.length() - ".class".length()).replace('/', '.'))
                    .sorted().collect(Collectors.toList());
        }
    }

    @Test
    public void everyCommittedRFieldResolvesToItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // every R class of these packages is a committed one (the libraries' R classes have other packages)
        List<String> project = compiledClasses("com/(fv|hf)/.*/R\\.class|com/ralrafen/R\\.class");
        // Floors on the class count and on the field count below keep a wrong output directory
        // from passing with few or no checks.
        assertTrue(project.size() >= 31);
        int checked = 0;
        for (String r : project) {
            for (Class<?> type : Class.forName(r).getDeclaredClasses()) {
                // styleable fields are attribute indices rather than resource ids, so they are
                // skipped, as is any inner class that does not extend Object directly.
                if (type.getSuperclass() != Object.class || type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getDeclaredFields()) {
                    // Only static int fields are read, which skips int[] arrays.
                    if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                        continue;
                    }
                    int id = field.getInt(null);
                    String where = r + "." + type.getSimpleName() + "." + field.getName();
                    assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                    // Dots in entry names become underscores in field names, so an entry
                    // "Theme.App" is expected as a field Theme_App.
                    assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                    checked++;
                }
            }
        }
        assertTrue(checked > 9000);
    }

    @Test
    public void everyBindingInflates() throws Exception {
        // some views expect the app's own activity as their context: an attached, not yet created MainActivity
        Activity app = Robolectric.buildActivity(MainActivity.class).get();
        app.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(app);
        // Names ending in "Binding" with only letters and digits, which leaves out inner classes
        // such as those holding a '$'.
        List<String> bindings = compiledClasses(".*/databinding/[A-Za-z0-9]+Binding\\.class");
        assertTrue(!bindings.isEmpty());
        List<String> failed = new java.util.ArrayList<>();
        for (String name : bindings) {
            Class<?> binding = Class.forName(name);
            try {
                Object bound;
                try {
                    // inflate's reflective call wraps anything the binding throws in an
                    // InvocationTargetException, which triggers the retry under the fragment host;
                    // a second one is caught below and recorded.
                    bound = inflate(binding, inflater, app);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // a layout that declares its fragments needs a created activity to host them
                    if (fragmentHost == null) {
                        fragmentHost = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).create().get();
                        fragmentHost.setTheme(R.style.AppTheme);
                    }
                    bound = inflate(binding, LayoutInflater.from(fragmentHost), fragmentHost);
                }
                // The binding must hand back a non-null root view.
                assertNotNull(name, binding.getMethod("getRoot").invoke(bound));
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /**
     * Created on the first binding that needs it and shared by all later ones.
     */
    private Activity fragmentHost;

    /**
     * Tries inflate(LayoutInflater) first; a binding for a merge root only offers
     * inflate(LayoutInflater, ViewGroup), so that one is called with a new FrameLayout as parent.
     */
    private static Object inflate(Class<?> binding, LayoutInflater inflater, Activity context) throws Exception {
        try {
            return binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException mergeLayout) {
            return binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class)
                    .invoke(null, inflater, new FrameLayout(context));
        }
    }
}
