/*
 * Gives typed access to the account spinner layout, a CardView holding a down button, a divider
 * and the selected-value text. inflate builds the views from the layout and bind collects the
 * three children, throwing for the first missing one. Every field of a returned instance therefore
 * refers to a view found in the tree.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutAccountSpinnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDown;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtSelection;

  private SedeliverynoteLayoutAccountSpinnerBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnDown, @NonNull View divider, @NonNull TextView txtSelection) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.divider = divider;
    this.txtSelection = txtSelection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutAccountSpinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutAccountSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens on the next lines.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_account_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutAccountSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_down;
      ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view class carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_selection;
      TextView txtSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtSelection == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Otherwise ClassCastException is thrown
      // after all three lookups have succeeded.
      return new SedeliverynoteLayoutAccountSpinnerBinding((CardView) rootView, btnDown, divider,
          txtSelection);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
