/*
 * Binds the quit dialog layout, a ConstraintLayout root holding three TextViews. inflate builds
 * the tree from seequotev2_dialog_quit and passes it to bind. bind looks up the three views and
 * either returns the populated binding or throws NullPointerException naming the first one
 * missing.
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

public final class Seequotev2DialogQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seequotev2Textview45;

  @NonNull
  public final TextView seequotev2Textview46;

  @NonNull
  public final TextView seequotev2Textview47;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private Seequotev2DialogQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seequotev2Textview45, @NonNull TextView seequotev2Textview46,
      @NonNull TextView seequotev2Textview47) {
    this.rootView = rootView;
    this.seequotev2Textview45 = seequotev2Textview45;
    this.seequotev2Textview46 = seequotev2Textview46;
    this.seequotev2Textview47 = seequotev2Textview47;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself because false is passed; addView does so only on
    // request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.seequotev2_dialog_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogQuitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with id naming exactly the absent
    // TextView; later views are not checked once one fails.
    missingId: {
      id = R.id.seequotev2Textview45;
      TextView seequotev2Textview45 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview45 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview46;
      TextView seequotev2Textview46 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview46 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview47;
      TextView seequotev2Textview47 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview47 == null) {
        break missingId;
      }

      return new Seequotev2DialogQuitBinding((ConstraintLayout) rootView, seequotev2Textview45,
          seequotev2Textview46, seequotev2Textview47);
    }
    // Missing views surface as NullPointerException carrying the resource name, not as a null
    // field on the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
