/*
 * Binds the fragment_asset_serial_register layout to typed fields, a FrameLayout root with seven
 * required children plus an included progress overlay. inflate builds the tree and passes it to
 * bind, which checks each id in turn and builds the holder only when every one is present. The
 * first missing id ends the search and is reported by resource name in a NullPointerException. The
 * root doubles as the fragmentSerial field, so the layout's root must carry that id and be a
 * FrameLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentAssetSerialRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAddSN;

  @NonNull
  public final ImageView btnAddSNArrow;

  @NonNull
  public final Button btnRegisterProd;

  @NonNull
  public final TextView descriptionTxt;

  /**
   * Same object as rootView and getRoot; no child lookup is done for it.
   */
  @NonNull
  public final FrameLayout fragmentSerial;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listSN;

  @NonNull
  public final TextView titleTxt;

  /**
   * Bound from the id view_progress but typed with the same overlay binding class as the other
   * screens, so the included layout must be that overlay.
   */
  @NonNull
  public final ViewProgressFullScreenShadowBinding viewProgress;

  /**
   * Private, so instances come only from bind, with every argument found first.
   */
  private FragmentAssetSerialRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAddSN, @NonNull ImageView btnAddSNArrow,
      @NonNull Button btnRegisterProd, @NonNull TextView descriptionTxt,
      @NonNull FrameLayout fragmentSerial, @NonNull ImageView imageView,
      @NonNull RecyclerView listSN, @NonNull TextView titleTxt,
      @NonNull ViewProgressFullScreenShadowBinding viewProgress) {
    this.rootView = rootView;
    this.btnAddSN = btnAddSN;
    this.btnAddSNArrow = btnAddSNArrow;
    this.btnRegisterProd = btnRegisterProd;
    this.descriptionTxt = descriptionTxt;
    this.fragmentSerial = fragmentSerial;
    this.imageView = imageView;
    this.listSN = listSN;
    this.titleTxt = titleTxt;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetSerialRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetSerialRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the manual addView then
    // attaches it, and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_asset_serial_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetSerialRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnAddSN;
      TextView btnAddSN = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSN == null) {
        break missingId;
      }

      id = R.id.btnAddSNArrow;
      ImageView btnAddSNArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSNArrow == null) {
        break missingId;
      }

      id = R.id.btnRegisterProd;
      Button btnRegisterProd = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterProd == null) {
        break missingId;
      }

      id = R.id.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      // Cast of the root itself, placed in the lookup sequence; a non-FrameLayout root throws
      // ClassCastException here after four children were found.
      FrameLayout fragmentSerial = (FrameLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.listSN;
      RecyclerView listSN = ViewBindings.findChildViewById(rootView, id);
      if (listSN == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      // Inner views of the overlay are bound by ViewProgressFullScreenShadowBinding.bind once its
      // include root exists.
      ViewProgressFullScreenShadowBinding bindviewProgress = ViewProgressFullScreenShadowBinding.bind(viewProgress);

      return new FragmentAssetSerialRegisterBinding((FrameLayout) rootView, btnAddSN,
          btnAddSNArrow, btnRegisterProd, descriptionTxt, fragmentSerial, imageView, listSN,
          titleTxt, bindviewProgress);
    }
    // id names the first missing child, because each lookup assigns id before searching and breaks
    // out at once on null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
