/*
 * Binds a filter list row made of a checkbox and two TextViews, a name and a value, inside a
 * ConstraintLayout. bind resolves the children in order and throws on the first one that is
 * absent. clFilterItem is not a separate child but the root itself, so getRoot and that field
 * return the same view.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;

public final class SesearchItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbFilterCheckbox;

  /**
   * Refers to the same object as rootView; bind sets both from one cast.
   */
  @NonNull
  public final ConstraintLayout clFilterItem;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvFilterValue;

  private SesearchItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbFilterCheckbox, @NonNull ConstraintLayout clFilterItem,
      @NonNull TextView tvFilterName, @NonNull TextView tvFilterValue) {
    this.rootView = rootView;
    this.cbFilterCheckbox = cbFilterCheckbox;
    this.clFilterItem = clFilterItem;
    this.tvFilterName = tvFilterName;
    this.tvFilterValue = tvFilterValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root is returned detached and without parent-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesearch_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchItemFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.cb_filter_checkbox;
      AppCompatCheckBox cbFilterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterCheckbox == null) {
        break missingId;
      }

      // clFilterItem is taken by casting the root rather than by lookup, so it needs no null check
      // and can never cause a break. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the checkbox has already been checked.
      ConstraintLayout clFilterItem = (ConstraintLayout) rootView;

      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_filter_value;
      TextView tvFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValue == null) {
        break missingId;
      }

      return new SesearchItemFilterBinding((ConstraintLayout) rootView, cbFilterCheckbox,
          clFilterItem, tvFilterName, tvFilterValue);
    }
    // If only tv_filter_value is absent, id was last set to R.id.tv_filter_value, and that is the
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
