/*
 * Binds the asset-delete layout. inflate builds the view tree, and bind finds a delete button, a
 * reason spinner, a LinearLayout container and an included product card, which it wraps in its own
 * ItemCardProductBinding. The first required id not found aborts binding with a
 * NullPointerException naming it, so a returned instance holds every reference.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentAssetDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included card rather than the card's view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ItemCardProductBinding assetItem;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final AppCompatSpinner spinnerDelReason;

  @NonNull
  public final LinearLayout viewReplaceFor;

  private FragmentAssetDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCardProductBinding assetItem, @NonNull Button btnDelete,
      @NonNull AppCompatSpinner spinnerDelReason, @NonNull LinearLayout viewReplaceFor) {
    this.rootView = rootView;
    this.assetItem = assetItem;
    this.btnDelete = btnDelete;
    this.spinnerDelReason = spinnerDelReason;
    this.viewReplaceFor = viewReplaceFor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_asset_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetDeleteBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.assetItem;
      // The included layout is found as a plain View and bound straight away, before any later id
      // is checked, so the card's binding already exists when a later lookup fails.
      View assetItem = ViewBindings.findChildViewById(rootView, id);
      if (assetItem == null) {
        break missingId;
      }
      ItemCardProductBinding binding_assetItem = ItemCardProductBinding.bind(assetItem);

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.spinnerDelReason;
      AppCompatSpinner spinnerDelReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDelReason == null) {
        break missingId;
      }

      id = R.id.viewReplaceFor;
      LinearLayout viewReplaceFor = ViewBindings.findChildViewById(rootView, id);
      if (viewReplaceFor == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new FragmentAssetDeleteBinding((LinearLayout) rootView, binding_assetItem, btnDelete,
          spinnerDelReason, viewReplaceFor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
