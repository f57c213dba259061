/*
 * Binds the error card layout's button and two text views to typed fields. inflate builds the tree
 * from the layout resource and passes it to bind. bind resolves the children by ID in a fixed
 * order and then calls the private constructor. The first missing child aborts with a
 * NullPointerException that names its resource ID. The card itself is not looked up; it is the
 * root passed in, cast to CardView.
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

public final class SedeliverynoteLayoutSomethingWentWrongBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * This is the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final CardView cardViewConfirmChanges;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtHeader;

  private SedeliverynoteLayoutSomethingWentWrongBinding(@NonNull CardView rootView,
                                                        @NonNull Button btnOk,
                                                        @NonNull CardView cardViewConfirmChanges,
                                                        @NonNull TextView txtBody,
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
  public static SedeliverynoteLayoutSomethingWentWrongBinding inflate(
          @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutSomethingWentWrongBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is always the inflated card rather than the
    // parent. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_something_went_wrong, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutSomethingWentWrongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the view that
    // was missing. For example, if btn_ok and txt_body are present but txt_header is absent, the
    // message names txt_header.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast comes after the btn_ok check but before the two text lookups. A root that is not
      // a CardView therefore throws ClassCastException even when txt_body or txt_header is also
      // missing, while a missing btn_ok is still reported first.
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

      return new SedeliverynoteLayoutSomethingWentWrongBinding((CardView) rootView, btnOk,
          cardViewConfirmChanges, txtBody, txtHeader);
    }
    // Turns the stored numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
