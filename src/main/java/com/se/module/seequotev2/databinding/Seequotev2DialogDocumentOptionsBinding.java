/*
 * Holds typed references to the named views of one inflated seequotev2_dialog_document_options
 * layout, so callers reach them as fields instead of calling findViewById. Control enters through
 * either inflate overload, which builds the view tree and passes its root to bind, or through bind
 * directly for a tree inflated elsewhere. bind looks up each required id in a fixed order and
 * throws at the first one it cannot find. When every id is found, it hands all the views to the
 * private constructor. No field changes after construction, and getRoot returns the same root
 * every time.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogDocumentOptionsBinding implements ViewBinding {
  /**
   * Root of the tree, the same object bind received; it is private because the ViewBinding
   * interface exposes it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a view found by its id somewhere below the root. None can be null: the
   * constructor is private, and bind calls it only after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraint11;

  @NonNull
  public final ConstraintLayout constraint12;

  @NonNull
  public final ConstraintLayout constraint13;

  @NonNull
  public final ConstraintLayout constraint21;

  @NonNull
  public final ConstraintLayout constraint22;

  @NonNull
  public final ConstraintLayout constraint23;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout7;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout9;

  /**
   * The two radio buttons and their radio group are bound as separate fields. Views nested inside
   * another bound view are still found, because the lookup searches each child's whole subtree.
   */
  @NonNull
  public final RadioButton seequotev2Radiobutton;

  @NonNull
  public final RadioButton seequotev2Radiobutton2;

  @NonNull
  public final RadioGroup seequotev2Radiogroup;

  @NonNull
  public final TextView seequotev2Textview12;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView seequotev2Textview2;

  /**
   * The SwitchCompat fields are plain references to the live widgets. Reading or changing their
   * checked state acts directly on the inflated layout, with no copy kept here.
   */
  @NonNull
  public final SwitchCompat switch21;

  @NonNull
  public final SwitchCompat switch22;

  @NonNull
  public final SwitchCompat switch23;

  @NonNull
  public final SwitchCompat switchBom;

  @NonNull
  public final SwitchCompat switchLabel;

  @NonNull
  public final SwitchCompat switchSld;

  @NonNull
  public final SwitchCompat switchSwb;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView txt21;

  @NonNull
  public final TextView txt22;

  @NonNull
  public final TextView txt23;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtDiagram;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtSwitchboard;

  /**
   * Private, so bind is the only way to build an instance. Parameters follow the field order, and
   * each is stored unchanged.
   */
  private Seequotev2DialogDocumentOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraint11,
      @NonNull ConstraintLayout constraint12, @NonNull ConstraintLayout constraint13,
      @NonNull ConstraintLayout constraint21, @NonNull ConstraintLayout constraint22,
      @NonNull ConstraintLayout constraint23, @NonNull ConstraintLayout seequotev2Constraintlayout,
      @NonNull ConstraintLayout seequotev2Constraintlayout7,
      @NonNull ConstraintLayout seequotev2Constraintlayout9,
      @NonNull RadioButton seequotev2Radiobutton, @NonNull RadioButton seequotev2Radiobutton2,
      @NonNull RadioGroup seequotev2Radiogroup, @NonNull TextView seequotev2Textview12,
      @NonNull TextView seequotev2Textview19, @NonNull TextView seequotev2Textview2,
      @NonNull SwitchCompat switch21, @NonNull SwitchCompat switch22,
      @NonNull SwitchCompat switch23, @NonNull SwitchCompat switchBom,
      @NonNull SwitchCompat switchLabel, @NonNull SwitchCompat switchSld,
      @NonNull SwitchCompat switchSwb, @NonNull TextView textView10, @NonNull TextView txt21,
      @NonNull TextView txt22, @NonNull TextView txt23, @NonNull TextView txtClose,
      @NonNull TextView txtDiagram, @NonNull TextView txtLabel, @NonNull TextView txtSwitchboard) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.constraint11 = constraint11;
    this.constraint12 = constraint12;
    this.constraint13 = constraint13;
    this.constraint21 = constraint21;
    this.constraint22 = constraint22;
    this.constraint23 = constraint23;
    this.seequotev2Constraintlayout = seequotev2Constraintlayout;
    this.seequotev2Constraintlayout7 = seequotev2Constraintlayout7;
    this.seequotev2Constraintlayout9 = seequotev2Constraintlayout9;
    this.seequotev2Radiobutton = seequotev2Radiobutton;
    this.seequotev2Radiobutton2 = seequotev2Radiobutton2;
    this.seequotev2Radiogroup = seequotev2Radiogroup;
    this.seequotev2Textview12 = seequotev2Textview12;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.seequotev2Textview2 = seequotev2Textview2;
    this.switch21 = switch21;
    this.switch22 = switch22;
    this.switch23 = switch23;
    this.switchBom = switchBom;
    this.switchLabel = switchLabel;
    this.switchSld = switchSld;
    this.switchSwb = switchSwb;
    this.textView10 = textView10;
    this.txt21 = txt21;
    this.txt22 = txt22;
    this.txt23 = txt23;
    this.txtClose = txtClose;
    this.txtDiagram = txtDiagram;
    this.txtLabel = txtLabel;
    this.txtSwitchboard = txtSwitchboard;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, a legal covariant
   * override, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; placing it is left to the caller.
   */
  @NonNull
  public static Seequotev2DialogDocumentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout parameters that suit that container. When
   * attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static Seequotev2DialogDocumentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; bind needs that root to search for the child views.
    View root = inflater.inflate(R.layout.seequotev2_dialog_document_options, parent, false);
    if (attachToParent) {
      // Adding the view after inflation has the same effect as inflating with attachToRoot true,
      // while root still refers to the layout root.
      parent.addView(root);
    }
    // Binding happens after attachment, so if bind throws, root stays added to parent.
    return bind(root);
  }

  /**
   * Expects a tree whose root is a ConstraintLayout holding every id below. A root of another
   * ViewGroup type can pass all the lookups and then fail with ClassCastException at the cast in
   * the return.
   */
  @NonNull
  public static Seequotev2DialogDocumentOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed check breaks out while id still holds the id just tried, so only one missing
    // view is ever reported. The label and the later local variable missingId do not clash,
    // because Java keeps labels in a separate namespace.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and returns null when nothing matches. Its result is cast to the declared type, so
      // a view of another class carrying this id throws ClassCastException.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_11;
      ConstraintLayout constraint11 = ViewBindings.findChildViewById(rootView, id);
      if (constraint11 == null) {
        break missingId;
      }

      // Example: if constraint and constraint_11 exist but constraint_12 does not, id is
      // R.id.constraint_12 when the break runs, and the exception names that resource.
      id = R.id.constraint_12;
      ConstraintLayout constraint12 = ViewBindings.findChildViewById(rootView, id);
      if (constraint12 == null) {
        break missingId;
      }

      id = R.id.constraint_13;
      ConstraintLayout constraint13 = ViewBindings.findChildViewById(rootView, id);
      if (constraint13 == null) {
        break missingId;
      }

      id = R.id.constraint_21;
      ConstraintLayout constraint21 = ViewBindings.findChildViewById(rootView, id);
      if (constraint21 == null) {
        break missingId;
      }

      id = R.id.constraint_22;
      ConstraintLayout constraint22 = ViewBindings.findChildViewById(rootView, id);
      if (constraint22 == null) {
        break missingId;
      }

      id = R.id.constraint_23;
      ConstraintLayout constraint23 = ViewBindings.findChildViewById(rootView, id);
      if (constraint23 == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout;
      ConstraintLayout seequotev2Constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout7;
      ConstraintLayout seequotev2Constraintlayout7 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout7 == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout9;
      ConstraintLayout seequotev2Constraintlayout9 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout9 == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. Reordering them changes only
      // which id is reported when several views are missing at once.
      id = R.id.seequotev2Radiobutton;
      RadioButton seequotev2Radiobutton = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Radiobutton == null) {
        break missingId;
      }

      id = R.id.seequotev2Radiobutton2;
      RadioButton seequotev2Radiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Radiobutton2 == null) {
        break missingId;
      }

      id = R.id.seequotev2Radiogroup;
      RadioGroup seequotev2Radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Radiogroup == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview12;
      TextView seequotev2Textview12 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview12 == null) {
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

      // Field names drop the underscores of the resource names, so switch_21 becomes switch21.
      // Keep both sides in step when renaming an id.
      id = R.id.switch_21;
      SwitchCompat switch21 = ViewBindings.findChildViewById(rootView, id);
      if (switch21 == null) {
        break missingId;
      }

      id = R.id.switch_22;
      SwitchCompat switch22 = ViewBindings.findChildViewById(rootView, id);
      if (switch22 == null) {
        break missingId;
      }

      id = R.id.switch_23;
      SwitchCompat switch23 = ViewBindings.findChildViewById(rootView, id);
      if (switch23 == null) {
        break missingId;
      }

      id = R.id.switch_bom;
      SwitchCompat switchBom = ViewBindings.findChildViewById(rootView, id);
      if (switchBom == null) {
        break missingId;
      }

      id = R.id.switch_label;
      SwitchCompat switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.switch_sld;
      SwitchCompat switchSld = ViewBindings.findChildViewById(rootView, id);
      if (switchSld == null) {
        break missingId;
      }

      id = R.id.switch_swb;
      SwitchCompat switchSwb = ViewBindings.findChildViewById(rootView, id);
      if (switchSwb == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.txt_21;
      TextView txt21 = ViewBindings.findChildViewById(rootView, id);
      if (txt21 == null) {
        break missingId;
      }

      id = R.id.txt_22;
      TextView txt22 = ViewBindings.findChildViewById(rootView, id);
      if (txt22 == null) {
        break missingId;
      }

      id = R.id.txt_23;
      TextView txt23 = ViewBindings.findChildViewById(rootView, id);
      if (txt23 == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_diagram;
      TextView txtDiagram = ViewBindings.findChildViewById(rootView, id);
      if (txtDiagram == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_switchboard;
      TextView txtSwitchboard = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchboard == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast depends on the layout root
      // being a ConstraintLayout, which matches getRoot's return type.
      return new Seequotev2DialogDocumentOptionsBinding((ConstraintLayout) rootView, constraint,
          constraint11, constraint12, constraint13, constraint21, constraint22, constraint23,
          seequotev2Constraintlayout, seequotev2Constraintlayout7, seequotev2Constraintlayout9,
          seequotev2Radiobutton, seequotev2Radiobutton2, seequotev2Radiogroup,
          seequotev2Textview12, seequotev2Textview19, seequotev2Textview2, switch21, switch22,
          switch23, switchBom, switchLabel, switchSld, switchSwb, textView10, txt21, txt22, txt23,
          txtClose, txtDiagram, txtLabel, txtSwitchboard);
    }
    // getResourceName turns the numeric id into its full package:type/entry form for the message,
    // for example a name ending in id/constraint_12.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound object. The
    // exception passes straight out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
