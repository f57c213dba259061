/*
 * Binds the add function dialog layout: a ConstraintLayout root holding an inner constraint
 * layout, a close text view and a WebView. bind finds the three children by id in that order and
 * builds the binding only when all three are present. Otherwise it throws with the resource name
 * of the first missing child. The inflate overloads only produce the root view that bind works on.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogAddFunctionWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout7;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final WebView webView;

  private Seequotev2DialogAddFunctionWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout seequotev2Constraintlayout7, @NonNull TextView txtClose,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.seequotev2Constraintlayout7 = seequotev2Constraintlayout7;
    this.txtClose = txtClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogAddFunctionWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogAddFunctionWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout parameters while the return value
    // stays the inflated root. With true, LayoutInflater would return parent, and bind would
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.seequotev2_dialog_add_function_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogAddFunctionWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If only webView is missing, the id ends as R.id.webView. If txt_close is missing as well,
    // the id stays at R.id.txt_close, because the block is left before webView is tried.
    missingId: {
      id = R.id.seequotev2Constraintlayout7;
      ConstraintLayout seequotev2Constraintlayout7 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout7 == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed; the children found above
      // do not depend on that type.
      return new Seequotev2DialogAddFunctionWebviewBinding((ConstraintLayout) rootView,
          seequotev2Constraintlayout7, txtClose, webView);
    }
    // The numeric id is turned into its resource name here, so the message identifies the missing
    // view by its layout entry rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
