/*
 * Collects typed references to the views of the partner item layout: a name, a counter, a
 * distance, and address, email, phone and web text fields, each of the four contact fields paired
 * with an ImageView. inflate builds R.layout.item_partner_type and passes the root to bind. bind
 * finds each child by id, throws at the first absent one, and hands the views to the private
 * constructor. The root is a CardView and is exposed twice, through getRoot() and through the
 * public cardView field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemPartnerTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressImage;

  /**
   * Same object as the private rootView; bind fills both from casts of the one root view, so
   * cardView is not a separate child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final TextView web;

  @NonNull
  public final ImageView webImage;

  private ItemPartnerTypeBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull ImageView addressImage, @NonNull CardView cardView, @NonNull TextView counter,
      @NonNull TextView distance, @NonNull TextView email, @NonNull ImageView emailImage,
      @NonNull TextView name, @NonNull TextView phone, @NonNull ImageView phoneImage,
      @NonNull TextView web, @NonNull ImageView webImage) {
    this.rootView = rootView;
    this.address = address;
    this.addressImage = addressImage;
    this.cardView = cardView;
    this.counter = counter;
    this.distance = distance;
    this.email = email;
    this.emailImage = emailImage;
    this.name = name;
    this.phone = phone;
    this.phoneImage = phoneImage;
    this.web = web;
    this.webImage = webImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the item root; attaching,
    // when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_partner_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field-name order; if both email and web are missing, the exception names only
   * email.
   */
  @NonNull
  public static ItemPartnerTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id set to the failed lookup, which the code after the
    // block turns into the message.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressImage;
      ImageView addressImage = ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast here, between the addressImage and counter checks,
      // so a root that is not a CardView throws ClassCastException before any later missing view
      // can be reported.
      CardView cardView = (CardView) rootView;

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailImage;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneImage;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.web;
      TextView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.webImage;
      ImageView webImage = ViewBindings.findChildViewById(rootView, id);
      if (webImage == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded.
      return new ItemPartnerTypeBinding((CardView) rootView, address, addressImage, cardView,
          counter, distance, email, emailImage, name, phone, phoneImage, web, webImage);
    }
    // Converts the id kept from the failed lookup into its resource name for the message, for
    // example one ending in id/phoneImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
