/*
 * Provides typed access to view_order_status_items: a container for the item count, the item count
 * text and the status text. inflate builds the layout and passes its root to bind. bind can also
 * be used on an existing tree; it searches for the three children by ID and throws a
 * NullPointerException with the resource name of the first one not found. getRoot returns the root
 * cast to LinearLayout.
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

public final class ViewOrderStatusItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a child by ID, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout containerItemCount;

  @NonNull
  public final TextView valueItemCount;

  @NonNull
  public final TextView valueStatus;

  private ViewOrderStatusItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerItemCount, @NonNull TextView valueItemCount,
      @NonNull TextView valueStatus) {
    this.rootView = rootView;
    this.containerItemCount = containerItemCount;
    this.valueItemCount = valueItemCount;
    this.valueStatus = valueStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderStatusItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderStatusItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent may be null; the view is attached afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_status_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderStatusItemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container, count, status, and the first one that returns null
    // breaks out with id still set to its ID.
    missingId: {
      id = R.id.containerItemCount;
      LinearLayout containerItemCount = ViewBindings.findChildViewById(rootView, id);
      if (containerItemCount == null) {
        break missingId;
      }

      id = R.id.valueItemCount;
      TextView valueItemCount = ViewBindings.findChildViewById(rootView, id);
      if (valueItemCount == null) {
        break missingId;
      }

      id = R.id.valueStatus;
      TextView valueStatus = ViewBindings.findChildViewById(rootView, id);
      if (valueStatus == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-LinearLayout root surfaces as
      // ClassCastException.
      return new ViewOrderStatusItemsBinding((LinearLayout) rootView, containerItemCount,
          valueItemCount, valueStatus);
    }
    // Converts the failing ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
