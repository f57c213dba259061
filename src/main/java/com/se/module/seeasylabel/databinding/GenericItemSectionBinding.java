/*
 * Binds the generic_item_section layout. electricTab, electricTabContainer and electricTabText are
 * found by ID under the root, and the root ConstraintLayout itself is exposed as both rootView and
 * usSavedGridLayout. inflate builds the tree detached, attaches it only when requested and passes
 * the root to bind. bind fails with a NullPointerException naming the first of the three IDs it
 * cannot find.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class GenericItemSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView electricTab;

  @NonNull
  public final RelativeLayout electricTabContainer;

  @NonNull
  public final TextView electricTabText;

  @NonNull
  public final ConstraintLayout usSavedGridLayout;

  private GenericItemSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView electricTab, @NonNull RelativeLayout electricTabContainer,
      @NonNull TextView electricTabText, @NonNull ConstraintLayout usSavedGridLayout) {
    this.rootView = rootView;
    this.electricTab = electricTab;
    this.electricTabContainer = electricTabContainer;
    this.electricTabText = electricTabText;
    this.usSavedGridLayout = usSavedGridLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root while
    // giving it the parent's layout params.
    View root = inflater.inflate(R.layout.generic_item_section, parent, false);
    // A null parent combined with a true flag throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericItemSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order; a break leaves id set to the missing ID for the message
    // after the block.
    missingId: {
      id = R.id.electric_tab;
      TextView electricTab = ViewBindings.findChildViewById(rootView, id);
      if (electricTab == null) {
        break missingId;
      }

      id = R.id.electric_tab_container;
      RelativeLayout electricTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (electricTabContainer == null) {
        break missingId;
      }

      id = R.id.electric_tab_text;
      TextView electricTabText = ViewBindings.findChildViewById(rootView, id);
      if (electricTabText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type would raise a ClassCastException.
      ConstraintLayout usSavedGridLayout = (ConstraintLayout) rootView;

      return new GenericItemSectionBinding((ConstraintLayout) rootView, electricTab,
          electricTabContainer, electricTabText, usSavedGridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
