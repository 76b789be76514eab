/*
 * A container view that reports its own view events to one RoomViewGroupVisitor, which is built
 * with this layout as its target. Those events are a child added, a layout pass, all children
 * removed and a visibility change. Each override lets the framework act first and then logs and
 * notifies the visitor, so the visitor always sees the state after the change. setSuperVisibility
 * is the one way to change visibility without notifying it.
 */
package com.fv.live.pk.control

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.fv.live.pk.visitor.RoomViewGroupVisitor
import com.fv.live.pk.visitor.RoomViewSuperVisibility
import com.fv.live.pk.widget.AutoDisposeRelativeLayout
import com.hf.baselibcore.hflog.HFLog

/**
 * 业务说明：@see [com.fv.live.pk.visitor.RoomViewGroupVisitor]
 *
 */
class PkLayoutControl : AutoDisposeRelativeLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val TAG = "PkLayoutControl"
    /**
     * Created while the view is constructed; every hook below reports into this single instance.
     */
    private val visitor = RoomViewGroupVisitor(
        TAG,
        this,
        16,
        mutableListOf("key_center_region"),true
    )

    /**
     * Only the one-argument addView is overridden, so calls to the other addView overloads go to
     * the parent without notifying the visitor.
     */
    override fun addView(child: View?) {
        super.addView(child)
        HFLog.d(TAG, "--addView-->")
        visitor.onAddView()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        HFLog.d(TAG, "--onLayout--> changed : $changed")
        visitor.onViewLayout()
    }

    /**
     * Only a full clear is reported; removing single views does not reach the visitor.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        HFLog.d(TAG, "--removeAllViews-->")
        visitor.onRemoveView()
    }

    /**
     * 只改变可见性，不通知[visitor]
     */
    @RoomViewSuperVisibility
    fun setSuperVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    /**
     * Runs super first, so the visitor is told after the view already shows the new visibility.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        HFLog.d(TAG, "--setVisibility-->visibility==$visibility")
        visitor.onViewVisibility(visibility)
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        visitor.loadingData()
    }
}
