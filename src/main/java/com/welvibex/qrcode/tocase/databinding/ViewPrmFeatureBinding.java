/*
 * Holds the image and name views of one view_prm_feature layout, which has a LinearLayout root.
 * inflate inflates the layout without attaching, optionally adds it to the parent, then calls
 * bind. bind finds the image first and the name second, and throws a NullPointerException naming
 * whichever ID was missing first.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewPrmFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView featureName;

  private ViewPrmFeatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView featureImage,
      @NonNull TextView featureName) {
    this.rootView = rootView;
    this.featureImage = featureImage;
    this.featureName = featureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrmFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrmFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; it is added to explicitly below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_prm_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrmFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that view's ID, so the error path knows which one
    // failed.
    missingId: {
      id = R.id.featureImage;
      ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
      if (featureImage == null) {
        break missingId;
      }

      id = R.id.featureName;
      TextView featureName = ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ViewPrmFeatureBinding((LinearLayout) rootView, featureImage, featureName);
    }
    // Resolves the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
