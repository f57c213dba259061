/*
 * Gives typed access to the view_nothing_found layout, whose root LinearLayout doubles as
 * containerNothingFound and which holds one required child, iconEmpty. The inflate methods inflate
 * the layout and pass its root to bind. bind casts the root, looks up the icon by ID and throws a
 * NullPointerException naming that ID if the icon is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewNothingFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerNothingFound;

  @NonNull
  public final ImageView iconEmpty;

  private ViewNothingFoundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerNothingFound, @NonNull ImageView iconEmpty) {
    this.rootView = rootView;
    this.containerNothingFound = containerNothingFound;
    this.iconEmpty = iconEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNothingFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNothingFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null here and is used only for layout parameters; the view is attached
    // afterwards only if attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_nothing_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNothingFoundBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-ID error.
    LinearLayout containerNothingFound = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.iconEmpty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      return new ViewNothingFoundBinding((LinearLayout) rootView, containerNothingFound, iconEmpty);
    }
    // Reached only when iconEmpty was not found; id still holds its ID, which is resolved to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
