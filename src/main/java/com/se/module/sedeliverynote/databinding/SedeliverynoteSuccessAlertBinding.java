/*
 * Wraps the sedeliverynote_success_alert layout, whose root is a LinearLayout holding three
 * TextViews, so callers reach the title, details and OK views as typed fields. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and creates
 * the holder only when all three are found; otherwise it throws, naming the first id it could not
 * find.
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

public final class SedeliverynoteSuccessAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDetails;

  @NonNull
  public final TextView alertOk;

  @NonNull
  public final TextView alertTitle;

  private SedeliverynoteSuccessAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDetails, @NonNull TextView alertOk, @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertDetails = alertDetails;
    this.alertOk = alertOk;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteSuccessAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root's XML layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteSuccessAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false and the view is attached by hand afterwards, so the
    // returned root is the inflated view itself rather than the parent; when attachToParent is
    // true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sedeliverynote_success_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteSuccessAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.alertDetails;
      TextView alertDetails = ViewBindings.findChildViewById(rootView, id);
      if (alertDetails == null) {
        break missingId;
      }

      id = R.id.alertOk;
      TextView alertOk = ViewBindings.findChildViewById(rootView, id);
      if (alertOk == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding a view of another type
      // fails here with ClassCastException.
      return new SedeliverynoteSuccessAlertBinding((LinearLayout) rootView, alertDetails, alertOk,
          alertTitle);
    }
    // The numeric id left by the failed lookup becomes its resource name for the message, e.g.
    // package:id/alertOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
