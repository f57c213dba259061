/*
 * Binds the unit details list item, whose root is a CardView, to seventeen typed fields. The
 * fields cover both leaf widgets and the container layouts that group them. inflate builds the
 * tree and delegates to bind. bind resolves each child by id in declaration order and returns a
 * fully populated instance. If any id is absent, bind stops at the first gap and throws a
 * NullPointerException that carries that id's resource name. There is no setter and every field is
 * final, so the references are fixed for the life of the instance.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutItemUnitDetailsListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a CardView, the concrete type that bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView box;

  @NonNull
  public final TextView boxid;

  @NonNull
  public final ImageButton imgBtnExpandCollapse;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemNumber2;

  /**
   * Container fields keep the concrete layout class used in the tree, either RelativeLayout or
   * LinearLayout. If the layout changes a container's class, the matching field type here has to
   * change with it.
   */
  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layoutExpandCollapse;

  @NonNull
  public final LinearLayout layoutMaterialDetails;

  @NonNull
  public final RelativeLayout layoutMaterialOne;

  @NonNull
  public final RelativeLayout layoutMaterialTwo;

  @NonNull
  public final TextView quantity1;

  @NonNull
  public final TextView quantity2;

  @NonNull
  public final TextView seeAction;

  @NonNull
  public final TextView txtMaterialDes1;

  @NonNull
  public final TextView txtMaterialDes2;

  @NonNull
  public final TextView txtStatus;

  /**
   * Kept as a plain View, since only View methods are needed for it here.
   */
  @NonNull
  public final View viewLine;

  /**
   * Argument order must match the call at the end of bind, because most parameters share the type
   * TextView or RelativeLayout. Swapping two of them would still compile but would bind the wrong
   * views.
   */
  private SedeliverynoteLayoutItemUnitDetailsListBinding(@NonNull CardView rootView,
      @NonNull ImageView box, @NonNull TextView boxid, @NonNull ImageButton imgBtnExpandCollapse,
      @NonNull TextView itemNumber, @NonNull TextView itemNumber2, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layoutExpandCollapse, @NonNull LinearLayout layoutMaterialDetails,
      @NonNull RelativeLayout layoutMaterialOne, @NonNull RelativeLayout layoutMaterialTwo,
      @NonNull TextView quantity1, @NonNull TextView quantity2, @NonNull TextView seeAction,
      @NonNull TextView txtMaterialDes1, @NonNull TextView txtMaterialDes2,
      @NonNull TextView txtStatus, @NonNull View viewLine) {
    this.rootView = rootView;
    this.box = box;
    this.boxid = boxid;
    this.imgBtnExpandCollapse = imgBtnExpandCollapse;
    this.itemNumber = itemNumber;
    this.itemNumber2 = itemNumber2;
    this.layout2 = layout2;
    this.layoutExpandCollapse = layoutExpandCollapse;
    this.layoutMaterialDetails = layoutMaterialDetails;
    this.layoutMaterialOne = layoutMaterialOne;
    this.layoutMaterialTwo = layoutMaterialTwo;
    this.quantity1 = quantity1;
    this.quantity2 = quantity2;
    this.seeAction = seeAction;
    this.txtMaterialDes1 = txtMaterialDes1;
    this.txtMaterialDes2 = txtMaterialDes2;
    this.txtStatus = txtStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Same object bind was given; getRoot adds no wrapping or copying.
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutItemUnitDetailsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutItemUnitDetailsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. Passing true
    // would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_item_unit_details_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutItemUnitDetailsListBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.box;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // with this id but of another class throws a ClassCastException here rather than reaching
      // the missing-id error.
      ImageView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.boxid;
      TextView boxid = ViewBindings.findChildViewById(rootView, id);
      if (boxid == null) {
        break missingId;
      }

      id = R.id.img_btn_expand_collapse;
      ImageButton imgBtnExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnExpandCollapse == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent only the first, in this
      // sequence, appears in the exception.
      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.item_number2;
      TextView itemNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber2 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_expand_collapse;
      RelativeLayout layoutExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandCollapse == null) {
        break missingId;
      }

      id = R.id.layout_material_details;
      LinearLayout layoutMaterialDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialDetails == null) {
        break missingId;
      }

      id = R.id.layout_material_one;
      RelativeLayout layoutMaterialOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialOne == null) {
        break missingId;
      }

      id = R.id.layout_material_two;
      RelativeLayout layoutMaterialTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialTwo == null) {
        break missingId;
      }

      id = R.id.quantity1;
      TextView quantity1 = ViewBindings.findChildViewById(rootView, id);
      if (quantity1 == null) {
        break missingId;
      }

      id = R.id.quantity2;
      TextView quantity2 = ViewBindings.findChildViewById(rootView, id);
      if (quantity2 == null) {
        break missingId;
      }

      id = R.id.see_action;
      TextView seeAction = ViewBindings.findChildViewById(rootView, id);
      if (seeAction == null) {
        break missingId;
      }

      id = R.id.txt_material_des1;
      TextView txtMaterialDes1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMaterialDes1 == null) {
        break missingId;
      }

      id = R.id.txt_material_des2;
      TextView txtMaterialDes2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMaterialDes2 == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to CardView only after all seventeen lookups succeed. A wrong root type
      // therefore fails after a complete search rather than at the start.
      return new SedeliverynoteLayoutItemUnitDetailsListBinding((CardView) rootView, box, boxid,
          imgBtnExpandCollapse, itemNumber, itemNumber2, layout2, layoutExpandCollapse,
          layoutMaterialDetails, layoutMaterialOne, layoutMaterialTwo, quantity1, quantity2,
          seeAction, txtMaterialDes1, txtMaterialDes2, txtStatus, viewLine);
    }
    // Only a break from the labelled block reaches here, so id is always the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
