/*
 * Binds the item_profile_selections_section_title layout, whose root is itself the only bound
 * view, a TextView, so both fields refer to the same object. Callers either use inflate, which
 * builds the view tree and passes it to bind, or call bind directly on a view they already hold.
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

@SuppressWarnings("ALL")
public final class ItemProfileSelectionsSectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemProfileSelectionTileText;

  private ItemProfileSelectionsSectionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView itemProfileSelectionTileText) {
    this.rootView = rootView;
    this.itemProfileSelectionTileText = itemProfileSelectionTileText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSelectionsSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSelectionsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout parameters from the parent without attaching.
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_selections_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSelectionsSectionTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here, and a root that is not a TextView fails this cast with
    // ClassCastException.
    TextView itemProfileSelectionTileText = (TextView) rootView;

    return new ItemProfileSelectionsSectionTitleBinding((TextView) rootView, itemProfileSelectionTileText);
  }
}
