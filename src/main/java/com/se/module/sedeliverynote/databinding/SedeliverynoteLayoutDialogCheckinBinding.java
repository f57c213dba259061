/*
 * Binds the check-in dialog layout, a CardView with a header, a body text and OK and cancel
 * buttons, using the same field set as the cancel error binding. inflate passes the inflated root
 * to bind, which finds the buttons, then the texts. It throws a NullPointerException naming the
 * first id it cannot find.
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

public final class SedeliverynoteLayoutDialogCheckinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Refers to the root card itself, the same object as rootView, exposed under its own public
   * name.
   */
  @NonNull
  public final CardView cardViewConfirmChanges;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtHeader;

  private SedeliverynoteLayoutDialogCheckinBinding(@NonNull CardView rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull CardView cardViewConfirmChanges,
      @NonNull TextView txtBody, @NonNull TextView txtHeader) {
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
  public static SedeliverynoteLayoutDialogCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutDialogCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params on the card
    // and leaves adding it to the flag.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_dialog_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutDialogCheckinBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // Set from the root by cast, not by id, so this step can only fail with ClassCastException,
      // never with the missing-view message.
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

      return new SedeliverynoteLayoutDialogCheckinBinding((CardView) rootView, btnCancel, btnOk,
          cardViewConfirmChanges, txtBody, txtHeader);
    }
    // getResourceName yields the package:type/entry name for the stored id, which becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
