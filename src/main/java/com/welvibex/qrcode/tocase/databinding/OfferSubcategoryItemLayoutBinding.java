/*
 * Wraps the offer_subcategory_item_layout layout, whose root is itself a TextView, so the binding
 * holds that one view twice: as rootView and as subcategoryItemTitle. inflate builds the view and
 * bind casts it, with no child lookups and so no missing-id error.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class OfferSubcategoryItemLayoutBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView subcategoryItemTitle;

  private OfferSubcategoryItemLayoutBinding(TextView rootView, TextView subcategoryItemTitle) {
    this.rootView = rootView;
    this.subcategoryItemTitle = subcategoryItemTitle;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static OfferSubcategoryItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OfferSubcategoryItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_subcategory_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfferSubcategoryItemLayoutBinding bind(View rootView) {
    // A cast of null would succeed, so without this check a null root would yield a binding whose
    // fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView subcategoryItemTitle = (TextView) rootView;
    return new OfferSubcategoryItemLayoutBinding((TextView) rootView, subcategoryItemTitle);
  }
}
