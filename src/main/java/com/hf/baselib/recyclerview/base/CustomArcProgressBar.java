/*
 * Draws a curved progress display along the top of a large oval: a title bent along the arc, a
 * track, a plain progress arc, a gradient arc whose sweep scales with progressValue, and a
 * subtitle following the arc. onSizeChanged sets the oval's right edge and builds the gradient. It
 * then calls updateArcAngles, which picks angles from the title length, and builds both text paths
 * from those angles. setProgressInfo recomputes the angles and paths and redraws. The angle fields
 * are shared state written by updateArcAngles and read by onDraw and the path code. As a ViewGroup
 * it sizes itself to its largest child and centres a single child on a circle derived from screen
 * width.
 */
package com.hf.baselib.recyclerview.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.hf.baselib.utils.ContextHolder;
import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;
import com.hf.baselibcore.tools.ScreenTools;

public class CustomArcProgressBar extends ViewGroup {

    // 进度值
    public float progressValue = 20.0f;
    // 标题
    public String titleText = "仙尊六阶";
    // 副标题
    public String subtitleText = "距离升级还差8900修为";
    // 弧形左边界
    public int arcLeft = -DensityUtil.dip2px(14.0f);
    // 弧形上边界
    public int arcTop = DensityUtil.dip2px(18.0f);
    // 弧形右边界
    public int arcRight;
    // 视图宽度
    public int viewWidth;
    // 视图高度
    public int viewHeight;
    // 弧形绘制半径
    public int arcRadius;
    // 视图中心X坐标
    public int centerX;
    // 渐变进度条的笔刷
    public Paint gradientPaint;
    // 副标题绘制路径
    public Path subtitlePath;
    // 标题绘制路径
    public Path titlePath;
    // 进度渐变效果
    public LinearGradient progressGradient;
    // 弧形下边界
    public int arcBottom = ScreenTools.getScreenWidth(ContextHolder.INSTANCE.getContext()) + DensityUtil.dip2px(24.0f);
    /**
     * Default track start in degrees, clockwise from 3 o'clock as Canvas.drawArc counts, so 228
     * lies up and to the left.
     */
    public float baseAngle = 228;
    /**
     * Default track sweep in degrees; progressValue scales a slightly shorter version of it for
     * the gradient arc.
     */
    public float baseOffset = 24;
    /**
     * Circle centre for placing the child in onLayout, set in initPaints from screen width rather
     * than from the view size.
     */
    public int mCircleMidX = 0, mCircleMidY = 0;

    // 标题文字的起始角度
    public float mSmallnessTitle = 0, mSm = 0, mSmEnd = 0;

    // 长标题时的渐变进度扫过角度
    public float mMaxAngle = progressValue * (baseOffset - 2.2f) / 100f;
    // 短标题时的渐变进度扫过角度
    public float mTextSweep = (baseOffset - 0.2f) * progressValue / 100f;

    // 弧形绘制的起始角度
    public float maxtrackStartAngle;
    public float maxprogressStartAngle;
    public float maxgradientStartAngle;

    // 弧形绘制的扫过角度
    public float maxtrackSweep;
    public float maxprogressSweep;
    public float maxgradientSweep;

    // 进度条轨道画笔
    public Paint trackPaint;
    // 进度条画笔
    public Paint progressPaint;
    // 用于文字绘制的画笔
    public Paint textPaint;


    // 直接通过代码创建该View时使用
    public CustomArcProgressBar(Context context) {
        super(context);
        initPaints();
    }

