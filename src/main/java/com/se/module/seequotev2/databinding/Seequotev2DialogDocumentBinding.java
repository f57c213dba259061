/*
 * Builds a typed holder for the views of the seequotev2_dialog_document layout, so callers reach
 * each child through a final field instead of repeated id lookups. Both inflate methods inflate
 * the layout and pass its root to bind, and bind can also be called directly on a root that was
 * inflated elsewhere. bind resolves all thirteen required children or throws, so any instance it
 * returns has every field set.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogDocumentBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with a ClassCastException once all lookups
   * pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public child fields are final and non-null once an instance exists, because the private
   * constructor is reached only from bind after every lookup has returned a view.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView save;

  @NonNull
  public final Button seequotev2Button1;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout7;

  @NonNull
  public final TextView seequotev2Textview13;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView seequotev2Textview2;

  @NonNull
  public final TextView seequotev2Textview3;

  @NonNull
  public final ConstraintLayout shareAll;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final ConstraintLayout viewAll;

  private Seequotev2DialogDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView save, @NonNull Button seequotev2Button1,
      @NonNull ConstraintLayout seequotev2Constraintlayout7,
      @NonNull TextView seequotev2Textview13, @NonNull TextView seequotev2Textview19,
      @NonNull TextView seequotev2Textview2, @NonNull TextView seequotev2Textview3,
      @NonNull ConstraintLayout shareAll, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView txtClose,
      @NonNull ConstraintLayout viewAll) {
    this.rootView = rootView;
    this.list = list;
    this.save = save;
    this.seequotev2Button1 = seequotev2Button1;
    this.seequotev2Constraintlayout7 = seequotev2Constraintlayout7;
    this.seequotev2Textview13 = seequotev2Textview13;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.seequotev2Textview2 = seequotev2Textview2;
    this.seequotev2Textview3 = seequotev2Textview3;
    this.shareAll = shareAll;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.txtClose = txtClose;
    this.viewAll = viewAll;
  }

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent and no attaching, so the caller must place the returned root in a
 * hierarchy itself.
 */
@NonNull
public static Seequotev2DialogDocumentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static Seequotev2DialogDocumentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
  // what bind needs; parent, when given, still supplies layout parameters for that root.
  View root = inflater.inflate(R.layout.seequotev2_dialog_document, parent, false);
  // A true attachToParent needs a non-null parent, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static Seequotev2DialogDocumentBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing one is reported by name.
  int id;
  // Every failed lookup breaks out past the return to the throw, with id still holding the id just
  // tried; the order of the checks decides which id is reported when several are missing.
  missingId: {
    // The search runs beneath rootView, not on rootView itself. Field names come from the ids, so
    // txt_close becomes txtClose.
    id = R.id.list;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      break missingId;
    }

    id = R.id.save;
    TextView save = ViewBindings.findChildViewById(rootView, id);
    if (save == null) {
      break missingId;
    }

    id = R.id.seequotev2Button1;
    Button seequotev2Button1 = ViewBindings.findChildViewById(rootView, id);
    if (seequotev2Button1 == null) {
      break missingId;
    }

    id = R.id.seequotev2Constraintlayout7;
    ConstraintLayout seequotev2Constraintlayout7 = ViewBindings.findChildViewById(rootView, id);
    if (seequotev2Constraintlayout7 == null) {
      break missingId;
    }

    id = R.id.seequotev2Textview13;
    TextView seequotev2Textview13 = ViewBindings.findChildViewById(rootView, id);
    if (seequotev2Textview13 == null) {
      break missingId;
    }

    id = R.id.seequotev2Textview19;
    TextView seequotev2Textview19 = ViewBindings.findChildViewById(rootView, id);
    if (seequotev2Textview19 == null) {
      break missingId;
    }

    id = R.id.seequotev2Textview2;
    TextView seequotev2Textview2 = ViewBindings.findChildViewById(rootView, id);
    if (seequotev2Textview2 == null) {
      break missingId;
    }

    id = R.id.seequotev2Textview3;
    TextView seequotev2Textview3 = ViewBindings.findChildViewById(rootView, id);
    if (seequotev2Textview3 == null) {
      break missingId;
    }

    id = R.id.shareAll;
    ConstraintLayout shareAll = ViewBindings.findChildViewById(rootView, id);
    if (shareAll == null) {
      break missingId;
    }

    id = R.id.textView10;
    TextView textView10 = ViewBindings.findChildViewById(rootView, id);
    if (textView10 == null) {
      break missingId;
    }

    id = R.id.textView11;
    TextView textView11 = ViewBindings.findChildViewById(rootView, id);
    if (textView11 == null) {
      break missingId;
    }

    id = R.id.txt_close;
    TextView txtClose = ViewBindings.findChildViewById(rootView, id);
    if (txtClose == null) {
      break missingId;
    }

    id = R.id.viewAll;
    ConstraintLayout viewAll = ViewBindings.findChildViewById(rootView, id);
    if (viewAll == null) {
      break missingId;
    }

    return new Seequotev2DialogDocumentBinding((ConstraintLayout) rootView, list, save,
        seequotev2Button1, seequotev2Constraintlayout7, seequotev2Textview13,
        seequotev2Textview19, seequotev2Textview2, seequotev2Textview3, shareAll, textView10,
        textView11, txtClose, viewAll);
  }
  // getResourceName gives the full name in the form package:id/entry. If list and save are found
  // but seequotev2Button1 is not, id is left at R.id.seequotev2Button1 and the message ends with
  // id/seequotev2Button1.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
