/*
 * Binds the activity_share_quote_email layout, with its ConstraintLayout root, to an app bar, a
 * Toolbar, a ProgressBar and three text views for title, message and progress. Both inflate
 * overloads hand the created tree to bind. bind looks up the six children in declaration order and
 * builds the holder only after all are found. The first absent child stops the search and is named
 * in a NullPointerException, so a returned holder never has a null field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.qrcode.tocase.R;

public final class ActivityShareQuoteEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after its resource ID appBarLayout3, so renaming the ID renames this field.
   */
  @NonNull
  public final AppBarLayout appBarLayout3;

  /**
   * A ProgressBar, kept separate from txtProgress, which is a TextView.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbarDialog;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtTitle;

  private ActivityShareQuoteEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout3, @NonNull ProgressBar progress,
      @NonNull Toolbar toolbarDialog, @NonNull TextView txtMessage, @NonNull TextView txtProgress,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBarLayout3 = appBarLayout3;
    this.progress = progress;
    this.toolbarDialog = toolbarDialog;
    this.txtMessage = txtMessage;
    this.txtProgress = txtProgress;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareQuoteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareQuoteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. The view is added to it solely by
    // addView below, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_quote_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareQuoteEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The sequence is appBarLayout3, progress, toolbarDialog, txtMessage, txtProgress, txtTitle.
    // For example, a layout lacking txtProgress and txtTitle reports txtProgress, and txtTitle is
    // never searched for.
    missingId: {
      id = R.id.appBarLayout3;
      AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbarDialog;
      Toolbar toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialog == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The three TextView arguments share a
      // type, so their order against the constructor is not checked by the compiler.
      return new ActivityShareQuoteEmailBinding((ConstraintLayout) rootView, appBarLayout3,
          progress, toolbarDialog, txtMessage, txtProgress, txtTitle);
    }
    // getResourceName gives the readable package:type/name form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
