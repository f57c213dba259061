/*
 * Exposes a Space and the two TextViews seequotev2Textview48 and seequotev2Textview49 under the
 * ConstraintLayout root of the seequotev2_adapter_function_group_sub_row_one layout. inflate feeds
 * bind, which looks up the three ids in order and either wraps them or throws NullPointerException
 * naming the first one that is absent.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2AdapterFunctionGroupSubRowOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space only takes up room and draws nothing, yet bind still requires it, so removing it from
   * the layout makes every bind call throw.
   */
  @NonNull
  public final Space seequotev2Space;

  @NonNull
  public final TextView seequotev2Textview48;

  @NonNull
  public final TextView seequotev2Textview49;

  private Seequotev2AdapterFunctionGroupSubRowOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space seequotev2Space, @NonNull TextView seequotev2Textview48,
      @NonNull TextView seequotev2Textview49) {
    this.rootView = rootView;
    this.seequotev2Space = seequotev2Space;
    this.seequotev2Textview48 = seequotev2Textview48;
    this.seequotev2Textview49 = seequotev2Textview49;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterFunctionGroupSubRowOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterFunctionGroupSubRowOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; parent, when given, only shapes
    // the root's layout params, and addView attaches the root if asked.
    View root = inflater.inflate(R.layout.seequotev2_adapter_function_group_sub_row_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterFunctionGroupSubRowOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the Space is absent, bind stops here and reports seequotev2Space, even when both text
      // views exist.
      id = R.id.seequotev2Space;
      Space seequotev2Space = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Space == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview48;
      TextView seequotev2Textview48 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview48 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview49;
      TextView seequotev2Textview49 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview49 == null) {
        break missingId;
      }

      // Returns only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new Seequotev2AdapterFunctionGroupSubRowOneBinding((ConstraintLayout) rootView,
          seequotev2Space, seequotev2Textview48, seequotev2Textview49);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
