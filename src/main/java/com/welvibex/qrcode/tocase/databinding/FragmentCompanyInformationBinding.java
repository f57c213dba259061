/*
 * Binds the company information layout, whose FrameLayout root holds eleven required children.
 * These are three MaterialEditText inputs, two FrameLayout frames, an AppBarLayout with a Toolbar,
 * a Button, a FrameLayout loading overlay, a RetryView and a plain divider View. The inflate
 * overloads build the view tree and delegate to bind. bind looks up the children one by one in a
 * fixed order and throws on the first that is absent. Only when all eleven resolve does it call
 * the private constructor, so every public field of an instance is non-null.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.torvaTro.widget.MaterialEditText;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentCompanyInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * aofEditText and aofFrame are found by separate lookups, and the binding records no
   * parent-child link between them; the same holds for the business type pair.
   */
  @NonNull
  public final MaterialEditText aofEditText;

  @NonNull
  public final FrameLayout aofFrame;

  @NonNull
  public final MaterialEditText businessTypeEditText;

  @NonNull
  public final FrameLayout businessTypeFrame;

  @NonNull
  public final AppBarLayout companyInformationAppbar;

  @NonNull
  public final Button companyInformationButton;

  /**
   * Found by id like the other fields; the binding never changes its visibility, so showing or
   * hiding the overlay is left to the code holding the binding.
   */
  @NonNull
  public final FrameLayout companyInformationLoadingOverlay;

  @NonNull
  public final RetryView companyInformationRetryView;

  @NonNull
  public final Toolbar companyInformationToolbar;

  @NonNull
  public final MaterialEditText companyNameEditText;

  /**
   * Typed as plain View, so only View methods apply without a cast; R.id.divider is also used by
   * the company search binding, but each lookup searches only under the root it is given, so the
   * two do not collide.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private FragmentCompanyInformationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialEditText aofEditText, @NonNull FrameLayout aofFrame,
      @NonNull MaterialEditText businessTypeEditText, @NonNull FrameLayout businessTypeFrame,
      @NonNull AppBarLayout companyInformationAppbar, @NonNull Button companyInformationButton,
      @NonNull FrameLayout companyInformationLoadingOverlay,
      @NonNull RetryView companyInformationRetryView, @NonNull Toolbar companyInformationToolbar,
      @NonNull MaterialEditText companyNameEditText, @NonNull View divider) {
    this.rootView = rootView;
    this.aofEditText = aofEditText;
    this.aofFrame = aofFrame;
    this.businessTypeEditText = businessTypeEditText;
    this.businessTypeFrame = businessTypeFrame;
    this.companyInformationAppbar = companyInformationAppbar;
    this.companyInformationButton = companyInformationButton;
    this.companyInformationLoadingOverlay = companyInformationLoadingOverlay;
    this.companyInformationRetryView = companyInformationRetryView;
    this.companyInformationToolbar = companyInformationToolbar;
    this.companyNameEditText = companyNameEditText;
    this.divider = divider;
  }

  /**
   * Returns the same FrameLayout that bind received, the view to place in a hierarchy or hand to a
   * host.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this layout's root, which bind casts to
    // FrameLayout; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_company_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyInformationBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in the order written, and each one sets id first, so a break reports
    // the earliest absent view in that order even if later ones are also absent.
    missingId: {
      id = R.id.aofEditText;
      MaterialEditText aofEditText = ViewBindings.findChildViewById(rootView, id);
      if (aofEditText == null) {
        break missingId;
      }

      id = R.id.aofFrame;
      FrameLayout aofFrame = ViewBindings.findChildViewById(rootView, id);
      if (aofFrame == null) {
        break missingId;
      }

      id = R.id.businessTypeEditText;
      MaterialEditText businessTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeEditText == null) {
        break missingId;
      }

      id = R.id.businessTypeFrame;
      FrameLayout businessTypeFrame = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeFrame == null) {
        break missingId;
      }

      id = R.id.companyInformationAppbar;
      AppBarLayout companyInformationAppbar = ViewBindings.findChildViewById(rootView, id);
      if (companyInformationAppbar == null) {
        break missingId;
      }

      id = R.id.companyInformationButton;
      Button companyInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (companyInformationButton == null) {
        break missingId;
      }

      id = R.id.companyInformationLoadingOverlay;
      FrameLayout companyInformationLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (companyInformationLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.companyInformationRetryView;
      RetryView companyInformationRetryView = ViewBindings.findChildViewById(rootView, id);
      if (companyInformationRetryView == null) {
        break missingId;
      }

      id = R.id.companyInformationToolbar;
      Toolbar companyInformationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (companyInformationToolbar == null) {
        break missingId;
      }

      id = R.id.companyNameEditText;
      MaterialEditText companyNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEditText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // All eleven views have resolved by this point; the cast throws ClassCastException if the
      // layout's top view is not a FrameLayout.
      return new FragmentCompanyInformationBinding((FrameLayout) rootView, aofEditText, aofFrame,
          businessTypeEditText, businessTypeFrame, companyInformationAppbar,
          companyInformationButton, companyInformationLoadingOverlay, companyInformationRetryView,
          companyInformationToolbar, companyNameEditText, divider);
    }
    // Example: if aofEditText and aofFrame resolve but businessTypeEditText does not, id holds
    // R.id.businessTypeEditText, and the thrown message ends with its resource name; later ids
    // such as R.id.divider are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
