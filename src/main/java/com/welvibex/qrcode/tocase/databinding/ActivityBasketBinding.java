/*
 * Binds the activity_basket layout, which exposes only its root FrameLayout. inflate creates the
 * tree, and bind wraps it without searching for any child ids.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ActivityBasketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout basketContainer;

  private ActivityBasketBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout basketContainer) {
    this.rootView = rootView;
    this.basketContainer = basketContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. addView attaches the root
    // afterwards when asked, and fails if the parent is null.
    View root = inflater.inflate(R.layout.activity_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasketBinding bind(@NonNull View rootView) {
    // Needed because a cast of null would pass and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // basketContainer and rootView are the same object. The root element must be a FrameLayout or
    // this cast throws.
    FrameLayout basketContainer = (FrameLayout) rootView;

    return new ActivityBasketBinding((FrameLayout) rootView, basketContainer);
  }
}
