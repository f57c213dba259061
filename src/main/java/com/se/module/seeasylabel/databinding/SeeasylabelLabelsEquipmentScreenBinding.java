/*
 * Binds the seeasylabel_labels_equipment_screen layout, whose root must be a LinearLayout, to an
 * object exposing its ten required child views as final fields. The inflate overloads create the
 * tree and call bind. bind looks each child up in a fixed order and builds the instance only when
 * all ten are found. Otherwise it throws naming the first missing id.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelLabelsEquipmentScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downArrowFrequentlyUsed;

  @NonNull
  public final TextView downArrowOther;

  @NonNull
  public final TextView equipmentTitle;

  @NonNull
  public final LinearLayout frequentlyUsedEquipment;

  @NonNull
  public final RecyclerView frequentlyUsedEquipmentList;

  @NonNull
  public final LinearLayout frequentlyUsedEquipmentText;

  @NonNull
  public final LinearLayout otherEquipment;

  @NonNull
  public final RecyclerView otherEquipmentList;

  @NonNull
  public final LinearLayout otherEquipmentText;

  @NonNull
  public final Button valid;

  /**
   * Private, so bind is the only way to obtain an instance, and only after every child was found;
   * it only stores its arguments.
   */
  private SeeasylabelLabelsEquipmentScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downArrowFrequentlyUsed, @NonNull TextView downArrowOther,
      @NonNull TextView equipmentTitle, @NonNull LinearLayout frequentlyUsedEquipment,
      @NonNull RecyclerView frequentlyUsedEquipmentList,
      @NonNull LinearLayout frequentlyUsedEquipmentText, @NonNull LinearLayout otherEquipment,
      @NonNull RecyclerView otherEquipmentList, @NonNull LinearLayout otherEquipmentText,
      @NonNull Button valid) {
    this.rootView = rootView;
    this.downArrowFrequentlyUsed = downArrowFrequentlyUsed;
    this.downArrowOther = downArrowOther;
    this.equipmentTitle = equipmentTitle;
    this.frequentlyUsedEquipment = frequentlyUsedEquipment;
    this.frequentlyUsedEquipmentList = frequentlyUsedEquipmentList;
    this.frequentlyUsedEquipmentText = frequentlyUsedEquipmentText;
    this.otherEquipment = otherEquipment;
    this.otherEquipmentList = otherEquipmentList;
    this.otherEquipmentText = otherEquipmentText;
    this.valid = valid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelLabelsEquipmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and leaves it
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelLabelsEquipmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so bind
    // gets the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.seeasylabel_labels_equipment_screen, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelLabelsEquipmentScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because the order is fixed, the error names the earliest absent view; if both
    // other_equipment_list and valid are missing, id still holds R.id.other_equipment_list when
    // the block is left.
    missingId: {
      id = R.id.down_arrow_frequently_used;
      TextView downArrowFrequentlyUsed = ViewBindings.findChildViewById(rootView, id);
      if (downArrowFrequentlyUsed == null) {
        break missingId;
      }

      id = R.id.down_arrow_other;
      TextView downArrowOther = ViewBindings.findChildViewById(rootView, id);
      if (downArrowOther == null) {
        break missingId;
      }

      id = R.id.equipment_title;
      TextView equipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTitle == null) {
        break missingId;
      }

      id = R.id.frequently_used_equipment;
      LinearLayout frequentlyUsedEquipment = ViewBindings.findChildViewById(rootView, id);
      if (frequentlyUsedEquipment == null) {
        break missingId;
      }

      id = R.id.frequently_used_equipment_list;
      RecyclerView frequentlyUsedEquipmentList = ViewBindings.findChildViewById(rootView, id);
      if (frequentlyUsedEquipmentList == null) {
        break missingId;
      }

      id = R.id.frequently_used_equipment_text;
      LinearLayout frequentlyUsedEquipmentText = ViewBindings.findChildViewById(rootView, id);
      if (frequentlyUsedEquipmentText == null) {
        break missingId;
      }

      id = R.id.other_equipment;
      LinearLayout otherEquipment = ViewBindings.findChildViewById(rootView, id);
      if (otherEquipment == null) {
        break missingId;
      }

      id = R.id.other_equipment_list;
      RecyclerView otherEquipmentList = ViewBindings.findChildViewById(rootView, id);
      if (otherEquipmentList == null) {
        break missingId;
      }

      id = R.id.other_equipment_text;
      LinearLayout otherEquipmentText = ViewBindings.findChildViewById(rootView, id);
      if (otherEquipmentText == null) {
        break missingId;
      }

      id = R.id.valid;
      Button valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root of the wrong type therefore throws
      // ClassCastException only when all ten children exist; otherwise the missing-view error
      // comes first.
      return new SeeasylabelLabelsEquipmentScreenBinding((LinearLayout) rootView,
          downArrowFrequentlyUsed, downArrowOther, equipmentTitle, frequentlyUsedEquipment,
          frequentlyUsedEquipmentList, frequentlyUsedEquipmentText, otherEquipment,
          otherEquipmentList, otherEquipmentText, valid);
    }
    // Resolves the id to a name such as <package>:id/valid, so the message names the absent view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
