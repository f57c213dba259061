/*
 * Binds the fragment_asset_statuses layout, whose root is itself a ListView, so no child lookups
 * are needed. inflate builds the view and passes it to bind, which casts the root and stores it
 * twice: as the root and as statusesView.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class FragmentAssetStatusesBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView statusesView;

  private FragmentAssetStatusesBinding(@NonNull ListView rootView,
      @NonNull ListView statusesView) {
    this.rootView = rootView;
    this.statusesView = statusesView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetStatusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetStatusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_asset_statuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetStatusesBinding bind(@NonNull View rootView) {
    // An explicit null check, since this layout has no child lookup that would otherwise fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ListView; statusesView and getRoot
    // then return the same object.
    ListView statusesView = (ListView) rootView;

    return new FragmentAssetStatusesBinding((ListView) rootView, statusesView);
  }
}
