/*
 * Binds the item-overview layout by inflating it, then finding its edit button and two text views
 * by id and keeping them with the root. Both inflate overloads pass through bind. bind checks the
 * views in a fixed order and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.seeasylabel.R;
import com.se.module.seeasylabel.view.GenericIconButton;

public final class SeeasylabelGenericItemOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericIconButton btnStartEdition;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private SeeasylabelGenericItemOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull GenericIconButton btnStartEdition, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnStartEdition = btnStartEdition;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelGenericItemOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelGenericItemOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is the layout itself, not the parent. Adding it
    // by hand afterwards means a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.seeasylabel_generic_item_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelGenericItemOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that failed. With the
    // button present and description absent, the message names description and title is never
    // searched.
    missingId: {
      id = R.id.btn_start_edition;
      // The assignment casts the found view, so the view under btn_start_edition must be a
      // GenericIconButton or a subclass, or a ClassCastException follows.
      GenericIconButton btnStartEdition = ViewBindings.findChildViewById(rootView, id);
      if (btnStartEdition == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SeeasylabelGenericItemOverviewBinding((ConstraintLayout) rootView, btnStartEdition, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
