/*
 * Binds a comparison value row made of three AppCompatTextViews under a ConstraintLayout root.
 * Either inflate overload builds the tree and delegates to bind, which checks the children in the
 * order text, text_after, textBefore and throws for the first one missing, so all three fields are
 * non-null once an instance exists.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemValuesTextProductComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView textAfter;

  @NonNull
  public final AppCompatTextView textBefore;

  private ItemValuesTextProductComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView textAfter,
      @NonNull AppCompatTextView textBefore) {
    this.rootView = rootView;
    this.text = text;
    this.textAfter = textAfter;
    this.textBefore = textBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuesTextProductComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuesTextProductComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below runs only when asked and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_values_text_product_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuesTextProductComparisonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This ID uses an underscore while the next one does not; the field names are camel case
      // either way, so the layout must keep these exact IDs.
      id = R.id.text_after;
      AppCompatTextView textAfter = ViewBindings.findChildViewById(rootView, id);
      if (textAfter == null) {
        break missingId;
      }

      id = R.id.textBefore;
      AppCompatTextView textBefore = ViewBindings.findChildViewById(rootView, id);
      if (textBefore == null) {
        break missingId;
      }

      return new ItemValuesTextProductComparisonBinding((ConstraintLayout) rootView, text,
          textAfter, textBefore);
    }
    // Reached only through a break, when id holds the ID of the first absent view; the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
