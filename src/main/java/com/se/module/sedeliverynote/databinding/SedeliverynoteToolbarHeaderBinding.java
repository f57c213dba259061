/*
 * Holds typed references into the sedeliverynote_toolbar_header layout: a back button, a title
 * TextView, five more ImageButtons, a ConstraintLayout header, the root LinearLayout and a nested
 * search header with its own binding. inflate builds the tree and delegates to bind. bind resolves
 * each child id in a fixed order and throws on the first one that is missing. The search header is
 * found as a plain View and then handed to SedeliverynoteLayoutSearchTextHeaderBinding.bind, so
 * this holder exposes that nested binding rather than the raw view.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton headerBackImageButton;

  @NonNull
  public final TextView headerTextview;

  @NonNull
  public final ImageButton imgBtnCalendar;

  @NonNull
  public final ImageButton imgBtnDelete;

  @NonNull
  public final ImageButton imgBtnExport;

  @NonNull
  public final ImageButton imgBtnInfo;

  @NonNull
  public final ImageButton imgBtnSearch;

  @NonNull
  public final ConstraintLayout mainHeader;

  /**
   * This is the same object as rootView, exposed publicly under the root element's id name; bind
   * casts it rather than searching for it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This field is a binding object, not a view; its root is the view found under
   * R.id.search_header.
   */
  @NonNull
  public final SedeliverynoteLayoutSearchTextHeaderBinding searchHeader;

  private SedeliverynoteToolbarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton headerBackImageButton, @NonNull TextView headerTextview,
      @NonNull ImageButton imgBtnCalendar, @NonNull ImageButton imgBtnDelete,
      @NonNull ImageButton imgBtnExport, @NonNull ImageButton imgBtnInfo,
      @NonNull ImageButton imgBtnSearch, @NonNull ConstraintLayout mainHeader,
      @NonNull LinearLayout rootLayout,
      @NonNull SedeliverynoteLayoutSearchTextHeaderBinding searchHeader) {
    this.rootView = rootView;
    this.headerBackImageButton = headerBackImageButton;
    this.headerTextview = headerTextview;
    this.imgBtnCalendar = imgBtnCalendar;
    this.imgBtnDelete = imgBtnDelete;
    this.imgBtnExport = imgBtnExport;
    this.imgBtnInfo = imgBtnInfo;
    this.imgBtnSearch = imgBtnSearch;
    this.mainHeader = mainHeader;
    this.rootLayout = rootLayout;
    this.searchHeader = searchHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the binding root as the header
    // itself; passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.sedeliverynote_toolbar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteToolbarHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest one, e.g. a missing headerTextview is reported even if img_btn_delete is also
      // absent.
      id = R.id.headerBackImageButton;
      ImageButton headerBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackImageButton == null) {
        break missingId;
      }

      id = R.id.headerTextview;
      TextView headerTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerTextview == null) {
        break missingId;
      }

      id = R.id.img_btn_calendar;
      ImageButton imgBtnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCalendar == null) {
        break missingId;
      }

      id = R.id.img_btn_delete;
      ImageButton imgBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = R.id.img_btn_export;
      ImageButton imgBtnExport = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnExport == null) {
        break missingId;
      }

      id = R.id.img_btn_info;
      ImageButton imgBtnInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnInfo == null) {
        break missingId;
      }

      id = R.id.img_btn_search;
      ImageButton imgBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSearch == null) {
        break missingId;
      }

      id = R.id.main_header;
      ConstraintLayout mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      // No id lookup is made for the root element because the view passed in is that element, so
      // it is only cast; a root that is not a LinearLayout throws ClassCastException here, before
      // search_header is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.search_header;
      // The view is fetched as a generic View because the nested binding below does the typing of
      // its contents.
      View searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }
      // Checks on the search header's own children happen inside this nested bind, outside this
      // method's missingId path.
      SedeliverynoteLayoutSearchTextHeaderBinding binding_searchHeader = SedeliverynoteLayoutSearchTextHeaderBinding.bind(searchHeader);

      return new SedeliverynoteToolbarHeaderBinding((LinearLayout) rootView, headerBackImageButton,
          headerTextview, imgBtnCalendar, imgBtnDelete, imgBtnExport, imgBtnInfo, imgBtnSearch,
          mainHeader, rootLayout, binding_searchHeader);
    }
    // The id assigned last before the break is the one that failed, and it becomes a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
