/*
 * Empty repository whose behaviour, like its sibling's, comes entirely from BaseRepository.
 */
package com.fv.live.webview.repository

import com.hf.sdk.func.mvvm.model.BaseRepository

class H5DialogRepository : BaseRepository() {

}
