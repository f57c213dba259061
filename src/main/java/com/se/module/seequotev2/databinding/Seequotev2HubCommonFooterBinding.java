/*
 * Wraps the seequotev2_hub_common_footer layout, a ConstraintLayout root holding one required
 * TextView. The inflate overloads inflate the layout, optionally add it to a parent, and hand it
 * to bind. Bind throws when seequotev2Textview37 cannot be found, so callers never receive a
 * binding with a null field.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2HubCommonFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seequotev2Textview37;

  private Seequotev2HubCommonFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seequotev2Textview37) {
    this.rootView = rootView;
    this.seequotev2Textview37 = seequotev2Textview37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2HubCommonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2HubCommonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because inflating with
    // attachment would return parent instead of the footer root.
    View root = inflater.inflate(R.layout.seequotev2_hub_common_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2HubCommonFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seequotev2Textview37;
      TextView seequotev2Textview37 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview37 == null) {
        break missingId;
      }

      return new Seequotev2HubCommonFooterBinding((ConstraintLayout) rootView, seequotev2Textview37
          );
    }
    // Because id is set just before the only lookup, the name in the message always ends in
    // :id/seequotev2Textview37.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
