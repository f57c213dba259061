/*
 * Wraps the item_prm_spinner layout, whose root is a CheckedTextView, so the root and the one
 * public field are the same view; bind only null-checks and casts it.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ItemPrmSpinnerBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Alias of rootView: text and getRoot() return the same object.
   */
  @NonNull
  public final CheckedTextView text;

  private ItemPrmSpinnerBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrmSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrmSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prm_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrmSpinnerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView text = (CheckedTextView) rootView;

    return new ItemPrmSpinnerBinding((CheckedTextView) rootView, text);
  }
}
