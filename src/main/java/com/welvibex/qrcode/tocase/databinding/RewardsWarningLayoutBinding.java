/*
 * Wraps the rewards_warning_layout root, a LinearLayout with no child views referenced by ID, so
 * bind only checks and casts the root. Other bindings call bind on the included view to get this
 * wrapper.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

/**
 * A view binding for {@link LinearLayout}
 */
public final class RewardsWarningLayoutBinding implements ViewBinding {

  private final LinearLayout rootView;

  private RewardsWarningLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,boolean attachToParent) {
    // false keeps inflate returning the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.rewards_warning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsWarningLayoutBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup runs that would fail first; a null root
    // throws NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RewardsWarningLayoutBinding((LinearLayout) rootView);
  }
}
