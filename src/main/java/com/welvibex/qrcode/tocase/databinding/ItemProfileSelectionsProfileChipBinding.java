/*
 * Binds the item_profile_selections_profile_chip layout, whose root is a single TextView with no
 * children. inflate inflates the layout and bind wraps the root, exposing it through getRoot and
 * itemProfileSelectionProfileChipText, which are the same object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class ItemProfileSelectionsProfileChipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemProfileSelectionProfileChipText;

  private ItemProfileSelectionsProfileChipBinding(@NonNull TextView rootView,
      @NonNull TextView itemProfileSelectionProfileChipText) {
    this.rootView = rootView;
    this.itemProfileSelectionProfileChipText = itemProfileSelectionProfileChipText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSelectionsProfileChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSelectionsProfileChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the TextView root, not the parent, is what bind receives.
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_selections_profile_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSelectionsProfileChipBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check. A null root throws NullPointerException
    // with the message "rootView", and a non-TextView root throws ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemProfileSelectionProfileChipText = (TextView) rootView;

    return new ItemProfileSelectionsProfileChipBinding((TextView) rootView,
        itemProfileSelectionProfileChipText);
  }
}
