/*
 * Declares a repository type that adds nothing to what BaseRepository supplies.
 */
package com.fv.live.stream.request

import com.hf.sdk.func.mvvm.model.BaseRepository

class FilterAdjustRepository : BaseRepository() {
}
