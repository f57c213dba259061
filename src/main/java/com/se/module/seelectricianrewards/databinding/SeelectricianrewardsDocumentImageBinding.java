/*
 * Holds the image view and the remove label of one document image layout. inflate creates
 * R.layout.seelectricianrewards_document_image and passes its root to bind. bind checks img first
 * and txt_remove second, and throws on the first one missing, so the error names only that view.
 * The private constructor runs only after both lookups succeed.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsDocumentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtRemove;

  private SeelectricianrewardsDocumentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull TextView txtRemove) {
    this.rootView = rootView;
    this.img = img;
    this.txtRemove = txtRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsDocumentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always gets the layout root; addView
    // below attaches it when asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.seelectricianrewards_document_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsDocumentImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The order of lookups decides which id is reported: if both views are missing, the message
    // names img, because that check runs first.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_remove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new SeelectricianrewardsDocumentImageBinding((ConstraintLayout) rootView, img,
          txtRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
