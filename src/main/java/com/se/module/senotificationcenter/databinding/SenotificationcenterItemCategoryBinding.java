/*
 * Wraps the category item layout, whose root is a single TextView, and exposes it both as getRoot
 * and as textviewCategory. inflate creates the view and passes it to bind, which checks only for
 * null and casts.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.se.module.senotificationcenter.R;

public final class SenotificationcenterItemCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textviewCategory;

  private SenotificationcenterItemCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView textviewCategory) {
    this.rootView = rootView;
    this.textviewCategory = textviewCategory;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterItemCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterItemCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.senotificationcenter_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterItemCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made because the root itself is the category text. A root that is not a
    // TextView throws ClassCastException.
    TextView textviewCategory = (TextView) rootView;

    return new SenotificationcenterItemCategoryBinding((TextView) rootView, textviewCategory);
  }
}
