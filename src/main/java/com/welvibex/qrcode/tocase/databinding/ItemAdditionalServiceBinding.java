/*
 * Binds the item_additional_service layout, a LinearLayout holding a title, a description and an
 * image. Inflation and binding follow one path: inflate creates the view tree and bind checks the
 * three children in order before building the instance. A missing child ends binding with a
 * NullPointerException that carries its resource name.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemAdditionalServiceBinding implements ViewBinding {
  /**
   * The root view, cast from the view given to bind and returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView description;

  public final ImageView image;

  public final TextView title;

  private ItemAdditionalServiceBinding(LinearLayout rootView, TextView description,
      ImageView image, TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAdditionalServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAdditionalServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_additional_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is description, image, title. If both image and title are absent, only image
   * is reported.
   */
  public static ItemAdditionalServiceBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemAdditionalServiceBinding((LinearLayout) rootView, description, image, title);
    }
    // Converts the ID of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
