/*
 * Builds file paths under the app's own storage, read through ContextHolder.context. It prefers
 * the external app-specific files directory when that exists and otherwise uses the internal files
 * directory. Paths built on the root are recomputed on every read, except badgeFilePath.
 */
package com.hf.baselib.utils

import java.io.File

class FileStoragePathConfig {
    companion object {
        /**
         * 优先使用私有目录
         * 部分安卓系统存在没有外置SD卡的情况
         * 此时需要使用内部存储路径目录
         */
        @get:JvmName("packageRootFilePathValue")
        val packageRootFilePath: String get() {
            val files = ContextHolder.context.getExternalFilesDir(null)

            return if (files != null && files.exists()) {
                files.absolutePath + "/"
            } else {
                ContextHolder.context.filesDir.absolutePath + "/"
            }
        }
        @get:JvmName("propCarSvgaPathValue")
        val propCarSvgaPath: String get() = packageRootFilePath + propCarSvgaDirName
        /**
         * badgeFilePath is stored, not a getter, so it is computed once when the companion is
         * first used. ContextHolder.context must be ready by then, and a later change of root
         * directory is not reflected.
         */
        @get:JvmName("badgeFilePathValue")
        val badgeFilePath: String = packageRootFilePath + File.separator + "configuration" + File.separator + BADGE_FILE_NAME
        @get:JvmName("publicChatBubbleBgPathValue")
        val publicChatBubbleBgPath: String get() = packageRootFilePath + "publicChatBubble"

        // Callers read these paths both as properties and through get functions.
        fun getPackageRootFilePath(): String = packageRootFilePath
        fun getPropCarSvgaPath(): String = propCarSvgaPath
        fun getBadgeFilePath(): String = badgeFilePath
        fun getPublicChatBubbleBgPath(): String = publicChatBubbleBgPath

        /**
         * Changing this alters every later read of propCarSvgaPath, because that path is a getter.
         */
        var propCarSvgaDirName = "propCarSvga"

        const val BADGE_FILE_NAME = "badgeConfigV1.json"
    }
}
