/*
 * Wraps the dialog_rename_quote layout: a TextInputLayout root with one MaterialEditText, which
 * bind finds by id once inflate has built the tree, returning the binding or throwing when that
 * view is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welvibex.torvaTro.widget.MaterialEditText;
import com.welvibex.qrcode.tocase.R;

public final class DialogRenameQuoteBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MaterialEditText renameQuoteEditText;

  /**
   * Private; bind is the only caller and passes the edit text only after its null check.
   */
  private DialogRenameQuoteBinding(@NonNull TextInputLayout rootView,
      @NonNull MaterialEditText renameQuoteEditText) {
    this.rootView = rootView;
    this.renameQuoteEditText = renameQuoteEditText;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done below, so attachToParent
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_rename_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameQuoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.renameQuoteEditText;
      // A view of another class under this id fails this typed assignment with ClassCastException
      // rather than reaching the missing-id report.
      MaterialEditText renameQuoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (renameQuoteEditText == null) {
        break missingId;
      }

      // The cast of the root is unchecked and throws ClassCastException for any root but a
      // TextInputLayout.
      return new DialogRenameQuoteBinding((TextInputLayout) rootView, renameQuoteEditText);
    }
    // Only a null lookup gets here; the message carries the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
