/*
 * Holds direct references to the twenty-seven required child views of the
 * seequotev2_dialog_document_declaration layout, among them ten auto-complete inputs and ten text
 * views numbered 1 to 10. Both inflate methods inflate that layout and pass its root to bind, and
 * bind can also be called alone on a root inflated elsewhere. bind either finds every child and
 * builds the instance through the private constructor, or throws, naming the first child it could
 * not find, so it never returns a partly filled instance. Apart from these final view references
 * the class holds no state.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogDocumentDeclarationBinding implements ViewBinding {
  /**
   * The layout root, returned only by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * The numbered etxt and txt fields come from the ids etxt_1 to etxt_10 and txt_1 to txt_10 with
   * the underscore dropped, so etxt_10 becomes etxt10.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etxt1;

  /**
   * Declarations, constructor parameters and bind lookups all follow the string order of the ids,
   * in which etxt_10 sorts before etxt_2; keep the three in step when adding or removing a view.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etxt10;

  @NonNull
  public final AppCompatAutoCompleteTextView etxt2;

  @NonNull
  public final AppCompatAutoCompleteTextView etxt3;

  @NonNull
  public final AppCompatAutoCompleteTextView etxt4;

  @NonNull
  public final AppCompatAutoCompleteTextView etxt5;

  @NonNull
  public final AppCompatAutoCompleteTextView etxt6;

  @NonNull
  public final AppCompatAutoCompleteTextView etxt7;

  @NonNull
  public final AppCompatAutoCompleteTextView etxt8;

  @NonNull
  public final AppCompatAutoCompleteTextView etxt9;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button seequotev2Button;

  @NonNull
  public final Button seequotev2Button2;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt10;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtClose;

  /**
   * Parameters are positional and many neighbours share a type, such as ten
   * AppCompatAutoCompleteTextView in a row. Swapping two of them still compiles, so the call in
   * bind must list the arguments in exactly this order.
   */
  private Seequotev2DialogDocumentDeclarationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull AppCompatAutoCompleteTextView etxt1,
      @NonNull AppCompatAutoCompleteTextView etxt10, @NonNull AppCompatAutoCompleteTextView etxt2,
      @NonNull AppCompatAutoCompleteTextView etxt3, @NonNull AppCompatAutoCompleteTextView etxt4,
      @NonNull AppCompatAutoCompleteTextView etxt5, @NonNull AppCompatAutoCompleteTextView etxt6,
      @NonNull AppCompatAutoCompleteTextView etxt7, @NonNull AppCompatAutoCompleteTextView etxt8,
      @NonNull AppCompatAutoCompleteTextView etxt9, @NonNull LinearLayout linear1,
      @NonNull ScrollView scrollView, @NonNull Button seequotev2Button,
      @NonNull Button seequotev2Button2, @NonNull TextView seequotev2Textview19,
      @NonNull TextView txt1, @NonNull TextView txt10, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
      @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
      @NonNull TextView txt9, @NonNull TextView txtClose) {
    // Only stores references; nothing is checked here, so the non-null guarantee rests entirely on
    // bind, the only caller.
    this.rootView = rootView;
    this.constraint = constraint;
    this.etxt1 = etxt1;
    this.etxt10 = etxt10;
    this.etxt2 = etxt2;
    this.etxt3 = etxt3;
    this.etxt4 = etxt4;
    this.etxt5 = etxt5;
    this.etxt6 = etxt6;
    this.etxt7 = etxt7;
    this.etxt8 = etxt8;
    this.etxt9 = etxt9;
    this.linear1 = linear1;
    this.scrollView = scrollView;
    this.seequotev2Button = seequotev2Button;
    this.seequotev2Button2 = seequotev2Button2;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.txt1 = txt1;
    this.txt10 = txt10;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtClose = txtClose;
  }

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent and without attaching, so the caller must add the returned root to a
 * hierarchy itself.
 */
