/*
 * Binds the view_material_edit_text layout, which holds a character count, a warning text, a
 * SilentEditText and a hint, to typed fields. The inflate overloads build the tree and pass it to
 * bind. bind resolves the four children by id in a fixed order and throws for the first one
 * missing, so every field of a returned binding is set.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.SilentEditText;
import com.welvibex.qrcode.tocase.R;

public final class ViewMaterialEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final TextView dialogWarning;

  @NonNull
  public final SilentEditText editText;

  @NonNull
  public final TextView hint;

  private ViewMaterialEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterCount, @NonNull TextView dialogWarning,
      @NonNull SilentEditText editText, @NonNull TextView hint) {
    this.rootView = rootView;
    this.characterCount = characterCount;
    this.dialogWarning = dialogWarning;
    this.editText = editText;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is inflated with no parent and is not attached. The caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it. The parent
    // given to inflate only shapes layout params.
    View root = inflater.inflate(R.layout.view_material_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before the null check. If characterCount and dialogWarning exist but
    // editText does not, id is left at editText, hint is not searched, and the exception names
    // editText.
    missingId: {
      id = R.id.characterCount;
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.dialogWarning;
      TextView dialogWarning = ViewBindings.findChildViewById(rootView, id);
      if (dialogWarning == null) {
        break missingId;
      }

      id = R.id.editText;
      SilentEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // This cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ViewMaterialEditTextBinding((LinearLayout) rootView, characterCount, dialogWarning,
          editText, hint);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
