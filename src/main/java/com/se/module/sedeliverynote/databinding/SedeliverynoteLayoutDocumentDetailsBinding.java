/*
 * Binds the document details layout, a LinearLayout root holding a date text and a delivery number
 * text, to typed fields. Both inflate methods funnel into bind, which finds the two children and
 * builds the holder only when both exist. If one is missing, bind throws with its resource name.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutDocumentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeliveryNumber;

  private SedeliverynoteLayoutDocumentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDate, @NonNull TextView txtDeliveryNumber) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtDeliveryNumber = txtDeliveryNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutDocumentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root, which is what bind expects. parent
    // must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_document_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutDocumentDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // txt_date is looked up before txt_delivery_number, so if both are missing, the error names
    // txt_date.
    missingId: {
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_delivery_number;
      TextView txtDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryNumber == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException.
      return new SedeliverynoteLayoutDocumentDetailsBinding((LinearLayout) rootView, txtDate,
          txtDeliveryNumber);
    }
    // For example, a missing txt_delivery_number leaves id at R.id.txt_delivery_number, and its
    // full package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
