/*
 * Exposes the item_company_search_result layout, a ConstraintLayout with address, country and name
 * TextViews plus an iconSearch ImageView, as typed fields. Inflation passes through bind, which
 * looks up the four children in a fixed order. It returns a binding only when every child is found
 * and throws otherwise.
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

public final class ItemCompanySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyAddress;

  @NonNull
  public final TextView companyCountry;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView iconSearch;

  private ItemCompanySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyAddress, @NonNull TextView companyCountry,
      @NonNull TextView companyName, @NonNull ImageView iconSearch) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyCountry = companyCountry;
    this.companyName = companyName;
    this.iconSearch = iconSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so parent only shapes the layout
    // params here. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_company_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanySearchResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run address, country, name, icon, and a break jumps past the return with id still on
    // the failing lookup. For example, if companyAddress and companyCountry are found but
    // companyName is not, id is R.id.companyName and iconSearch is never looked up.
    missingId: {
      id = R.id.companyAddress;
      TextView companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyCountry;
      TextView companyCountry = ViewBindings.findChildViewById(rootView, id);
      if (companyCountry == null) {
        break missingId;
      }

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

      return new ItemCompanySearchResultBinding((ConstraintLayout) rootView, companyAddress,
          companyCountry, companyName, iconSearch);
    }
    // getResourceName yields the full package:type/entry name of that id, and the message reports
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
