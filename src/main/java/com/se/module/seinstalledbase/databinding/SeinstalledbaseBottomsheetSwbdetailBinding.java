/*
 * Gives typed access to the views of this bottom sheet layout: a ConstraintLayout root holding
 * TextViews, LinearLayout rows, a nested ConstraintLayout, an ImageView, a ViewPager2, a TabLayout
 * and plain views. The inflate overloads create that layout and always finish in bind, which can
 * also wrap an existing instance of it. bind looks up all 32 children by id one after another and
 * constructs the holder only after each is found, so every public field is non-null for the
 * binding's life. The first id that is absent ends the search and is thrown by name as a
 * NullPointerException.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseBottomsheetSwbdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider and divider1 are typed only as View, so any view class under those ids passes the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imgPlaceholderSwb;

  /**
   * Seven LinearLayout rows are bound, from layoutBrand to layoutSerialNumber. A view of another
   * class under one of these ids fails with ClassCastException at its assignment in bind, not with
   * the missing-id message.
   */
  @NonNull
  public final LinearLayout layoutBrand;

  @NonNull
  public final LinearLayout layoutCommRef;

  @NonNull
  public final LinearLayout layoutDocuments;

  @NonNull
  public final LinearLayout layoutInstalled;

  @NonNull
  public final LinearLayout layoutLastModified;

  @NonNull
  public final LinearLayout layoutModel;

  @NonNull
  public final LinearLayout layoutSerialNumber;

  /**
   * Unlike the other layout fields, this one must be a ConstraintLayout in the layout, or the cast
   * on its lookup fails.
   */
  @NonNull
  public final ConstraintLayout layoutSwbName;

  /**
   * A Material TabLayout stored beside viewPagerSwbImgs. This class only holds both and does not
   * connect them.
   */
  @NonNull
  public final TabLayout tabLayoutSwbImgDots;

  /**
   * From here the TextView fields come in pairs named X and XValue, bound and stored in that
   * alphabetical order.
   */
  @NonNull
  public final TextView txtBrand;

  @NonNull
  public final TextView txtBrandValue;

  @NonNull
  public final TextView txtCommRef;

  @NonNull
  public final TextView txtCommRefValue;

  /**
   * These two are typed AppCompatTextView, narrower than the surrounding TextView fields, so the
   * layout must supply that class under both ids.
   */
  @NonNull
  public final AppCompatTextView txtDocuments;

  @NonNull
  public final AppCompatTextView txtDocumentsValue;

  @NonNull
  public final TextView txtInstalled;

  @NonNull
  public final TextView txtInstalledValue;

  @NonNull
  public final TextView txtLastModified;

  @NonNull
  public final TextView txtLastModifiedValue;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtModelValue;

  @NonNull
  public final TextView txtSerialNumber;

  @NonNull
  public final TextView txtSerialNumberValue;

  @NonNull
  public final TextView txtSwbHeading;

  @NonNull
  public final TextView txtSwbName;

  @NonNull
  public final TextView txtSwbStatus;

  @NonNull
  public final TextView txtSwbStatusValue;

  /**
   * ViewPager2 is stored as found; its adapter and page state are not touched by this binding.
   */
  @NonNull
  public final ViewPager2 viewPagerSwbImgs;

  /**
   * Last field and last lookup, so a layout missing it fails only after all 31 earlier checks
   * pass.
   */
  @NonNull
  public final View viewTopNotch;

  /**
   * Thirty-three parameters are assigned in the same order that bind passes them. Many share a
   * type, so swapping two TextView arguments would still compile yet put a view in the wrong
   * field.
   */
  private SeinstalledbaseBottomsheetSwbdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View divider1, @NonNull ImageView imgPlaceholderSwb,
      @NonNull LinearLayout layoutBrand, @NonNull LinearLayout layoutCommRef,
      @NonNull LinearLayout layoutDocuments, @NonNull LinearLayout layoutInstalled,
      @NonNull LinearLayout layoutLastModified, @NonNull LinearLayout layoutModel,
      @NonNull LinearLayout layoutSerialNumber, @NonNull ConstraintLayout layoutSwbName,
      @NonNull TabLayout tabLayoutSwbImgDots, @NonNull TextView txtBrand,
      @NonNull TextView txtBrandValue, @NonNull TextView txtCommRef,
      @NonNull TextView txtCommRefValue, @NonNull AppCompatTextView txtDocuments,
      @NonNull AppCompatTextView txtDocumentsValue, @NonNull TextView txtInstalled,
      @NonNull TextView txtInstalledValue, @NonNull TextView txtLastModified,
      @NonNull TextView txtLastModifiedValue, @NonNull TextView txtModel,
      @NonNull TextView txtModelValue, @NonNull TextView txtSerialNumber,
      @NonNull TextView txtSerialNumberValue, @NonNull TextView txtSwbHeading,
      @NonNull TextView txtSwbName, @NonNull TextView txtSwbStatus,
      @NonNull TextView txtSwbStatusValue, @NonNull ViewPager2 viewPagerSwbImgs,
      @NonNull View viewTopNotch) {
    // Plain stores with no copying or validation, because bind has already rejected nulls.
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.imgPlaceholderSwb = imgPlaceholderSwb;
    this.layoutBrand = layoutBrand;
    this.layoutCommRef = layoutCommRef;
    this.layoutDocuments = layoutDocuments;
    this.layoutInstalled = layoutInstalled;
    this.layoutLastModified = layoutLastModified;
    this.layoutModel = layoutModel;
    this.layoutSerialNumber = layoutSerialNumber;
    this.layoutSwbName = layoutSwbName;
    this.tabLayoutSwbImgDots = tabLayoutSwbImgDots;
    this.txtBrand = txtBrand;
    this.txtBrandValue = txtBrandValue;
    this.txtCommRef = txtCommRef;
    this.txtCommRefValue = txtCommRefValue;
    this.txtDocuments = txtDocuments;
    this.txtDocumentsValue = txtDocumentsValue;
    this.txtInstalled = txtInstalled;
    this.txtInstalledValue = txtInstalledValue;
    this.txtLastModified = txtLastModified;
    this.txtLastModifiedValue = txtLastModifiedValue;
    this.txtModel = txtModel;
    this.txtModelValue = txtModelValue;
    this.txtSerialNumber = txtSerialNumber;
    this.txtSerialNumberValue = txtSerialNumberValue;
    this.txtSwbHeading = txtSwbHeading;
    this.txtSwbName = txtSwbName;
    this.txtSwbStatus = txtSwbStatus;
    this.txtSwbStatusValue = txtSwbStatusValue;
    this.viewPagerSwbImgs = viewPagerSwbImgs;
    this.viewTopNotch = viewTopNotch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseBottomsheetSwbdetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller receives a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetSwbdetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but attach stays false, so inflate returns the new root
    // instead of parent. addView then attaches it when asked, which needs parent non-null.
    View root = inflater.inflate(R.layout.seinstalledbase_bottomsheet_swbdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetSwbdetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirty-two lookups run in field order, and each assigns id first, so breaking out of this
    // block leaves id equal to the failed lookup's id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.imgPlaceholderSwb;
      // ImageView type, so an ImageButton or other ImageView subclass also satisfies this cast.
      ImageView imgPlaceholderSwb = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholderSwb == null) {
        break missingId;
      }

      id = R.id.layoutBrand;
      LinearLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layoutCommRef;
      LinearLayout layoutCommRef = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommRef == null) {
        break missingId;
      }

      id = R.id.layoutDocuments;
      LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocuments == null) {
        break missingId;
      }

      id = R.id.layoutInstalled;
      LinearLayout layoutInstalled = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstalled == null) {
        break missingId;
      }

      id = R.id.layoutLastModified;
      LinearLayout layoutLastModified = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastModified == null) {
        break missingId;
      }

      id = R.id.layoutModel;
      LinearLayout layoutModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutModel == null) {
        break missingId;
      }

      id = R.id.layoutSerialNumber;
      LinearLayout layoutSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutSerialNumber == null) {
        break missingId;
      }

      id = R.id.layoutSwbName;
      // findChildViewById is generic, so this assignment casts the found view to ConstraintLayout.
      ConstraintLayout layoutSwbName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwbName == null) {
        break missingId;
      }

      id = R.id.tabLayoutSwbImgDots;
      TabLayout tabLayoutSwbImgDots = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSwbImgDots == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      TextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      // Each Value view is looked up right after its partner, so a missing Value view is reported
      // even when its partner exists.
      id = R.id.txtBrandValue;
      TextView txtBrandValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandValue == null) {
        break missingId;
      }

      id = R.id.txtCommRef;
      TextView txtCommRef = ViewBindings.findChildViewById(rootView, id);
      if (txtCommRef == null) {
        break missingId;
      }

      id = R.id.txtCommRefValue;
      TextView txtCommRefValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCommRefValue == null) {
        break missingId;
      }

      id = R.id.txtDocuments;
      // A TextView that is not an AppCompatTextView here throws ClassCastException before the null
      // check runs.
      AppCompatTextView txtDocuments = ViewBindings.findChildViewById(rootView, id);
      if (txtDocuments == null) {
        break missingId;
      }

      id = R.id.txtDocumentsValue;
      AppCompatTextView txtDocumentsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentsValue == null) {
        break missingId;
      }

      id = R.id.txtInstalled;
      TextView txtInstalled = ViewBindings.findChildViewById(rootView, id);
      if (txtInstalled == null) {
        break missingId;
      }

      id = R.id.txtInstalledValue;
      TextView txtInstalledValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInstalledValue == null) {
        break missingId;
      }

      id = R.id.txtLastModified;
      TextView txtLastModified = ViewBindings.findChildViewById(rootView, id);
      if (txtLastModified == null) {
        break missingId;
      }

      id = R.id.txtLastModifiedValue;
      TextView txtLastModifiedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLastModifiedValue == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtModelValue;
      TextView txtModelValue = ViewBindings.findChildViewById(rootView, id);
      if (txtModelValue == null) {
        break missingId;
      }

      id = R.id.txtSerialNumber;
      TextView txtSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNumber == null) {
        break missingId;
      }

      id = R.id.txtSerialNumberValue;
      TextView txtSerialNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNumberValue == null) {
        break missingId;
      }

      id = R.id.txtSwbHeading;
      TextView txtSwbHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtSwbHeading == null) {
        break missingId;
      }

      id = R.id.txtSwbName;
      TextView txtSwbName = ViewBindings.findChildViewById(rootView, id);
      if (txtSwbName == null) {
        break missingId;
      }

      id = R.id.txtSwbStatus;
      TextView txtSwbStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSwbStatus == null) {
        break missingId;
      }

      id = R.id.txtSwbStatusValue;
      TextView txtSwbStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSwbStatusValue == null) {
        break missingId;
      }

      id = R.id.viewPagerSwbImgs;
      // Second to last check, so every view above has been found when this one is tried.
      ViewPager2 viewPagerSwbImgs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSwbImgs == null) {
        break missingId;
      }

      id = R.id.viewTopNotch;
      View viewTopNotch = ViewBindings.findChildViewById(rootView, id);
      if (viewTopNotch == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The root cast throws
      // ClassCastException for a non-ConstraintLayout root.
      return new SeinstalledbaseBottomsheetSwbdetailBinding((ConstraintLayout) rootView, divider,
          divider1, imgPlaceholderSwb, layoutBrand, layoutCommRef, layoutDocuments, layoutInstalled,
          layoutLastModified, layoutModel, layoutSerialNumber, layoutSwbName, tabLayoutSwbImgDots,
          txtBrand, txtBrandValue, txtCommRef, txtCommRefValue, txtDocuments, txtDocumentsValue,
          txtInstalled, txtInstalledValue, txtLastModified, txtLastModifiedValue, txtModel,
          txtModelValue, txtSerialNumber, txtSerialNumberValue, txtSwbHeading, txtSwbName,
          txtSwbStatus, txtSwbStatusValue, viewPagerSwbImgs, viewTopNotch);
    }
    // For example, a layout that lacks txtModelValue passes 23 checks and breaks at the 24th, and
    // the message ends with that id's resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
