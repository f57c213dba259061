/*
 * Binds the discount dialog layout, giving typed access to a done button, a percent edit field and
 * a text view under a ConstraintLayout root. The binding only holds view references; reading or
 * checking the entered percent is left to code that uses etxtPercent. bind resolves btn_done,
 * etxt_percent and text in that order and throws for the first id it cannot find.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * This class applies no parsing or range check to what is typed here.
   */
  @NonNull
  public final EditText etxtPercent;

  @NonNull
  public final TextView text;

  private Seequotev2DialogDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDone, @NonNull EditText etxtPercent, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etxtPercent = etxtPercent;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root comes back and parent only supplies layout parameters.
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.seequotev2_dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etxt_percent;
      EditText etxtPercent = ViewBindings.findChildViewById(rootView, id);
      if (etxtPercent == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The only remaining failure is a
      // ClassCastException if the root is not a ConstraintLayout.
      return new Seequotev2DialogDiscountBinding((ConstraintLayout) rootView, btnDone, etxtPercent,
          text);
    }
    // If btn_done and text are both missing, the id still holds R.id.btn_done here. The lookups
    // stop at the first failure, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
