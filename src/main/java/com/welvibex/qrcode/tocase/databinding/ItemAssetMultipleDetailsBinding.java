/*
 * Binds the item_asset_multiple_details layout, a LinearLayout whose descendants include the asset
 * image and texts, edit and delete texts, two TitledTextView rows and two inner LinearLayout
 * containers. The inflate overloads inflate the layout unattached, optionally add it to a parent,
 * and then call bind. bind runs ten ID lookups in a fixed order. The first one that returns null
 * aborts with a NullPointerException naming that resource. Only when all ten succeed is the root
 * cast to LinearLayout and the instance built, so every public field of a returned binding is
 * non-null.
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

import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemAssetMultipleDetailsBinding implements ViewBinding {
  /**
   * The outer root, distinct from the two inner LinearLayout fields, actionsRoot and
   * containerProduct, which are looked up as descendants.
   */
  private final LinearLayout rootView;

  public final LinearLayout actionsRoot;

  public final ImageView assetImage;

  public final TextView assetName;

  public final TextView assetSerialNumber;

  public final TextView assetStatus;

  public final LinearLayout containerProduct;

  public final TextView deleteAsset;

  public final TextView editAsset;

  public final TitledTextView installAtView;

  public final TitledTextView installDateView;

  /**
   * The parameter order matches the order of the lookups in bind and the field order above.
   */
  private ItemAssetMultipleDetailsBinding(LinearLayout rootView, LinearLayout actionsRoot,
      ImageView assetImage, TextView assetName, TextView assetSerialNumber, TextView assetStatus,
      LinearLayout containerProduct, TextView deleteAsset, TextView editAsset,
      TitledTextView installAtView, TitledTextView installDateView) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.assetImage = assetImage;
    this.assetName = assetName;
    this.assetSerialNumber = assetSerialNumber;
    this.assetStatus = assetStatus;
    this.containerProduct = containerProduct;
    this.deleteAsset = deleteAsset;
    this.editAsset = editAsset;
    this.installAtView = installAtView;
    this.installDateView = installDateView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAssetMultipleDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAssetMultipleDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root instead of the parent. With a null parent,
    // layout_ attributes on the root element give no layout params.
    View root = inflater.inflate(R.layout.item_asset_multiple_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the message. If, say, deleteAsset and installDateView are both missing,
   * the exception names deleteAsset, the earlier of the two.
   */
  public static ItemAssetMultipleDetailsBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The id variable is updated before each lookup so the code after the block can report
      // whichever lookup failed.
      id = R.id.actionsRoot;
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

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

      id = R.id.assetStatus;
      TextView assetStatus = ViewBindings.findChildViewById(rootView, id);
      if (assetStatus == null) {
        break missingId;
      }

      id = R.id.containerProduct;
      LinearLayout containerProduct = ViewBindings.findChildViewById(rootView, id);
      if (containerProduct == null) {
        break missingId;
      }

      id = R.id.deleteAsset;
      TextView deleteAsset = ViewBindings.findChildViewById(rootView, id);
      if (deleteAsset == null) {
        break missingId;
      }

      id = R.id.editAsset;
      TextView editAsset = ViewBindings.findChildViewById(rootView, id);
      if (editAsset == null) {
        break missingId;
      }

      // installAtView and installDateView must be TitledTextView instances; the lookup result is
      // assigned through that type.
      id = R.id.installAtView;
      TitledTextView installAtView = ViewBindings.findChildViewById(rootView, id);
      if (installAtView == null) {
        break missingId;
      }

      id = R.id.installDateView;
      TitledTextView installDateView = ViewBindings.findChildViewById(rootView, id);
      if (installDateView == null) {
        break missingId;
      }

      // Reached only when all ten views were found. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemAssetMultipleDetailsBinding((LinearLayout) rootView, actionsRoot, assetImage,
          assetName, assetSerialNumber, assetStatus, containerProduct, deleteAsset, editAsset,
          installAtView, installDateView);
    }
    // Converts the failing numeric ID into a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
