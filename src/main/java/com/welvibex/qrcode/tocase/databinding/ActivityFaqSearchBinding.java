/*
 * Binds the activity_faq_search layout. inflate builds the tree and hands its root to bind. bind
 * finds the faq_search_container frame and the toolbar_faq_search Toolbar by id and wraps them
 * with the root, or throws naming the first one it could not find. The root must be a
 * LinearLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ActivityFaqSearchBinding implements ViewBinding {
   @NonNull
  private final LinearLayout rootView;

   @NonNull
  public final FrameLayout faqSearchContainer;

   @NonNull
  public final Toolbar toolbarFaqSearch;

  private ActivityFaqSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout faqSearchContainer, @NonNull Toolbar toolbarFaqSearch) {
    this.rootView = rootView;
    this.faqSearchContainer = faqSearchContainer;
    this.toolbarFaqSearch = toolbarFaqSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the inflater build layout params for parent yet still return
    // the layout root; attachment, if asked for, is the addView below.
    View root = inflater.inflate(R.layout.activity_faq_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Searched first, so if both children are missing the message names faq_search_container and
      // the toolbar is never looked up.
      id = R.id.faq_search_container;
      FrameLayout faqSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_faq_search;
      Toolbar toolbarFaqSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFaqSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a wrong type here is a ClassCastException, not the
      // missing-view error.
      return new ActivityFaqSearchBinding((LinearLayout) rootView, faqSearchContainer,
          toolbarFaqSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
