/*
 * Connects the fragment_price_availability layout to typed references for its FrameLayout root and
 * six views below it: an additional content container, an empty-state text, a Material
 * FloatingActionButton, a ProgressBar, a RecyclerView and a RetryView. inflate builds the views
 * and passes the root to bind. bind checks each view in field order and either returns a complete
 * binding or throws, naming the first absent id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentPriceAvailabilityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout additionalContent;

  @NonNull
  public final TextView emptyView;

  /**
   * A Material Components view, so the layout's floatingBtn must be a FloatingActionButton or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final FloatingActionButton floatingBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  private FragmentPriceAvailabilityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout additionalContent, @NonNull TextView emptyView,
      @NonNull FloatingActionButton floatingBtn, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RetryView retryView) {
    this.rootView = rootView;
    this.additionalContent = additionalContent;
    this.emptyView = emptyView;
    this.floatingBtn = floatingBtn;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind requires; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_price_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additionalContent;
      FrameLayout additionalContent = ViewBindings.findChildViewById(rootView, id);
      if (additionalContent == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.floatingBtn;
      FloatingActionButton floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryView;
      // RetryView is checked last, so it is reported only when the five views before it were all
      // found.
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // getRoot returns this root, already cast to FrameLayout, so callers need no cast of their
      // own.
      return new FragmentPriceAvailabilityBinding((FrameLayout) rootView, additionalContent,
          emptyView, floatingBtn, progressBar, recyclerView, retryView);
    }
    // Example: with emptyView absent, the break leaves id as R.id.emptyView and the exception
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
