/*
 * Wraps the seequotev2_fragment_hub_wiser layout so callers reach its eight named child views
 * through typed final fields instead of repeated id lookups. inflate builds the view tree from the
 * layout and hands it to bind, and bind can also be called on a tree the caller already holds.
 * bind looks up every required view by id in a single pass and builds the instance only when all
 * of them are present; otherwise it throws, naming the first id it could not find. The instance
 * keeps only these view references, all fixed at construction.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.se.module.seequotev2.R;
import com.se.module.seequotev2.helper.launcher.CustomConstraintLayout;

public final class Seequotev2FragmentHubWiserBinding implements ViewBinding {
  /**
   * Root of the tree, cast to CustomConstraintLayout in bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout constraintSuggestion;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout10;

  @NonNull
  public final TextView seequotev2Textview39;

  @NonNull
  public final TextView seequotev2Textview43;

  @NonNull
  public final TextView seequotev2Textview44;

  @NonNull
  public final CheckBox thermostat;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private Seequotev2FragmentHubWiserBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout constraintSuggestion,
      @NonNull RecyclerView list, @NonNull ConstraintLayout seequotev2Constraintlayout10,
      @NonNull TextView seequotev2Textview39, @NonNull TextView seequotev2Textview43,
      @NonNull TextView seequotev2Textview44, @NonNull CheckBox thermostat) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.constraintSuggestion = constraintSuggestion;
    this.list = list;
    this.seequotev2Constraintlayout10 = seequotev2Constraintlayout10;
    this.seequotev2Textview39 = seequotev2Textview39;
    this.seequotev2Textview43 = seequotev2Textview43;
    this.seequotev2Textview44 = seequotev2Textview44;
    this.thermostat = thermostat;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2FragmentHubWiserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentHubWiserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so the parent only supplies layout parameters; addView below
    // attaches the root only when attachToParent is true, and in that case a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.seequotev2_fragment_hub_wiser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2FragmentHubWiserBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before searching, so a break leaves id holding the
    // view that was missing, and the code after the block turns that id into the error.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.constraint_suggestion;
      ConstraintLayout constraintSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (constraintSuggestion == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout10;
      ConstraintLayout seequotev2Constraintlayout10 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout10 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview39;
      TextView seequotev2Textview39 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview39 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview43;
      TextView seequotev2Textview43 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview43 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview44;
      TextView seequotev2Textview44 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview44 == null) {
        break missingId;
      }

      id = R.id.thermostat;
      CheckBox thermostat = ViewBindings.findChildViewById(rootView, id);
      if (thermostat == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CustomConstraintLayout; a root of another
      // class fails here with ClassCastException even after every lookup has passed.
      return new Seequotev2FragmentHubWiserBinding((CustomConstraintLayout) rootView, chipGroup,
          constraintSuggestion, list, seequotev2Constraintlayout10, seequotev2Textview39,
          seequotev2Textview43, seequotev2Textview44, thermostat);
    }
    // Example: if chip_group and constraint_suggestion are found but list is not, id still holds
    // R.id.list, so the message carries the package:type/entry name of list; later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
