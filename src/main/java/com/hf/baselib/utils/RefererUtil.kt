/*
 * Builds a referer string from a fixed prefix followed by the package name and its versionName,
 * joined by an underscore.
 */
package com.hf.baselib.utils

import android.content.Context
import android.content.pm.PackageManager

object RefererUtil {
    fun getReferer(context: Context): String {
        var version = "undefined"
        val packageName = context.packageName
        try {
            // A null versionName or an unknown package leaves version as "undefined".
            version =
                context.packageManager.getPackageInfo(packageName, 0).versionName ?: "undefined"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return "https://referer.example/" + packageName + "_" + version
    }
}
