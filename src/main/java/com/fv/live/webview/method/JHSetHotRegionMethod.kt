/*
 * Makes SetHotRegionMethod use the density AutoSizeConfig was initialised with, ignoring the
 * Resources passed to getDensity.
 */
package com.fv.live.webview.method

import android.content.res.Resources
import com.fv.live.webview.core.bridge.method.SetHotRegionMethod
import com.hf.autosizelib.AutoSizeConfig

class JHSetHotRegionMethod : SetHotRegionMethod() {

    override fun getDensity(resources: Resources): Float {
        return AutoSizeConfig.getInstance().initDensity

    }
}
