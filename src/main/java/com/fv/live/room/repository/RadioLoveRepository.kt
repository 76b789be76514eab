/*
 * Declares a repository with no members of its own, inheriting everything from BaseRepository.
 */
package com.fv.live.room.repository

import com.hf.sdk.func.mvvm.model.BaseRepository

class RadioLoveRepository : BaseRepository()
