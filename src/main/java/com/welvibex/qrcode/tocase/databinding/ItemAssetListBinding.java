/*
 * Binds the item_asset_list layout: an asset image, name text, serial number text and status icon
 * under a LinearLayout root. Either inflate overload inflates the layout and calls bind. bind
 * checks the four children in declaration order and passes them to the private constructor. The
 * first missing child stops binding with a NullPointerException carrying its resource name.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemAssetListBinding implements ViewBinding {
  /**
   * The root, returned by getRoot; the four view fields below are its descendants found by ID.
   */
  private final LinearLayout rootView;

  public final ImageView assetImage;

  public final TextView assetName;

  public final TextView assetSerialNumber;

  public final ImageView assetStatusIcon;

  private ItemAssetListBinding(LinearLayout rootView, ImageView assetImage, TextView assetName,
      TextView assetSerialNumber, ImageView assetStatusIcon) {
    this.rootView = rootView;
    this.assetImage = assetImage;
    this.assetName = assetName;
    this.assetSerialNumber = assetSerialNumber;
    this.assetStatusIcon = assetStatusIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAssetListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAssetListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only provides layout params here. The view is added to it below only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_asset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order assetImage, assetName, assetSerialNumber, assetStatusIcon. For
   * example, if assetName and assetStatusIcon are both missing, the message names assetName.
   */
  public static ItemAssetListBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.assetImage;
      ImageView assetImage = ViewBindings.findChildViewById(rootView, id);
      if (assetImage == null) {
        break missingId;
      }

      id = R.id.assetName;
      TextView assetName = ViewBindings.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.assetSerialNumber;
      TextView assetSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (assetSerialNumber == null) {
        break missingId;
      }

      id = R.id.assetStatusIcon;
      ImageView assetStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusIcon == null) {
        break missingId;
      }

      // Runs only after all four lookups have returned non-null views.
      return new ItemAssetListBinding((LinearLayout) rootView, assetImage, assetName,
          assetSerialNumber, assetStatusIcon);
    }
    // Turns the ID of the failed lookup into a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
