/*
 * Binds the item_asset_cite_header layout, a LinearLayout with two text views. inflate creates the
 * view tree and passes its root to bind. bind finds projectForTxt and then projectHeader by ID and
 * returns an instance only if both exist. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemAssetCiteHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView projectForTxt;

  public final TextView projectHeader;

  private ItemAssetCiteHeaderBinding(LinearLayout rootView, TextView projectForTxt,
      TextView projectHeader) {
    this.rootView = rootView;
    this.projectForTxt = projectForTxt;
    this.projectHeader = projectHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAssetCiteHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAssetCiteHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the result is the layout root; attaching happens afterwards only if
    // requested.
    View root = inflater.inflate(R.layout.item_asset_cite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * projectForTxt is checked before projectHeader, so that order decides which ID is reported when
   * both are missing.
   */
  public static ItemAssetCiteHeaderBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    TextView projectForTxt;
    TextView projectHeader;

    int id;
    missingId: {
      id = R.id.projectForTxt;
      projectForTxt = ViewBindings.findChildViewById(rootView, id);
      if (projectForTxt == null) {
        break missingId;
      }

      id = R.id.projectHeader;
      projectHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // succeed.
      return new ItemAssetCiteHeaderBinding((LinearLayout) rootView, projectForTxt, projectHeader);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
