/*
 * Relative layout that always measures itself square, using its measured width for both sides.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class Facecut_flagmorph extends RelativeLayout {

	public Facecut_flagmorph(Context context) {
		super(context);
	}

	public Facecut_flagmorph(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("NewApi")
	public Facecut_flagmorph(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super runs first so getMeasuredWidth below returns the width worked out from the
		// parent's spec.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Keep the layout square: height follows the measured width
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
