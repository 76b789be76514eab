/*
 * Fragment adding nothing to BaseFragment; newInstance just calls the no-argument constructor.
 */
package com.fv.live.room.fragment.radio

import com.hf.baselib.baseUI.BaseFragment

class RadioInviteFragment : BaseFragment() {
    companion object {
        fun newInstance(): RadioInviteFragment {
            return RadioInviteFragment()
        }
    }
}
