/*
 * Binds the fragment_asset_product_info layout to typed fields so callers reach its views without
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves every required child, hands the two included sub-layouts to their own binding
 * classes, and only then builds the holder. bind can also be called directly on a tree inflated
 * elsewhere. A missing child stops binding with a NullPointerException naming that id, so the
 * layout file and this class must declare the same ids.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

/**
 * Holder whose view fields are final and set once in the private constructor, so a reference never
 * changes for the life of the binding; a re-inflated layout needs a new binding.
 */
public final class FragmentAssetProductInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView assetLocationTxt;

  @NonNull
  public final TextView assetStatusVal;

  @NonNull
  public final LinearLayout assetStatusesCont;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView calendarBtn;

  @NonNull
  public final TextView dateRegisterTxt;

  /**
   * Same object as rootView: the layout's root carries this id, so bind takes it by casting the
   * root instead of searching for it.
   */
  @NonNull
  public final FrameLayout fragmentProductInfo;

  @NonNull
  public final TextView hintDateTxt;

  /**
   * Wraps the included card layout in its own binding; its inner views are reached through that
   * binding's fields.
   */
  @NonNull
  public final ItemCardProductBinding itemCardProduct;

  @NonNull
  public final LinearLayout setAssetLocation;

  @NonNull
  public final ViewProgressFullScreenShadowBinding viewProgressFullScreenShadow;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * construction.
   */
  private FragmentAssetProductInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView assetLocationTxt, @NonNull TextView assetStatusVal,
      @NonNull LinearLayout assetStatusesCont, @NonNull Button btnRegister,
      @NonNull ImageView calendarBtn, @NonNull TextView dateRegisterTxt,
      @NonNull FrameLayout fragmentProductInfo, @NonNull TextView hintDateTxt,
      @NonNull ItemCardProductBinding itemCardProduct, @NonNull LinearLayout setAssetLocation,
      @NonNull ViewProgressFullScreenShadowBinding viewProgressFullScreenShadow) {
    this.rootView = rootView;
    this.assetLocationTxt = assetLocationTxt;
    this.assetStatusVal = assetStatusVal;
    this.assetStatusesCont = assetStatusesCont;
    this.btnRegister = btnRegister;
    this.calendarBtn = calendarBtn;
    this.dateRegisterTxt = dateRegisterTxt;
    this.fragmentProductInfo = fragmentProductInfo;
    this.hintDateTxt = hintDateTxt;
    this.itemCardProduct = itemCardProduct;
    this.setAssetLocation = setAssetLocation;
    this.viewProgressFullScreenShadow = viewProgressFullScreenShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container; use the
    // three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachment is deferred to the addView below so that bind receives the inflated root rather
    // than the parent; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_asset_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetProductInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.assetLocationTxt;
      TextView assetLocationTxt = ViewBindings.findChildViewById(rootView, id);
      if (assetLocationTxt == null) {
        break missingId;
      }

      id = R.id.assetStatusVal;
      TextView assetStatusVal = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusVal == null) {
        break missingId;
      }

      id = R.id.assetStatusesCont;
      LinearLayout assetStatusesCont = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusesCont == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.calendarBtn;
      ImageView calendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (calendarBtn == null) {
        break missingId;
      }

      id = R.id.dateRegisterTxt;
      TextView dateRegisterTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateRegisterTxt == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException after the six earlier children were found.
      FrameLayout fragmentProductInfo = (FrameLayout) rootView;

      id = R.id.hintDateTxt;
      TextView hintDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (hintDateTxt == null) {
        break missingId;
      }

      id = R.id.item_card_product;
      View itemCardProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemCardProduct == null) {
        break missingId;
      }
      // Binding the card's own children is left to ItemCardProductBinding.bind, called only after
      // the included root was found.
      ItemCardProductBinding binditemCardProduct = ItemCardProductBinding.bind(itemCardProduct);

      id = R.id.setAssetLocation;
      LinearLayout setAssetLocation = ViewBindings.findChildViewById(rootView, id);
      if (setAssetLocation == null) {
        break missingId;
      }

      id = R.id.view_progress_full_screen_shadow;
      View viewProgressFullScreenShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressFullScreenShadow == null) {
        break missingId;
      }
      ViewProgressFullScreenShadowBinding bindviewProgressFullScreenShadow = ViewProgressFullScreenShadowBinding.bind(viewProgressFullScreenShadow);

      return new FragmentAssetProductInfoBinding((FrameLayout) rootView, assetLocationTxt,
          assetStatusVal, assetStatusesCont, btnRegister, calendarBtn, dateRegisterTxt,
          fragmentProductInfo, hintDateTxt, binditemCardProduct, setAssetLocation,
          bindviewProgressFullScreenShadow);
    }
    // id still holds the last id tried, which is the first one missing; for example, if only
    // assetStatusVal is absent, the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
