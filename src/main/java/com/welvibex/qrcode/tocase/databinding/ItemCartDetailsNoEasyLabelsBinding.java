/*
 * Binds the layout item_cart_details_no_easy_labels, a FrameLayout root holding one IconedButton,
 * so callers get both views without their own lookups. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and then hands the root to bind. bind finds the
 * button by id and builds the instance, or throws NullPointerException naming the missing id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartDetailsNoEasyLabelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconedButton itemCartDetailsNoEasyLabelsBtn;

  private ItemCartDetailsNoEasyLabelsBinding(@NonNull FrameLayout rootView,
      @NonNull IconedButton itemCartDetailsNoEasyLabelsBtn) {
    this.rootView = rootView;
    this.itemCartDetailsNoEasyLabelsBtn = itemCartDetailsNoEasyLabelsBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsNoEasyLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsNoEasyLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply layout parameters;
    // attaching happens only in the step below, and only when asked.
    View root = inflater.inflate(R.layout.item_cart_details_no_easy_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsNoEasyLabelsBinding bind(@NonNull View rootView) {
    // A missing required view leads to the exception below.
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the resource that
    // was being sought.
    missingId: {
      id = R.id.itemCartDetailsNoEasyLabelsBtn;
      IconedButton itemCartDetailsNoEasyLabelsBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsNoEasyLabelsBtn != null) {
        return new ItemCartDetailsNoEasyLabelsBinding((FrameLayout) rootView,
            itemCartDetailsNoEasyLabelsBtn);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
