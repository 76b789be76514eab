/*
 * Empty repository so RoomBusinessViewModel can satisfy BaseViewModel's repository type.
 */
package com.hf.baselib.request

import com.hf.sdk.func.mvvm.model.BaseRepository

class RoomBusinessRepository : BaseRepository()
