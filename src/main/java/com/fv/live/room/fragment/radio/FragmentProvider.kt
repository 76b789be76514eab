/*
 * Exposes a fixed fragment as a no-argument function, returning the same instance on every call.
 */
package com.fv.live.room.fragment.radio

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
