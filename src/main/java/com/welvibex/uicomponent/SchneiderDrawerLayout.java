/*
 * A DrawerLayout whose measuring always passes exact sizes to its parent class.
 */
package com.welvibex.uicomponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class SchneiderDrawerLayout extends DrawerLayout {
	public SchneiderDrawerLayout(Context context) {
		super(context);
	}

	public SchneiderDrawerLayout(Context context,AttributeSet attrs) {
		super(context,attrs);
	}

	public SchneiderDrawerLayout(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		// Each spec keeps its size but gets mode EXACTLY; for example, AT_MOST 1080 becomes
		// EXACTLY 1080.
		super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),MeasureSpec.EXACTLY));
	}
}
