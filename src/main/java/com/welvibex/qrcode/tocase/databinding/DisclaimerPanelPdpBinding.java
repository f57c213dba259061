/*
 * Binds the disclaimer_panel_pdp layout to typed fields. It has the same shape as the plain
 * disclaimer panel binding but uses its own layout and ids ending in Pdp, so the two bindings
 * can't be swapped. inflate() creates the tree and defers to bind(), which resolves the info
 * ImageView and the text TextView under a ConstraintLayout root and throws if either is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class DisclaimerPanelPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disclaimerInfoPdp;

  /**
   * Not looked up by id; bind() uses the root layout here, so this field and getRoot() return the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout disclaimerLayoutPdp;

  @NonNull
  public final TextView disclaimerTextPdp;

  private DisclaimerPanelPdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView disclaimerInfoPdp, @NonNull ConstraintLayout disclaimerLayoutPdp,
      @NonNull TextView disclaimerTextPdp) {
    this.rootView = rootView;
    this.disclaimerInfoPdp = disclaimerInfoPdp;
    this.disclaimerLayoutPdp = disclaimerLayoutPdp;
    this.disclaimerTextPdp = disclaimerTextPdp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerPanelPdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerPanelPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build matching layout params here; attaching is left to the addView
    // call so that bind() always receives the inflated root itself.
    View root = inflater.inflate(R.layout.disclaimer_panel_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerPanelPdpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.disclaimerInfoPdp;
      ImageView disclaimerInfoPdp = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerInfoPdp == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view exception if the root of
      // the tree is not a ConstraintLayout.
      ConstraintLayout disclaimerLayoutPdp = (ConstraintLayout) rootView;

      id = R.id.disclaimerTextPdp;
      TextView disclaimerTextPdp = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextPdp == null) {
        break missingId;
      }

      return new DisclaimerPanelPdpBinding((ConstraintLayout) rootView, disclaimerInfoPdp,
          disclaimerLayoutPdp, disclaimerTextPdp);
    }
    // getResourceName turns the numeric id back into its package:id/name form so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
