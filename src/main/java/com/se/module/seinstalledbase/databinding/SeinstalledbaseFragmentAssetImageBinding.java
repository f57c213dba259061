/*
 * Wraps a layout whose root is a single ImageView with no looked-up children, so there is nothing
 * to search for. bind only checks the root and casts it, and inflate feeds the inflated root
 * straight into bind.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseFragmentAssetImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private SeinstalledbaseFragmentAssetImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseFragmentAssetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseFragmentAssetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seinstalledbase_fragment_asset_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseFragmentAssetImageBinding bind(@NonNull View rootView) {
    // This check runs even though the parameter is annotated non-null, because the annotation does
    // not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the view passed in is not an ImageView.
    return new SeinstalledbaseFragmentAssetImageBinding((ImageView) rootView);
  }
}
