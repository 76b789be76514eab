/*
 * Deletes each listed file on the IO dispatcher, ignoring every delete result.
 */
package com.hf.usercenter.viewmodel

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceToneViewModel.leave(files: List<File>) {
    withContext(Dispatchers.IO) {
        files.forEach { file -> file.delete() }
    }
}
