/*
 * Keeps the live-room title text view in step with the theme and plays its entrance animation
 * once. Titles arrive two ways: setLiveTheme applies one from a LiveThemeBean and also decides
 * whether the title may be shown, while the socket subscription made in init applies later pushed
 * titles. startAnimation plays only when a shown, non-empty title exists and it has not played
 * yet, so setLiveTheme has to run before it. onDestroy, reached through the lifecycle observer,
 * stops the animation and resets all three flags.
 */
package com.fv.live.room.flyscreen

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.fv.live.room.R
import com.fv.live.room.bean.LiveThemeBean
import com.fv.live.room.bean.LiveTitleBean
import com.fv.live.room.bean.LiveTitlesBean
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LiveThemeManager(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val liveThemeView: TextView,
) : LifecycleObserver {

    private val liveThemeAnimationWrapper = LiveThemeAnimationWrapper(liveThemeView)

    /**
     * True only when the last LiveThemeBean had openLiveTitle "1"; titles from the socket never
     * change it.
     */
    private var isShow = false
    private var isTitleEmpty = true
    /**
     * Set after the first animation, so later startAnimation calls do nothing until onDestroy
     * clears it.
     */
    private var hasShowAnimation = false

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        // Updates are delivered on the main thread because setTitle writes to the view, and the
        // subscription ends with the lifecycle owner.
        TcpPipeBus.getInstance().toObservable(104, LiveTitlesBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(lifecycleOwner))
            .subscribe {
                HFLog.dToFile(TAG, "Socket : $it")
                val liveTitleBean: LiveTitleBean? = it.content
                if (liveTitleBean != null) {
                    HFLog.dToFile(
                        TAG,
                        "Socket : liveTitleBean.action_title==${liveTitleBean.action_title}"
                    )
                    liveTitleBean.action_title?.let { it1 -> setTitle(it1) }

                }
            }
    }

    private fun setTitle(title: String) {
        if (TextUtils.isEmpty(title)) return
        // Empty titles have already returned above, so this only ever sets the flag to false.
        isTitleEmpty = TextUtils.isEmpty(title)
        HFLog.dToFile(TAG, "setTitle--->title==${title}")
        HFLog.dToFile(TAG, "setTitle--->isTitleEmpty==${isTitleEmpty}")
        liveThemeView.text = context.getString(R.string.live_title, title)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        liveThemeAnimationWrapper.destroyAnimation()
        isShow = false
        isTitleEmpty = true
        hasShowAnimation = false
    }

    fun setLiveTheme(
        liveThemeBean: LiveThemeBean?,
    ) {
        if (liveThemeBean != null && !TextUtils.isEmpty(liveThemeBean.title)) {
            isShow = "1" == liveThemeBean.openLiveTitle
            HFLog.dToFile(TAG, "setLiveTheme--->isShow==${isShow}")
            setTitle(liveThemeBean.title!!)
        }
    }

    fun startAnimation() {
        HFLog.dToFile(TAG, "startAnimation--->isShow==${isShow}")
        HFLog.dToFile(TAG, "startAnimation--->isTitleEmpty==${isTitleEmpty}")
        HFLog.dToFile(TAG, "startAnimation--->hasShowAnimation==${hasShowAnimation}")
        if (isShow && !isTitleEmpty && !hasShowAnimation) {
            liveThemeAnimationWrapper.startAnimation()
            hasShowAnimation = true
        }
    }

    companion object {
        private const val TAG = "LiveThemeAnimationWrapper"
    }
}
