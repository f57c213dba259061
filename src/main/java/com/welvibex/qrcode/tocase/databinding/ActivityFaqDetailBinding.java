/*
 * Binds the activity_faq_detail layout, whose root FrameLayout is the only bound view. bind
 * rejects null, casts the root and keeps that one object as both getRoot() and faqDetailRoot. It
 * never searches children and never reports a missing view.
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

public final class ActivityFaqDetailBinding implements ViewBinding {
   @NonNull
  private final FrameLayout rootView;

   @NonNull
  public final FrameLayout faqDetailRoot;

  private ActivityFaqDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout faqDetailRoot) {
    this.rootView = rootView;
    this.faqDetailRoot = faqDetailRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqDetailBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    FrameLayout faqDetailRoot = (FrameLayout) rootView;
    return new ActivityFaqDetailBinding((FrameLayout) rootView, faqDetailRoot);
  }
}
