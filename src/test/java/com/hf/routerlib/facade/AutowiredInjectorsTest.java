/*
 * Walks the Kotlin and Java sources under src/main/java. For each file that contains @Autowired
 * but does not mention ISyringe, it derives the injector class name from the file's package line
 * and file name, then loads that class without initializing it. A class that loads must implement
 * ISyringe. Names that fail to load are collected and reported together at the end.
 */
package com.hf.routerlib.facade;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.template.ISyringe;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** No annotation processor runs here: each class with @Autowired fields needs its injector by ARouter's name. */
public class AutowiredInjectorsTest {

    @Test
    public void everyAutowiredClassHasItsInjector() throws Exception {
        Pattern pkg = Pattern.compile("^package ([\\w.]+)", Pattern.MULTILINE);
        List<String> missing = new ArrayList<>();
        int targets = 0;
        // The path is relative, so the test relies on the module directory being the working
        // directory.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.getFileName().toString();
                if (!name.matches("\\w+\\.(kt|java)")) continue;
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                if (!text.contains("@Autowired") || text.contains("ISyringe")) continue;
                Matcher m = pkg.matcher(text);
                assertTrue(file.toString(), m.find());
                // For Foo.kt in package com.a this gives com.a.Foo$$ARouter$$Autowired. The class
                // name is taken from the file name.
                String injector = m.group(1) + "." + name.substring(0, name.lastIndexOf('.')) + "$$ARouter$$Autowired";
                targets++;
                try {
                    // Passing false for initialize means loading the injector does not run its
                    // static initializers.
                    Class<?> type = Class.forName(injector, false, getClass().getClassLoader());
                    assertTrue(injector, ISyringe.class.isAssignableFrom(type));
                } catch (ClassNotFoundException e) {
                    missing.add(injector);
                }
            }
        }
        // A floor of 50 catches a walk that found almost nothing, for example from the wrong
        // working directory. In that case missing would stay empty and the last check would pass.
        assertTrue("found " + targets, targets >= 50);
        assertTrue("missing: " + missing, missing.isEmpty());
    }
}
