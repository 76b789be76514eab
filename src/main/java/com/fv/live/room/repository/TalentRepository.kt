/*
 * Declares an empty repository subclass with no requests of its own.
 */
package com.fv.live.room.repository

import com.hf.sdk.func.mvvm.model.BaseRepository

class TalentRepository : BaseRepository() {
}
