/*
 * Binds a small header row holding two text views, projectForTxt and projectHeader, beneath a
 * LinearLayout root. inflate builds R.layout.item_account_cart and passes it to bind, or bind can
 * be called on an existing row. bind finds both ids in order and throws, naming the first missing
 * one, before any instance is created.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemAccountCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView projectForTxt;

  @NonNull
  public final TextView projectHeader;

  private ItemAccountCartBinding(@NonNull LinearLayout rootView, @NonNull TextView projectForTxt,
      @NonNull TextView projectHeader) {
    this.rootView = rootView;
    this.projectForTxt = projectForTxt;
    this.projectHeader = projectHeader;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the row to it happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_account_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCartBinding bind(@NonNull View rootView) {
    // Last id attempted; it decides which name the exception reports.
    int id;
    missingId: {
      id = R.id.projectForTxt;
      TextView projectForTxt = ViewBindings.findChildViewById(rootView, id);
      if (projectForTxt == null) {
        break missingId;
      }

      id = R.id.projectHeader;
      TextView projectHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectHeader == null) {
        break missingId;
      }

      // Reached only with both views found. The cast requires the layout's top element to be a
      // LinearLayout.
      return new ItemAccountCartBinding((LinearLayout) rootView, projectForTxt, projectHeader);
    }
    // For a layout missing projectHeader, the message ends in id/projectHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
