/*
 * View binding for the filter row: inflate builds the view tree and bind looks up the three
 * required children by id, then wraps them with the root in a holder of final fields. Every lookup
 * either succeeds or ends in one exception that names the missing id, so a returned binding has
 * non-null fields.
 */
package com.se.module.seelectricianlearning.databinding;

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

import com.se.module.seelectricianlearning.R;

public final class SeelectricianlearningFilterRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clearFilterCl;

  @NonNull
  public final ImageView clearFilterIv;

  @NonNull
  public final TextView filterTv;

  private SeelectricianlearningFilterRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clearFilterCl, @NonNull ImageView clearFilterIv,
      @NonNull TextView filterTv) {
    this.rootView = rootView;
    this.clearFilterCl = clearFilterCl;
    this.clearFilterIv = clearFilterIv;
    this.filterTv = filterTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianlearningFilterRowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianlearningFilterRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply; attachToParent true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.seelectricianlearning_filter_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianlearningFilterRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found.
    missingId: {
      id = R.id.clear_filter_cl;
      ConstraintLayout clearFilterCl = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterCl == null) {
        break missingId;
      }

      id = R.id.clear_filter_iv;
      ImageView clearFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterIv == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type would throw
      // ClassCastException here.
      return new SeelectricianlearningFilterRowItemBinding((ConstraintLayout) rootView,
          clearFilterCl, clearFilterIv, filterTv);
    }
    // Reached only through a break; the resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
