package com.hf.baselib.display

import android.content.Context
import android.content.res.Configuration
import com.hf.autosizelib.AutoSizeConfig
import kotlin.jvm.JvmStatic

/**
 * App-wide font scaling policy.
 *
 * Policy:
 * - AutoSize: system fontScale is excluded from AutoSize calculations.
 * - Wrapped Contexts: always use Context.createConfigurationContext(fontScale=1.0).
 */
object AppFontScalePolicy {

    /** Wrap a Context so system fontScale no longer affects app UI. */
    @JvmStatic
    fun wrap(context: Context): Context {
        // A blank Configuration leaves every other field undefined, so createConfigurationContext
        // overrides only fontScale and keeps the rest from the base context.
        val configuration = Configuration()
        // At 1.0 the sp unit scales like dp, so a 14sp text stays the same size whatever the
        // system font setting.
        configuration.fontScale = 1.0f
        return context.createConfigurationContext(configuration)
    }

    /**
     * Tells AutoSize to exclude system fontScale from its calculations.
     */
    fun apply() {
        // This changes the shared AutoSize singleton, so it affects every screen AutoSize adapts
        // after this call.
        AutoSizeConfig.getInstance().isExcludeFontScale = true
    }


}
