/*
 * Subclasses FileProvider without adding behaviour, so it inherits all of FileProvider's handling
 * under its own class name.
 */
package com.hf.baselib.utils;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
