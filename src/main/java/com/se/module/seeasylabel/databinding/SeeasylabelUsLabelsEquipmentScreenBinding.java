/*
 * Holds typed references to the six id-bearing children of the US labels equipment screen, which
 * include a RecyclerView list and a button, under a LinearLayout root. inflate creates the layout
 * and passes it to bind. bind finds each child by id in a fixed order and constructs the holder
 * only when all six are present. The first missing id ends the search and is reported by resource
 * name in a NullPointerException.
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

/**
 * A view binding class for views within the layout seeasylabel_us_labels_equipment_screen.xml.
 */
public final class SeeasylabelUsLabelsEquipmentScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downArrowFrequentlyUsed;

  @NonNull
  public final TextView equipmentTitle;

  @NonNull
  public final LinearLayout frequentlyUsedEquipment;

  @NonNull
  public final RecyclerView frequentlyUsedEquipmentList;

  @NonNull
  public final LinearLayout frequentlyUsedEquipmentText;

  @NonNull
  public final Button valid;

  /**
   * The constructor is private: bind is the only way to create an instance, and it passes only
   * views it has found.
   */
  private SeeasylabelUsLabelsEquipmentScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downArrowFrequentlyUsed, @NonNull TextView equipmentTitle,
      @NonNull LinearLayout frequentlyUsedEquipment,
      @NonNull RecyclerView frequentlyUsedEquipmentList,
      @NonNull LinearLayout frequentlyUsedEquipmentText, @NonNull Button valid) {
    this.rootView = rootView;
    this.downArrowFrequentlyUsed = downArrowFrequentlyUsed;
    this.equipmentTitle = equipmentTitle;
    this.frequentlyUsedEquipment = frequentlyUsedEquipment;
    this.frequentlyUsedEquipmentList = frequentlyUsedEquipmentList;
    this.frequentlyUsedEquipmentText = frequentlyUsedEquipmentText;
    this.valid = valid;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelUsLabelsEquipmentScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelUsLabelsEquipmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing false makes inflate return the layout's own
    // root, which bind searches and casts.
    View root = inflater.inflate(R.layout.seeasylabel_us_labels_equipment_screen, parent, false);
    if (attachToParent) {
      // Adding here rather than through inflate keeps root as the layout root. A true
      // attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelUsLabelsEquipmentScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and the first null stops them, so only one missing id is ever
    // reported even when several are absent.
    missingId: {
      id = R.id.down_arrow_frequently_used;
      TextView downArrowFrequentlyUsed = ViewBindings.findChildViewById(rootView, id);
      if (downArrowFrequentlyUsed == null) {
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
      // This lookup is typed. If a view with this id has another class, the assignment throws
      // ClassCastException instead of breaking out.
      RecyclerView frequentlyUsedEquipmentList = ViewBindings.findChildViewById(rootView, id);
      if (frequentlyUsedEquipmentList == null) {
        break missingId;
      }

      id = R.id.frequently_used_equipment_text;
      LinearLayout frequentlyUsedEquipmentText = ViewBindings.findChildViewById(rootView, id);
      if (frequentlyUsedEquipmentText == null) {
        break missingId;
      }

      id = R.id.valid;
      Button valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new SeeasylabelUsLabelsEquipmentScreenBinding((LinearLayout) rootView,
          downArrowFrequentlyUsed, equipmentTitle, frequentlyUsedEquipment,
          frequentlyUsedEquipmentList, frequentlyUsedEquipmentText, valid);
    }
    // Builds the message from the resource name, for example com.se.module.seeasylabel:id/valid
    // when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
