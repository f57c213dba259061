/*
 * Binds the activity_commerce_connector layout. inflate builds the tree and passes its root to
 * bind, which finds the content frame, retry view and toolbar by id and wraps them with the root,
 * or throws naming the first id it could not find. The root must be a LinearLayout and is also
 * exposed as the coordinator field.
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

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityCommerceConnectorBinding implements ViewBinding {
   @NonNull
  private final LinearLayout rootView;

   @NonNull
  public final FrameLayout content;

   /**
    * Same object as the root; bind takes it by casting rather than by a search, so it cannot be
    * the missing view.
    */
   @NonNull
  public final LinearLayout coordinator;

   @NonNull
  public final RetryView retryView;

   @NonNull
  public final Toolbar toolbar;

  private ActivityCommerceConnectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull LinearLayout coordinator,
      @NonNull RetryView retryView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.coordinator = coordinator;
    this.retryView = retryView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommerceConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommerceConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, so root is the layout's own
    // root view either way.
    View root = inflater.inflate(R.layout.activity_commerce_connector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommerceConnectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is content, retryView, toolbar; if retryView and toolbar are both absent, the
    // message names retryView only.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      LinearLayout coordinator = (LinearLayout) rootView;

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCommerceConnectorBinding((LinearLayout) rootView, content, coordinator,
          retryView, toolbar);
    }
    // Turns the numeric id into its "package:id/name" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
