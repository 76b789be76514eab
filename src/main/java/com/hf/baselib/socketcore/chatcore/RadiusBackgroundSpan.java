/*
 * Replacement span that draws a run of text at its own size and color over a rounded rectangle
 * filled with either a solid color or a diagonal linear gradient. getSize measures the text at the
 * span's size, adds one radius of padding on each side, and stores that width in mSize. draw then
 * uses mSize as the rectangle's width, so the measure call must come before drawing. Both methods
 * swap the paint's text size and restore it afterwards.
 */
package com.hf.baselib.socketcore.chatcore;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 给文字绘制圆角矩形背景
 * 圆角半径同时作为左右内边距
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

	private int mColor;//背景颜色
	private int mTextColor;//字体颜色
	private int mRadius;//圆角半径及左右内边距

	private int mTopMargin;//上偏移量
	private float mTextSize;//字体大小

	private int[] mGradientColors; //使用背景颜色渐变
	/**
	 * 圆角矩形背景
	 *
	 * @param color     背景色
	 * @param textColor 字体颜色
	 * @param radius    边距
	 * @param textSize  字体大小
	 * @param topMargin Y轴偏移量
	 */
	public RadiusBackgroundSpan(int color, int textColor, int radius, int textSize, int topMargin) {
		super();
		this.mColor = color;
		this.mTextColor = textColor;
		this.mRadius = radius;
		this.mTextSize = textSize;
		this.mTopMargin = topMargin;
	}

	/**
	 * 圆角矩形背景  渐变色
	 *
	 * @param gradientColor 渐变背景色
	 * @param textColor     字体颜色
	 * @param radius        边距
	 * @param textSize      字体大小
	 * @param topMargin     Y轴偏移量
	 */
	public RadiusBackgroundSpan(int[] gradientColor, int textColor, int radius, int textSize, int topMargin) {
		super();
		this.mGradientColors = gradientColor;
		this.mTextColor = textColor;
		this.mRadius = radius;
		this.mTextSize = textSize;
		this.mTopMargin = topMargin;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

		float originalTextSize = paint.getTextSize();
		int originalBackgroundColor = paint.getColor();

		//重新设置paint的属性
		paint.setTextSize(mTextSize);
		paint.setAntiAlias(true);


		//设置圆角矩形的属性
		RectF rect = new RectF(
				x,
				(top + bottom - mTextSize - mRadius - mTopMargin) / 2f,
				x + mSize,
				(top + bottom + mTextSize + mRadius + mTopMargin) / 2f);


		//绘制圆角矩形
		if (mGradientColors != null) {
			// A null positions array spreads the colors evenly along the diagonal from the
			// rectangle's top-left to its bottom-right corner.
			Shader shader = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, mGradientColors, null, Shader.TileMode.CLAMP);
			paint.setShader(shader);
		} else {
			// Only the solid-color constructor sets mColor, so this branch is the only reader of
			// it.
			paint.setColor(mColor);
		}
		canvas.drawRoundRect(rect, mRadius, mRadius, paint);
		//绘制文字
		paint.setShader(null);//恢复单属性
		paint.setColor(mTextColor);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// (fm.top + fm.bottom) / 2 is the glyph box's center measured from the baseline;
		// subtracting it from the rectangle's center gives the baseline that centers the text
		// vertically.
		float dx = (fm.top + fm.bottom) / 2;
		float cy = rect.centerY() - dx;
		int baseLine = (int) (cy);
		canvas.drawText(text, start, end, x + mRadius, baseLine, paint);


		//恢复paint的属性
		paint.setTextSize(originalTextSize);
		paint.setColor(originalBackgroundColor);

	}

	/**
	 * Written by getSize and read by draw, so it always holds the width from the most recent
	 * measure call.
	 */
	private int mSize;

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {


		float originalTextSize = paint.getTextSize();
		paint.setTextSize(mTextSize);

		// Example: text 40 pixels wide at mTextSize with radius 6 gives 40 + 12 = 52; fm is left
		// untouched, so the line height comes from the surrounding text.
		mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);

		//恢复paint的属性
		paint.setTextSize(originalTextSize);
		return mSize;
	}
}
