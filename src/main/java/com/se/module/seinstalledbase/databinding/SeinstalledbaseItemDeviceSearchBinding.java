/*
 * Wraps the seinstalledbase_item_device_search layout, giving typed access to a card, an image and
 * four text views under a ConstraintLayout root. Inflation and binding meet in bind: the inflate
 * methods build the tree, then bind searches it by ID in declaration order and builds the
 * immutable binding only when every view is present. The first absent view stops the search and is
 * reported by resource name through a NullPointerException.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

/**
 * Only bind can create an instance, since the constructor is private.
 */
public final class SeinstalledbaseItemDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewDevice;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final TextView txtDeviceCommRef;

  @NonNull
  public final TextView txtDeviceLabel;

  @NonNull
  public final TextView txtDeviceSno;

  @NonNull
  public final TextView txtDeviceStatus;

  private SeinstalledbaseItemDeviceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewDevice, @NonNull ImageView imgDevice,
      @NonNull TextView txtDeviceCommRef, @NonNull TextView txtDeviceLabel,
      @NonNull TextView txtDeviceSno, @NonNull TextView txtDeviceStatus) {
    this.rootView = rootView;
    this.cardViewDevice = cardViewDevice;
    this.imgDevice = imgDevice;
    this.txtDeviceCommRef = txtDeviceCommRef;
    this.txtDeviceLabel = txtDeviceLabel;
    this.txtDeviceSno = txtDeviceSno;
    this.txtDeviceStatus = txtDeviceStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller has to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the value handed to bind is the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.seinstalledbase_item_device_search, parent, false);
    // Calls addView on parent directly, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemDeviceSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out here and skips the return; because id is assigned before every
    // lookup, it names the view that failed. For example, if txtDeviceLabel is absent the search
    // stops there, and txtDeviceSno and txtDeviceStatus are never searched.
    missingId: {
      id = R.id.cardViewDevice;
      CardView cardViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDevice == null) {
        break missingId;
      }

      id = R.id.imgDevice;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.txtDeviceCommRef;
      TextView txtDeviceCommRef = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceCommRef == null) {
        break missingId;
      }

      id = R.id.txtDeviceLabel;
      TextView txtDeviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceLabel == null) {
        break missingId;
      }

      id = R.id.txtDeviceSno;
      TextView txtDeviceSno = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceSno == null) {
        break missingId;
      }

      id = R.id.txtDeviceStatus;
      TextView txtDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceStatus == null) {
        break missingId;
      }

      return new SeinstalledbaseItemDeviceSearchBinding((ConstraintLayout) rootView, cardViewDevice,
          imgDevice, txtDeviceCommRef, txtDeviceLabel, txtDeviceSno, txtDeviceStatus);
    }
    // getResourceName gives the full name of the failed ID, of the form
    // package:id/txtDeviceStatus, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
