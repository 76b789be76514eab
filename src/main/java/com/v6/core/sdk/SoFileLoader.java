package com.v6.core.sdk;

import java.io.File;

/**
 * Loads the engine's native libraries from a downloaded folder (or one .so file).
 */
public final class SoFileLoader {

    /**
     * Loads every .so in the folder with System.load. Returns false when the path does not exist,
     * holds no library or a library fails to load.
     */
    public static boolean load(ClassLoader classLoader, File soPath) {
        if (soPath == null || !soPath.exists()) {
            return false;
        }
        File[] files = soPath.isDirectory() ? soPath.listFiles() : new File[]{soPath};
        if (files == null) {
            return false;
        }
        boolean loaded = false;
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".so")) {
                try {
                    System.load(file.getAbsolutePath());
                    loaded = true;
                } catch (Throwable e) {
                    LeveledLog.logError("SoFileLoader", "load " + file.getName() + " failed: " + e.getMessage());
                    return false;
                }
            }
        }
        return loaded;
    }
}
