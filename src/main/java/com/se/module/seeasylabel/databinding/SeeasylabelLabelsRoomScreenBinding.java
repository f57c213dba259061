/*
 * Binds the seeasylabel_labels_room_screen layout, whose root must be a LinearLayout, to an object
 * holding its ten required child views in final fields. The inflate overloads build the tree and
 * hand its root to bind. bind finds each child by id in a fixed order and constructs the instance
 * only when every one is present. Otherwise it throws naming the first id that was missing.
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

public final class SeeasylabelLabelsRoomScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downArrowFrequent;

  @NonNull
  public final TextView downArrowOther;

  @NonNull
  public final LinearLayout frequentRoom;

  @NonNull
  public final LinearLayout frequentRoomText;

  @NonNull
  public final LinearLayout otherRoom;

  @NonNull
  public final LinearLayout otherRoomText;

  @NonNull
  public final RecyclerView recyclerViewOtherRooms;

  @NonNull
  public final RecyclerView recyclerViewRooms;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final Button valid;

  /**
   * Private, so an instance exists only after bind has found every child; it only stores its
   * arguments.
   */
  private SeeasylabelLabelsRoomScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downArrowFrequent, @NonNull TextView downArrowOther,
      @NonNull LinearLayout frequentRoom, @NonNull LinearLayout frequentRoomText,
      @NonNull LinearLayout otherRoom, @NonNull LinearLayout otherRoomText,
      @NonNull RecyclerView recyclerViewOtherRooms, @NonNull RecyclerView recyclerViewRooms,
      @NonNull TextView roomTitle, @NonNull Button valid) {
    this.rootView = rootView;
    this.downArrowFrequent = downArrowFrequent;
    this.downArrowOther = downArrowOther;
    this.frequentRoom = frequentRoom;
    this.frequentRoomText = frequentRoomText;
    this.otherRoom = otherRoom;
    this.otherRoomText = otherRoomText;
    this.recyclerViewOtherRooms = recyclerViewOtherRooms;
    this.recyclerViewRooms = recyclerViewRooms;
    this.roomTitle = roomTitle;
    this.valid = valid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelLabelsRoomScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to make the root's layout params from, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelLabelsRoomScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so bind receives this layout's root rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.seeasylabel_labels_room_screen, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelLabelsRoomScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The fixed order decides which id is reported; recyclerView_otherRooms is tried before
    // recyclerView_rooms, so if both are absent the message names the first.
    missingId: {
      id = R.id.down_arrow_frequent;
      TextView downArrowFrequent = ViewBindings.findChildViewById(rootView, id);
      if (downArrowFrequent == null) {
        break missingId;
      }

      id = R.id.down_arrow_other;
      TextView downArrowOther = ViewBindings.findChildViewById(rootView, id);
      if (downArrowOther == null) {
        break missingId;
      }

      id = R.id.frequent_room;
      LinearLayout frequentRoom = ViewBindings.findChildViewById(rootView, id);
      if (frequentRoom == null) {
        break missingId;
      }

      id = R.id.frequent_room_text;
      LinearLayout frequentRoomText = ViewBindings.findChildViewById(rootView, id);
      if (frequentRoomText == null) {
        break missingId;
      }

      id = R.id.other_room;
      LinearLayout otherRoom = ViewBindings.findChildViewById(rootView, id);
      if (otherRoom == null) {
        break missingId;
      }

      id = R.id.other_room_text;
      LinearLayout otherRoomText = ViewBindings.findChildViewById(rootView, id);
      if (otherRoomText == null) {
        break missingId;
      }

      id = R.id.recyclerView_otherRooms;
      RecyclerView recyclerViewOtherRooms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherRooms == null) {
        break missingId;
      }

      id = R.id.recyclerView_rooms;
      RecyclerView recyclerViewRooms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRooms == null) {
        break missingId;
      }

      id = R.id.room_title;
      TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.valid;
      Button valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a wrong root type shows up as
      // ClassCastException only when the children exist.
      return new SeeasylabelLabelsRoomScreenBinding((LinearLayout) rootView, downArrowFrequent,
          downArrowOther, frequentRoom, frequentRoomText, otherRoom, otherRoomText,
          recyclerViewOtherRooms, recyclerViewRooms, roomTitle, valid);
    }
    // Converts the id to its resource name, such as <package>:id/room_title, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
