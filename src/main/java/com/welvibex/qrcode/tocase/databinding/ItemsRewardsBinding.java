/*
 * Wraps the rewards list layout, whose root is a LinearLayout and which exposes no child views, so
 * bind only checks the root and casts it.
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

public final class ItemsRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemsRewardsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.items_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsRewardsBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with the message rootView, since the @NonNull annotation does
    // not check at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemsRewardsBinding((LinearLayout) rootView);
  }
}
