/*
 * Binds the new-label screen layout, holding twelve required children such as a chip group, pager,
 * selection views and text labels, under a ConstraintLayout root. Each inflate overload builds the
 * tree from the layout and passes it to bind, which resolves the ids in a fixed order. bind throws
 * naming the first absent id, so any instance it returns has every field set. Compared with the
 * labels screen binding in this package, it adds chip_group, names its delete label
 * seeasylabelDeleteTextview, and has no tab layout, divider or select card.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.se.module.seeasylabel.R;

/**
 * Fields are final and assigned only by the private constructor, so a binding always reflects the
 * single tree it was created from.
 */
public final class SeeasylabelActivityNewLabelScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCustomLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final TextView equipmentNameTv;

  @NonNull
  public final TextView iconTv;

  @NonNull
  public final TextView seeasylabelDeleteTextview;

  @NonNull
  public final TextView seeasylabelTextview3;

  @NonNull
  public final FrameLayout selectedItemCardView;

  @NonNull
  public final ConstraintLayout selectedItemCl;

  @NonNull
  public final TextView unselectTv;

  @NonNull
  public final ViewPager2 viewPager2;

  private SeeasylabelActivityNewLabelScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addCustomLayout, @NonNull Button btnNext, @NonNull ChipGroup chipGroup,
      @NonNull ConstraintLayout constraint2, @NonNull TextView equipmentNameTv,
      @NonNull TextView iconTv, @NonNull TextView seeasylabelDeleteTextview,
      @NonNull TextView seeasylabelTextview3, @NonNull FrameLayout selectedItemCardView,
      @NonNull ConstraintLayout selectedItemCl, @NonNull TextView unselectTv,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.addCustomLayout = addCustomLayout;
    this.btnNext = btnNext;
    this.chipGroup = chipGroup;
    this.constraint2 = constraint2;
    this.equipmentNameTv = equipmentNameTv;
    this.iconTv = iconTv;
    this.seeasylabelDeleteTextview = seeasylabelDeleteTextview;
    this.seeasylabelTextview3 = seeasylabelTextview3;
    this.selectedItemCardView = selectedItemCardView;
    this.selectedItemCl = selectedItemCl;
    this.unselectTv = unselectTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelActivityNewLabelScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelActivityNewLabelScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the conditional addView below performs the only attachment.
    View root = inflater.inflate(R.layout.seeasylabel_activity_new_label_screen, parent, false);
    // A true flag with a null parent leads to addView being called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelActivityNewLabelScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported when several are missing; chip_group is
    // checked after btn_next, for example.
    missingId: {
      id = R.id.addCustomLayout;
      LinearLayout addCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCustomLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Resolved as a ChipGroup, and the field name chipGroup is derived from the underscore id
      // chip_group.
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.constraint_2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.equipmentNameTv;
      TextView equipmentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (equipmentNameTv == null) {
        break missingId;
      }

      id = R.id.iconTv;
      TextView iconTv = ViewBindings.findChildViewById(rootView, id);
      if (iconTv == null) {
        break missingId;
      }

      // This id is seeasylabelDeleteTextview, not the seeasylabelDeleteTv id used by the labels
      // screen binding, so the two layouts cannot share lookups for this view.
      id = R.id.seeasylabelDeleteTextview;
      TextView seeasylabelDeleteTextview = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelDeleteTextview == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview3;
      TextView seeasylabelTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview3 == null) {
        break missingId;
      }

      id = R.id.selectedItemCardView;
      FrameLayout selectedItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemCardView == null) {
        break missingId;
      }

      id = R.id.selectedItemCl;
      ConstraintLayout selectedItemCl = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemCl == null) {
        break missingId;
      }

      id = R.id.unselectTv;
      TextView unselectTv = ViewBindings.findChildViewById(rootView, id);
      if (unselectTv == null) {
        break missingId;
      }

      // Final check; passing it means all twelve child views were found.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is done only after all lookups succeed, and it throws
      // ClassCastException if the layout root has another type.
      return new SeeasylabelActivityNewLabelScreenBinding((ConstraintLayout) rootView,
          addCustomLayout, btnNext, chipGroup, constraint2, equipmentNameTv, iconTv,
          seeasylabelDeleteTextview, seeasylabelTextview3, selectedItemCardView, selectedItemCl,
          unselectTv, viewPager2);
    }
    // getResourceName formats the failed id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
