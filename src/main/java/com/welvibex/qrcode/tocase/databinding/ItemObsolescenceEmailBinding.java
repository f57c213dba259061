/*
 * Binds the item_obsolescence_email layout. inflate builds the views and hands the root to bind,
 * which finds the emailText label and the radioEmailChoose button under the ConstraintLayout root.
 * bind keeps them in final fields, or throws with the first missing id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemObsolescenceEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailText;

  /**
   * Typed as RadioButton here, so a layout whose radioEmailChoose is some other view class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RadioButton radioEmailChoose;

  private ItemObsolescenceEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailText, @NonNull RadioButton radioEmailChoose) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.radioEmailChoose = radioEmailChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObsolescenceEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObsolescenceEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the row, not the parent, comes back for bind, with layout params taken
    // from a given parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_obsolescence_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObsolescenceEmailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If emailText is found and radioEmailChoose is not, the break leaves id at
    // R.id.radioEmailChoose, and that resource name ends the message.
    missingId: {
      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.radioEmailChoose;
      RadioButton radioEmailChoose = ViewBindings.findChildViewById(rootView, id);
      if (radioEmailChoose == null) {
        break missingId;
      }

      return new ItemObsolescenceEmailBinding((ConstraintLayout) rootView, emailText,
          radioEmailChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
