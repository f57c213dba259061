/*
 * Binds the sesupport_overlay_loading layout, a ConstraintLayout root that contains an included
 * loading layout under the progressBarInclude id. bind finds that included view by id and hands it
 * to SesupportItemLoadingBinding.bind. The nested binding covers the include's own children, while
 * this class exposes the overlay root. Inflation follows the same inflate-then-bind path as the
 * other bindings in this package.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesupport.R;

public final class SesupportOverlayLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SesupportItemLoadingBinding progressBarInclude;

  private SesupportOverlayLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SesupportItemLoadingBinding progressBarInclude) {
    this.rootView = rootView;
    this.progressBarInclude = progressBarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportOverlayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportOverlayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesupport_overlay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportOverlayLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBarInclude;
      // findChildViewById searches the root's descendants, so the include must carry the
      // progressBarInclude id. Otherwise the lookup returns null and the missing-view exception
      // below is thrown.
      View progressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInclude == null) {
        break missingId;
      }
      // The found view is treated as the root of the included layout and wrapped in its own
      // binding object, which this binding keeps as a public field.
      SesupportItemLoadingBinding binding_progressBarInclude = SesupportItemLoadingBinding.bind(progressBarInclude);

      // The cast assumes the overlay layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new SesupportOverlayLoadingBinding((ConstraintLayout) rootView, binding_progressBarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
