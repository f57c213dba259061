/*
 * Binds item_eligible_product, a LinearLayout row with three TextViews: commercialReference,
 * description and points. Creation runs inflate, then bind, then the private constructor, and bind
 * can also be called directly on a root that is already inflated. If any of the three ids is
 * absent under the root, bind throws rather than return a partly filled holder.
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

public final class ItemEligibleProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final, so callers can read and update these views but cannot replace
   * them with other views.
   */
  @NonNull
  public final TextView commercialReference;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView points;

  private ItemEligibleProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commercialReference, @NonNull TextView description,
      @NonNull TextView points) {
    this.rootView = rootView;
    this.commercialReference = commercialReference;
    this.description = description;
    this.points = points;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEligibleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEligibleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eligible_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEligibleProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so with two ids missing the error reports commercialReference
      // before description, and description before points.
      id = R.id.commercialReference;
      TextView commercialReference = ViewBindings.findChildViewById(rootView, id);
      if (commercialReference == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; the three children were already checked for
      // null above.
      return new ItemEligibleProductBinding((LinearLayout) rootView, commercialReference,
          description, points);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
