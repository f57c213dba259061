/*
 * Binds a loading-indicator layout whose ConstraintLayout root holds a progress bar. The loader
 * field and getRoot return the same object, because bind takes the loader straight from the view
 * passed in instead of searching for it as a child. Both inflate overloads end in bind.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseViewLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loader;

  @NonNull
  public final ProgressBar progressBar;

  private SeinstalledbaseViewLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loader, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseViewLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seinstalledbase_view_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseViewLoaderBinding bind(@NonNull View rootView) {
    // The root itself is the loader view, so it is cast here rather than looked up. This cast runs
    // before any ID check, so a root of another type fails with ClassCastException even if the
    // progress bar exists.
    ConstraintLayout loader = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The progress bar is the only lookup, so it is the only view that can be reported missing.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new SeinstalledbaseViewLoaderBinding((ConstraintLayout) rootView, loader, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
