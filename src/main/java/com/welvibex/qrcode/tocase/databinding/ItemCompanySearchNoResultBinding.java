/*
 * Binds the item_company_search_no_result layout, a ConstraintLayout holding a companyName
 * TextView and an iconSearch ImageView. The inflate overloads inflate the layout, optionally add
 * it to a parent, then hand it to bind. bind finds both children by id and fails with a
 * NullPointerException that names the first one it cannot find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCompanySearchNoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView iconSearch;

  private ItemCompanySearchNoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyName, @NonNull ImageView iconSearch) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.iconSearch = iconSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanySearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanySearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. The addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_company_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanySearchNoResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break skips the return and leaves id set to the first view not found in lookup order.
    // For example, a missing iconSearch leaves id at R.id.iconSearch.
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      return new ItemCompanySearchNoResultBinding((ConstraintLayout) rootView, companyName,
          iconSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
