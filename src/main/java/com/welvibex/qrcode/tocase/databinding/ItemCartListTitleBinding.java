/*
 * Wraps the LinearLayout inflated from R.layout.item_cart_list_title and holds its name and
 * explanation text views. Both inflate overloads pass through bind, which finds the two children
 * by id and throws, naming the id that was not found, if either is absent.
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

public final class ItemCartListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCartListTitleExplanation;

  @NonNull
  public final TextView itemCartListTitleName;

  private ItemCartListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCartListTitleExplanation, @NonNull TextView itemCartListTitleName) {
    this.rootView = rootView;
    this.itemCartListTitleExplanation = itemCartListTitleExplanation;
    this.itemCartListTitleName = itemCartListTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; it is attached by the explicit addView call,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartListTitleBinding bind(@NonNull View rootView) {
    int id;
    // The explanation view is looked up before the name view, so when both are missing the message
    // names the explanation id and the second lookup is skipped.
    missingId: {
      id = R.id.itemCartListTitleExplanation;
      TextView itemCartListTitleExplanation = ViewBindings.findChildViewById(rootView, id);
      if (itemCartListTitleExplanation == null) {
        break missingId;
      }

      id = R.id.itemCartListTitleName;
      TextView itemCartListTitleName = ViewBindings.findChildViewById(rootView, id);
      if (itemCartListTitleName == null) {
        break missingId;
      }

      return new ItemCartListTitleBinding((LinearLayout) rootView, itemCartListTitleExplanation,
          itemCartListTitleName);
    }
    // The error is raised as a NullPointerException whose message ends in the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
