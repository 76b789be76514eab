/*
 * Wraps one swappable Drawable and forwards drawing, sizing, state, level, bounds and paint
 * settings to whichever delegate is current. Alpha, color filter, dither and bitmap filtering set
 * on the wrapper are cached, so replaceDelegate can apply them to each new delegate. Bounds,
 * level, visibility, state and changing configurations are copied from the outgoing delegate.
 * Invalidation and scheduling requests from the delegate reach the host through the wrapper's own
 * callback, because the wrapper registers itself as the delegate's callback.
 */
package com.hf.baselib.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

class ForwardingDrawable(initialDelegate: Drawable?) : Drawable(), Drawable.Callback {

    /**
     * Assigning this property directly skips the callback wiring and the value copying that
     * replaceDelegate performs.
     */
    var mCurrentDelegate: Drawable? = initialDelegate

    // cache states of previous delegate and update on new one
    private var hasColorFilter = false
    private var colorFilter: ColorFilter? = null
    /**
     * -1 means setAlpha was never called, so replaceDelegate leaves a new delegate's own alpha
     * alone; for example, after setAlpha(128) every later delegate gets 128.
     */
    private var alpha = -1
    /**
     * Holds -1 when never set, otherwise 1 or 0 for true or false; filterBitmap uses the same
     * encoding.
     */
    private var dither = -1

    init {
        mCurrentDelegate?.callback = this
    }

    /** Swap in a new delegate and invalidate this drawable.
     *
     * @return the old delegate, if any.
     */
    fun swapDelegate(drawable: Drawable?): Drawable? {
        val previous = replaceDelegate(drawable)
        invalidateSelf()
        return previous
    }

    /**
     * Both callbacks are cleared first, so the old delegate can no longer invalidate or schedule
     * through this wrapper. The copying below then cannot trigger host invalidations before the
     * swap is finished. Passing null leaves no delegate, and the old one is returned without a
     * callback.
     */
    fun replaceDelegate(newDrawable: Drawable?): Drawable? {
        val oldDrawable = mCurrentDelegate
        oldDrawable?.callback = null
        newDrawable?.callback = null

        // copy values
        if (alpha != -1) newDrawable?.alpha = alpha
        // The flag is false after setColorFilter(null), so a null filter is never pushed onto a
        // new delegate.
        if (hasColorFilter) newDrawable?.colorFilter = colorFilter
        if (dither != -1) newDrawable?.setDither(dither != 0)
        if (filterBitmap != -1) newDrawable?.isFilterBitmap = filterBitmap != 0
        // The bounds come from the outgoing delegate rather than from this wrapper, so with no
        // previous delegate the new one keeps its own bounds.
        if (oldDrawable != null) {
            val oldRegion = oldDrawable.bounds
            if (oldRegion != null) newDrawable?.bounds = oldRegion
        }

        if (oldDrawable != null && newDrawable != null) {
            newDrawable.changingConfigurations = oldDrawable.changingConfigurations
        }
        if (oldDrawable != null) {
            val level = oldDrawable.level
            newDrawable?.level = level
        }
        if (oldDrawable != null) {
            val visible = oldDrawable.isVisible()
            newDrawable?.setVisible(visible, false)
        }
        if (oldDrawable != null) {
            val oldState = oldDrawable.state
            if (oldState != null) newDrawable?.state = oldState
        }

        // replace delegate
        newDrawable?.callback = this
        mCurrentDelegate = newDrawable
        return oldDrawable
    }

    override fun draw(canvas: Canvas) {
        mCurrentDelegate?.draw(canvas)
    }

    /**
     * Without a delegate constant state, the base Drawable implementation is used.
     */
    override fun getConstantState(): ConstantState? {
        val constantState = mCurrentDelegate?.constantState
        return if (constantState != null) {
            constantState
        } else super.getConstantState()
    }

    override fun getCurrent(): Drawable = mCurrentDelegate!!

    override fun getIntrinsicHeight(): Int {
        return mCurrentDelegate?.intrinsicHeight ?: super.getIntrinsicHeight()
    }

    override fun getIntrinsicWidth(): Int {
        return mCurrentDelegate?.intrinsicWidth ?: super.getIntrinsicWidth()
    }

    override fun getOpacity(): Int = mCurrentDelegate?.opacity ?: 0

    override fun getPadding(padding: Rect): Boolean {
        return mCurrentDelegate?.getPadding(padding) ?: super.getPadding(padding)
    }

    /**
     * The `who` argument is ignored, and any delegate invalidation becomes an invalidation of the
     * wrapper so the host view redraws.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun isStateful(): Boolean = mCurrentDelegate?.isStateful == true

    /**
     * The delegate is mutated in place, but the wrapper itself is returned to the caller.
     */
    override fun mutate(): Drawable {
        mCurrentDelegate?.mutate()
        return this
    }

    /**
     * Calling setBounds on the wrapper pushes the same rectangle to the delegate.
     */
    override fun onBoundsChange(bounds: Rect) {
        mCurrentDelegate?.bounds = bounds
    }

    /**
     * The delegate's own did-change result is returned; without a delegate, the base behaviour
     * decides.
     */
    override fun onLevelChange(level: Int): Boolean =
        mCurrentDelegate?.setLevel(level) ?: super.onLevelChange(level)

    override fun onStateChange(state: IntArray): Boolean =
        mCurrentDelegate?.setState(state) ?: super.onStateChange(state)

    /**
     * Animated delegates schedule their frames through the wrapper's host.
     */
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        mCurrentDelegate?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        hasColorFilter = colorFilter != null
        this.colorFilter = colorFilter
        mCurrentDelegate?.colorFilter = colorFilter
    }

    override fun setDither(dither: Boolean) {
        mCurrentDelegate?.setDither(dither)
        this.dither = if (dither) 1 else 0
    }

    private var filterBitmap = -1
    override fun setFilterBitmap(filter: Boolean) {
        mCurrentDelegate?.isFilterBitmap = filter
        filterBitmap = if (filter) 1 else 0
    }

    override fun setHotspot(x: Float, y: Float) {
        mCurrentDelegate?.setHotspot(x, y)
    }

    override fun setHotspotBounds(left: Int, top: Int, right: Int, bottom: Int) {
        mCurrentDelegate?.setHotspotBounds(left, top, right, bottom)
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        mCurrentDelegate?.apply {
            return setVisible(visible, restart)
        }
        return changed
    }

    /**
     * Replaces the current delegate with the given drawable.
     */
    fun setDrawable(drawable: Drawable?) {
        swapDelegate(drawable)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
