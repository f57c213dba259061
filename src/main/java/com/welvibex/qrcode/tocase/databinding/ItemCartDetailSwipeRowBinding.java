/*
 * Gives typed access to the views of a swipe row in item_cart_detail_swipe_row: two TextViews
 * found by id under a LinearLayout root, plus swipeLayoutDetail, which is the root itself. inflate
 * builds the layout and passes its root to bind. bind throws a NullPointerException naming the
 * first child that is missing, and otherwise constructs the binding.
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

import com.welvibex.qrcode.tocase.R;

public final class ItemCartDetailSwipeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isDeleted;

  /**
   * This field is not looked up by id; bind casts the root into it, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout swipeLayoutDetail;

  @NonNull
  public final TextView undoDetail;

  private ItemCartDetailSwipeRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView isDeleted, @NonNull LinearLayout swipeLayoutDetail,
      @NonNull TextView undoDetail) {
    this.rootView = rootView;
    this.isDeleted = isDeleted;
    this.swipeLayoutDetail = swipeLayoutDetail;
    this.undoDetail = undoDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailSwipeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailSwipeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns this layout's root; the parent, if any, only
    // supplies layout params, and addView attaches afterwards.
    View root = inflater.inflate(R.layout.item_cart_detail_swipe_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailSwipeRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.isDeleted;
      TextView isDeleted = ViewBindings.findChildViewById(rootView, id);
      if (isDeleted == null) {
        break missingId;
      }

      // This step leaves id at isDeleted and throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout swipeLayoutDetail = (LinearLayout) rootView;

      id = R.id.undoDetail;
      TextView undoDetail = ViewBindings.findChildViewById(rootView, id);
      if (undoDetail == null) {
        break missingId;
      }

      return new ItemCartDetailSwipeRowBinding((LinearLayout) rootView, isDeleted, swipeLayoutDetail,
          undoDetail);
    }
    // This is reached only on a break. For example, if isDeleted is found but undoDetail is not,
    // the message names "<package>:id/undoDetail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
