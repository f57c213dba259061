/*
 * Binds a layout whose root is a single ImageView, so the root and photoUsed are the same object
 * and no child lookup is needed. inflate creates that view detached, adds it to a parent only on
 * request, and passes it to bind.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.seeasylabel.R;

public final class SeeasylabelSavedGridViewImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView photoUsed;

  private SeeasylabelSavedGridViewImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView photoUsed) {
    this.rootView = rootView;
    this.photoUsed = photoUsed;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelSavedGridViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelSavedGridViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seeasylabel_saved_grid_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelSavedGridViewImageBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView photoUsed = (ImageView) rootView;

    return new SeeasylabelSavedGridViewImageBinding((ImageView) rootView, photoUsed);
  }
}
