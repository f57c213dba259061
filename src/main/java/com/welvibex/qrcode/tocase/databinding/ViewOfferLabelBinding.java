/*
 * Wraps the view_offer_label layout, whose root is a single TextView that is also exposed as the
 * offer field. inflate produces the view and bind casts it. There are no child lookups, so the
 * only failures are a null root or a root that is not a TextView.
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

public final class ViewOfferLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView offer;

  private ViewOfferLabelBinding(@NonNull TextView rootView, @NonNull TextView offer) {
    this.rootView = rootView;
    this.offer = offer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfferLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfferLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent may be null; the view is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_offer_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfferLabelBinding bind(@NonNull View rootView) {
    // Null check in place of an ID lookup, since this layout has no children to find; the message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Both fields point at the same TextView, so setting text on offer changes the root as well.
    return new ViewOfferLabelBinding((TextView) rootView, (TextView) rootView);
  }
}
