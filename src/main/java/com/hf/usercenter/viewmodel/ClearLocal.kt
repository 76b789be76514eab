/*
 * Deletes one file on the IO dispatcher and ignores whether deletion succeeded.
 */
package com.hf.usercenter.viewmodel

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceToneViewModel.clearLocal(file: File) {
    withContext(Dispatchers.IO) {
        file.delete()
    }
}
