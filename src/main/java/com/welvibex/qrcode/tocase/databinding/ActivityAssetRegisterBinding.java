/*
 * Binds the activity_asset_register layout, whose only named view is its root FrameLayout. inflate
 * hands the new tree to bind, which needs no child lookups and simply wraps the root.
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

public final class ActivityAssetRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commonContainer;

  private ActivityAssetRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commonContainer) {
    this.rootView = rootView;
    this.commonContainer = commonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_asset_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetRegisterBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored silently
    // instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // commonContainer is the root itself, so both fields reference one FrameLayout. A root of any
    // other type throws ClassCastException.
    FrameLayout commonContainer = (FrameLayout) rootView;

    return new ActivityAssetRegisterBinding((FrameLayout) rootView, commonContainer);
  }
}
