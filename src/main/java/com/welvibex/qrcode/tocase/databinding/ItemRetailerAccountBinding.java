/*
 * Binds the retailer account item layout, whose root is a CardView holding a LinearLayout and
 * three text views for company name, location and zip. inflate builds the tree and passes it to
 * bind. bind resolves the four children in a fixed order and either returns a binding holding all
 * of them or throws with the name of the first one it could not find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemRetailerAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout businessCardView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView zip;

  private ItemRetailerAccountBinding(@NonNull CardView rootView,
      @NonNull LinearLayout businessCardView, @NonNull TextView companyName,
      @NonNull TextView location, @NonNull TextView zip) {
    this.rootView = rootView;
    this.businessCardView = businessCardView;
    this.companyName = companyName;
    this.location = location;
    this.zip = zip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailerAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params sized for that
    // parent; it is added to the parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_retailer_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailerAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before it runs, so the exception names exactly the view that
    // failed. For example, a layout without zip passes the first three checks and exits with id
    // equal to R.id.zip.
    missingId: {
      id = R.id.businessCardView;
      LinearLayout businessCardView = ViewBindings.findChildViewById(rootView, id);
      if (businessCardView == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.zip;
      TextView zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null. The cast requires the root to
      // be a CardView, or a ClassCastException follows.
      return new ItemRetailerAccountBinding((CardView) rootView, businessCardView, companyName,
          location, zip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
