/*
 * Binds the commerce connector layout, a LinearLayout root that holds a RecyclerView list and a
 * header TextView. Inflation flows into bind, which resolves both children by id in a fixed order
 * and throws on the first one absent. A constructed instance therefore has both references
 * non-null.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentCommerceConnectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commerceList;

  @NonNull
  public final TextView header;

  private FragmentCommerceConnectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commerceList, @NonNull TextView header) {
    this.rootView = rootView;
    this.commerceList = commerceList;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommerceConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommerceConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind always receives the layout's root
    // rather than the parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_commerce_connector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommerceConnectorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id keeps the
    // value of the lookup that failed.
    missingId: {
      id = R.id.commerceList;
      RecyclerView commerceList = ViewBindings.findChildViewById(rootView, id);
      if (commerceList == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentCommerceConnectorBinding((LinearLayout) rootView, commerceList, header);
    }
    // Example: if commerceList is found but header is not, id was last set to R.id.header and the
    // message names header; if commerceList is absent, header is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
