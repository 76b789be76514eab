package com.fv.live.room.repository

import com.hf.sdk.func.mvvm.model.BaseRepository

/**
 * MVVM 架构专用 Repository
 *
 */
class FlyScreenRepository : BaseRepository() {
}
