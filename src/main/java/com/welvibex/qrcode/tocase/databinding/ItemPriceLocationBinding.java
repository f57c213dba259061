/*
 * Wraps the item_price_location layout, a LinearLayout with seven required children that are
 * exposed as final public fields. Both inflate overloads create the view tree and end in bind, and
 * bind can also be called on a view inflated elsewhere, so every route applies the same
 * all-or-nothing check: either all seven children are found, or an exception names the first id
 * that is missing.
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

import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemPriceLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitledTextView date;

  @NonNull
  public final TitledTextView forecastDate;

  @NonNull
  public final TitledTextView forecastQty;

  @NonNull
  public final TitledTextView inTransitQty;

  /**
   * The only child held as a plain TextView; the other six are TitledTextView.
   */
  @NonNull
  public final TextView location;

  @NonNull
  public final TitledTextView quantityLocation;

  @NonNull
  public final TitledTextView status;

  private ItemPriceLocationBinding(@NonNull LinearLayout rootView, @NonNull TitledTextView date,
      @NonNull TitledTextView forecastDate, @NonNull TitledTextView forecastQty,
      @NonNull TitledTextView inTransitQty, @NonNull TextView location,
      @NonNull TitledTextView quantityLocation, @NonNull TitledTextView status) {
    this.rootView = rootView;
    this.date = date;
    this.forecastDate = forecastDate;
    this.forecastQty = forecastQty;
    this.inTransitQty = inTransitQty;
    this.location = location;
    this.quantityLocation = quantityLocation;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, because the inflater
    // has no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root for that container; the
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_price_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried. For example, if date
    // and forecastDate are found but forecastQty is not, the message names forecastQty and the
    // last four lookups never run.
    missingId: {
      id = R.id.date;
      TitledTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.forecastDate;
      TitledTextView forecastDate = ViewBindings.findChildViewById(rootView, id);
      if (forecastDate == null) {
        break missingId;
      }

      id = R.id.forecastQty;
      TitledTextView forecastQty = ViewBindings.findChildViewById(rootView, id);
      if (forecastQty == null) {
        break missingId;
      }

      id = R.id.inTransitQty;
      TitledTextView inTransitQty = ViewBindings.findChildViewById(rootView, id);
      if (inTransitQty == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.quantityLocation;
      TitledTextView quantityLocation = ViewBindings.findChildViewById(rootView, id);
      if (quantityLocation == null) {
        break missingId;
      }

      id = R.id.status;
      TitledTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemPriceLocationBinding((LinearLayout) rootView, date, forecastDate, forecastQty,
          inTransitQty, location, quantityLocation, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
