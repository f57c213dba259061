/*
 * Binds an error layout with an icon, a title, a message and a retry button, under a LinearLayout
 * root, to typed fields. Both inflate overloads end in bind. bind looks up the four children in
 * order, then takes retryLayout from the root itself, so retryLayout and getRoot return the same
 * object.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseViewRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout retryLayout;

  private SeinstalledbaseViewRetryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView errorIcon, @NonNull TextView errorMsg, @NonNull TextView errorTitle,
      @NonNull Button retryButton, @NonNull LinearLayout retryLayout) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorMsg = errorMsg;
    this.errorTitle = errorTitle;
    this.retryButton = retryButton;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseViewRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseViewRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seinstalledbase_view_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseViewRetryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, message, title, then button. The first absent view ends the block with id
    // still set to it, so a layout lacking both the title and the button reports the title.
    missingId: {
      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // retryLayout is the root view, not a child, so no lookup or missing-ID check applies to it.
      LinearLayout retryLayout = (LinearLayout) rootView;

      // The root is cast to LinearLayout twice, once for retryLayout above and once here; a root
      // of another type throws ClassCastException at the first cast.
      return new SeinstalledbaseViewRetryBinding((LinearLayout) rootView, errorIcon, errorMsg,
          errorTitle, retryButton, retryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
