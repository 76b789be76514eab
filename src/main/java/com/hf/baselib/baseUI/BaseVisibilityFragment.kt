/*
 * Reduces four triggers (resume, pause, hidden change and the user-visible hint) to one visible
 * flag through checkVisibility. A callback fires only when that flag actually changes. The change
 * is then passed on to child BaseVisibilityFragments. A parent sets its own flag before it checks
 * its children, so each child's isParentVisible sees the new value.
 */
package com.hf.baselib.baseUI

import androidx.fragment.app.Fragment

/**
 * 可见性感知的 Fragment：处于 resumed、未隐藏且父 Fragment 也可见时回调 onFragmentResume，
 * 离开可见状态时回调 onFragmentPause。第一次可见时 isFirst 为 true。
 */
abstract class BaseVisibilityFragment : BaseFragment() {

    private var isFragmentVisible = false
    private var isFirstVisible = true

    /**
     * 向上查找的顶层父 Fragment，用于共享 ViewModel；默认没有
     */
    open fun getTopParentFragment(): Fragment? = null

    open fun onFragmentResume(isFirst: Boolean) {}

    open fun onFragmentPause() {}

    fun isFragmentVisible(): Boolean = isFragmentVisible

    override fun onResume() {
        super.onResume()
        checkVisibility(true)
    }

    override fun onPause() {
        super.onPause()
        checkVisibility(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkVisibility(!hidden)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        checkVisibility(isVisibleToUser)
    }

    private fun isParentVisible(): Boolean {
        val parent = parentFragment ?: return true
        // A parent that is not a BaseVisibilityFragment falls back to Fragment.isVisible. A
        // top-level fragment counts as having a visible parent.
        return if (parent is BaseVisibilityFragment) parent.isFragmentVisible() else parent.isVisible
    }

    private fun checkVisibility(expected: Boolean) {
        // Returning early when the requested state is already current prevents duplicate
        // callbacks.
        if (expected == isFragmentVisible) return
        @Suppress("DEPRECATION")
        val visible = if (expected) {
            // All conditions must hold. For example, onResume while hidden keeps the fragment
            // invisible until onHiddenChanged(false) arrives.
            isResumed && !isHidden && userVisibleHint && isParentVisible()
        } else {
            false
        }
        // Covers a request to become visible that fails the conditions above, so no callback
        // fires.
        if (visible == isFragmentVisible) return
        isFragmentVisible = visible
        if (visible) {
            // isFirstVisible is cleared only on the first visible transition, so
            // onFragmentResume(true) fires just once.
            val first = isFirstVisible
            isFirstVisible = false
            onFragmentResume(first)
            dispatchChildVisibility(true)
        } else {
            onFragmentPause()
            dispatchChildVisibility(false)
        }
    }

    private fun dispatchChildVisibility(visible: Boolean) {
        // childFragmentManager throws when the fragment is not attached, so the call is skipped
        // then.
        if (!isAdded) return
        childFragmentManager.fragments.forEach {
            if (it is BaseVisibilityFragment) it.checkVisibility(visible)
        }
    }
}
