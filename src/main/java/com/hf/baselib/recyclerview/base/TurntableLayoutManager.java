/*
 * Lays out RecyclerView children on the upper arc of a circle: the selected position sits at angle
 * 0 (top centre) and neighbours follow every angleStep degrees, with each child's current angle
 * stored in its R.id.view_first_tag tag. onLayoutChildren places the selected item and fills both
 * sides. scrollHorizontallyBy turns the drag distance into an angle by arc length, rotates every
 * child, recycles those past the visible arc and fills the leading side. Lists shorter than
 * loopThreshold stop at their ends; longer ones wrap modulo the item count. A LinearSnapHelper and
 * SnapSelectionListener pick the centre child as selectedPosition and report it to the
 * OnArcScrollListener.
 */
package com.hf.baselib.recyclerview.base;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hf.baselib.R;
import com.hf.baselib.recyclerview.callback.OnArcScrollListener;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TurntableLayoutManager extends RecyclerView.LayoutManager {
	public String TAG = "TurntableLayoutManager";

	/** 圆半径 */
	public int radius;
	/** 可见Item对应总角度的一半 */
	public static int visibleHalfAngle = 120;
	/** 相邻项的角度 */
	public int angleStep;

	/**
	 * item宽高是否已测量，不支持实时重置
	 */
	public boolean sizeMeasured = false;
	/** item的宽 */
	public int itemWidth;
	/** item的高 */
	public int itemHeight;

	/** 中心点X */
	public int centerX;
	/** 中心点Y */
	public int centerY;

	/** 边界情况：露出的边距 */
	public float edgeDegree;

	/** 初始化位置 */
	public int initialPosition = -1;
	/** 初始化布局 方向 */
	public int direction = 1;
	/** 关联的RecyclerView */
	public RecyclerView recyclerView;
	/** item的网格尺寸 */
	public int itemSize = DensityUtil.dip2px(28.0F);
	/** 滑动累计偏移量 */
	public float scrollOffset;
	/** 缩放变化的角度范围 */
	public float scaleRange = 20f;
	
	/**
	 * Snaps the child nearest the RecyclerView's centre after a fling; SnapSelectionListener also
	 * uses it to find which child counts as selected.
	 */
	public LinearSnapHelper snapHelper = new LinearSnapHelper();
	/**
	 * Registered on the RecyclerView in attach, and also called directly with a zero delta at the
	 * end of onLayoutChildren, so selection is resynced after every full layout.
	 */
	public SnapSelectionListener scrollListener = new SnapSelectionListener();
	/**
	 * Null means no callback; each call site checks it before use.
	 */
	public OnArcScrollListener arcScrollListener = null;

	/**
	 * Set by scrollToPosition and by the boundary branches of scrollHorizontallyBy; when not -1 it
	 * replaces selectedPosition in onLayoutChildren, and onLayoutCompleted sets it back to -1.
	 */
	public int pendingPosition = -1; //滚动到指定位置
	/**
	 * Adapter position that onLayoutChildren puts at angle 0; clamped to [0, itemCount-1] there
	 * and overwritten whenever the snap view changes.
	 */
	public int selectedPosition = 0;
	/**
	 * Item counts below this use the bounded fillEdge/fixOffset path; with 9 or more, fillCyclic
	 * is used, so position 0 follows the last item.
	 */
	public int loopThreshold = 9; //循环阈值

    public void attach(@NonNull RecyclerView recyclerView) {
        attach(recyclerView, -1);
    }
	/**
	 * Binds the snap helper and the selection listener to the view. This must run before the first
	 * layout pass, because onLayoutChildren hands the stored recyclerView to
	 * SnapSelectionListener.onScrolled.
	 */
	public void attach(@NonNull RecyclerView recyclerView, int gravity) {
		if (recyclerView == null) {
			throw new IllegalArgumentException("The attach RecycleView must not null!!");
		}
		this.recyclerView = recyclerView;
		snapHelper.attachToRecyclerView(recyclerView);
		recyclerView.addOnScrollListener(scrollListener);
	}

	/**
	 *
	 * @param radius    圆半径
	 * @param angleStep 相邻项的角度
	 */
	public TurntableLayoutManager(int radius, int angleStep) {
		this.radius = radius;
		this.angleStep = angleStep;
		// edgeDegree is derived from radius and itemSize, so it is computed once here from the
		// constructor's radius and the already initialised itemSize.
		initEdgeDegree();
	}

	/**
	 * 可横向滚动
	 */
	@Override
	public boolean canScrollHorizontally() {
		return true;
	}

	/**
	 * 不可纵向滚动
	 */
	@Override
	public boolean canScrollVertically() {
		return false;
	}

	/**
	 * 生成默认的布局参数
	 */
	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
	}

    public int getCurrentSelectPosition() {
        return selectedPosition;
    }

	/**
	 * Decorated measured width plus left and right margins; the child's LayoutParams must be
	 * RecyclerView.LayoutParams for the cast to succeed.
	 */
	public int getDecoratedMeasuredHorizontal(@NonNull View child) {
		final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
		return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
	}

	public int getDecoratedMeasuredVertical(@NonNull View child) {
		final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
		return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
	}

	/**
	 * <p>因为Item宽高已知，可以计算出Item边缘露出的边距（角度）
	 */
	public final void initEdgeDegree() {
		// Angle subtended at the centre by a chord of length itemSize, 2*asin(itemSize/2/radius)
		// in degrees. For example, itemSize 84 px and radius 300 give asin(0.14) ≈ 8.05°, so
		// edgeDegree ≈ 16.10°. Fill and recycle limits are widened by this margin so items partly
		// past visibleHalfAngle still show.
		double v = Math.toDegrees(Math.asin(itemSize / 2.0 / radius)) * 2;
		BigDecimal bigDecimal = new BigDecimal(v);
		// Rounded to 4 decimal places with HALF_UP before narrowing to float.
		edgeDegree = bigDecimal.setScale(4, RoundingMode.HALF_UP).floatValue();
		HFLog.d( TAG,"edgeDegree:" + edgeDegree);
	}

	/**
	 * <p>弧角换算成等距的偏移量，避免出现圆形边缘误差。
	 */
	public final float angleToDistance(float angle) {
		// Arc length for the given angle, 2πr·angle/360; with radius 300, 30° gives 157.0796.
		// smoothScrollToPosition uses it to turn an item's angle into the pixel dx that brings
		// that item to angle 0.
		double v = radius * 2 * Math.PI * angle / 360;
		BigDecimal bigDecimal = new BigDecimal(v);
		return bigDecimal.setScale(4, RoundingMode.HALF_UP).floatValue();
	}

	/**
	 * 等距的偏移量换算成弧角
	 */
	public final float distanceToAngle(int dx) {
		// Inverse of angleToDistance. dx*360 is an int product, then divided by the circumference:
		// with radius 300, dx 157 gives 56520/1884.96 ≈ 29.98°.
		double v = dx * 360 / (radius * 2 * Math.PI);
		BigDecimal bigDecimal = new BigDecimal(v);
		return bigDecimal.setScale(4, RoundingMode.HALF_UP).floatValue();
	}

	/**
	 * <p>计算x轴相对于圆心的偏移量
	 *
	 * @param angle 当前Item的角度
	 * @return x轴偏移量
	 */
	private int computeOffsetX(float angle) {
		// Angle 0 points straight up and positive angles lie to the right, because cos(90°-a)
		// equals sin(a). With radius 300 and 30° this is 150; the (int) cast truncates toward
		// zero.
		double offset = radius * Math.cos(Math.toRadians(90 - angle));
		return (int) offset;
	}

	/**
	 * 计算y轴相对于圆心的偏移量
	 *
	 * @param angle 当前Item的角度
	 * @return y轴偏移量
	 */
	private int computeOffsetY(float angle) {
		// Equals cos(a); callers subtract it from centerY, so angle 0 sits radius pixels above the
		// centre and ±90° sit level with it. With radius 300 and 30°, 259.8 truncates to 259.
		double offset = radius * Math.sin(Math.toRadians(90 - angle));
		return (int) offset;
	}

	/**
	 * <p>根据Item的角度计算Item的缩放比例
	 * 角度为0时最大，角度绝对值达到scaleRange及以上时为1
	 */
	private float computeScale(float angle) {
		// Linear from about 1.05 at 0° down to 1 at ±scaleRange; with the default 20, an item at
		// 10° gets 1 + 0.5·0.05 = 1.025.
		return (1 - Math.min(Math.abs(angle), scaleRange) / scaleRange) * 0.049999952f + 1;
	}

	/**
	 * <p>适配器刷新
	 */
	@Override
	public void onAdapterChanged(@Nullable RecyclerView.Adapter oldAdapter, @Nullable RecyclerView.Adapter newAdapter) {
		// Drops every child and resets scrollOffset; itemWidth and itemHeight keep the values
		// measured from the earlier adapter because sizeMeasured is not cleared.
		removeAllViews();
		scrollOffset = 0;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// 没有item或者预布局时，不进行布局操作
		if (getItemCount() <= 0 || state.isPreLayout()) {
			// Pre-layout returns before any child is added, so no predictive layout is produced.
			scrollOffset = 0;
			return;
		}
		// Item size must be known before any child is positioned, since every
		// left/top/right/bottom below uses itemWidth and itemHeight.
		ensureItemSize(recycler);
		centerX = getWidth() / 2;
		// The circle's centre lies itemSize + 23dp + radius below the view's top, so the top of
		// the arc, where the selected item sits, is itemSize + 23dp from the top edge.
		centerY = itemSize + DensityUtil.dip2px(23) + radius;
		HFLog.d( TAG, getWidth() + "," + centerX + "," + centerY);

		// A pending request wins over the stored selection and is not clamped here;
		// scrollToPosition already checks its range.
		if (pendingPosition != -1) {
			selectedPosition = pendingPosition;
		} else {
			if (selectedPosition < 0) {
				selectedPosition = 0;
			}
			if(selectedPosition >= getItemCount()) {
				selectedPosition = getItemCount() - 1;
			}
		}

		// 在填充布局之前，将所有子view放入子view缓存中
		detachAndScrapAttachedViews(recycler);
		// 从指定位置开始向两边填充满子View，默认为第一个位置
		layoutItem(recycler, state, selectedPosition, 0f, direction);

		// After layoutItem there is exactly one child, so both fill calls start from the selected
		// item: one extends to the right, the other to the left.
		if (getItemCount() < loopThreshold) {
			fillEdge(recycler, true);
			fillEdge(recycler, false);
			// [恢复]当item量少时，滑动时会对齐，布局时也应将恢复角度至对齐角度
			this.fixOffset();
		} else {
			fillCyclic(recycler, true);
			fillCyclic(recycler, false);
		}
		// Reruns the snap lookup after every layout so the centred child becomes selected;
		// recyclerView is null until attach is called.
		scrollListener.onScrolled(recyclerView, 0, 0);
	}

	@Override
	public void onLayoutCompleted(RecyclerView.State state) {
		super.onLayoutCompleted(state);
		// A pendingPosition set by the boundary branches of scrollHorizontallyBy is cleared only
		// when a RecyclerView layout pass completes and calls this.
		pendingPosition = -1; //等待下次滚动
	}

	/**
	 * <p>向两边填充子view（不循环），从指定位置分别向两边填充子View
	 *
	 * @param isNext true:向尾部填充，正序，填充终点为最后一个位置
	 *               false:向头部填充，逆序，填充终点为0位置的itemView
	 */
	public final void fillEdge(RecyclerView.Recycler recycler, boolean isNext) {
		if (isNext) {
			View child = getChildAt(getChildCount() - 1);
			if (child == null) {
				return;
			}
			float curAngle;
			// 一个item的弧度和半个view弧度会有部分露边
			for (float lastAngle = (float) child.getTag(R.id.view_first_tag); lastAngle < visibleHalfAngle - angleStep + edgeDegree; lastAngle = curAngle) {
				// The next position comes from the adapter position of the previous edge child.
				// Reaching the last position ends filling even when arc space remains. The loop
				// runs while the last angle is below visibleHalfAngle - angleStep + edgeDegree:
				// with 120, 30 and 16.1 the limit is 106.1, so starting at 0 it adds items at 30,
				// 60, 90 and 120.
				int nextPos = getPosition(child) + 1;
				// 顺序：越界
				if (nextPos > getItemCount() - 1) {
					return;
				}
				// 在界内，添加新的item
				View item = recycler.getViewForPosition(nextPos);
				addView(item);
				// 测量item
				measureChildWithMargins(item, 0, 0);
				curAngle = angleStep + lastAngle;
				child = item;
				// Every child must carry its angle as a Float in this tag; scrollHorizontallyBy,
				// smoothScrollToPosition and the fill loops cast it back without checks.
				item.setTag(R.id.view_first_tag, curAngle);
				float scale = computeScale(curAngle);
				item.setScaleX(scale);
				item.setScaleY(scale);
				HFLog.d( TAG, "尾部增加:" + nextPos + ",上一个角度：" + lastAngle + ",当前角度:" + curAngle);
				// 获取该view距离圆心的偏移量
				int offsetX = computeOffsetX(curAngle);
				int offsetY = computeOffsetY(curAngle);
				// The child is centred on its arc point: x grows with sin(angle), and since screen
				// y points down, top subtracts cos(angle) to raise it.
				int left = centerX + offsetX - itemWidth / 2;
				int top = centerY - offsetY - itemHeight / 2;
				int right = centerX + offsetX + itemWidth / 2;
				int bottom = centerY - offsetY + itemHeight / 2;
				// 确定view的位置
				layoutDecorated(item, left, top, right, bottom);
			}
		} else {
			// Mirror of the tail branch: new items go to child index 0 with angles decreasing by
			// angleStep, so child order matches angle order from left to right.
			View child = getChildAt(0);
			if (child == null) {
				return;
			}
			float curAngle;
			// 一个item的弧度和半个view弧度会有部分露边
			for (float lastAngle = (float) child.getTag(R.id.view_first_tag); lastAngle > -visibleHalfAngle + angleStep - edgeDegree; lastAngle = curAngle) {
				int nextPos = getPosition(child) - 1;
				// 顺序：越界
				if (nextPos < 0) {
					return;
				}
				// 在界内，添加新的item
				View item = recycler.getViewForPosition(nextPos);
				addView(item, 0);
				// 测量item
				measureChildWithMargins(item, 0, 0);
				curAngle = lastAngle - angleStep;
				child = item;
				item.setTag(R.id.view_first_tag, curAngle);
				float scale = computeScale(curAngle);
				item.setScaleX(scale);
				item.setScaleY(scale);
				HFLog.d( TAG, "头部增加:" + nextPos + ",上一个角度：" + lastAngle + ",当前角度:" + curAngle);
				// 获取该view距离圆心的偏移量
				int offsetX = computeOffsetX(curAngle);
				int offsetY = computeOffsetY(curAngle);
				int left = centerX + offsetX - itemWidth / 2;
				int top = centerY - offsetY - itemHeight / 2;
				int right = centerX + offsetX + itemWidth / 2;
				int bottom = centerY - offsetY + itemHeight / 2;
				// 确定view的位置
				layoutDecorated(item, left, top, right, bottom);
			}
		}
	}

	/**
	 * 向两边循环填充子view，从指定位置分别向两边填充子View
	 */
	public final void fillCyclic(RecyclerView.Recycler recycler, boolean isNext) {
		if (isNext) {
			View child = getChildAt(getChildCount() - 1);
			if (child == null) return;
			float curAngle;
			// 一个item的弧度和半个view弧度会有部分露边
			for (float lastAngle = (float) child.getTag(R.id.view_first_tag); lastAngle < visibleHalfAngle - angleStep + edgeDegree; lastAngle = curAngle) {
				// Wraps past the last position: with 10 items, position 9 is followed by 0.
				int nextPos = (getPosition(child) + 1) % getItemCount();
				if (nextPos < 0) nextPos = nextPos + getItemCount();
				// 添加新的item
				View item = recycler.getViewForPosition(nextPos);
				addView(item);
				// 测量item
				measureChildWithMargins(item, 0, 0);
				curAngle = lastAngle + angleStep;
				child = item;
				item.setTag(R.id.view_first_tag, curAngle);
				float scale = computeScale(curAngle);
				item.setScaleX(scale);
				item.setScaleY(scale);
				HFLog.d( TAG, "循环，尾部增加:" + nextPos + ",上一个角度：" + lastAngle + ",当前角度:" + curAngle);
				// 获取该view距离圆心的偏移量
				int offsetX = computeOffsetX(curAngle);
				int offsetY = computeOffsetY(curAngle);
				int left = centerX + offsetX - itemWidth / 2;
				int top = centerY - offsetY - itemHeight / 2;
				int right = centerX + offsetX + itemWidth / 2;
				int bottom = centerY - offsetY + itemHeight / 2;
				// 确定view的位置
				layoutDecorated(item, left, top, right, bottom);
			}
		} else {
			View child = getChildAt(0);
			if (child == null) return;
			float curAngle;
			// 一个item的弧度和半个view弧度会有部分露边
			for (float lastAngle = (float) child.getTag(R.id.view_first_tag); lastAngle > -visibleHalfAngle + angleStep - edgeDegree; lastAngle = curAngle) {
				int nextPos = (getPosition(child) - 1) % getItemCount();
				// Java's % keeps the dividend's sign, so (0 - 1) % 10 is -1; adding the count
				// turns it into 9, the last position.
				if (nextPos < 0) nextPos = nextPos + getItemCount();
				// 添加新的item
				View item = recycler.getViewForPosition(nextPos);
				addView(item, 0);
				// 测量item
				measureChildWithMargins(item, 0, 0);
				curAngle = lastAngle - angleStep;
				child = item;
				item.setTag(R.id.view_first_tag, curAngle);
				float scale = computeScale(curAngle);
				item.setScaleX(scale);
				item.setScaleY(scale);
				HFLog.d( TAG, "循环，头部增加:" + nextPos + ",上一个角度：" + lastAngle + ",当前角度:" + curAngle);
				// 获取该view距离圆心的偏移量
				int offsetX = computeOffsetX(curAngle);
				int offsetY = computeOffsetY(curAngle);
				int left = centerX + offsetX - itemWidth / 2;
				int top = centerY - offsetY - itemHeight / 2;
				int right = centerX + offsetX + itemWidth / 2;
				int bottom = centerY - offsetY + itemHeight / 2;
				// 确定view的位置
				layoutDecorated(item, left, top, right, bottom);
			}
		}
	}

	/**
	 * <p>[恢复]当item量少时，滑动时会对齐，布局时也应将恢复角度至对齐角度
	 */
	public final void fixOffset() {
		// scrollOffset is recomputed from selectedPosition rather than accumulated: with angleStep
		// 30 and selection 3 it becomes 90. scrollHorizontallyBy compares it with 0 and
		// getMaxScrollAngle to detect the ends.
		scrollOffset = angleStep * selectedPosition;
		Log.e(TAG, "fixOffsetRotate:" + scrollOffset);
	}

	private float getMaxScrollAngle() {
		// Angle of the last item measured from the first: 5 items at 30° each give 120.
		float max = (getItemCount() - 1) * angleStep;
		HFLog.d( TAG, "最大滑动角度:" + max);
		return max;
	}

	/**
	 * scroll listen
	 */
	public class SnapSelectionListener extends RecyclerView.OnScrollListener {
		/**
		 * Latest RecyclerView scroll state received in onScrollStateChanged.
		 */
		public int scrollState = RecyclerView.SCROLL_STATE_IDLE;
		/**
		 * Child currently marked selected; it is deselected when another child becomes the snap
		 * view.
		 */
		public View snapView;

		public SnapSelectionListener() {
			super();
		}

		@Override
		public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			scrollState = newState;
			Log.v(TAG, "onScrollStateChanged: " + newState);
			// findSnapView returns the child whose centre is nearest the RecyclerView's centre;
			// because angle 0 maps to the horizontal centre, that is the item at or nearest the
			// top of the arc.
			View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
			if (snapView != null) {
				int pos = recyclerView.getLayoutManager().getPosition(snapView);
                // A new snap position moves the selected state from the old view to the new one
                // before the listener is notified.
                if(pos != selectedPosition) {
                    if (this.snapView != null) {
                        this.snapView.setSelected(false);
                    }
                    this.snapView = snapView;
                    this.snapView.setSelected(true);
                    selectedPosition = pos; // select

                    Log.e(TAG, "onScrollStateChanged: selectedPosition:" + pos + "== mCurSelectedPosition ==" + selectedPosition);
                    if (arcScrollListener != null) {
                        arcScrollListener.onItemSelected(recyclerView, snapView, selectedPosition);
                    }
				}
				else {
					// The listener is also notified when the selection did not move, so each
					// scroll state change produces a callback for the current position.
					if(arcScrollListener != null){
						Log.e(TAG, "mCurSelectedPosition:" + selectedPosition);
						arcScrollListener.onItemSelected(recyclerView, snapView, selectedPosition);
					}
				}
			}
			else {
				Log.e(TAG, "onScrollStateChanged: snap null");
			}
		}

		@Override
		public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// 获取滑动静止之后，停留在View的中心的View；
			View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
			// Same selection update as onScrollStateChanged, but arcScrollListener is not notified
			// here; notification waits for a state change.
			if (snapView != null) {
				int pos = recyclerView.getLayoutManager().getPosition(snapView);
				if(pos != selectedPosition) {
					if (this.snapView != null) {
						this.snapView.setSelected(false);
					}
					this.snapView = snapView;
					this.snapView.setSelected(true);
					selectedPosition = pos;
					Log.e(TAG, "onScrolled: selectedPosition == " + pos + "== mCurSelectedPosition ==" + selectedPosition);

					// Selecting a new item while no scroll is running requests a layout through
					// scrollToPosition, which puts it at angle 0. requestLayout is deferred, so
					// calling this from onLayoutChildren does not recurse.
					if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
						recyclerView.scrollToPosition(selectedPosition);
					}
				}
			}

		}
	}
	
	@Override
	public void scrollToPosition(int position) {
		// Out-of-range positions are ignored; a valid one is applied by the next onLayoutChildren
		// through pendingPosition.
		if(position >= 0 && position <= getItemCount() - 1) {
			pendingPosition = position;
			requestLayout();
		}
	}

    /**
     * 当前RecycleView滑动
     *
     * @param dx       水平滚动距离
     * @param recycler View 回收器
     * @param state    content views 状态
     * @return 实际滑动的距离
     */
	@Override
	public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
		// Nothing to rotate before the first layout; returning 0 consumes no scroll.
		if (getChildCount() == 0) {
			return 0;
		}
		// A positive dx gives a positive angle, which is subtracted from each child, so content
		// rotates to the left and new items are needed at the tail.
		float scrollAngle = distanceToAngle(dx);
		if (getItemCount() < loopThreshold) {
			// 1.边界判断
			// [恢复]当item量少时，滑动时会对齐，布局时也应将恢复角度至对齐角度
			this.fixOffset();
			HFLog.d( TAG, "这一次滑动角度:" + scrollAngle + ",总的滑动角度：" + scrollOffset);
			// 右滑，边界：scrollOffset被修正为0~MaxOffset两者之一
			if (dx < 0 && scrollOffset <= 0) {
				// At the first item, a backward drag relays out with position 0 at angle 0 and
				// consumes nothing, which stops the scroll there; the next branch does the same at
				// the last item once scrollOffset reaches getMaxScrollAngle.
				pendingPosition = 0;
				onLayoutChildren(recycler, state);
				HFLog.d( TAG, "layout0");
				return 0;
            } else if (dx > 0 && scrollOffset >= getMaxScrollAngle()) {
                pendingPosition = getItemCount() - 1;
                onLayoutChildren(recycler, state);
				HFLog.d( TAG, "layout1");
				return 0;
			}
			// 2.循环更新ItemView的位置
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (child == null) {
					continue;
				}
				// 当前View从起点滑动的角度
				float curAngle = (float) child.getTag(R.id.view_first_tag) - scrollAngle;
				int pos = getPosition(child);
				// A child is recycled only after passing the fill limit plus one step: with 120
				// and edgeDegree 16.1, beyond ±136.1°.
				if (Math.abs(curAngle) >= visibleHalfAngle + edgeDegree) {
					// 当前Item因为滚出可见区域而被回收
					HFLog.d( TAG, "index:" + pos + ",startAngle:" + (float) child.getTag(R.id.view_first_tag) + ",curAngle:" + curAngle + "回收");
					// Removing shifts later children down one index, hence the index step back.
					removeAndRecycleView(child, recycler);
					// 移除后后面的子View前移一位
					i--;
				} else {
					HFLog.d( TAG, "index:" + pos + ",startAngle:" + (float) child.getTag(R.id.view_first_tag) + ",curAngle:" + curAngle + "移动");
					// The new angle is written back so the next scroll and fill start from it.
					child.setTag(R.id.view_first_tag, curAngle);
					// 获取该view距离圆心的偏移量
					int offsetX = computeOffsetX(curAngle);
					int offsetY = computeOffsetY(curAngle);

					int left = centerX + offsetX - itemWidth / 2;
					int top = centerY - offsetY - itemHeight / 2;
					int right = centerX + offsetX + itemWidth / 2;
					int bottom = centerY - offsetY + itemHeight / 2;

					layoutDecorated(child, left, top, right, bottom);
					// 正弦余弦解析式时0，90，180，270时会有0.000003e的科学误差,由于view的显示只与整数角度和度分秒4格式有关，因此忽略误差
					float scale = computeScale(curAngle);
					child.setScaleX(scale);
					child.setScaleY(scale);
				}
			}
			// 3.填充子View
			fillEdge(recycler, dx > 0);
			// The full dx is reported as consumed; only the end checks above return less.
			return dx;
		}
		else {
			HFLog.d( TAG, "循环，滑动距离dx :" + dx + ",滑动角度 :" + scrollAngle + ",childcount:" + getChildCount());
			// The cyclic branch has no end check: positions wrap, so rotation is unbounded in both
			// directions.
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (child == null) {
					continue;
				}
				float curAngle = (float) child.getTag(R.id.view_first_tag) - scrollAngle;
				int pos = getPosition(child);
				if (Math.abs(curAngle) >= visibleHalfAngle + edgeDegree) {
					HFLog.d( TAG, "循环，index:" + pos + ",startAngle:" + (float) child.getTag(R.id.view_first_tag) + ",curAngle:" + curAngle + "回收");
					removeAndRecycleView(child, recycler);
					// 移除后后面的子View前移一位
					i--;
				} else {
					HFLog.d( TAG, "循环，index:" + pos + ",startAngle:" + (float) child.getTag(R.id.view_first_tag) + ",curAngle:" + curAngle + "移动");
					child.setTag(R.id.view_first_tag, curAngle);
					// 获取该view距离圆心的偏移量
					int offsetX = computeOffsetX(curAngle);
					int offsetY = computeOffsetY(curAngle);
					int left = centerX + offsetX - itemWidth / 2;
					int top = centerY - offsetY - itemHeight / 2;
					int right = centerX + offsetX + itemWidth / 2;
					int bottom = centerY - offsetY + itemHeight / 2;
					layoutDecorated(child, left, top, right, bottom);
					// 正弦余弦解析式时0，90，180，270时会有0.000003e的科学误差,由于view的显示只与整数角度和度分秒4格式有关，因此忽略误差
					float scale = computeScale(curAngle);
					child.setScaleX(scale);
					child.setScaleY(scale);
				}
			}
			// 填充子View
			fillCyclic(recycler, dx > 0);
			return dx;
		}
	}


	/**
	 *
	 * @param recyclerView 关联的RecyclerView
	 * @param state  View中的状态
	 * @param position 要滚动到的位置
     *
	 */
	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		boolean findPos = false;
		int getIndex = -1;
		// Scans child indexes up to the item count; getChildAt returns null past getChildCount,
		// which the null check skips.
		for(int i = 0; i < getItemCount(); ++i) {
			View child = getChildAt(i);
			if(child == null) {
				continue;
			}
			if(getPosition(child) == position) {
				findPos = true;
				getIndex = i;
			}
		}
		// A visible target's own angle is the rotation needed: an item at 60° with radius 300
		// gives dx ≈ 314 px.
		if(findPos) {
			View view = getChildAt(getIndex);
			if(view != null) {
				float curAngle = (float) view.getTag(R.id.view_first_tag);
				float dx = angleToDistance(curAngle); //弧长
				HFLog.d( TAG, "移动dx:" + dx + ",滑动角度：" + curAngle);
				recyclerView.smoothScrollBy((int)dx, 0);
			}
		}
		else {
			// Otherwise the angle is extrapolated from whichever edge child is nearer by position
			// difference: with the right edge at position 5 and 120°, target 7 and step 30 give
			// 180°.
			View leftView = getChildAt(0);
			View rightView = getChildAt(getChildCount() - 1);
			if(leftView != null && rightView != null) {
				int leftInd = getPosition(leftView);
				int rightInd = getPosition(rightView);
				int rightDis = position - rightInd;
				if(Math.abs(rightDis) < Math.abs(position - leftInd)) {
					float curAngle = (float) rightView.getTag(R.id.view_first_tag) + (rightDis * angleStep);
					float dx = angleToDistance(curAngle);
					HFLog.d( TAG, "移动dx:" + dx + ",左滑角度：" + curAngle);
					recyclerView.smoothScrollBy((int) dx, 0);
				} else {
					float curAngle = (float) leftView.getTag(R.id.view_first_tag) + ((position - leftInd) * angleStep);
					float dx = angleToDistance(curAngle);
					HFLog.d( TAG, "移动dx:" + dx + ",右滑角度：" + curAngle);
					recyclerView.smoothScrollBy((int) dx, 0);
				}
			}
		}
		// selectedPosition is set immediately, before the smooth scroll runs; the snap listener
		// may change it again when the scroll settles.
		selectedPosition = position;
		// For short lists fixOffset keeps scrollOffset in step with the new selection for the end
		// checks in scrollHorizontallyBy.
		if (getItemCount() < loopThreshold) {
			this.fixOffset();
		}
	}

	/**
	 * 测量Item宽高
	 */
	public final void ensureItemSize(RecyclerView.Recycler recycler) {
		// Measures only adapter position 0, once; every other item is laid out with that width and
		// height. An empty adapter never reaches here because onLayoutChildren returns earlier.
		if (!sizeMeasured) {
			View view = recycler.getViewForPosition(0);
			addView(view);
			measureChildWithMargins(view, 0, 0);
			itemWidth = getDecoratedMeasuredWidth(view);
			itemHeight = getDecoratedMeasuredHeight(view);
			// The measuring view goes back to the scrap so later getViewForPosition calls can take
			// it from there.
			detachAndScrapView(view, recycler);
			sizeMeasured = true;
		}
	}

	/**
	 * @param recycler 回收器
	 * @param state 预布局
	 * @param itemPos 当前要布局的Itempos
	 * @param curAngle 当前角度
	 * @param dir 添加方向
     */
	public final void layoutItem(RecyclerView.Recycler recycler, RecyclerView.State state, int itemPos, float curAngle, int dir) {
		// 预布局时跳过
		if (state.isPreLayout()) {
			return;
		}
		// view距离圆心的偏移量
		int offsetX = computeOffsetX(curAngle);
		int offsetY = computeOffsetY(curAngle);
		// 获取当前要布局位置的view
		View view = recycler.getViewForPosition(itemPos);
		// 与默认方向一致时添加到末尾，否则添加到开头
		if (dir == direction) {
			// onLayoutChildren passes direction itself, so the selected item is appended; any
			// other value prepends.
			addView(view);
		} else {
			addView(view, 0);
		}
		// 测量item
		measureChildWithMargins(view, 0, 0);
		// This tag seeds the fill loops, which start from the angle of the first and last child.
		view.setTag(R.id.view_first_tag, curAngle);
		HFLog.d( TAG, "onLayoutChildren，index:" + itemPos + ",curAngle:" + curAngle + ",mItemWidth:" + itemWidth);
		int left = centerX + offsetX - itemWidth / 2;
		int top = centerY - offsetY - itemHeight / 2;
		int right = centerX + offsetX + itemWidth / 2;
		int bottom = centerY - offsetY + itemHeight / 2;
		layoutDecorated(view, left, top, right, bottom);
		// 设置缩放值
		float scale = computeScale(curAngle);
		view.setScaleX(scale);
		view.setScaleY(scale);
	}

	/**
	 * 设置滑动监听
	 * @param arcScrollListener 滑动监听
	 */
	public void setOnArcScrollListener(OnArcScrollListener arcScrollListener) {
		// Passing null removes the callback.
		this.arcScrollListener = arcScrollListener;
	}
}
