/*
 * Plays a PK start banner for about three seconds and then hides itself. showPkBegin uses a
 * two-user layout with both avatars when the user list has exactly two entries, and a multi-user
 * image otherwise. It then starts an RxJava interval that hides the view on its fourth tick.
 * onDestroy hides the view and cancels that interval, so the host should call it when it goes
 * away.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fv.live.connectseat.bean.ConnectPk1570Bean
import com.fv.live.pk.databinding.LayoutPkBeginBinding
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PkBeginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutPkBeginBinding? = null

    init {
        binding = LayoutPkBeginBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var disposable: Disposable? = null

    fun onDestroy() {
        visibility = View.GONE
        disposable?.dispose()
        disposable = null
    }

    fun showPkBegin(pk1570Bean: ConnectPk1570Bean?) {

        HFLog.d("PkBegin", "------showPkBegin---${pk1570Bean}")
        // A null bean hides the view without cancelling any pending hide timer.
        if (pk1570Bean == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // A null list also fails this check and falls into the multi-user branch.
        if (pk1570Bean.userlist?.size == 2) {
            binding?.flFriendPkBegin?.visibility = View.VISIBLE
            binding?.ivMultiPkBegin?.visibility = View.GONE
            val left = pk1570Bean.userlist?.get(0)
            val right = pk1570Bean.userlist?.get(1)
            binding?.ivUserLeftIcon?.setImageURI(left?.picuser)
            binding?.ivUserRightIcon?.setImageURI(right?.picuser)
        } else {
            binding?.ivMultiPkBegin?.visibility = View.VISIBLE
            binding?.flFriendPkBegin?.visibility = View.GONE
        }

        // Cancelling the previous subscription stops an earlier call from hiding a banner that was
        // just shown again.
        disposable?.dispose()
        disposable = Observable.interval(0,1, TimeUnit.SECONDS)
            .take(4)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks 0, 1, 2 and 3 arrive one second apart starting immediately, so tick 3
                // comes about 3 s after the call.
                if (it == 3L) {
                    visibility = View.GONE
                }
            }
    }
}
