/*
 * Binds the fragment_base_toolbar layout, a LinearLayout root with an app bar, a toolbar, a
 * FrameLayout named content and a progress bar, to typed fields. inflate builds the tree and
 * passes it to bind, which looks up the four children in that order and constructs the holder only
 * when all exist. The first missing id stops binding with a NullPointerException carrying its
 * resource name. The root's type is checked only by the cast at construction, after all four
 * lookups have passed.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welvibex.qrcode.tocase.R;

/**
 * Child fields are final and set once by the private constructor, so each reference stays tied to
 * the tree that bind was given.
 */
public final class FragmentBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar baseToolBar;

  /**
   * A plain FrameLayout found by id; nothing in this class adds views to it, so anything placed
   * inside comes from the code that holds the binding.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ProgressBar toolbarProgressBar;

  private FragmentBaseToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar baseToolBar,
      @NonNull FrameLayout content, @NonNull ProgressBar toolbarProgressBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.baseToolBar = baseToolBar;
    this.content = content;
    this.toolbarProgressBar = toolbarProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root while attachment is
    // deferred to addView, so the returned view is always this layout's root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Lookups run top to bottom, so if appBarLayout and content are both absent only
      // appBarLayout is named in the error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.baseToolBar;
      MaterialToolbar baseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolBar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbarProgressBar;
      ProgressBar toolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // succeeded.
      return new FragmentBaseToolbarBinding((LinearLayout) rootView, appBarLayout, baseToolBar,
          content, toolbarProgressBar);
    }
    // id holds the first child found missing, since each lookup sets id before searching and
    // breaks out at once on null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
