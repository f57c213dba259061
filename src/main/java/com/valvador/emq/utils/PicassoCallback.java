/*
 * Picasso load callback that shows the given loader when created and hides it once the load
 * succeeds or fails.
 */
package com.valvador.emq.utils;

import android.view.View;

import com.valvador.emq.view.treedotview.LazyDotLoader;
import com.squareup.picasso.Callback;

public class PicassoCallback implements Callback {
	private LazyDotLoader lazyDotLoader;

	public PicassoCallback(LazyDotLoader lazyDotLoader) {
		this.lazyDotLoader = lazyDotLoader;
		setProgressBar(View.VISIBLE);
	}

	@Override
	public void onSuccess() {
		setProgressBar(View.GONE);
	}

	@Override
	public void onError(Exception e) {
		setProgressBar(View.GONE);

	}

	private void setProgressBar(int visibility) {
		// A null loader is allowed, and visibility changes are then skipped.
		if (lazyDotLoader != null)
			lazyDotLoader.setVisibility(visibility);
	}
	
}
