/*
 * Gives typed access to view_product_header, whose LinearLayout root is also exposed as
 * headerLayout, plus the description and name text views. inflate creates the layout and passes
 * its root to bind. bind looks up the description, casts the root, then looks up the name. Its
 * resource IDs use underscores, header_description and header_name, while the fields use camel
 * case. A missing child produces a NullPointerException naming that ID.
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

public final class ViewProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerName;

  private ViewProductHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerDescription, @NonNull LinearLayout headerLayout,
      @NonNull TextView headerName) {
    this.rootView = rootView;
    this.headerDescription = headerDescription;
    this.headerLayout = headerLayout;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID constants are header_description and header_name, so renaming a field does not
      // change which child is looked up.
      id = R.id.header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      // Cast between the two lookups: a missing description is reported first, while a wrong root
      // type throws ClassCastException before the name is checked.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.header_name;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      return new ViewProductHeaderBinding((LinearLayout) rootView, headerDescription, headerLayout,
          headerName);
    }
    // Only reached on a missing child; id holds the failing ID, which is converted to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
