/*
 * Gives typed access to the unsaved-changes dialog layout: cancel and OK buttons, header and body
 * text, and the root card. Both inflate methods end in bind, or bind can be called on a root that
 * was inflated elsewhere. bind checks the required children in a fixed order and builds the holder
 * only if all are present. Otherwise it throws naming the first absent id. getRoot and the card
 * field return the same view.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutDialogUnsavedChangesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CardView cardViewConfirmChanges;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtHeader;

  private SedeliverynoteLayoutDialogUnsavedChangesBinding(@NonNull CardView rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull CardView cardViewConfirmChanges, @NonNull TextView txtBody,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cardViewConfirmChanges = cardViewConfirmChanges;
    this.txtBody = txtBody;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutDialogUnsavedChangesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller places the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutDialogUnsavedChangesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root for bind while still using parent
    // for layout params. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_dialog_unsaved_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutDialogUnsavedChangesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out of this
    // block, id names exactly that view.
    missingId: {
      // btn_cancel is checked first, so if both buttons are missing, only btn_cancel is reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root is itself the card, so it is cast, not searched for; a root of any other type
      // throws ClassCastException.
      CardView cardViewConfirmChanges = (CardView) rootView;

      id = R.id.txt_body;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new SedeliverynoteLayoutDialogUnsavedChangesBinding((CardView) rootView, btnCancel,
          btnOk, cardViewConfirmChanges, txtBody, txtHeader);
    }
    // The message uses the full resource name of the missing id in package:type/entry form, for
    // example one ending in id/txt_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
