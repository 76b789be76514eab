/*
 * Empty repository, adding nothing to `BaseRepository`.
 */
package com.fv.live.room.repository

import com.hf.sdk.func.mvvm.model.BaseRepository

class RoomEffectRepository :BaseRepository() {

}
