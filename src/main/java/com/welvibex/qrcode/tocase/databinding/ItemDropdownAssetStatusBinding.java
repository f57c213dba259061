/*
 * Binds item_dropdown_asset_status, a LinearLayout row with name and description TextViews and a
 * check ImageView. bind resolves assetStatusDesc, assetStatusName and checkIcon in that order.
 * When all three exist it builds the holder; otherwise it throws a NullPointerException naming the
 * first child it could not find. Both inflate overloads end in bind, so the same checks apply
 * however the row is created.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemDropdownAssetStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetStatusDesc;

  @NonNull
  public final TextView assetStatusName;

  /**
   * A required child like the others; bind offers no way to build this holder without it.
   */
  @NonNull
  public final ImageView checkIcon;

  private ItemDropdownAssetStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assetStatusDesc, @NonNull TextView assetStatusName,
      @NonNull ImageView checkIcon) {
    this.rootView = rootView;
    this.assetStatusDesc = assetStatusDesc;
    this.assetStatusName = assetStatusName;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownAssetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownAssetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated here must contain all three ids, or the bind call below throws.
    View root = inflater.inflate(R.layout.item_dropdown_asset_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownAssetStatusBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw; a full match returns from
    // inside it.
    missingId: {
      id = R.id.assetStatusDesc;
      TextView assetStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusDesc == null) {
        break missingId;
      }

      id = R.id.assetStatusName;
      TextView assetStatusName = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusName == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      return new ItemDropdownAssetStatusBinding((LinearLayout) rootView, assetStatusDesc,
          assetStatusName, checkIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
