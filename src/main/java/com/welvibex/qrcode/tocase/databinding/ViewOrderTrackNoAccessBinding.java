/*
 * Binds the view_order_track_no_access layout, a NestedScrollView root holding a note text and a
 * request button. The root is exposed both through getRoot and as containerOrderNoAccess. inflate
 * creates the layout and passes its root to bind. bind casts the root, finds the note and then the
 * button by ID, and throws a NullPointerException naming the first ID it cannot resolve.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewOrderTrackNoAccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView; bind casts the root once and passes it twice.
   */
  @NonNull
  public final NestedScrollView containerOrderNoAccess;

  @NonNull
  public final TextView noteOrderNoAccess;

  @NonNull
  public final Button requestNow;

  private ViewOrderTrackNoAccessBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView containerOrderNoAccess, @NonNull TextView noteOrderNoAccess,
      @NonNull Button requestNow) {
    this.rootView = rootView;
    this.containerOrderNoAccess = containerOrderNoAccess;
    this.noteOrderNoAccess = noteOrderNoAccess;
    this.requestNow = requestNow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderTrackNoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderTrackNoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a null parent is accepted; attaching happens only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_order_track_no_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderTrackNoAccessBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type throws ClassCastException
    // before the ID checks run.
    NestedScrollView containerOrderNoAccess = (NestedScrollView) rootView;

    int id;
    // A missing note or button breaks out with id holding that view's ID for the error path.
    missingId: {
      id = R.id.noteOrderNoAccess;
      TextView noteOrderNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (noteOrderNoAccess == null) {
        break missingId;
      }

      id = R.id.requestNow;
      Button requestNow = ViewBindings.findChildViewById(rootView, id);
      if (requestNow == null) {
        break missingId;
      }

      // Passes the root twice, once as the getRoot value and once as the container field.
      return new ViewOrderTrackNoAccessBinding((NestedScrollView) rootView,
          containerOrderNoAccess, noteOrderNoAccess, requestNow);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
