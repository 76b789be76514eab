/*
 * Declares an empty repository that adds nothing to BaseRepository.
 */
package com.fv.live.settings.repository

import com.hf.sdk.func.mvvm.model.BaseRepository

class UploadLogRepository : BaseRepository()
