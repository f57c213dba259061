/*
 * Binds the seeasylabel_activity_customized_room layout to thirteen typed child fields: a button,
 * a nested ConstraintLayout, a NestedScrollView, an EditText, a TextInputLayout, two RecyclerViews
 * and six TextViews. inflate creates the tree detached, attaches it to the parent only on request,
 * and passes the root to bind. bind finds each child under the root by ID in field order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing resource. The root must be a ConstraintLayout.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.se.module.seeasylabel.R;

public final class SeeasylabelActivityCustomizedRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the child fields are public and final, so callers use them directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * seeasylabelEdittexttextpersonname and seeasylabelEdittexttextpersonname1 are looked up by
   * separate IDs as an EditText and a TextInputLayout; the binding does not relate them.
   */
  @NonNull
  public final EditText seeasylabelEdittexttextpersonname;

  @NonNull
  public final TextInputLayout seeasylabelEdittexttextpersonname1;

  /**
   * Held as inflated; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView seeasylabelRecyclerview2;

  @NonNull
  public final RecyclerView seeasylabelRecyclerview3;

  @NonNull
  public final TextView seeasylabelTextview10;

  @NonNull
  public final TextView seeasylabelTextview2;

  @NonNull
  public final TextView seeasylabelTextview4;

  @NonNull
  public final TextView seeasylabelTextview5;

  @NonNull
  public final TextView seeasylabelTextview6;

  @NonNull
  public final TextView seeasylabelTextview7;

  /**
   * The constructor is private, so every instance comes from bind after each view was found.
   */
  private SeeasylabelActivityCustomizedRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull ConstraintLayout constraint2,
      @NonNull NestedScrollView scrollView, @NonNull EditText seeasylabelEdittexttextpersonname,
      @NonNull TextInputLayout seeasylabelEdittexttextpersonname1,
      @NonNull RecyclerView seeasylabelRecyclerview2, @NonNull RecyclerView seeasylabelRecyclerview3,
      @NonNull TextView seeasylabelTextview10, @NonNull TextView seeasylabelTextview2,
      @NonNull TextView seeasylabelTextview4, @NonNull TextView seeasylabelTextview5,
      @NonNull TextView seeasylabelTextview6, @NonNull TextView seeasylabelTextview7) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.constraint2 = constraint2;
    this.scrollView = scrollView;
    this.seeasylabelEdittexttextpersonname = seeasylabelEdittexttextpersonname;
    this.seeasylabelEdittexttextpersonname1 = seeasylabelEdittexttextpersonname1;
    this.seeasylabelRecyclerview2 = seeasylabelRecyclerview2;
    this.seeasylabelRecyclerview3 = seeasylabelRecyclerview3;
    this.seeasylabelTextview10 = seeasylabelTextview10;
    this.seeasylabelTextview2 = seeasylabelTextview2;
    this.seeasylabelTextview4 = seeasylabelTextview4;
    this.seeasylabelTextview5 = seeasylabelTextview5;
    this.seeasylabelTextview6 = seeasylabelTextview6;
    this.seeasylabelTextview7 = seeasylabelTextview7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelActivityCustomizedRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelActivityCustomizedRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root and gives
    // it the parent's layout params.
    View root = inflater.inflate(R.layout.seeasylabel_activity_customized_room, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelActivityCustomizedRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from this block skips the constructor call and goes to the throw, with id holding
    // the ID that failed.
    missingId: {
      // The lookup order decides which ID is reported when several are missing; for example, with
      // both btn_save and scrollView absent, the message names btn_save.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.constraint_2;
      ConstraintLayout constraint2 = ViewBindings.findChildViewById(rootView, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The search covers all views under the root, so views nested inside this scroll view are
      // found too.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seeasylabelEdittexttextpersonname;
      EditText seeasylabelEdittexttextpersonname = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelEdittexttextpersonname == null) {
        break missingId;
      }

      id = R.id.seeasylabelEdittexttextpersonname1;
      // The generic lookup is cast to TextInputLayout on assignment, so a view of another type
      // with this ID raises a ClassCastException.
      TextInputLayout seeasylabelEdittexttextpersonname1 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelEdittexttextpersonname1 == null) {
        break missingId;
      }

      id = R.id.seeasylabelRecyclerview2;
      RecyclerView seeasylabelRecyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelRecyclerview2 == null) {
        break missingId;
      }

      id = R.id.seeasylabelRecyclerview3;
      RecyclerView seeasylabelRecyclerview3 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelRecyclerview3 == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview10;
      TextView seeasylabelTextview10 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview10 == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview2;
      TextView seeasylabelTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview2 == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview4;
      TextView seeasylabelTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview4 == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview5;
      TextView seeasylabelTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview5 == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview6;
      TextView seeasylabelTextview6 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview6 == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview7;
      TextView seeasylabelTextview7 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview7 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast is the final check.
      return new SeeasylabelActivityCustomizedRoomBinding((ConstraintLayout) rootView, btnSave,
          constraint2, scrollView, seeasylabelEdittexttextpersonname, seeasylabelEdittexttextpersonname1,
          seeasylabelRecyclerview2, seeasylabelRecyclerview3, seeasylabelTextview10,
          seeasylabelTextview2, seeasylabelTextview4, seeasylabelTextview5, seeasylabelTextview6,
          seeasylabelTextview7);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
