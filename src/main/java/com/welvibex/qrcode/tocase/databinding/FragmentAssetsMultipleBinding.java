/*
 * Binds the fragment_assets_multiple layout, whose only view is its RecyclerView root. inflate
 * builds the view and passes it to bind, which checks for null, casts the root and stores it as
 * both the root and listMultiple.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class FragmentAssetsMultipleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listMultiple;

  private FragmentAssetsMultipleBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listMultiple) {
    this.rootView = rootView;
    this.listMultiple = listMultiple;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assets_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsMultipleBinding bind(@NonNull View rootView) {
    // Explicit null check, because with no child lookups nothing else would fail before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView; listMultiple and getRoot then
    // return the same object.
    RecyclerView listMultiple = (RecyclerView) rootView;

    return new FragmentAssetsMultipleBinding((RecyclerView) rootView, listMultiple);
  }
}
