/*
 * Holds typed references to the views of layout item_assets_sn, a LinearLayout root with eight
 * required child views. A caller either inflates the layout through one of the two inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which looks up every child
 * by id and builds the binding only when all of them are found. The fields are final and set once
 * in the private constructor, so a binding always points at a single view tree.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

/**
 * Instances come only from bind, because the constructor is private, and bind has already checked
 * every child field for null before construction.
 */
public final class ItemAssetsSnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView iconInfoSubs;

  @NonNull
  public final EditText inputSerialNum;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final ImageView scanSerialNum;

  @NonNull
  public final TextView warningDescription;

  @NonNull
  public final LinearLayout warningRefView;

  @NonNull
  public final RelativeLayout warningSection;

  private ItemAssetsSnBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView iconInfoSubs, @NonNull EditText inputSerialNum,
      @NonNull LinearLayout layoutNumber, @NonNull ImageView scanSerialNum,
      @NonNull TextView warningDescription, @NonNull LinearLayout warningRefView,
      @NonNull RelativeLayout warningSection) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.iconInfoSubs = iconInfoSubs;
    this.inputSerialNum = inputSerialNum;
    this.layoutNumber = layoutNumber;
    this.scanSerialNum = scanSerialNum;
    this.warningDescription = warningDescription;
    this.warningRefView = warningRefView;
    this.warningSection = warningSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsSnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout params. Attaching is done by
    // addView below, so with attachToParent true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_assets_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsSnBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first missing child in lookup
    // order. For example, if both iconInfoSubs and warningSection are absent, the error names
    // iconInfoSubs.
    int id;
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.iconInfoSubs;
      ImageView iconInfoSubs = ViewBindings.findChildViewById(rootView, id);
      if (iconInfoSubs == null) {
        break missingId;
      }

      id = R.id.inputSerialNum;
      EditText inputSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (inputSerialNum == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.scanSerialNum;
      ImageView scanSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (scanSerialNum == null) {
        break missingId;
      }

      id = R.id.warningDescription;
      TextView warningDescription = ViewBindings.findChildViewById(rootView, id);
      if (warningDescription == null) {
        break missingId;
      }

      id = R.id.warningRefView;
      LinearLayout warningRefView = ViewBindings.findChildViewById(rootView, id);
      if (warningRefView == null) {
        break missingId;
      }

      id = R.id.warningSection;
      RelativeLayout warningSection = ViewBindings.findChildViewById(rootView, id);
      if (warningSection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top element of the given view is not a
      // LinearLayout.
      return new ItemAssetsSnBinding((LinearLayout) rootView, btnClear, iconInfoSubs, inputSerialNum,
          layoutNumber, scanSerialNum, warningDescription, warningRefView, warningSection);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