@NonNull
public static Seequotev2DialogDocumentDeclarationBinding inflate(
    @NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static Seequotev2DialogDocumentDeclarationBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // With attachToRoot false, inflate returns the layout's own root instead of parent, which bind
  // expects; a given parent still supplies the root's layout parameters.
  View root = inflater.inflate(R.layout.seequotev2_dialog_document_declaration, parent, false);
  // Passing true requires a non-null parent, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static Seequotev2DialogDocumentDeclarationBinding bind(@NonNull View rootView) {
  // Each required child is looked up in turn; the first missing one is reported by name.
  int id;
  // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
  // throw below with id left at the id that was just tried.
  missingId: {
    id = R.id.constraint;
    ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
    if (constraint == null) {
      break missingId;
    }

    id = R.id.etxt_1;
    AppCompatAutoCompleteTextView etxt1 = ViewBindings.findChildViewById(rootView, id);
    if (etxt1 == null) {
      break missingId;
    }

    // Checked right after etxt_1 because of string order. If both etxt_10 and etxt_2 were absent,
    // the error would name etxt_10, and etxt_2 would never be looked up.
    id = R.id.etxt_10;
    AppCompatAutoCompleteTextView etxt10 = ViewBindings.findChildViewById(rootView, id);
    if (etxt10 == null) {
      break missingId;
    }

    id = R.id.etxt_2;
    AppCompatAutoCompleteTextView etxt2 = ViewBindings.findChildViewById(rootView, id);
    if (etxt2 == null) {
      break missingId;
    }

    id = R.id.etxt_3;
    AppCompatAutoCompleteTextView etxt3 = ViewBindings.findChildViewById(rootView, id);
    if (etxt3 == null) {
      break missingId;
    }

    id = R.id.etxt_4;
    AppCompatAutoCompleteTextView etxt4 = ViewBindings.findChildViewById(rootView, id);
    if (etxt4 == null) {
      break missingId;
    }

    id = R.id.etxt_5;
    AppCompatAutoCompleteTextView etxt5 = ViewBindings.findChildViewById(rootView, id);
    if (etxt5 == null) {
      break missingId;
    }

    id = R.id.etxt_6;
    AppCompatAutoCompleteTextView etxt6 = ViewBindings.findChildViewById(rootView, id);
    if (etxt6 == null) {
      break missingId;
    }

    id = R.id.etxt_7;
    AppCompatAutoCompleteTextView etxt7 = ViewBindings.findChildViewById(rootView, id);
    if (etxt7 == null) {
      break missingId;
    }

    id = R.id.etxt_8;
    AppCompatAutoCompleteTextView etxt8 = ViewBindings.findChildViewById(rootView, id);
    if (etxt8 == null) {
      break missingId;
    }

    id = R.id.etxt_9;
    AppCompatAutoCompleteTextView etxt9 = ViewBindings.findChildViewById(rootView, id);
    if (etxt9 == null) {
      break missingId;
    }

    id = R.id.linear_1;
    LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
    if (linear1 == null) {
      break missingId;
    }

    // scroll_view maps to scrollView: each underscore is removed and the following letter
    // capitalised.
    id = R.id.scroll_view;
    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      break missingId;
    }

    id = R.id.seequotev2Button;
    Button seequotev2Button = ViewBindings.findChildViewById(rootView, id);
    if (seequotev2Button == null) {
      break missingId;
    }

    id = R.id.seequotev2Button2;
    Button seequotev2Button2 = ViewBindings.findChildViewById(rootView, id);
    if (seequotev2Button2 == null) {
      break missingId;
    }

    id = R.id.seequotev2Textview19;
    TextView seequotev2Textview19 = ViewBindings.findChildViewById(rootView, id);
    if (seequotev2Textview19 == null) {
      break missingId;
    }

    id = R.id.txt_1;
    TextView txt1 = ViewBindings.findChildViewById(rootView, id);
    if (txt1 == null) {
      break missingId;
    }

    id = R.id.txt_10;
    TextView txt10 = ViewBindings.findChildViewById(rootView, id);
    if (txt10 == null) {
      break missingId;
    }

    id = R.id.txt_2;
    TextView txt2 = ViewBindings.findChildViewById(rootView, id);
    if (txt2 == null) {
      break missingId;
    }

    id = R.id.txt_3;
    TextView txt3 = ViewBindings.findChildViewById(rootView, id);
    if (txt3 == null) {
      break missingId;
    }

    id = R.id.txt_4;
    TextView txt4 = ViewBindings.findChildViewById(rootView, id);
    if (txt4 == null) {
      break missingId;
    }

    id = R.id.txt_5;
    TextView txt5 = ViewBindings.findChildViewById(rootView, id);
    if (txt5 == null) {
      break missingId;
    }

    id = R.id.txt_6;
    TextView txt6 = ViewBindings.findChildViewById(rootView, id);
    if (txt6 == null) {
      break missingId;
    }

    id = R.id.txt_7;
    TextView txt7 = ViewBindings.findChildViewById(rootView, id);
    if (txt7 == null) {
      break missingId;
    }

    id = R.id.txt_8;
    TextView txt8 = ViewBindings.findChildViewById(rootView, id);
    if (txt8 == null) {
      break missingId;
    }

    id = R.id.txt_9;
    TextView txt9 = ViewBindings.findChildViewById(rootView, id);
    if (txt9 == null) {
      break missingId;
    }

    id = R.id.txt_close;
    TextView txtClose = ViewBindings.findChildViewById(rootView, id);
    if (txtClose == null) {
      break missingId;
    }

    // Reached only after all twenty-seven lookups succeed; a root that is not a ConstraintLayout
    // fails here with a ClassCastException, not with the missing-view error.
    return new Seequotev2DialogDocumentDeclarationBinding((ConstraintLayout) rootView, constraint,
        etxt1, etxt10, etxt2, etxt3, etxt4, etxt5, etxt6, etxt7, etxt8, etxt9, linear1, scrollView,
        seequotev2Button, seequotev2Button2, seequotev2Textview19, txt1, txt10, txt2, txt3, txt4,
        txt5, txt6, txt7, txt8, txt9, txtClose);
  }
  // Turns the numeric id into its full name, package:id/entry. If constraint and etxt_1 exist but
  // etxt_10 does not, id stays at R.id.etxt_10 and the message ends with id/etxt_10.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
