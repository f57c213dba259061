/*
 * Binds the permission item layout, a RelativeLayout holding an icon and two text views for a
 * permission's name and state. inflate builds R.layout.item_permission and passes the root to
 * bind, which can also be used on an existing view. bind looks the three children up by id and
 * throws, naming the first one that is missing.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionName;

  @NonNull
  public final TextView permissionState;

  private ItemPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView permissionIcon, @NonNull TextView permissionName,
      @NonNull TextView permissionState) {
    this.rootView = rootView;
    this.permissionIcon = permissionIcon;
    this.permissionName = permissionName;
    this.permissionState = permissionState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item's own root, which bind casts to
    // RelativeLayout; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Layout ids use underscores while fields use camelCase, so permission_icon fills
      // permissionIcon; renaming an id in the layout changes the R.id name used here.
      id = R.id.permission_icon;
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permission_name;
      TextView permissionName = ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      id = R.id.permission_state;
      TextView permissionState = ViewBindings.findChildViewById(rootView, id);
      if (permissionState == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new ItemPermissionBinding((RelativeLayout) rootView, permissionIcon, permissionName,
          permissionState);
    }
    // If, for example, permission_state is absent, the message ends in id/permission_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
