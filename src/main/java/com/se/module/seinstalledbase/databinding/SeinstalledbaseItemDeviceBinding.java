/*
 * Wraps the seinstalledbase_item_device layout and exposes its nine child views as typed final
 * fields next to the ConstraintLayout root. Both inflate methods build the view tree and pass its
 * root to bind, which can also be called on a tree inflated elsewhere. bind resolves each child by
 * ID in a fixed order and calls the private constructor only once all of them are found, so a
 * binding never holds a missing view. If a lookup fails, no binding is made and a
 * NullPointerException names the resource.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

/**
 * Fields are set once in the private constructor and never reassigned, so a binding stays tied to
 * the one view tree it was built from.
 */
public final class SeinstalledbaseItemDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeviceDetail;

  @NonNull
  public final Button btnDeviceScan;

  @NonNull
  public final CardView cardViewDevice;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final LinearLayout layoutDetailScan;

  @NonNull
  public final TextView txtDeviceCommRef;

  @NonNull
  public final TextView txtDeviceDate;

  @NonNull
  public final TextView txtDeviceLabel;

  @NonNull
  public final TextView txtDeviceSno;

  private SeinstalledbaseItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeviceDetail, @NonNull Button btnDeviceScan,
      @NonNull CardView cardViewDevice, @NonNull ImageView imgDevice,
      @NonNull LinearLayout layoutDetailScan, @NonNull TextView txtDeviceCommRef,
      @NonNull TextView txtDeviceDate, @NonNull TextView txtDeviceLabel,
      @NonNull TextView txtDeviceSno) {
    this.rootView = rootView;
    this.btnDeviceDetail = btnDeviceDetail;
    this.btnDeviceScan = btnDeviceScan;
    this.cardViewDevice = cardViewDevice;
    this.imgDevice = imgDevice;
    this.layoutDetailScan = layoutDetailScan;
    this.txtDeviceCommRef = txtDeviceCommRef;
    this.txtDeviceDate = txtDeviceDate;
    this.txtDeviceLabel = txtDeviceLabel;
    this.txtDeviceSno = txtDeviceSno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from any parent.
   */
  @NonNull
  public static SeinstalledbaseItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent rather than the new root, and bind must receive the root; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.seinstalledbase_item_device, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path, with
    // id still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.btnDeviceDetail;
      Button btnDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceDetail == null) {
        break missingId;
      }

      id = R.id.btnDeviceScan;
      Button btnDeviceScan = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceScan == null) {
        break missingId;
      }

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

      id = R.id.layoutDetailScan;
      LinearLayout layoutDetailScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailScan == null) {
        break missingId;
      }

      id = R.id.txtDeviceCommRef;
      TextView txtDeviceCommRef = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceCommRef == null) {
        break missingId;
      }

      id = R.id.txtDeviceDate;
      TextView txtDeviceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceDate == null) {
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

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // all children were found.
      return new SeinstalledbaseItemDeviceBinding((ConstraintLayout) rootView, btnDeviceDetail,
          btnDeviceScan, cardViewDevice, imgDevice, layoutDetailScan, txtDeviceCommRef,
          txtDeviceDate, txtDeviceLabel, txtDeviceSno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
