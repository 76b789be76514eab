/*
 * Forwards each hidden change, pause, resume and user-visible-hint callback to Tracker before the
 * Fragment's own handling runs, so any fragment extending this class gets these events tracked
 * without extra code.
 */
package com.hf.baselib.baseUI

import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker

open class BaseFragment:Fragment() {
    override fun onHiddenChanged(hidden: Boolean) {
        // Tracker is told first, then the framework handles the hidden state.
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
