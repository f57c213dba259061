/*
 * Binds R.layout.seequotev2_adapter_options_dropdown: a title TextView, a Spinner and a heading
 * TextView under a ConstraintLayout root. Either inflate overload creates the tree and delegates
 * to bind. bind fetches the three IDs in order and throws on the first absent one, so every public
 * field is non-null once an instance exists.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.seequotev2.R;

/** Typed view references for R.layout.seequotev2_adapter_options_dropdown. */
public final class Seequotev2AdapterOptionsDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView heading;

  /**
   * Reached only through bind, which supplies the already-resolved views.
   */
  private Seequotev2AdapterOptionsDropdownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull Spinner spinner, @NonNull TextView heading) {
    this.rootView = rootView;
    this.title = title;
    this.spinner = spinner;
    this.heading = heading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterOptionsDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, so its XML layout
    // attributes are dropped. Use the three-argument overload with a parent when those attributes
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterOptionsDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seequotev2_adapter_options_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterOptionsDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The lookup's result is cast to the declared Spinner type. A view under R.id.spinner that
      // is not a Spinner therefore fails with ClassCastException here rather than reaching the
      // missing-ID path.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }
      return new Seequotev2AdapterOptionsDropdownBinding((ConstraintLayout) rootView, title, spinner, heading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
