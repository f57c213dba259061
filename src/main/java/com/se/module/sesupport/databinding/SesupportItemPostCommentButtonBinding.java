/*
 * Wraps the sesupport_item_post_comment_button layout, whose root is itself a TextView, so
 * getRoot() and caseAddComments refer to the same view. Either inflate overload creates the view
 * and hands it to bind. bind casts the root and builds the holder, so callers reach the text view
 * without a lookup.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.sesupport.R;

public final class SesupportItemPostCommentButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView caseAddComments;

  private SesupportItemPostCommentButtonBinding(@NonNull TextView rootView,
      @NonNull TextView caseAddComments) {
    this.rootView = rootView;
    this.caseAddComments = caseAddComments;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportItemPostCommentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportItemPostCommentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent only supplies layout
    // parameters. Attaching is done separately below, so passing true also requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sesupport_item_post_comment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportItemPostCommentButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root cast doubles as the field. A root that is not a
    // TextView throws ClassCastException here.
    TextView caseAddComments = (TextView) rootView;

    return new SesupportItemPostCommentButtonBinding((TextView) rootView, caseAddComments);
  }
}
