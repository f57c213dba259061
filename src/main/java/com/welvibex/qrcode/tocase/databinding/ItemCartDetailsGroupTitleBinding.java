/*
 * Wraps a layout whose root is itself a TextView, so no child lookup is needed and bind only casts
 * the view it is given. The inflate overloads inflate without attaching, add the view to the
 * parent on request and delegate to bind.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ItemCartDetailsGroupTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemCartDetailsGroupTitleText;

  private ItemCartDetailsGroupTitleBinding(@NonNull TextView rootView,
      @NonNull TextView itemCartDetailsGroupTitleText) {
    this.rootView = rootView;
    this.itemCartDetailsGroupTitleText = itemCartDetailsGroupTitleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_details_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsGroupTitleBinding bind(@NonNull View rootView) {
    // Rejects null at once, because the cast below would let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the text field are the same object, so changing either one changes a single
    // view.
    TextView itemCartDetailsGroupTitleText = (TextView) rootView;

    return new ItemCartDetailsGroupTitleBinding((TextView) rootView,
        itemCartDetailsGroupTitleText);
  }
}
