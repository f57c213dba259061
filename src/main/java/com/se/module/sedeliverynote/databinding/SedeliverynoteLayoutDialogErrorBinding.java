/*
 * Binds the error dialog layout to typed fields: one OK button, header and body text, and the root
 * card. The inflate overloads funnel into bind, which checks that each required child exists
 * before it builds the holder. If a child is absent, bind throws with the name of the first
 * missing id. The card field and getRoot both refer to the root view.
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

public final class SedeliverynoteLayoutDialogErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CardView cardViewConfirmChanges;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtHeader;

  private SedeliverynoteLayoutDialogErrorBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull CardView cardViewConfirmChanges, @NonNull TextView txtBody,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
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
  public static SedeliverynoteLayoutDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; only the explicit addView below attaches it. Because of
    // this, inflate returns the layout root rather than parent. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutDialogErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null result from any lookup leaves this block early, and id still names the view that was
    // missing.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root doubles as the card field; no search is made, and a non-CardView root throws
      // ClassCastException.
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

      return new SedeliverynoteLayoutDialogErrorBinding((CardView) rootView, btnOk,
          cardViewConfirmChanges, txtBody, txtHeader);
    }
    // getResourceName turns the failing id into its full resource name, so the message shows which
    // view, such as txt_body, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
