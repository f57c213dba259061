/*
 * Binds the item_link_category layout, a ConstraintLayout row with an icon, a decorator view and a
 * category text. Inflate creates the view and passes it to bind, which resolves the three children
 * in order and throws with the name of the first one it cannot find. The decorator is held as a
 * plain View, so its lookup succeeds whatever widget the layout uses for it, and callers can still
 * change its visibility or background.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemLinkCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View linkDecorator;

  @NonNull
  public final AppCompatTextView textLinkCategory;

  private ItemLinkCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull View linkDecorator,
      @NonNull AppCompatTextView textLinkCategory) {
    this.rootView = rootView;
    this.icon = icon;
    this.linkDecorator = linkDecorator;
    this.textLinkCategory = textLinkCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no LayoutParams from its XML layout_ attributes until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this ConstraintLayout rather than the parent, which bind
    // casts.
    View root = inflater.inflate(R.layout.item_link_category, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Typed only as View, so any widget with this id meets the lookup; null is the only failure.
      id = R.id.linkDecorator;
      View linkDecorator = ViewBindings.findChildViewById(rootView, id);
      if (linkDecorator == null) {
        break missingId;
      }

      id = R.id.textLinkCategory;
      AppCompatTextView textLinkCategory = ViewBindings.findChildViewById(rootView, id);
      if (textLinkCategory == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemLinkCategoryBinding((ConstraintLayout) rootView, icon, linkDecorator,
          textLinkCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
