/*
 * Wraps a layout whose root is a TextView with no named children, so the binding holds only the
 * root. inflate builds the view and passes it to bind, which rejects null and casts.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.senotificationcenter.R;

public final class SenotificationcenterItemDialogDebugBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SenotificationcenterItemDialogDebugBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterItemDialogDebugBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterItemDialogDebugBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.senotificationcenter_item_dialog_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterItemDialogDebugBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made, and a root that is not a TextView throws ClassCastException here.
    return new SenotificationcenterItemDialogDebugBinding((TextView) rootView);
  }
}
