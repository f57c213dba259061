/*
 * Wraps the item_price_price layout, a LinearLayout whose nineteen required children are bound to
 * final public fields: fifteen TitledTextView, two plain TextView, one bare View and one nested
 * LinearLayout. Both inflate overloads create the tree and hand it to bind, and bind can also be
 * called directly on a view inflated elsewhere. Every route passes through the same check: either
 * all nineteen children are found and a binding is returned, or an exception names the first
 * missing id. Because the fields are final, a binding keeps pointing at the same views for as long
 * as it lives.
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

public final class ItemPricePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitledTextView discount;

  @NonNull
  public final TitledTextView dropShipPrice;

  @NonNull
  public final TitledTextView erpPrice;

  @NonNull
  public final TitledTextView gstData;

  @NonNull
  public final TitledTextView iCmsstData;

  @NonNull
  public final TitledTextView intoStockPrice;

  @NonNull
  public final TitledTextView listPrice;

  @NonNull
  public final TitledTextView netPrice;

  @NonNull
  public final TitledTextView precioLiquido;

  /**
   * One of two children held as a plain TextView rather than a TitledTextView; titlePrice is the
   * other.
   */
  @NonNull
  public final TextView priceData;

  /**
   * Typed only as View, so any view class with this id passes the lookup; nothing here calls
   * methods on it beyond storing it.
   */
  @NonNull
  public final View priceDivider;

  @NonNull
  public final TitledTextView purchasePrice;

  @NonNull
  public final TitledTextView roundedQtyNet;

  @NonNull
  public final TitledTextView surcharge;

  /**
   * A container rather than a text view; callers can add or remove children in it, and the binding
   * itself adds none.
   */
  @NonNull
  public final LinearLayout surchargeList;

  @NonNull
  public final TextView titlePrice;

  @NonNull
  public final TitledTextView total;

  @NonNull
  public final TitledTextView totalPriceWIpiOST;

  @NonNull
  public final TitledTextView totalPriceWIpiST;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned
   * non-null, which keeps every field non-null.
   */
  private ItemPricePriceBinding(@NonNull LinearLayout rootView, @NonNull TitledTextView discount,
      @NonNull TitledTextView dropShipPrice, @NonNull TitledTextView erpPrice,
      @NonNull TitledTextView gstData, @NonNull TitledTextView iCmsstData,
      @NonNull TitledTextView intoStockPrice, @NonNull TitledTextView listPrice,
      @NonNull TitledTextView netPrice, @NonNull TitledTextView precioLiquido,
      @NonNull TextView priceData, @NonNull View priceDivider,
      @NonNull TitledTextView purchasePrice, @NonNull TitledTextView roundedQtyNet,
      @NonNull TitledTextView surcharge, @NonNull LinearLayout surchargeList,
      @NonNull TextView titlePrice, @NonNull TitledTextView total,
      @NonNull TitledTextView totalPriceWIpiOST, @NonNull TitledTextView totalPriceWIpiST) {
    this.rootView = rootView;
    this.discount = discount;
    this.dropShipPrice = dropShipPrice;
    this.erpPrice = erpPrice;
    this.gstData = gstData;
    this.iCmsstData = iCmsstData;
    this.intoStockPrice = intoStockPrice;
    this.listPrice = listPrice;
    this.netPrice = netPrice;
    this.precioLiquido = precioLiquido;
    this.priceData = priceData;
    this.priceDivider = priceDivider;
    this.purchasePrice = purchasePrice;
    this.roundedQtyNet = roundedQtyNet;
    this.surcharge = surcharge;
    this.surchargeList = surchargeList;
    this.titlePrice = titlePrice;
    this.total = total;
    this.totalPriceWIpiOST = totalPriceWIpiOST;
    this.totalPriceWIpiST = totalPriceWIpiST;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are not applied
    // until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params for that container without
    // attaching; attaching is left to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_price_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the listed order and stop at the first miss, so only one missing id is ever
    // reported. For example, if discount through surcharge resolve but surchargeList does not, id
    // equals R.id.surchargeList when the block is left, the last four lookups are skipped, and the
    // message names surchargeList even if titlePrice is also missing.
    missingId: {
      id = R.id.discount;
      TitledTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.dropShipPrice;
      TitledTextView dropShipPrice = ViewBindings.findChildViewById(rootView, id);
      if (dropShipPrice == null) {
        break missingId;
      }

      id = R.id.erpPrice;
      TitledTextView erpPrice = ViewBindings.findChildViewById(rootView, id);
      if (erpPrice == null) {
        break missingId;
      }

      id = R.id.gstData;
      TitledTextView gstData = ViewBindings.findChildViewById(rootView, id);
      if (gstData == null) {
        break missingId;
      }

      id = R.id.iCmsstData;
      TitledTextView iCmsstData = ViewBindings.findChildViewById(rootView, id);
      if (iCmsstData == null) {
        break missingId;
      }

      id = R.id.intoStockPrice;
      TitledTextView intoStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (intoStockPrice == null) {
        break missingId;
      }

      id = R.id.listPrice;
      TitledTextView listPrice = ViewBindings.findChildViewById(rootView, id);
      if (listPrice == null) {
        break missingId;
      }

      id = R.id.netPrice;
      TitledTextView netPrice = ViewBindings.findChildViewById(rootView, id);
      if (netPrice == null) {
        break missingId;
      }

      id = R.id.precioLiquido;
      TitledTextView precioLiquido = ViewBindings.findChildViewById(rootView, id);
      if (precioLiquido == null) {
        break missingId;
      }

      id = R.id.priceData;
      TextView priceData = ViewBindings.findChildViewById(rootView, id);
      if (priceData == null) {
        break missingId;
      }

      id = R.id.priceDivider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.purchasePrice;
      TitledTextView purchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (purchasePrice == null) {
        break missingId;
      }

      id = R.id.roundedQtyNet;
      TitledTextView roundedQtyNet = ViewBindings.findChildViewById(rootView, id);
      if (roundedQtyNet == null) {
        break missingId;
      }

      id = R.id.surcharge;
      TitledTextView surcharge = ViewBindings.findChildViewById(rootView, id);
      if (surcharge == null) {
        break missingId;
      }

      id = R.id.surchargeList;
      LinearLayout surchargeList = ViewBindings.findChildViewById(rootView, id);
      if (surchargeList == null) {
        break missingId;
      }

      id = R.id.titlePrice;
      TextView titlePrice = ViewBindings.findChildViewById(rootView, id);
      if (titlePrice == null) {
        break missingId;
      }

      id = R.id.total;
      TitledTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalPriceWIpiOST;
      TitledTextView totalPriceWIpiOST = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWIpiOST == null) {
        break missingId;
      }

      id = R.id.totalPriceWIpiST;
      TitledTextView totalPriceWIpiST = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWIpiST == null) {
        break missingId;
      }

      // Reached only when all nineteen children were found; casting the root throws
      // ClassCastException if it is not a LinearLayout.
      return new ItemPricePriceBinding((LinearLayout) rootView, discount, dropShipPrice, erpPrice,
          gstData, iCmsstData, intoStockPrice, listPrice, netPrice, precioLiquido, priceData,
          priceDivider, purchasePrice, roundedQtyNet, surcharge, surchargeList, titlePrice, total,
          totalPriceWIpiOST, totalPriceWIpiST);
    }
    // getResourceName turns the integer id back into its full package:type/entry name, so the
    // message shows a readable name such as one ending in id/surchargeList instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
