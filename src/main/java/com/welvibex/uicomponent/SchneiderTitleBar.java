/*
 * Inflates the header layout once and hands it out through titleBarView, and registers itself as
 * click listener for the left and right menu buttons. A click on the left button only sets that
 * button's tag to "leftbutton", and a click on the right button does nothing. The caller must add
 * the returned view to a layout itself.
 */
package com.welvibex.uicomponent;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.dynatrace.android.callback.Callback;

public class SchneiderTitleBar implements OnClickListener {

	private LayoutInflater inflater = null;
	private View layout_2 = null;
	private Activity mActivity;

	private ImageButton imgLeftMenu;
	private ImageButton imgRightMenu;

	public SchneiderTitleBar(Activity mActivity) {
		this.mActivity = mActivity;

		inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		layout_2 = inflater.inflate(R.layout.header, null);

		imgLeftMenu = (ImageButton) layout_2.findViewById(R.id.imgLeftMenu);
		imgLeftMenu.setOnClickListener(this);

		imgRightMenu = (ImageButton) layout_2.findViewById(R.id.imgRightMenu);
		imgRightMenu.setOnClickListener(this);
		titleBarView();
	}

	/**
	 * Returns the same view on every call; because it was inflated with no parent, it can sit in
	 * one layout at a time.
	 */
	public View titleBarView() {
		return layout_2;

	}

	@Override
	public void onClick(View v) {
		Callback.onClick_enter(v);
		try {
			if (v.getId() == R.id.imgLeftMenu) {
				v.setTag("leftbutton");
			}
		} finally {
			Callback.onClick_exit();
		}
	}
}
