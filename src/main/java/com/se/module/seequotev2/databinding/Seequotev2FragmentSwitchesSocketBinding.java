/*
 * Inflates or wraps the seequotev2_fragment_switches_socket layout and exposes its root
 * NestedScrollView plus seventeen child views as final typed fields. Callers use either inflate
 * overload, and both end in bind, or they call bind directly on a view tree they already hold.
 * Bind looks up every required child by id in a fixed order. It either returns a fully populated
 * instance or throws on the first id it cannot find, so a returned binding never holds a null
 * field. The instance keeps no other state, and its fields never change after construction.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.se.module.seequotev2.R;
import com.se.module.seequotev2.helper.launcher.CustomConstraintLayout;

public final class Seequotev2FragmentSwitchesSocketBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, so callers see
   * it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RelativeLayout housingStyle;

  @NonNull
  public final TextView manualShutter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomConstraintLayout seequotev2Constraintlayout4;

  @NonNull
  public final CustomConstraintLayout seequotev2Constraintlayout5;

  @NonNull
  public final CustomConstraintLayout seequotev2Constraintlayout6;

  @NonNull
  public final ImageView seequotev2Imageview;

  @NonNull
  public final TextView seequotev2Textview10;

  @NonNull
  public final TextView seequotev2Textview6;

  @NonNull
  public final TextView seequotev2Textview7;

  @NonNull
  public final TextView seequotev2Textview8;

  @NonNull
  public final TextView seequotev2Textview9;

  @NonNull
  public final SwitchCompat toggleManualShutter;

  @NonNull
  public final SwitchCompat toggleSmartHome;

  @NonNull
  public final TextView txtAddRoom;

  @NonNull
  public final TextView txtRoomsTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private Seequotev2FragmentSwitchesSocketBinding(@NonNull NestedScrollView rootView,
      @NonNull ChipGroup chipGroup, @NonNull RelativeLayout housingStyle,
      @NonNull TextView manualShutter, @NonNull RecyclerView recyclerView,
      @NonNull CustomConstraintLayout seequotev2Constraintlayout4,
      @NonNull CustomConstraintLayout seequotev2Constraintlayout5,
      @NonNull CustomConstraintLayout seequotev2Constraintlayout6,
      @NonNull ImageView seequotev2Imageview, @NonNull TextView seequotev2Textview10,
      @NonNull TextView seequotev2Textview6, @NonNull TextView seequotev2Textview7,
      @NonNull TextView seequotev2Textview8, @NonNull TextView seequotev2Textview9,
      @NonNull SwitchCompat toggleManualShutter, @NonNull SwitchCompat toggleSmartHome,
      @NonNull TextView txtAddRoom, @NonNull TextView txtRoomsTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.housingStyle = housingStyle;
    this.manualShutter = manualShutter;
    this.recyclerView = recyclerView;
    this.seequotev2Constraintlayout4 = seequotev2Constraintlayout4;
    this.seequotev2Constraintlayout5 = seequotev2Constraintlayout5;
    this.seequotev2Constraintlayout6 = seequotev2Constraintlayout6;
    this.seequotev2Imageview = seequotev2Imageview;
    this.seequotev2Textview10 = seequotev2Textview10;
    this.seequotev2Textview6 = seequotev2Textview6;
    this.seequotev2Textview7 = seequotev2Textview7;
    this.seequotev2Textview8 = seequotev2Textview8;
    this.seequotev2Textview9 = seequotev2Textview9;
    this.toggleManualShutter = toggleManualShutter;
    this.toggleSmartHome = toggleSmartHome;
    this.txtAddRoom = txtAddRoom;
    this.txtRoomsTitle = txtRoomsTitle;
  }

  /**
   * Returns the same NestedScrollView passed to the constructor, typed more narrowly than the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * for the caller to add.
   */
  @NonNull
  public static Seequotev2FragmentSwitchesSocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentSwitchesSocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the explicit addView below. Inflating with attachment would
    // return parent instead of the layout's own top view, and bind needs that top view.
    View root = inflater.inflate(R.layout.seequotev2_fragment_switches_socket, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so callers
    // that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child still throws even though root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a NestedScrollView containing all seventeen ids; it does
   * not inflate anything itself.
   */
  @NonNull
  public static Seequotev2FragmentSwitchesSocketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label shares its name with the String declared after the block, which compiles because
    // Java keeps labels and variables in separate namespaces. Any break leaves the block with id
    // still set to the lookup that failed.
    missingId: {
      // id is written before each lookup so the failure path can name exactly which view was
      // absent. The lookups run in this order, so only the first missing id is reported.
      id = R.id.chip_group;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // the id is not present. The generic return type is inferred from the variable, so a view of
      // a different class under this id fails here with ClassCastException.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.housingStyle;
      RelativeLayout housingStyle = ViewBindings.findChildViewById(rootView, id);
      if (housingStyle == null) {
        break missingId;
      }

      id = R.id.manualShutter;
      TextView manualShutter = ViewBindings.findChildViewById(rootView, id);
      if (manualShutter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout4;
      CustomConstraintLayout seequotev2Constraintlayout4 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout4 == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout5;
      CustomConstraintLayout seequotev2Constraintlayout5 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout5 == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout6;
      CustomConstraintLayout seequotev2Constraintlayout6 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout6 == null) {
        break missingId;
      }

      id = R.id.seequotev2Imageview;
      ImageView seequotev2Imageview = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Imageview == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview10;
      TextView seequotev2Textview10 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview10 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview6;
      TextView seequotev2Textview6 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview6 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview7;
      TextView seequotev2Textview7 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview7 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview8;
      TextView seequotev2Textview8 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview8 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview9;
      TextView seequotev2Textview9 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview9 == null) {
        break missingId;
      }

      id = R.id.toggle_manual_shutter;
      SwitchCompat toggleManualShutter = ViewBindings.findChildViewById(rootView, id);
      if (toggleManualShutter == null) {
        break missingId;
      }

      id = R.id.toggle_smart_home;
      SwitchCompat toggleSmartHome = ViewBindings.findChildViewById(rootView, id);
      if (toggleSmartHome == null) {
        break missingId;
      }

      id = R.id.txt_add_room;
      TextView txtAddRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtAddRoom == null) {
        break missingId;
      }

      id = R.id.txt_rooms_title;
      TextView txtRoomsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomsTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a NestedScrollView.
      return new Seequotev2FragmentSwitchesSocketBinding((NestedScrollView) rootView, chipGroup,
          housingStyle, manualShutter, recyclerView, seequotev2Constraintlayout4,
          seequotev2Constraintlayout5, seequotev2Constraintlayout6, seequotev2Imageview,
          seequotev2Textview10, seequotev2Textview6, seequotev2Textview7, seequotev2Textview8,
          seequotev2Textview9, toggleManualShutter, toggleSmartHome, txtAddRoom, txtRoomsTitle);
    }
    // getResourceName returns the full package:type/entry form, so a layout without txt_add_room
    // produces a message ending in :id/txt_add_room.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
