/*
 * Binds the three text views of the upload action layout to typed fields, so callers reach them
 * without repeated lookups. Callers get an instance through either inflate overload, which builds
 * the layout and passes it to bind, or by calling bind on a tree that is already inflated. bind
 * finds each required child once, in a fixed order, and throws at the first one that is absent.
 * The instance holds only view references and keeps the LinearLayout root for getRoot.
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

public final class FragmentUploadActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView file;

  @NonNull
  public final TextView gallery;

  @NonNull
  public final TextView ivPicture;

  private FragmentUploadActionBinding(@NonNull LinearLayout rootView, @NonNull TextView file,
      @NonNull TextView gallery, @NonNull TextView ivPicture) {
    this.rootView = rootView;
    this.file = file;
    this.gallery = gallery;
    this.ivPicture = ivPicture;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to build layout params, and the next step
    // does any attaching. With attachToParent true and a null parent, parent.addView throws.
    View root = inflater.inflate(R.layout.fragment_upload_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadActionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.file;
      TextView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.gallery;
      TextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      TextView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      return new FragmentUploadActionBinding((LinearLayout) rootView, file, gallery, ivPicture);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message ends in something like id/gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
