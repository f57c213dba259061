/*
 * Binds the asset-details layout, whose top-level view is a FrameLayout. inflate builds the tree
 * from R.layout.fragment_asset_details, and bind collects its views, wrapping the included
 * full-screen progress layout in ViewProgressFullScreenShadowBinding. Sixteen views are found by
 * id under the root. detailsContainer is not looked up but is the root itself, so it and getRoot
 * return the same object. A missing id stops binding with a NullPointerException naming it, so a
 * returned instance has every field set.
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

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentAssetDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding of the included progress layout rather than its root view.
   */
  @NonNull
  public final ViewProgressFullScreenShadowBinding assetFullscreenProgress;

  @NonNull
  public final ImageView assetImage;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetSerialNumber;

  @NonNull
  public final TextView assetStatus;

  @NonNull
  public final TextView btnCatalogLink;

  @NonNull
  public final IconedButton btnSafeRepository;

  @NonNull
  public final Button btnVerfCode;

  @NonNull
  public final LinearLayout containerProduct;

  @NonNull
  public final LinearLayout containerVerify;

  @NonNull
  public final TextView deleteAsset;

  /**
   * Same object as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final FrameLayout detailsContainer;

  @NonNull
  public final TitledTextView installAtView;

  @NonNull
  public final TitledTextView installDateView;

  @NonNull
  public final LinearLayout regCodeRef;

  @NonNull
  public final LinearLayout rootSafeRepository;

  @NonNull
  public final LinearLayout viewVerfCode;

  /**
   * Receives the root twice, as rootView and as detailsContainer, so both fields point at one
   * FrameLayout.
   */
  private FragmentAssetDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewProgressFullScreenShadowBinding assetFullscreenProgress,
      @NonNull ImageView assetImage, @NonNull TextView assetName,
      @NonNull TextView assetSerialNumber, @NonNull TextView assetStatus,
      @NonNull TextView btnCatalogLink, @NonNull IconedButton btnSafeRepository,
      @NonNull Button btnVerfCode, @NonNull LinearLayout containerProduct,
      @NonNull LinearLayout containerVerify, @NonNull TextView deleteAsset,
      @NonNull FrameLayout detailsContainer, @NonNull TitledTextView installAtView,
      @NonNull TitledTextView installDateView, @NonNull LinearLayout regCodeRef,
      @NonNull LinearLayout rootSafeRepository, @NonNull LinearLayout viewVerfCode) {
    this.rootView = rootView;
    this.assetFullscreenProgress = assetFullscreenProgress;
    this.assetImage = assetImage;
    this.assetName = assetName;
    this.assetSerialNumber = assetSerialNumber;
    this.assetStatus = assetStatus;
    this.btnCatalogLink = btnCatalogLink;
    this.btnSafeRepository = btnSafeRepository;
    this.btnVerfCode = btnVerfCode;
    this.containerProduct = containerProduct;
    this.containerVerify = containerVerify;
    this.deleteAsset = deleteAsset;
    this.detailsContainer = detailsContainer;
    this.installAtView = installAtView;
    this.installDateView = installDateView;
    this.regCodeRef = regCodeRef;
    this.rootSafeRepository = rootSafeRepository;
    this.viewVerfCode = viewVerfCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_asset_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetDetailsBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.assetFullscreenProgress;
      // The included layout is found as a plain View and bound on the spot, so the nested binding
      // is built before the remaining ids are checked.
      View assetFullscreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (assetFullscreenProgress == null) {
        break missingId;
      }
      ViewProgressFullScreenShadowBinding binding_assetFullscreenProgress = ViewProgressFullScreenShadowBinding.bind(assetFullscreenProgress);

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

      id = R.id.btnCatalogLink;
      TextView btnCatalogLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalogLink == null) {
        break missingId;
      }

      id = R.id.btnSafeRepository;
      IconedButton btnSafeRepository = ViewBindings.findChildViewById(rootView, id);
      if (btnSafeRepository == null) {
        break missingId;
      }

      id = R.id.btnVerfCode;
      Button btnVerfCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerfCode == null) {
        break missingId;
      }

      id = R.id.containerProduct;
      LinearLayout containerProduct = ViewBindings.findChildViewById(rootView, id);
      if (containerProduct == null) {
        break missingId;
      }

      id = R.id.containerVerify;
      LinearLayout containerVerify = ViewBindings.findChildViewById(rootView, id);
      if (containerVerify == null) {
        break missingId;
      }

      id = R.id.deleteAsset;
      TextView deleteAsset = ViewBindings.findChildViewById(rootView, id);
      if (deleteAsset == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so this step cannot break out of the
      // block and does not change id. A root that is not a FrameLayout throws ClassCastException
      // here, before the remaining lookups run.
      FrameLayout detailsContainer = (FrameLayout) rootView;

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

      id = R.id.regCodeRef;
      LinearLayout regCodeRef = ViewBindings.findChildViewById(rootView, id);
      if (regCodeRef == null) {
        break missingId;
      }

      id = R.id.rootSafeRepository;
      LinearLayout rootSafeRepository = ViewBindings.findChildViewById(rootView, id);
      if (rootSafeRepository == null) {
        break missingId;
      }

      id = R.id.viewVerfCode;
      LinearLayout viewVerfCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerfCode == null) {
        break missingId;
      }

      // Reached once all sixteen lookups pass; detailsContainer and the cast rootView are passed
      // in as the same reference.
      return new FragmentAssetDetailsBinding((FrameLayout) rootView, binding_assetFullscreenProgress,
          assetImage, assetName, assetSerialNumber, assetStatus, btnCatalogLink, btnSafeRepository,
          btnVerfCode, containerProduct, containerVerify, deleteAsset, detailsContainer,
          installAtView, installDateView, regCodeRef, rootSafeRepository, viewVerfCode);
    }
    // id holds the last id tried, the one whose lookup returned null; for example, a missing
    // installDateView is reported by its own resource name, since setting detailsContainer in
    // between leaves id unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
