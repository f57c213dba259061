/*
 * Binds a spinner item layout whose root is a single CheckedTextView. bind exposes that root
 * twice, once through getRoot and once through a public field, and both refer to the same object.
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

public final class ItemSpinnerNewAccountBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView itemSpinnerNewAccountTextView;

  private ItemSpinnerNewAccountBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView itemSpinnerNewAccountTextView) {
    this.rootView = rootView;
    this.itemSpinnerNewAccountTextView = itemSpinnerNewAccountTextView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView attaches the view only
    // when requested.
    View root = inflater.inflate(R.layout.item_spinner_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerNewAccountBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so no child lookup runs; this field and rootView end up
    // pointing at the same CheckedTextView, and a change made through one is seen through the
    // other.
    CheckedTextView itemSpinnerNewAccountTextView = (CheckedTextView) rootView;

    return new ItemSpinnerNewAccountBinding((CheckedTextView) rootView,
        itemSpinnerNewAccountTextView);
  }
}
