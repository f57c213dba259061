/*
 * Binds the fragment_asset_register layout, a FrameLayout root holding ten required children and
 * one included progress overlay, to typed fields. Either inflate overload builds the tree and
 * passes it to bind, which checks the children in a fixed order and builds the holder only when
 * all are present. The first absent id ends the search and is reported by name in a
 * NullPointerException. The root is cast to FrameLayout only after every lookup succeeds, so a
 * wrong root type is reported after a missing id would have been.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

/**
 * The root has no field of its own here; callers reach it through getRoot, and every child field
 * is final once bind succeeds.
 */
public final class FragmentAssetRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btnExtendedCatalogLink;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CardView cardRegister;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Text input bound as a plain EditText; its listeners and validation are attached by whatever
   * code owns this binding.
   */
  @NonNull
  public final EditText inputCommercialRef;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final ProgressBar progressbarCommRef;

  @NonNull
  public final RecyclerView recyclerComRefComplete;

  @NonNull
  public final ImageView scanAsset;

  @NonNull
  public final ScrollView scrollLayout;

  /**
   * Holds the included overlay's own binding rather than its raw view, so its inner views come
   * from that binding's fields.
   */
  @NonNull
  public final ViewProgressFullScreenShadowBinding viewProgressFullScreenShadow;

  /**
   * Private, so the only route to an instance is bind, after every argument has been found.
   */
  private FragmentAssetRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull CardView btnExtendedCatalogLink, @NonNull Button btnProceed,
      @NonNull CardView cardRegister, @NonNull LinearLayout errorLayout,
      @NonNull EditText inputCommercialRef, @NonNull LinearLayout layoutNumber,
      @NonNull ProgressBar progressbarCommRef, @NonNull RecyclerView recyclerComRefComplete,
      @NonNull ImageView scanAsset, @NonNull ScrollView scrollLayout,
      @NonNull ViewProgressFullScreenShadowBinding viewProgressFullScreenShadow) {
    this.rootView = rootView;
    this.btnExtendedCatalogLink = btnExtendedCatalogLink;
    this.btnProceed = btnProceed;
    this.cardRegister = cardRegister;
    this.errorLayout = errorLayout;
    this.inputCommercialRef = inputCommercialRef;
    this.layoutNumber = layoutNumber;
    this.progressbarCommRef = progressbarCommRef;
    this.recyclerComRefComplete = recyclerComRefComplete;
    this.scanAsset = scanAsset;
    this.scrollLayout = scrollLayout;
    this.viewProgressFullScreenShadow = viewProgressFullScreenShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied; prefer the
    // three-argument form when a container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root and bind can
    // cast it; when attachToParent is set, the root is added by hand afterwards, and a null parent
    // in that case throws at addView.
    View root = inflater.inflate(R.layout.fragment_asset_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order sets which id the error names: if both btnExtendedCatalogLink and scanAsset
      // are absent, only btnExtendedCatalogLink is reported.
      id = R.id.btnExtendedCatalogLink;
      CardView btnExtendedCatalogLink = ViewBindings.findChildViewById(rootView, id);
      if (btnExtendedCatalogLink == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cardRegister;
      CardView cardRegister = ViewBindings.findChildViewById(rootView, id);
      if (cardRegister == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.inputCommercialRef;
      EditText inputCommercialRef = ViewBindings.findChildViewById(rootView, id);
      if (inputCommercialRef == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.progressbarCommRef;
      ProgressBar progressbarCommRef = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCommRef == null) {
        break missingId;
      }

      id = R.id.recyclerComRefComplete;
      RecyclerView recyclerComRefComplete = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComRefComplete == null) {
        break missingId;
      }

      id = R.id.scanAsset;
      ImageView scanAsset = ViewBindings.findChildViewById(rootView, id);
      if (scanAsset == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.view_progress_full_screen_shadow;
      View viewProgressFullScreenShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressFullScreenShadow == null) {
        break missingId;
      }
      // The included overlay's own children are bound by ViewProgressFullScreenShadowBinding.bind,
      // run only after the include root was found.
      ViewProgressFullScreenShadowBinding bindviewProgressFullScreenShadow = ViewProgressFullScreenShadowBinding.bind(viewProgressFullScreenShadow);

      // This cast is the first place the root's type is checked; a root that is not a FrameLayout
      // throws ClassCastException here after all eleven lookups succeeded.
      return new FragmentAssetRegisterBinding((FrameLayout) rootView, btnExtendedCatalogLink,
          btnProceed, cardRegister, errorLayout, inputCommercialRef, layoutNumber,
          progressbarCommRef, recyclerComRefComplete, scanAsset, scrollLayout,
          bindviewProgressFullScreenShadow);
    }
    // Reached only through a break, so id holds the first id found missing, turned into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
