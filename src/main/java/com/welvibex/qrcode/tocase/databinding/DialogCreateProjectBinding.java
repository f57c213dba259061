/*
 * Binds a layout whose only view is a MaterialEditText at the root, so both fields refer to that
 * same object. bind does no child lookups; it only checks for null and casts.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.torvaTro.widget.MaterialEditText;
import com.welvibex.qrcode.tocase.R;

public final class DialogCreateProjectBinding implements ViewBinding {
  @NonNull
  private final MaterialEditText rootView;

  @NonNull
  public final MaterialEditText newProjectNameEditText;

  private DialogCreateProjectBinding(@NonNull MaterialEditText rootView,
      @NonNull MaterialEditText newProjectNameEditText) {
    this.rootView = rootView;
    this.newProjectNameEditText = newProjectNameEditText;
  }

  @Override
  @NonNull
  public MaterialEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the edit text itself, so attaching it places the field directly in
    // parent.
    View root = inflater.inflate(R.layout.dialog_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException("rootView") on null input, then casts. A root that is not a
   * MaterialEditText throws ClassCastException, and no resource ID is checked.
   */
  @NonNull
  public static DialogCreateProjectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialEditText newProjectNameEditText = (MaterialEditText) rootView;
    return new DialogCreateProjectBinding(
        (MaterialEditText) rootView, newProjectNameEditText);
  }
}
