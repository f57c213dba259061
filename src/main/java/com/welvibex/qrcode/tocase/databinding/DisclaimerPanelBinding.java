/*
 * Binds the disclaimer_panel layout to typed fields. inflate() builds the view tree from the
 * layout resource and passes its root to bind(). bind() looks up each required child by id and
 * returns one immutable holder. bind() also works on a tree inflated elsewhere, provided its root
 * is a ConstraintLayout containing an ImageView with id disclaimerInfo and a TextView with id
 * disclaimerText; otherwise it throws instead of returning a partial binding.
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

public final class DisclaimerPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disclaimerInfo;

  /**
   * Same object as rootView: bind() casts the root itself instead of searching for a child, so no
   * disclaimerLayout id lookup happens.
   */
  @NonNull
  public final ConstraintLayout disclaimerLayout;

  @NonNull
  public final TextView disclaimerText;

  private DisclaimerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView disclaimerInfo, @NonNull ConstraintLayout disclaimerLayout,
      @NonNull TextView disclaimerText) {
    this.rootView = rootView;
    this.disclaimerInfo = disclaimerInfo;
    this.disclaimerLayout = disclaimerLayout;
    this.disclaimerText = disclaimerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without attaching the view; the explicit addView below attaches only when the caller
    // asks.
    View root = inflater.inflate(R.layout.disclaimer_panel, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.disclaimerInfo;
      ImageView disclaimerInfo = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerInfo == null) {
        break missingId;
      }

      ConstraintLayout disclaimerLayout = (ConstraintLayout) rootView;

      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      return new DisclaimerPanelBinding((ConstraintLayout) rootView, disclaimerInfo,
          disclaimerLayout, disclaimerText);
    }
    // id still holds the last id tried: if disclaimerInfo was found but disclaimerText was not,
    // the message names disclaimerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
