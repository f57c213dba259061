/*
 * Holds typed references to the views of the seequotev2_fragment_devices layout, whose root is a
 * NestedScrollView and which contains four RecyclerView lists. inflate builds the layout and gives
 * its root to bind. bind looks up nineteen child ids in a fixed order and reuses the root itself
 * as the scroll view field. It calls the private constructor only when every lookup succeeds, so
 * getRoot and seequotev2FragmentDevicesScrollView return the same object. A missing id ends bind
 * with a NullPointerException that names it, so an instance never holds a null view.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;
import com.se.module.seequotev2.helper.launcher.CustomConstraintLayout;

public final class Seequotev2FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView boxesList;

  @NonNull
  public final TextView boxesTitle;

  /**
   * A plain ConstraintLayout here, while constraint11 below is a CustomConstraintLayout. The local
   * variable in bind fixes each type, so if the layout declares a different view class for an id,
   * bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CustomConstraintLayout constraint11;

  @NonNull
  public final ConstraintLayout constraintBoxes;

  @NonNull
  public final ConstraintLayout constraintFramework;

  @NonNull
  public final ConstraintLayout constraintFunction;

  @NonNull
  public final ConstraintLayout constraintWiser;

  @NonNull
  public final RecyclerView frameworkList;

  @NonNull
  public final TextView frameworkTitle;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final TextView functionTitle;

  @NonNull
  public final ConstraintLayout roomStyle;

  /**
   * Filled in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView seequotev2FragmentDevicesScrollView;

  @NonNull
  public final ImageView seequotev2Imageview;

  @NonNull
  public final TextView seequotev2Textview6;

  @NonNull
  public final TextView seequotev2Textview7;

  @NonNull
  public final TextView seequotev2Textview8;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final RecyclerView wiserList;

  private Seequotev2FragmentDevicesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView boxesList, @NonNull TextView boxesTitle,
      @NonNull ConstraintLayout constraint, @NonNull CustomConstraintLayout constraint11,
      @NonNull ConstraintLayout constraintBoxes, @NonNull ConstraintLayout constraintFramework,
      @NonNull ConstraintLayout constraintFunction, @NonNull ConstraintLayout constraintWiser,
      @NonNull RecyclerView frameworkList, @NonNull TextView frameworkTitle,
      @NonNull RecyclerView functionList, @NonNull TextView functionTitle,
      @NonNull ConstraintLayout roomStyle,
      @NonNull NestedScrollView seequotev2FragmentDevicesScrollView,
      @NonNull ImageView seequotev2Imageview, @NonNull TextView seequotev2Textview6,
      @NonNull TextView seequotev2Textview7, @NonNull TextView seequotev2Textview8,
      @NonNull TextView txtAdd, @NonNull RecyclerView wiserList) {
    this.rootView = rootView;
    this.boxesList = boxesList;
    this.boxesTitle = boxesTitle;
    this.constraint = constraint;
    this.constraint11 = constraint11;
    this.constraintBoxes = constraintBoxes;
    this.constraintFramework = constraintFramework;
    this.constraintFunction = constraintFunction;
    this.constraintWiser = constraintWiser;
    this.frameworkList = frameworkList;
    this.frameworkTitle = frameworkTitle;
    this.functionList = functionList;
    this.functionTitle = functionTitle;
    this.roomStyle = roomStyle;
    this.seequotev2FragmentDevicesScrollView = seequotev2FragmentDevicesScrollView;
    this.seequotev2Imageview = seequotev2Imageview;
    this.seequotev2Textview6 = seequotev2Textview6;
    this.seequotev2Textview7 = seequotev2Textview7;
    this.seequotev2Textview8 = seequotev2Textview8;
    this.txtAdd = txtAdd;
    this.wiserList = wiserList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, which the
    // NestedScrollView casts in bind rely on. A given parent only lends layout params here.
    View root = inflater.inflate(R.layout.seequotev2_fragment_devices, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and parent must then be non-null for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2FragmentDevicesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed check breaks here to the throw with id still set to the failing lookup. For
    // example, if boxes_list exists but boxes_title does not, control leaves at the second check
    // with id equal to R.id.boxes_title, and the message names boxes_title. Later ids are not
    // checked in that case.
    missingId: {
      id = R.id.boxes_list;
      RecyclerView boxesList = ViewBindings.findChildViewById(rootView, id);
      if (boxesList == null) {
        break missingId;
      }

      id = R.id.boxes_title;
      TextView boxesTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxesTitle == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_11;
      CustomConstraintLayout constraint11 = ViewBindings.findChildViewById(rootView, id);
      if (constraint11 == null) {
        break missingId;
      }

      id = R.id.constraint_boxes;
      ConstraintLayout constraintBoxes = ViewBindings.findChildViewById(rootView, id);
      if (constraintBoxes == null) {
        break missingId;
      }

      id = R.id.constraint_framework;
      ConstraintLayout constraintFramework = ViewBindings.findChildViewById(rootView, id);
      if (constraintFramework == null) {
        break missingId;
      }

      id = R.id.constraint_function;
      ConstraintLayout constraintFunction = ViewBindings.findChildViewById(rootView, id);
      if (constraintFunction == null) {
        break missingId;
      }

      id = R.id.constraint_wiser;
      ConstraintLayout constraintWiser = ViewBindings.findChildViewById(rootView, id);
      if (constraintWiser == null) {
        break missingId;
      }

      id = R.id.framework_list;
      RecyclerView frameworkList = ViewBindings.findChildViewById(rootView, id);
      if (frameworkList == null) {
        break missingId;
      }

      id = R.id.framework_title;
      TextView frameworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameworkTitle == null) {
        break missingId;
      }

      id = R.id.function_list;
      RecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.function_title;
      TextView functionTitle = ViewBindings.findChildViewById(rootView, id);
      if (functionTitle == null) {
        break missingId;
      }

      id = R.id.roomStyle;
      ConstraintLayout roomStyle = ViewBindings.findChildViewById(rootView, id);
      if (roomStyle == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it has no missing-id check. A root
      // of another type throws ClassCastException here, before the remaining lookups run.
      NestedScrollView seequotev2FragmentDevicesScrollView = (NestedScrollView) rootView;

      id = R.id.seequotev2Imageview;
      ImageView seequotev2Imageview = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Imageview == null) {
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

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.wiser_list;
      RecyclerView wiserList = ViewBindings.findChildViewById(rootView, id);
      if (wiserList == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so this argument and
      // seequotev2FragmentDevicesScrollView are the same view.
      return new Seequotev2FragmentDevicesBinding((NestedScrollView) rootView, boxesList, boxesTitle,
          constraint, constraint11, constraintBoxes, constraintFramework, constraintFunction,
          constraintWiser, frameworkList, frameworkTitle, functionList, functionTitle, roomStyle,
          seequotev2FragmentDevicesScrollView, seequotev2Imageview, seequotev2Textview6,
          seequotev2Textview7, seequotev2Textview8, txtAdd, wiserList);
    }
    // Converts the numeric id of the first missing view into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
