/*
 * Binds the item_quote_regular layout, a ConstraintLayout for a quote with two guidelines, three
 * IconedButtons, two images, a date text and an editable name. bind looks up each child in a fixed
 * order and stops at the first missing one, whose resource name ends up in a NullPointerException.
 * Only when all children are present does it build the holder. inflate creates the tree and defers
 * to bind, so both entry points share the same checks.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

@SuppressWarnings("ALL")
public final class ItemQuoteRegularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are layout anchors that draw nothing, but they are still required here, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline borderEnd;

  @NonNull
  public final Guideline borderStart;

  @NonNull
  public final IconedButton btnGenPDF;

  @NonNull
  public final IconedButton btnGenXLS;

  @NonNull
  public final IconedButton btnOverview;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Same object as rootView, published under the layout's root id.
   */
  @NonNull
  public final ConstraintLayout quoteDetailRoot;

  @NonNull
  public final TextView txtDate;

  /**
   * An EditText, so the quote name is editable in place, while the date is a plain TextView.
   */
  @NonNull
  public final EditText txtQuoteName;

  private ItemQuoteRegularBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline borderEnd, @NonNull Guideline borderStart,
      @NonNull IconedButton btnGenPDF, @NonNull IconedButton btnGenXLS,
      @NonNull IconedButton btnOverview, @NonNull ImageView edit, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout quoteDetailRoot, @NonNull TextView txtDate,
      @NonNull EditText txtQuoteName) {
    this.rootView = rootView;
    this.borderEnd = borderEnd;
    this.borderStart = borderStart;
    this.btnGenPDF = btnGenPDF;
    this.btnGenXLS = btnGenXLS;
    this.btnOverview = btnOverview;
    this.edit = edit;
    this.imgIcon = imgIcon;
    this.quoteDetailRoot = quoteDetailRoot;
    this.txtDate = txtDate;
    this.txtQuoteName = txtQuoteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout parameters come from the parent. addView below then
    // attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quote_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteRegularBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks follow the constructor's argument order. If both borderEnd and txtDate were
      // missing, only borderEnd would be reported.
      id = R.id.borderEnd;
      Guideline borderEnd = ViewBindings.findChildViewById(rootView, id);
      if (borderEnd == null) {
        break missingId;
      }

      id = R.id.borderStart;
      Guideline borderStart = ViewBindings.findChildViewById(rootView, id);
      if (borderStart == null) {
        break missingId;
      }

      id = R.id.btnGenPDF;
      IconedButton btnGenPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnGenPDF == null) {
        break missingId;
      }

      id = R.id.btnGenXLS;
      IconedButton btnGenXLS = ViewBindings.findChildViewById(rootView, id);
      if (btnGenXLS == null) {
        break missingId;
      }

      id = R.id.btnOverview;
      IconedButton btnOverview = ViewBindings.findChildViewById(rootView, id);
      if (btnOverview == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // here even though the earlier children were found.
      ConstraintLayout quoteDetailRoot = (ConstraintLayout) rootView;

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtQuoteName;
      EditText txtQuoteName = ViewBindings.findChildViewById(rootView, id);
      if (txtQuoteName == null) {
        break missingId;
      }

      // Every field is non-null at this point, matching the @NonNull declarations.
      return new ItemQuoteRegularBinding((ConstraintLayout) rootView, borderEnd, borderStart,
          btnGenPDF, btnGenXLS, btnOverview, edit, imgIcon, quoteDetailRoot, txtDate, txtQuoteName);
    }
    // id still holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
