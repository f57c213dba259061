/*
 * Binds the search header layout's views to typed fields, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * passes it to bind. bind finds each required child by ID, casts the root and creates the instance
 * through the private constructor. bind can also be called directly on a tree inflated elsewhere.
 * Each field is assigned once, in the constructor, so a returned instance holds non-null
 * references into a single view tree.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutSearchTextHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtSearchText;

  @NonNull
  public final ImageButton imgBtnClearText;

  @NonNull
  public final LinearLayout layoutSearchText;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * arguments. Changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout layoutSearchTextHeader;

  private SedeliverynoteLayoutSearchTextHeaderBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull Button btnCancel,
                                                      @NonNull EditText edtSearchText,
                                                      @NonNull ImageButton imgBtnClearText,
                                                      @NonNull LinearLayout layoutSearchText,
                                                      @NonNull ConstraintLayout layoutSearchTextHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.edtSearchText = edtSearchText;
    this.imgBtnClearText = imgBtnClearText;
    this.layoutSearchText = layoutSearchText;
    this.layoutSearchTextHeader = layoutSearchTextHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutSearchTextHeaderBinding inflate(
          @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from. The
    // root's layout_ attributes are therefore dropped until the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutSearchTextHeaderBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, still supplies layout parameters,
    // but any attaching is done by hand below. The value handed to bind is therefore always the
    // inflated root, never the parent.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_search_text_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutSearchTextHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the first missing view.
    // For example, if btn_cancel is found but edt_search_text is absent, the block exits at the
    // second check and the message names edt_search_text.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edt_search_text;
      EditText edtSearchText = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchText == null) {
        break missingId;
      }

      id = R.id.img_btn_clearText;
      ImageButton imgBtnClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClearText == null) {
        break missingId;
      }

      id = R.id.layout_search_text;
      LinearLayout layoutSearchText = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. That happens
      // only after all four child lookups have passed.
      ConstraintLayout layoutSearchTextHeader = (ConstraintLayout) rootView;

      return new SedeliverynoteLayoutSearchTextHeaderBinding((ConstraintLayout) rootView, btnCancel,
          edtSearchText, imgBtnClearText, layoutSearchText, layoutSearchTextHeader);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // failure is reported as a plain NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