    // 在XML布局文件中声明该View时使用
    public CustomArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    // 在XML布局文件中声明该View时使用，并且支持自定义样式属性
    public CustomArcProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(); // 初始化画笔
    }

    /**
     * Horizontal offset of a point on the circle of radius arcRadius, with angle measured
     * clockwise from straight up: angle 0 gives 0, angle 90 gives arcRadius.
     */
    public final int getCircleX(float angle) {
        int i = (int) (arcRadius * Math.cos(Math.toRadians(90.0f - angle)));
        return i;
    }

    /**
     * Vertical offset for the same angle, positive upward, so callers subtract it from a y
     * coordinate; angle 0 gives arcRadius.
     */
    public final int getCircleY(float angle) {
        int i = (int) (arcRadius * Math.sin(Math.toRadians(90.0f - angle)));
        return i;
    }

    /* 初始化画笔及圆心、半径 */
    public final void initPaints() {
        // A ViewGroup skips onDraw unless told otherwise; the arcs and texts are drawn there.
        setWillNotDraw(false);

        // 配置进度条轨道画笔
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#FFF9E5")); // 设置颜色
        trackPaint.setStyle(Paint.Style.STROKE); // 设置样式为描边
        trackPaint.setStrokeWidth(10); // 设置描边宽度
        trackPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线条两端为圆角

        // 配置进度条画笔
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FDE9B8")); // 设置颜色
        progressPaint.setStyle(Paint.Style.STROKE); // 设置样式为描边
        progressPaint.setStrokeWidth(6); // 设置描边宽度
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线条两端为圆角

        // 配置进度条画笔Gradient
        gradientPaint = new Paint();
        gradientPaint.setStyle(Paint.Style.STROKE); // 设置样式为描边
        gradientPaint.setStrokeWidth(6); // 设置描边宽度
        gradientPaint.setStrokeCap(Paint.Cap.ROUND); // 设置线条两端为圆角

        // 配置文本画笔
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#7D5130")); // 设置颜色
        textPaint.setStrokeWidth(2); // 设置描边宽度
        textPaint.setAntiAlias(true); // 设置抗锯齿
        textPaint.setTextSize(24); // 设置字体大小
        textPaint.setStyle(Paint.Style.FILL); // 设置样式为填充

        // Radius and centre come from screen width, so child placement assumes the view spans the
        // screen.
        arcRadius = DensityUtil.getScreenWidth() / 2 + DensityUtil.dip2px(2.0f);
        mCircleMidX = DensityUtil.getScreenWidth() / 2;
        mCircleMidY = DensityUtil.getScreenWidth() / 2 + DensityUtil.dip2px(16.0f);
    }

    // 根据标题长度计算各弧形的起始角度和扫过角度
    public final void updateArcAngles() {
        // Longer titles push the track start clockwise to leave room for the text, but the track
        // always ends at 252: 232+20, 230+22 or 228+24. With progressValue 20 the gradient sweep
        // is 20*20/100 = 4, 20*21.8/100 = 4.36 or 20*23.8/100 = 4.76.
        if (titleText.length() > 5) {
            mSmallnessTitle = baseAngle - 14.0f;
            maxtrackStartAngle = baseAngle + 4.0f;
            // Progress and gradient arcs start 0.1 degrees after the track, and the progress arc
            // is 0.2 degrees shorter, keeping them inside the track's ends, e.g. 232.1 + 19.8 =
            // 251.9.
            maxprogressStartAngle = baseAngle + 4.1f;
            maxgradientStartAngle = baseAngle + 4.1f;
            maxtrackSweep = baseOffset - 4.0f;
            maxprogressSweep = baseOffset - 4.2f;
            // progressValue is not clamped, so 120 gives 120*20/100 = 24 degrees, longer than the
            // 20 degree track.
            maxgradientSweep = mMaxAngle = progressValue * (baseOffset - 4.0f) / 100f;
        } else if (titleText.length() == 5) {
            mSmallnessTitle = baseAngle - 12.0f;
            maxtrackStartAngle = baseAngle + 2.0f;
            maxprogressStartAngle = baseAngle + 2.1f;
            maxgradientStartAngle = baseAngle + 2.1f;
            maxtrackSweep = baseOffset - 2.0f;
            maxprogressSweep = baseOffset - 2.2f;
            maxgradientSweep = mMaxAngle = progressValue * (baseOffset - 2.2f) / 100f;
        } else if (titleText.length() > 2) {
            mSmallnessTitle = baseAngle - 12.0f;
            maxtrackStartAngle = baseAngle;
            maxprogressStartAngle = baseAngle + 0.1f;
            maxgradientStartAngle = baseAngle + 0.1f;
            maxtrackSweep = baseOffset;
            maxprogressSweep = baseOffset - 0.2f;
            maxgradientSweep = mTextSweep = progressValue * (baseOffset - 0.2f) / 100f;
        } else {
            // Titles of two characters or fewer, including empty ones, start the text 8 degrees
            // before the base angle instead of 12.
            mSmallnessTitle = baseAngle - 8.0f;
            maxtrackStartAngle = baseAngle;
            maxprogressStartAngle = baseAngle + 0.1f;
            maxgradientStartAngle = baseAngle + 0.1f;
            maxtrackSweep = baseOffset;
            maxprogressSweep = baseOffset - 0.2f;
            maxgradientSweep = mTextSweep = progressValue * (baseOffset - 0.2f) / 100f;
        }
    }

    /* 绘制（进程展示） */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制标题文字
        float vOffset = 6;
        // Size is reset on every draw because the subtitle step below leaves it at 20.
        textPaint.setTextSize(24);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        // The title is drawn before the arcs; the paths and gradient exist only once onSizeChanged
        // has run.
        canvas.drawTextOnPath(titleText, titlePath, 0, vOffset, textPaint);
        // 绘制进度条轨道（背景）
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, maxtrackStartAngle, maxtrackSweep, false, trackPaint);
        // 绘制进度条进度
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, maxprogressStartAngle, maxprogressSweep, false, progressPaint);
        // 绘制渐变进度
        gradientPaint.setShader(progressGradient);
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, maxgradientStartAngle, maxgradientSweep, false, gradientPaint);
        // 绘制副标题
        textPaint.setTextSize(20);// 设置字号
        // A negative offset lifts the subtitle 10 px above its path, while the title sits 6 px
        // below its own.
        vOffset = -10;
        canvas.drawTextOnPath(subtitleText, subtitlePath, 0, vOffset, textPaint);
    }

    /* 布局（视图UI结构排版） */
    @Override
    public void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // Only the case of exactly one child is laid out; with none or several, this method
        // positions nothing.
        final int count = getChildCount();
        if (count == 1) {               // 子view动态布局管理(单个)
            View child = getChildAt(0);
            // The child is centred 14 degrees left of straight up; with arcRadius 542, getCircleX
            // gives about -131 and getCircleY about 525, so its centre lies 131 px left of
            // mCircleMidX and 525 px above mCircleMidY.
            float angle = -14.0f;
            int mLeft = +mCircleMidX + getCircleX(angle);
            int mTop = mCircleMidY - getCircleY(angle);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Halves use integer division, so an odd width such as 51 is laid out as 50.
            int CopyX = width / 2;
            int CopyY = height / 2;
            child.layout(mLeft - CopyX, mTop - CopyY, mLeft + CopyX, mTop + CopyY);
            HFLog.e("CustomArcProgressBar", "onLayout == " + mLeft + "," + mTop
                    + " == mCircleMidX ==" + mCircleMidX + ",==mCircleMidY==" + mCircleMidY);
            HFLog.e("CustomArcProgressBar", "onLayout ==  calLeftPosition(angle)"
                    + getCircleX(angle) + "," + getCircleY(angle) + " == angle ==" + angle);
            // Rotation turns about the child's pivot, its centre by default, so the tilt keeps it
            // on the chosen point.
            child.setRotation(5);
        }
    }

    /* 测量(视图尺寸核心测定) */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get this view's own specs; the view then takes the size of its largest visible
        // child. With no visible child the wanted size is 0, and only an exact spec gives more.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childWidth = 0;
        int childHeight = 0;
        int maxWidth = 0;
        int maxHeight = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // GONE children take no part in the size.
            if (child.getVisibility() != GONE) {
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();
                maxWidth = Math.max(maxWidth, childWidth);
                maxHeight = Math.max(maxHeight, childHeight);
            }
        }
        HFLog.e("onMeasure", "onMeasure == " + maxWidth + "," + maxHeight);
        maxWidth = resolveSizeAndState(maxWidth, widthMeasureSpec, 0);
        maxHeight = resolveSizeAndState(maxHeight, heightMeasureSpec, 0);
        setMeasuredDimension(maxWidth, maxHeight);
    }

    /* 尺寸变化时计算绘制区域、渐变与文字路径 */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        centerX = w / 2;
        // The oval reaches 14 dp past both sides of the view, and its bottom lies 24 dp beyond the
        // screen width.
        arcRight = w + DensityUtil.dip2px(14.0f);
        // The gradient runs from (0, 121 dp) to (155 dp, 0), clamped past those points; it is
        // rebuilt on each size change and put on the paint in onDraw.
        progressGradient = new LinearGradient(0, DensityUtil.dip2px(121.0f), DensityUtil.dip2px(155.0f), 0,
                Color.parseColor("#924202"), Color.parseColor("#DE8122"), Shader.TileMode.CLAMP);
        // Angles must be set before the paths, which start from them.
        updateArcAngles();// 更新弧形角度
        titlePath = new Path();
        RectF leftArc = new RectF(arcLeft, arcTop, arcRight, arcBottom);
        // The title follows a 20 degree slice from mSmallnessTitle; the subtitle below takes 40
        // degrees from the track start, e.g. 228 to 268 for a four-character title.
        titlePath.addArc(leftArc, mSmallnessTitle, 20);

        subtitlePath = new Path();
        RectF rightArc = new RectF(arcLeft, arcTop, arcRight, arcBottom);
        subtitlePath.addArc(rightArc, maxtrackStartAngle, 40);
    }

    /* 数据驱动函数 */
    public void setProgressInfo(float percentage, String titleInfo, String subtitleInfo) {
        // updateArcAngles reads percentage on a 0 to 100 scale.
        progressValue = percentage;
        titleText = titleInfo;
        subtitleText = subtitleInfo;

        // 更新弧形角度
        updateArcAngles();
        // After layout the text paths follow the new angles, as onSizeChanged builds them.
        if (titlePath != null) {
            titlePath.reset();
            titlePath.addArc(arcLeft, arcTop, arcRight, arcBottom, mSmallnessTitle, 20);
            subtitlePath.reset();
            subtitlePath.addArc(arcLeft, arcTop, arcRight, arcBottom, maxtrackStartAngle, 40);
        }
        // Only a redraw is requested; measure and layout are not run again.
        invalidate();
    }
}
