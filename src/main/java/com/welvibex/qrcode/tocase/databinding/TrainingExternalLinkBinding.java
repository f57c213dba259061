/*
 * Binds the training_external_link layout, which holds a retry view, a toolbar, an empty-state
 * text and a WebView, to typed fields. The inflate overloads create the tree and then delegate to
 * bind. bind requires all four children: it checks them in declaration order and stops at the
 * first one missing, and it exposes no partial binding. Each field is final and points into the
 * same tree that getRoot returns.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class TrainingExternalLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RetryView trainingRetryView;

  @NonNull
  public final Toolbar trainingToolbar;

  @NonNull
  public final TextView trainingWebEmptyView;

  @NonNull
  public final WebView trainingWebView;

  private TrainingExternalLinkBinding(@NonNull LinearLayout rootView,
      @NonNull RetryView trainingRetryView, @NonNull Toolbar trainingToolbar,
      @NonNull TextView trainingWebEmptyView, @NonNull WebView trainingWebView) {
    this.rootView = rootView;
    this.trainingRetryView = trainingRetryView;
    this.trainingToolbar = trainingToolbar;
    this.trainingWebEmptyView = trainingWebEmptyView;
    this.trainingWebView = trainingWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form. The root is not attached, and layout params a container would
    // supply are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must not be null, since the next line calls addView
    // on it. Passing the parent here only shapes the layout params.
    View root = inflater.inflate(R.layout.training_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingExternalLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and each one sets id first. For example, if the retry view,
    // toolbar and empty view are found but trainingWebView is absent, id ends as trainingWebView
    // and the exception names it.
    missingId: {
      id = R.id.trainingRetryView;
      RetryView trainingRetryView = ViewBindings.findChildViewById(rootView, id);
      if (trainingRetryView == null) {
        break missingId;
      }

      id = R.id.trainingToolbar;
      Toolbar trainingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trainingToolbar == null) {
        break missingId;
      }

      id = R.id.trainingWebEmptyView;
      TextView trainingWebEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (trainingWebEmptyView == null) {
        break missingId;
      }

      id = R.id.trainingWebView;
      WebView trainingWebView = ViewBindings.findChildViewById(rootView, id);
      if (trainingWebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other view type fails this cast with
      // ClassCastException once all children have been found.
      return new TrainingExternalLinkBinding((LinearLayout) rootView, trainingRetryView,
          trainingToolbar, trainingWebEmptyView, trainingWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
