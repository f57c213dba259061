/*
 * Gives typed access to the fourteen required child views of the labels screen layout, covering
 * tabs, pager, selection card and text views, alongside its ConstraintLayout root. The inflate
 * overloads create the view tree from the layout and defer to bind, so every instance comes out of
 * bind's checks. bind resolves the ids in a fixed alphabetical order and fails on the first one
 * absent. Every field is therefore non-null once construction succeeds. Some field names differ
 * from their layout ids, for example btnNext comes from btn_next and viewPager2 comes from
 * view_pager2.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seeasylabel.R;

/**
 * Instances exist only through bind, so all fields reference views inside the same inflated tree
 * as rootView.
 */
public final class SeeasylabelActivityLabelsScreenNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCustomLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final TextView equipmentNameTv;

  @NonNull
  public final ImageView firstDivider;

  @NonNull
  public final TextView iconTv;

  @NonNull
  public final TextView seeasylabelDeleteTv;

  @NonNull
  public final TabLayout seeasylabelTablayout;

  @NonNull
  public final TextView seeasylabelTextview3;

  @NonNull
  public final CardView selectCardView;

  @NonNull
  public final FrameLayout selectedItemCardView;

  @NonNull
  public final ConstraintLayout selectedItemCl;

  @NonNull
  public final TextView unselectTv;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Parameters arrive in the same order bind resolves them, and are stored unchanged.
   */
  private SeeasylabelActivityLabelsScreenNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addCustomLayout, @NonNull Button btnNext,
      @NonNull ConstraintLayout constraint2, @NonNull TextView equipmentNameTv,
      @NonNull ImageView firstDivider, @NonNull TextView iconTv,
      @NonNull TextView seeasylabelDeleteTv, @NonNull TabLayout seeasylabelTablayout,
      @NonNull TextView seeasylabelTextview3, @NonNull CardView selectCardView,
      @NonNull FrameLayout selectedItemCardView, @NonNull ConstraintLayout selectedItemCl,
      @NonNull TextView unselectTv, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.addCustomLayout = addCustomLayout;
    this.btnNext = btnNext;
    this.constraint2 = constraint2;
    this.equipmentNameTv = equipmentNameTv;
    this.firstDivider = firstDivider;
    this.iconTv = iconTv;
    this.seeasylabelDeleteTv = seeasylabelDeleteTv;
    this.seeasylabelTablayout = seeasylabelTablayout;
    this.seeasylabelTextview3 = seeasylabelTextview3;
    this.selectCardView = selectCardView;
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
  public static SeeasylabelActivityLabelsScreenNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the caller must add getRoot to a container or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelActivityLabelsScreenNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attachment to the explicit addView call, which avoids adding the
    // root twice.
    View root = inflater.inflate(R.layout.seeasylabel_activity_labels_screen_new, parent, false);
    // When attachToParent is true, parent is expected to be non-null because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelActivityLabelsScreenNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in this order, so if both btn_next and view_pager2 are absent, the exception
    // names btn_next because it is checked first.
    missingId: {
      id = R.id.addCustomLayout;
      LinearLayout addCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCustomLayout == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case, so a search by field name will not
      // match the layout id.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.firstDivider;
      ImageView firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.iconTv;
      TextView iconTv = ViewBindings.findChildViewById(rootView, id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.seeasylabelDeleteTv;
      TextView seeasylabelDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelDeleteTv == null) {
        break missingId;
      }

      // Typed as TabLayout, so a view with this id of another type would fail the cast inside the
      // lookup rather than yield null.
      id = R.id.seeasylabelTablayout;
      TabLayout seeasylabelTablayout = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTablayout == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview3;
      TextView seeasylabelTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview3 == null) {
        break missingId;
      }

      id = R.id.selectCardView;
      CardView selectCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectCardView == null) {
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

      // The last check; reaching the return below means all fourteen views resolved.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a ConstraintLayout,
      // even after every child is found.
      return new SeeasylabelActivityLabelsScreenNewBinding((ConstraintLayout) rootView,
          addCustomLayout, btnNext, constraint2, equipmentNameTv, firstDivider, iconTv,
          seeasylabelDeleteTv, seeasylabelTablayout, seeasylabelTextview3, selectCardView,
          selectedItemCardView, selectedItemCl, unselectTv, viewPager2);
    }
    // The resource name appears in the message so a failure points straight at the offending
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
