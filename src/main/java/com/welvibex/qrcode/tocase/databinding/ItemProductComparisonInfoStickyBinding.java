/*
 * Wraps the item_product_comparison_info_sticky layout, a ConstraintLayout with one required
 * AppCompatTextView child. bind looks that child up with R.id.commercialReference, the same id the
 * info-item binding uses for its text view, and throws if it is not found.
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

public final class ItemProductComparisonInfoStickyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child the binding exposes; any other views in the layout are reached through
   * getRoot().
   */
  @NonNull
  public final AppCompatTextView commercialReference;

  private ItemProductComparisonInfoStickyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commercialReference) {
    this.rootView = rootView;
    this.commercialReference = commercialReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductComparisonInfoStickyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductComparisonInfoStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only builds layout params; attaching is left to addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_comparison_info_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductComparisonInfoStickyBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    // With a single lookup, id is always R.id.commercialReference when the block is left, so the
    // exception always names that id.
    missingId: {
      id = R.id.commercialReference;
      AppCompatTextView commercialReference = ViewBindings.findChildViewById(rootView, id);
      if (commercialReference == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ItemProductComparisonInfoStickyBinding((ConstraintLayout) rootView,
          commercialReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the id into its full resource name so the message is readable rather than a raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
