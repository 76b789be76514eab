/*
 * Declares an empty repository that only inherits BaseRepository's behavior.
 */
package com.fv.live.room.repository

import com.hf.sdk.func.mvvm.model.BaseRepository

class PublishHoldAllRepository : BaseRepository()
