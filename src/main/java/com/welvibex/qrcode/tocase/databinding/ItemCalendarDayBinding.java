/*
 * Binds layout item_calendar_day: a FrameLayout root holding a day label, left and right bridge
 * views and a selection circle. inflate creates the tree and calls bind, which resolves the four
 * children in that order and throws with the name of the first missing id. Layout ids use
 * underscores, such as view_bridge_left, while the fields use the matching camelCase names.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View viewBridgeLeft;

  @NonNull
  public final View viewBridgeRight;

  @NonNull
  public final View viewSelectionCircle;

  private ItemCalendarDayBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDay,
      @NonNull View viewBridgeLeft, @NonNull View viewBridgeRight,
      @NonNull View viewSelectionCircle) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.viewBridgeLeft = viewBridgeLeft;
    this.viewBridgeRight = viewBridgeRight;
    this.viewSelectionCircle = viewSelectionCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, addView adds the root, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The bridges and the circle are typed as plain View, so only their presence is checked, not
      // their class.
      id = R.id.view_bridge_left;
      View viewBridgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBridgeLeft == null) {
        break missingId;
      }

      id = R.id.view_bridge_right;
      View viewBridgeRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBridgeRight == null) {
        break missingId;
      }

      id = R.id.view_selection_circle;
      View viewSelectionCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionCircle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemCalendarDayBinding((FrameLayout) rootView, tvDay, viewBridgeLeft,
          viewBridgeRight, viewSelectionCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
