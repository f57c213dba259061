/*
 * Binds R.layout.seequotev2_adapter_options_radio, holding a title TextView and two RadioGroups
 * (radioGroup and radioGroupOne) beside the ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind resolves title, radio_group and radio_group_one in that order, leaving
 * the labeled block at the first null and reporting that ID by resource name.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.seequotev2.R;

/** Typed view references for R.layout.seequotev2_adapter_options_radio. */
public final class Seequotev2AdapterOptionsRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupOne;

  private Seequotev2AdapterOptionsRadioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroupOne) {
    this.rootView = rootView;
    this.title = title;
    this.radioGroup = radioGroup;
    this.radioGroupOne = radioGroupOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterOptionsRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterOptionsRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false during inflation, so attaching happens once, through the addView
    // below. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.seequotev2_adapter_options_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterOptionsRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.radio_group_one;
      RadioGroup radioGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOne == null) {
        break missingId;
      }
      // Reached only when all three lookups return non-null. The cast requires the layout root to
      // be a ConstraintLayout.
      return new Seequotev2AdapterOptionsRadioBinding((ConstraintLayout) rootView, title, radioGroup, radioGroupOne);
    }
    // Example: a layout lacking radio_group_one leaves id equal to R.id.radio_group_one, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
