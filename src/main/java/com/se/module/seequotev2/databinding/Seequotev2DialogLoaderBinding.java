/*
 * Wraps the loader dialog layout, whose ConstraintLayout root holds one ProgressBar, so callers
 * reach both views without calling findViewById. Instances come only from bind, called directly or
 * through either inflate overload, and bind throws if the progress bar is absent, so every
 * constructed object holds non-null views.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar seequotev2Progressbar;

  private Seequotev2DialogLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar seequotev2Progressbar) {
    this.rootView = rootView;
    this.seequotev2Progressbar = seequotev2Progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view; addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.seequotev2_dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seequotev2Progressbar;
      ProgressBar seequotev2Progressbar = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Progressbar == null) {
        break missingId;
      }

      return new Seequotev2DialogLoaderBinding((ConstraintLayout) rootView, seequotev2Progressbar);
    }
    // Reached only by breaking out of the block, with id still holding the identifier that failed;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
