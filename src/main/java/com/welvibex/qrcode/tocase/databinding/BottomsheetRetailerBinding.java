/*
 * Binds the bottomsheet_retailer layout, a NestedScrollView whose children are text views and
 * images labelled for a retailer's name, address, distance, counter, e-mail, phone and web site.
 * Callers inflate through either inflate overload, or pass an existing tree to bind. bind first
 * takes the root as bottomSheet1, then looks up eleven children in a fixed order and builds the
 * binding only if all of them are found. A missing child ends in a NullPointerException naming its
 * id; bottomSheet1 and getRoot return the same scroll view.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class BottomsheetRetailerBinding implements ViewBinding {
  /**
   * Private root; the public bottomSheet1 field refers to the same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same view as rootView, reached by a cast rather than by id, so this public field and getRoot
   * always agree.
   */
  @NonNull
  public final NestedScrollView bottomSheet1;

  @NonNull
  public final TextView retailerAddress;

  @NonNull
  public final ImageView retailerAddressImage;

  @NonNull
  public final TextView retailerCounter;

  @NonNull
  public final TextView retailerDistance;

  @NonNull
  public final TextView retailerEmail;

  @NonNull
  public final ImageView retailerEmailImage;

  @NonNull
  public final TextView retailerNameTextView;

  @NonNull
  public final TextView retailerPhone;

  @NonNull
  public final ImageView retailerPhoneImage;

  @NonNull
  public final TextView retailerWebSite;

  @NonNull
  public final ImageView retailerWebSiteImage;

  /**
   * Called only from bind once all eleven lookups succeed, so rootView and bottomSheet1 receive
   * the same reference.
   */
  private BottomsheetRetailerBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheet1, @NonNull TextView retailerAddress,
      @NonNull ImageView retailerAddressImage, @NonNull TextView retailerCounter,
      @NonNull TextView retailerDistance, @NonNull TextView retailerEmail,
      @NonNull ImageView retailerEmailImage, @NonNull TextView retailerNameTextView,
      @NonNull TextView retailerPhone, @NonNull ImageView retailerPhoneImage,
      @NonNull TextView retailerWebSite, @NonNull ImageView retailerWebSiteImage) {
    this.rootView = rootView;
    this.bottomSheet1 = bottomSheet1;
    this.retailerAddress = retailerAddress;
    this.retailerAddressImage = retailerAddressImage;
    this.retailerCounter = retailerCounter;
    this.retailerDistance = retailerDistance;
    this.retailerEmail = retailerEmail;
    this.retailerEmailImage = retailerEmailImage;
    this.retailerNameTextView = retailerNameTextView;
    this.retailerPhone = retailerPhone;
    this.retailerPhoneImage = retailerPhoneImage;
    this.retailerWebSite = retailerWebSite;
    this.retailerWebSiteImage = retailerWebSiteImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only supplies layout params, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.bottomsheet_retailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRetailerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes before every lookup, so a layout whose root is not a NestedScrollView
      // fails with ClassCastException before any missing child can be reported.
      NestedScrollView bottomSheet1 = (NestedScrollView) rootView;

      // Each lookup from here on stores its id in id first, so a null result can break out with
      // the id that failed.
      id = R.id.retailerAddress;
      TextView retailerAddress = ViewBindings.findChildViewById(rootView, id);
      if (retailerAddress == null) {
        break missingId;
      }

      id = R.id.retailerAddressImage;
      ImageView retailerAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (retailerAddressImage == null) {
        break missingId;
      }

      id = R.id.retailerCounter;
      TextView retailerCounter = ViewBindings.findChildViewById(rootView, id);
      if (retailerCounter == null) {
        break missingId;
      }

      id = R.id.retailerDistance;
      TextView retailerDistance = ViewBindings.findChildViewById(rootView, id);
      if (retailerDistance == null) {
        break missingId;
      }

      id = R.id.retailerEmail;
      TextView retailerEmail = ViewBindings.findChildViewById(rootView, id);
      if (retailerEmail == null) {
        break missingId;
      }

      id = R.id.retailerEmailImage;
      ImageView retailerEmailImage = ViewBindings.findChildViewById(rootView, id);
      if (retailerEmailImage == null) {
        break missingId;
      }

      id = R.id.retailerNameTextView;
      TextView retailerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (retailerNameTextView == null) {
        break missingId;
      }

      id = R.id.retailerPhone;
      TextView retailerPhone = ViewBindings.findChildViewById(rootView, id);
      if (retailerPhone == null) {
        break missingId;
      }

      id = R.id.retailerPhoneImage;
      ImageView retailerPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (retailerPhoneImage == null) {
        break missingId;
      }

      id = R.id.retailerWebSite;
      TextView retailerWebSite = ViewBindings.findChildViewById(rootView, id);
      if (retailerWebSite == null) {
        break missingId;
      }

      id = R.id.retailerWebSiteImage;
      ImageView retailerWebSiteImage = ViewBindings.findChildViewById(rootView, id);
      if (retailerWebSiteImage == null) {
        break missingId;
      }

      // This second cast cannot fail, since the same cast on the same object already succeeded at
      // the top of the block.
      return new BottomsheetRetailerBinding((NestedScrollView) rootView, bottomSheet1,
          retailerAddress, retailerAddressImage, retailerCounter, retailerDistance, retailerEmail,
          retailerEmailImage, retailerNameTextView, retailerPhone, retailerPhoneImage,
          retailerWebSite, retailerWebSiteImage);
    }
    // Reached only through a break; for example, if every view up to retailerPhone is present and
    // retailerPhoneImage is not, the message names the retailerPhoneImage resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
