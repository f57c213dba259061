/*
 * Binds item_faq_search, whose root view is itself the TextView, so the binding needs no child
 * lookups. bind casts the root once and stores it as both the root and FAQSearchItemTitle.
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

public final class ItemFaqSearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView FAQSearchItemTitle;

  private ItemFaqSearchBinding(@NonNull TextView rootView,
      @NonNull TextView FAQSearchItemTitle) {
    this.rootView = rootView;
    this.FAQSearchItemTitle = FAQSearchItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the TextView root and not parent.
    View root = inflater.inflate(R.layout.item_faq_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqSearchBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and FAQSearchItemTitle are the same object. The cast throws ClassCastException if
    // the layout's root is not a TextView.
    TextView textView = (TextView) rootView;

    return new ItemFaqSearchBinding((TextView) rootView, textView);
  }
}
