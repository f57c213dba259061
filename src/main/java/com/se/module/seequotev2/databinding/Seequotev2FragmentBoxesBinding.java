/*
 * Gives typed, non-null handles to the views of the seequotev2_fragment_boxes layout, so callers
 * need no repeated id lookups or casts. Either inflate overload creates the layout and passes its
 * root to bind. bind resolves six ids in a fixed order and builds the object through the private
 * constructor; it can also be called on its own with a root that is already inflated. Every
 * reference is set once, and getRoot returns the top ConstraintLayout for a fragment or parent to
 * show.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;
import com.se.module.seequotev2.helper.launcher.CustomConstraintLayout;

public final class Seequotev2FragmentBoxesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomConstraintLayout constraint;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView seequotev2Textview50;

  @NonNull
  public final TextView seequotev2Textview54;

  private Seequotev2FragmentBoxesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomConstraintLayout constraint, @NonNull RecyclerView list,
      @NonNull ContentLoadingProgressBar loader, @NonNull NestedScrollView scrollView,
      @NonNull TextView seequotev2Textview50, @NonNull TextView seequotev2Textview54) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.list = list;
    this.loader = loader;
    this.scrollView = scrollView;
    this.seequotev2Textview50 = seequotev2Textview50;
    this.seequotev2Textview54 = seequotev2Textview54;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2FragmentBoxesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentBoxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout's own root rather than parent,
    // and bind needs that root. A given parent still supplies layout params. When attachToParent
    // is true, the next line adds the view and parent must then be non-null.
    View root = inflater.inflate(R.layout.seequotev2_fragment_boxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2FragmentBoxesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and goes to the throw below, with id
    // still holding the view that was not found. Lookups run top to bottom, so only the first
    // missing id is reported: if both list and loader are absent, the message names list.
    missingId: {
      id = R.id.constraint;
      CustomConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview50;
      TextView seequotev2Textview50 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview50 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview54;
      TextView seequotev2Textview54 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview54 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new Seequotev2FragmentBoxesBinding((ConstraintLayout) rootView, constraint, list,
          loader, scrollView, seequotev2Textview50, seequotev2Textview54);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
