/*
 * Short factories for PropertyValuesHolder objects that animate a view's translation, scale or
 * rotation. Each one passes its keyframe values straight to ofFloat under a fixed property name.
 */
package com.hf.baselib.utils

import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint

@SuppressLint("Recycle")
object AnimatorUtils {
    /**
     * These names must match View setters such as setTranslationX, which the animator looks up by
     * name.
     */
    const val TRANSLATION_X = "translationX"
    const val TRANSLATION_Y = "translationY"
    const val SCALE_X = "scaleX"
    const val SCALE_Y = "scaleY"
    const val ROTATION = "rotation"

    /**
     * Example: translationX(0f, 100f) moves from 0 to 100 pixels, while a single value is taken as
     * the end value and starts from the current one.
     */
    fun translationX(vararg values: Float): PropertyValuesHolder {
        return PropertyValuesHolder.ofFloat(TRANSLATION_X, *values)
    }

    fun translationY(vararg values: Float): PropertyValuesHolder {
        return PropertyValuesHolder.ofFloat(TRANSLATION_Y, *values)
    }

    fun scaleX(vararg values: Float): PropertyValuesHolder {
        return PropertyValuesHolder.ofFloat(SCALE_X, *values)
    }

    fun scaleY(vararg values: Float): PropertyValuesHolder {
        return PropertyValuesHolder.ofFloat(SCALE_Y, *values)
    }

    fun rotation(vararg values: Float): PropertyValuesHolder {
        return PropertyValuesHolder.ofFloat(ROTATION, *values)
    }

}
