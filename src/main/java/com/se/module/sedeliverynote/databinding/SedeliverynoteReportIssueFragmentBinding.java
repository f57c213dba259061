/*
 * Binds the report issue screen's views to typed fields: three issue cards, four image buttons,
 * several layout sections and a nested toolbar header binding. inflate builds the tree from the
 * layout resource and passes it to bind. bind performs twelve ID lookups in a fixed order and
 * wraps the header in SedeliverynoteToolbarHeaderBinding.bind. It stops at the first missing view
 * with a NullPointerException naming that ID. The root is cast to ConstraintLayout only when every
 * lookup has passed.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteReportIssueFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is not found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardDamagedProduct;

  @NonNull
  public final CardView cardIncorrectIproduct;

  @NonNull
  public final CardView cardQuantityIssue;

  /**
   * Four image buttons are bound from four separate IDs, and each is required. A layout that drops
   * any one of them makes bind fail.
   */
  @NonNull
  public final ImageButton imgBtnRaiseIssue;

  @NonNull
  public final ImageButton imgBtnRaiseIssue1;

  @NonNull
  public final ImageButton imgBtnRaiseIssue2;

  @NonNull
  public final ImageButton imgBtnRaiseIssue3;

  @NonNull
  public final RelativeLayout incorrectId;

  @NonNull
  public final RelativeLayout layoutDamaged;

  /**
   * A nested binding rather than a view. Its root is the child found under R.id.layout_header.
   */
  @NonNull
  public final SedeliverynoteToolbarHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final RelativeLayout layoutQuantityIssue;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private SedeliverynoteReportIssueFragmentBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull CardView cardDamagedProduct,
                                                   @NonNull CardView cardIncorrectIproduct,
                                                   @NonNull CardView cardQuantityIssue,
                                                   @NonNull ImageButton imgBtnRaiseIssue,
                                                   @NonNull ImageButton imgBtnRaiseIssue1,
                                                   @NonNull ImageButton imgBtnRaiseIssue2,
                                                   @NonNull ImageButton imgBtnRaiseIssue3,
                                                   @NonNull RelativeLayout incorrectId,
                                                   @NonNull RelativeLayout layoutDamaged,
                                                   @NonNull SedeliverynoteToolbarHeaderBinding layoutHeader,
                                                   @NonNull LinearLayout layoutHelp,
                                                   @NonNull RelativeLayout layoutQuantityIssue) {
    this.rootView = rootView;
    this.cardDamagedProduct = cardDamagedProduct;
    this.cardIncorrectIproduct = cardIncorrectIproduct;
    this.cardQuantityIssue = cardQuantityIssue;
    this.imgBtnRaiseIssue = imgBtnRaiseIssue;
    this.imgBtnRaiseIssue1 = imgBtnRaiseIssue1;
    this.imgBtnRaiseIssue2 = imgBtnRaiseIssue2;
    this.imgBtnRaiseIssue3 = imgBtnRaiseIssue3;
    this.incorrectId = incorrectId;
    this.layoutDamaged = layoutDamaged;
    this.layoutHeader = layoutHeader;
    this.layoutHelp = layoutHelp;
    this.layoutQuantityIssue = layoutQuantityIssue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteReportIssueFragmentBinding inflate(
          @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteReportIssueFragmentBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the inflated root even when attaching is
    // requested.
    View root = inflater.inflate(R.layout.sedeliverynote_report_issue_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteReportIssueFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the twelve lookups writes its ID into id before searching. On a break, id names the
    // first absent view. For example, if only imgBtnRaiseIssue2 is missing, the three cards,
    // imgBtnRaiseIssue and imgBtnRaiseIssue1 are found, the block exits at the sixth check, and
    // the message names imgBtnRaiseIssue2.
    missingId: {
      id = R.id.card_damaged_product;
      CardView cardDamagedProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardDamagedProduct == null) {
        break missingId;
      }

      id = R.id.card_incorrect_iproduct;
      CardView cardIncorrectIproduct = ViewBindings.findChildViewById(rootView, id);
      if (cardIncorrectIproduct == null) {
        break missingId;
      }

      id = R.id.card_quantity_issue;
      CardView cardQuantityIssue = ViewBindings.findChildViewById(rootView, id);
      if (cardQuantityIssue == null) {
        break missingId;
      }

      id = R.id.imgBtnRaiseIssue;
      ImageButton imgBtnRaiseIssue = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRaiseIssue == null) {
        break missingId;
      }

      id = R.id.imgBtnRaiseIssue1;
      ImageButton imgBtnRaiseIssue1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRaiseIssue1 == null) {
        break missingId;
      }

      id = R.id.imgBtnRaiseIssue2;
      ImageButton imgBtnRaiseIssue2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRaiseIssue2 == null) {
        break missingId;
      }

      id = R.id.imgBtnRaiseIssue3;
      ImageButton imgBtnRaiseIssue3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRaiseIssue3 == null) {
        break missingId;
      }

      id = R.id.incorrectId;
      RelativeLayout incorrectId = ViewBindings.findChildViewById(rootView, id);
      if (incorrectId == null) {
        break missingId;
      }

      id = R.id.layout_damaged;
      RelativeLayout layoutDamaged = ViewBindings.findChildViewById(rootView, id);
      if (layoutDamaged == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Found as a plain View because the nested binding does its own typing of the header's
      // children.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested bind runs before layout_help and layoutQuantityIssue are checked. Its
      // exceptions propagate unchanged, so a header problem is reported ahead of either of those
      // missing.
      SedeliverynoteToolbarHeaderBinding binding_layoutHeader = SedeliverynoteToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.layout_help;
      LinearLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.layoutQuantityIssue;
      RelativeLayout layoutQuantityIssue = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantityIssue == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last. A wrong root type raises ClassCastException only
      // after all twelve lookups and the nested bind succeed.
      return new SedeliverynoteReportIssueFragmentBinding((ConstraintLayout) rootView,
          cardDamagedProduct, cardIncorrectIproduct, cardQuantityIssue, imgBtnRaiseIssue,
          imgBtnRaiseIssue1, imgBtnRaiseIssue2, imgBtnRaiseIssue3, incorrectId, layoutDamaged,
          binding_layoutHeader, layoutHelp, layoutQuantityIssue);
    }
    // Turns the missing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
