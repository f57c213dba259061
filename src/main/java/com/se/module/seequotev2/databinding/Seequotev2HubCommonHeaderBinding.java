/*
 * Wraps the seequotev2_hub_common_header layout and exposes its ConstraintLayout root, a save
 * TextView and a second TextView. Bind resolves save first and then seequotev2Textview11, so when
 * both are missing the exception names save. A returned instance holds both views non-null.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2HubCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so callers get TextView methods on it without a cast.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final TextView seequotev2Textview11;

  private Seequotev2HubCommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView save, @NonNull TextView seequotev2Textview11) {
    this.rootView = rootView;
    this.save = save;
    this.seequotev2Textview11 = seequotev2Textview11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2HubCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2HubCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping it detached until the addView below.
    View root = inflater.inflate(R.layout.seequotev2_hub_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2HubCommonHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview11;
      TextView seequotev2Textview11 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview11 == null) {
        break missingId;
      }

      return new Seequotev2HubCommonHeaderBinding((ConstraintLayout) rootView, save,
          seequotev2Textview11);
    }
    // Turns the failing id into its resource name, for instance one ending in
    // :id/seequotev2Textview11, and reports it through NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
