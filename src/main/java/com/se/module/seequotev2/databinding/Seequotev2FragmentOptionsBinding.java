/*
 * Binds the seequotev2_fragment_options layout, whose root is a NestedScrollView, to typed fields
 * for a container, a list and three text views. inflate builds the tree and delegates to bind,
 * which looks up each child by id and either returns a complete binding or throws, naming the
 * first id it could not find. The root is exposed twice: through getRoot and as
 * seequotev2OptionNestedScrollView.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;
import com.se.module.seequotev2.helper.launcher.CustomConstraintLayout;

public final class Seequotev2FragmentOptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomConstraintLayout constraint;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object as rootView: bind takes it from the cast root instead of searching by id, so this
   * view is never reported as missing.
   */
  @NonNull
  public final NestedScrollView seequotev2OptionNestedScrollView;

  @NonNull
  public final TextView seequotev2Textview50;

  @NonNull
  public final TextView seequotev2Textview53;

  @NonNull
  public final TextView seequotev2Textview54;

  private Seequotev2FragmentOptionsBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomConstraintLayout constraint, @NonNull RecyclerView list,
      @NonNull NestedScrollView seequotev2OptionNestedScrollView,
      @NonNull TextView seequotev2Textview50, @NonNull TextView seequotev2Textview53,
      @NonNull TextView seequotev2Textview54) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.list = list;
    this.seequotev2OptionNestedScrollView = seequotev2OptionNestedScrollView;
    this.seequotev2Textview50 = seequotev2Textview50;
    this.seequotev2Textview53 = seequotev2Textview53;
    this.seequotev2Textview54 = seequotev2Textview54;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does that only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.seequotev2_fragment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2FragmentOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraint;
      // The lookup result is assigned to a CustomConstraintLayout, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      CustomConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // No id is set for this step, so if a later lookup fails, the error names that later view
      // and never this one.
      NestedScrollView seequotev2OptionNestedScrollView = (NestedScrollView) rootView;

      id = R.id.seequotev2Textview50;
      TextView seequotev2Textview50 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview50 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview53;
      TextView seequotev2Textview53 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview53 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview54;
      TextView seequotev2Textview54 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview54 == null) {
        break missingId;
      }

      return new Seequotev2FragmentOptionsBinding((NestedScrollView) rootView, constraint, list,
          seequotev2OptionNestedScrollView, seequotev2Textview50, seequotev2Textview53,
          seequotev2Textview54);
    }
    // Reached only through a break. For example, if constraint is found but list is not, id is
    // R.id.list and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
