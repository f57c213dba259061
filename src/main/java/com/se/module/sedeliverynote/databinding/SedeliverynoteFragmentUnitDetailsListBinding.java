/*
 * Gives typed access to the unit details list layout, whose root is a ConstraintLayout. inflate
 * builds R.layout.sedeliverynote_fragment_unit_details_list, and bind resolves its 13 children.
 * Four of them, fab, layoutAccountChangeWarning, layoutDownload and layoutHeader, are included
 * layouts. Each of these is found as a plain View and then passed to its own binding's bind, which
 * applies that layout's required-view checks. Any missing view, at either level, stops binding
 * with a NullPointerException naming the first id absent in lookup order.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentUnitDetailsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckIn;

  /**
   * A nested binding; the fab layout's own views are reached through its fields, not through this
   * class.
   */
  @NonNull
  public final SedeliverynoteLayoutFabBinding fab;

  @NonNull
  public final ImageButton imgBtnKebabMenu;

  @NonNull
  public final ImageButton imgBtnMissingUnit;

  @NonNull
  public final SedeliverynoteLayoutDialogWarningBinding layoutAccountChangeWarning;

  @NonNull
  public final SedeliverynotePopupDownloadBinding layoutDownload;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final SedeliverynoteToolbarHeaderBinding layoutHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A CardView in this layout, whereas the quantity issue binding types the same id as a
   * LinearLayout. Each binding casts to the type found in its own layout.
   */
  @NonNull
  public final CardView sedeliverynoteCardview;

  @NonNull
  public final TextView txtDeliveryNoteNumber;

  @NonNull
  public final TextView txtPackagesCount;

  /**
   * Private, so every instance comes from bind with all views and nested bindings already
   * resolved.
   */
  private SedeliverynoteFragmentUnitDetailsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckIn, @NonNull SedeliverynoteLayoutFabBinding fab,
      @NonNull ImageButton imgBtnKebabMenu, @NonNull ImageButton imgBtnMissingUnit,
      @NonNull SedeliverynoteLayoutDialogWarningBinding layoutAccountChangeWarning,
      @NonNull SedeliverynotePopupDownloadBinding layoutDownload,
      @NonNull FrameLayout layoutFrame, @NonNull SedeliverynoteToolbarHeaderBinding layoutHeader,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull CardView sedeliverynoteCardview, @NonNull TextView txtDeliveryNoteNumber,
      @NonNull TextView txtPackagesCount) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.fab = fab;
    this.imgBtnKebabMenu = imgBtnKebabMenu;
    this.imgBtnMissingUnit = imgBtnMissingUnit;
    this.layoutAccountChangeWarning = layoutAccountChangeWarning;
    this.layoutDownload = layoutDownload;
    this.layoutFrame = layoutFrame;
    this.layoutHeader = layoutHeader;
    this.list = list;
    this.progressBar = progressBar;
    this.sedeliverynoteCardview = sedeliverynoteCardview;
    this.txtDeliveryNoteNumber = txtDeliveryNoteNumber;
    this.txtPackagesCount = txtPackagesCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root this binding was created with.
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentUnitDetailsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentUnitDetailsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params. Attaching follows
    // separately so bind is always handed this layout's own root.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_unit_details_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentUnitDetailsListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id holding the first view that was not found.
    int id;
    // id is assigned before every lookup, so on a break it names the view that was not found;
    // later views are never looked up.
    missingId: {
      id = R.id.btn_Check_in;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.fab;
      View fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      // Binding fab happens before the kebab menu lookup, so a missing view inside the fab layout
      // is reported ahead of any later view in this layout.
      SedeliverynoteLayoutFabBinding binding_fab = SedeliverynoteLayoutFabBinding.bind(fab);

      id = R.id.img_btn_kebab_menu;
      ImageButton imgBtnKebabMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnKebabMenu == null) {
        break missingId;
      }

      id = R.id.img_btn_missing_unit;
      ImageButton imgBtnMissingUnit = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnMissingUnit == null) {
        break missingId;
      }

      id = R.id.layout_account_change_warning;
      View layoutAccountChangeWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountChangeWarning == null) {
        break missingId;
      }
      // The warning layout's own children are checked at this point; if one is missing, that
      // layout's bind throws naming it, and this method goes no further.
      SedeliverynoteLayoutDialogWarningBinding binding_layoutAccountChangeWarning = SedeliverynoteLayoutDialogWarningBinding.bind(layoutAccountChangeWarning);

      id = R.id.layout_download;
      View layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }
      // Nested bind for the download popup; like the others, it either returns a complete binding
      // or throws.
      SedeliverynotePopupDownloadBinding binding_layoutDownload = SedeliverynotePopupDownloadBinding.bind(layoutDownload);

      id = R.id.layout_frame;
      FrameLayout layoutFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The same header binding class as in the quantity issue layout, applied here to this
      // layout's included header.
      SedeliverynoteToolbarHeaderBinding binding_layoutHeader = SedeliverynoteToolbarHeaderBinding.bind(layoutHeader);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sedeliverynoteCardview;
      CardView sedeliverynoteCardview = ViewBindings.findChildViewById(rootView, id);
      if (sedeliverynoteCardview == null) {
        break missingId;
      }

      id = R.id.txt_delivery_note_number;
      TextView txtDeliveryNoteNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryNoteNumber == null) {
        break missingId;
      }

      id = R.id.txt_packages_count;
      TextView txtPackagesCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPackagesCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup and nested bind has
      // succeeded; a different root type fails with a ClassCastException.
      return new SedeliverynoteFragmentUnitDetailsListBinding((ConstraintLayout) rootView, btnCheckIn,
          binding_fab, imgBtnKebabMenu, imgBtnMissingUnit, binding_layoutAccountChangeWarning,
          binding_layoutDownload, layoutFrame, binding_layoutHeader, list, progressBar,
          sedeliverynoteCardview, txtDeliveryNoteNumber, txtPackagesCount);
    }
    // Reached only by a break. The numeric id becomes a resource name for the message, and an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
