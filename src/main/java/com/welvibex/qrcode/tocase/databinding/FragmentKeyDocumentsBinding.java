/*
 * Binds the key documents layout, rooted in a ConstraintLayout, to five views: a progress bar, a
 * RecyclerView, a RetryView, a Toolbar and an AppBarLayout with id toolbarGroup. Both inflate
 * overloads end in bind, which checks the five ids in field order and stops at the first one
 * missing. The fields are final and set only by the private constructor, so they keep the views
 * found by that bind call.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentKeyDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The lookup only checks the id and then casts to RetryView, so a view of another class under id
   * retry fails in bind with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RetryView retry;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarGroup;

  private FragmentKeyDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView,
      @NonNull RetryView retry, @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarGroup) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.retry = retry;
    this.toolbar = toolbar;
    this.toolbarGroup = toolbarGroup;
  }

  /**
   * Returns ConstraintLayout rather than View, matching the cast that bind applies to the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added to parent by hand when asked; that path needs a
    // non-null parent, and bind runs after the add, so a missing id throws with the root already
    // attached.
    View root = inflater.inflate(R.layout.fragment_key_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyDocumentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The order of the checks below decides which id the exception names when several are absent:
    // if both progressbar and toolbar are missing, only progressbar is reported.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarGroup;
      AppBarLayout toolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class fails this cast after all five
      // lookups succeed.
      return new FragmentKeyDocumentsBinding((ConstraintLayout) rootView, progressbar, recyclerView,
          retry, toolbar, toolbarGroup);
    }
    // For a missing toolbar, id still holds that value, and the resource name printed ends in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
