/*
 * Holds typed references to the eight child views of the fragment_eligible_products layout, which
 * sit under a FrameLayout root. Both inflate overloads inflate the layout and hand the root to
 * bind, which is also the entry point for a view that was already inflated elsewhere. bind
 * resolves each child by id in field order and constructs the binding only if every one exists. A
 * missing view stops the process with an exception that carries its resource name.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentEligibleProductsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it typed as FrameLayout
   * rather than as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final EditText search;

  private FragmentEligibleProductsBinding(@NonNull FrameLayout rootView, @NonNull ImageView clear,
      @NonNull TextView emptyText, @NonNull LinearLayout emptyView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RetryView retryView, @NonNull ImageView scan, @NonNull EditText search) {
    this.rootView = rootView;
    this.clear = clear;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.scan = scan;
    this.search = search;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEligibleProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEligibleProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when the caller asked to attach. With
    // true, the inflater would return the parent instead of the layout root, and bind needs the
    // root. The manual addView below then performs the attach.
    View root = inflater.inflate(R.layout.fragment_eligible_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEligibleProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before it searches, so when a break happens, id holds the view that
    // failed. For example, if only scan is absent, the seven earlier lookups succeed and the
    // message names scan, not search.
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A root of another type throws
      // ClassCastException here, and only after all eight children have been found.
      return new FragmentEligibleProductsBinding((FrameLayout) rootView, clear, emptyText,
          emptyView, progressBar, recyclerView, retryView, scan, search);
    }
    // The exception type is NullPointerException even though nothing was dereferenced; callers
    // that catch it get the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
