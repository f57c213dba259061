/*
 * ListView subclass whose three constructors forward to ListView and keep the context in a field;
 * its single override passes the footer-divider flag straight to ListView, so it behaves as a
 * plain ListView.
 */
package com.welvibex.uicomponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

@SuppressLint("NewApi")
public class SchneiderListView extends ListView {
	private Context context;

	public SchneiderListView(Context context) {
		super(context);
		this.context = context;
	}

	public SchneiderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SchneiderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * The flag is passed to the superclass footer-divider setting.
	 */
	@Override
	public void setFooterDividersEnabled(boolean footerDividersEnabled) {
		super.setFooterDividersEnabled(footerDividersEnabled);
	}

}
