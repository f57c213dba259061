/*
 * Binds the item_gp_header layout, a LinearLayout whose only required child is the title text
 * view. Inflate builds the view and hands it to bind, which looks the title up once, checks it,
 * and stores it with the root in final fields. A layout without that title makes bind throw
 * instead of returning a partial binding.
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

public final class ItemGpHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ItemGpHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from its XML, so the container that adds it
    // decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the header's LinearLayout, not the parent, which bind needs
    // to cast.
    View root = inflater.inflate(R.layout.item_gp_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so callers must pass a parent
      // whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGpHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemGpHeaderBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
