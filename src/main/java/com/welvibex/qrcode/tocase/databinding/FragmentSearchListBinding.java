/*
 * Binds the views of the fragment_search_list layout to typed fields, so callers reach them
 * without repeated ID lookups. Both inflate overloads end in bind. bind looks up five children by
 * ID and stops at the first one absent. Otherwise it wraps them, with the FrameLayout root, in a
 * holder whose fields never change after construction.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * Holds the root and five child views. Every field is final and set once in the private
 * constructor, so instances come only from bind.
 */
public final class FragmentSearchListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyViewRanges;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final RecyclerView searchRV;

  private FragmentSearchListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyViewRanges, @NonNull ImageView iconEmpty,
      @NonNull RetryView retryView, @NonNull ProgressBar searchProgressBar,
      @NonNull RecyclerView searchRV) {
    this.rootView = rootView;
    this.emptyViewRanges = emptyViewRanges;
    this.iconEmpty = iconEmpty;
    this.retryView = retryView;
    this.searchProgressBar = searchProgressBar;
    this.searchRV = searchRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and that root is what bind needs. The parent only supplies layout parameters, and
    // attachment is done by addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyViewRanges;
      LinearLayout emptyViewRanges = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewRanges == null) {
        // Breaking out leaves id holding the ID that failed, and the code after the block turns it
        // into a name.
        break missingId;
      }

      id = R.id.iconEmpty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.searchRV;
      RecyclerView searchRV = ViewBindings.findChildViewById(rootView, id);
      if (searchRV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentSearchListBinding((FrameLayout) rootView, emptyViewRanges, iconEmpty,
          retryView, searchProgressBar, searchRV);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing searchRV is
    // reported by its ID name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
