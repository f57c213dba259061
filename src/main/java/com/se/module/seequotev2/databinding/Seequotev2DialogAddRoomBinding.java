/*
 * Binds the add room dialog layout, which holds a RecyclerView, an inner constraint layout and two
 * text views under a ConstraintLayout root. bind resolves them by id in the order recycler_view,
 * seequotev2Constraintlayout7, seequotev2Textview19, txt_close. The first absent view ends the
 * lookups, and its id goes into the thrown message. Both inflate overloads hand their root to
 * bind; the one-argument form passes a null parent and no attach.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogAddRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout7;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView txtClose;

  private Seequotev2DialogAddRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout seequotev2Constraintlayout7,
      @NonNull TextView seequotev2Textview19, @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seequotev2Constraintlayout7 = seequotev2Constraintlayout7;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root, not parent, is what bind receives. Attaching is left
    // to the caller's flag below.
    View root = inflater.inflate(R.layout.seequotev2_dialog_add_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogAddRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // findChildViewById searches the descendants of the root but never matches the root itself.
      // It returns null when nothing has the id, which is what the check below relies on.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout7;
      ConstraintLayout seequotev2Constraintlayout7 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout7 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview19;
      TextView seequotev2Textview19 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview19 == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException after
      // all four lookups have already succeeded.
      return new Seequotev2DialogAddRoomBinding((ConstraintLayout) rootView, recyclerView,
          seequotev2Constraintlayout7, seequotev2Textview19, txtClose);
    }
    // getResourceName yields the full package:type/entry name of the first id that failed, and
    // that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
