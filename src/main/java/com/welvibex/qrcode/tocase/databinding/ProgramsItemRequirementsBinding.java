/*
 * Binds one requirement row layout, R.layout.programs_item_requirements. It exposes 25 child views
 * as public fields: three ImageViews, eight LinearLayouts, one ProgressBar and thirteen TextViews,
 * all under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up the ids in alphabetical order and passes the results positionally to the private
 * constructor. Any missing id aborts with an exception naming it, so a returned instance has no
 * null fields.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ProgramsItemRequirementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ImageView fields are stored as found; this class sets no drawables or visibility on
   * them.
   */
  @NonNull
  public final ImageView ivFileDownloadIcon;

  @NonNull
  public final ImageView ivFileUploadStatusIcon;

  @NonNull
  public final ImageView ivTickMark;

  /**
   * Eight LinearLayout fields follow, with ll and lt prefixes. Each is found by its own id,
   * whatever its nesting inside the layout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOrCondition;

  @NonNull
  public final LinearLayout llTickMark;

  @NonNull
  public final LinearLayout llTraining;

  @NonNull
  public final LinearLayout ltFileContainer;

  @NonNull
  public final LinearLayout ltFileUploadName;

  @NonNull
  public final LinearLayout ltProgress;

  @NonNull
  public final LinearLayout ltUploadLayout;

  /**
   * This is the only ProgressBar. Its progress and visibility are left as the layout defines them.
   */
  @NonNull
  public final ProgressBar pbFileUpload;

  /**
   * Thirteen TextView fields follow, including the numbered variants tvItemButton2, tvItemDesc2
   * and tvItemTitle2, which are separate views with separate ids.
   */
  @NonNull
  public final TextView tvItemButton;

  @NonNull
  public final TextView tvItemButton2;

  @NonNull
  public final TextView tvItemButtonUpload;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemDesc2;

  @NonNull
  public final TextView tvItemFileName;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemTitle2;

  @NonNull
  public final TextView tvItemTitleUpload;

  @NonNull
  public final TextView tvItemUploadStatus;

  @NonNull
  public final TextView txtFileAdminApprovalStatus;

  @NonNull
  public final TextView txtFileFormatHint;

  @NonNull
  public final TextView txtFileSizeHint;

  /**
   * The constructor is private, so instances come only from bind. bind checks each argument for
   * null first; the constructor stores them without checks.
   */
  private ProgramsItemRequirementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFileDownloadIcon, @NonNull ImageView ivFileUploadStatusIcon,
      @NonNull ImageView ivTickMark, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llOrCondition, @NonNull LinearLayout llTickMark,
      @NonNull LinearLayout llTraining, @NonNull LinearLayout ltFileContainer,
      @NonNull LinearLayout ltFileUploadName, @NonNull LinearLayout ltProgress,
      @NonNull LinearLayout ltUploadLayout, @NonNull ProgressBar pbFileUpload,
      @NonNull TextView tvItemButton, @NonNull TextView tvItemButton2,
      @NonNull TextView tvItemButtonUpload, @NonNull TextView tvItemDesc,
      @NonNull TextView tvItemDesc2, @NonNull TextView tvItemFileName,
      @NonNull TextView tvItemTitle, @NonNull TextView tvItemTitle2,
      @NonNull TextView tvItemTitleUpload, @NonNull TextView tvItemUploadStatus,
      @NonNull TextView txtFileAdminApprovalStatus, @NonNull TextView txtFileFormatHint,
      @NonNull TextView txtFileSizeHint) {
    this.rootView = rootView;
    this.ivFileDownloadIcon = ivFileDownloadIcon;
    this.ivFileUploadStatusIcon = ivFileUploadStatusIcon;
    this.ivTickMark = ivTickMark;
    this.llContent = llContent;
    this.llOrCondition = llOrCondition;
    this.llTickMark = llTickMark;
    this.llTraining = llTraining;
    this.ltFileContainer = ltFileContainer;
    this.ltFileUploadName = ltFileUploadName;
    this.ltProgress = ltProgress;
    this.ltUploadLayout = ltUploadLayout;
    this.pbFileUpload = pbFileUpload;
    this.tvItemButton = tvItemButton;
    this.tvItemButton2 = tvItemButton2;
    this.tvItemButtonUpload = tvItemButtonUpload;
    this.tvItemDesc = tvItemDesc;
    this.tvItemDesc2 = tvItemDesc2;
    this.tvItemFileName = tvItemFileName;
    this.tvItemTitle = tvItemTitle;
    this.tvItemTitle2 = tvItemTitle2;
    this.tvItemTitleUpload = tvItemTitleUpload;
    this.tvItemUploadStatus = tvItemUploadStatus;
    this.txtFileAdminApprovalStatus = txtFileAdminApprovalStatus;
    this.txtFileFormatHint = txtFileFormatHint;
    this.txtFileSizeHint = txtFileSizeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ProgramsItemRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the row gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsItemRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row's root for bind while the parent, if given, still
    // supplies layout params. That matters for a row sized by its list.
    View root = inflater.inflate(R.layout.programs_item_requirements, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsItemRequirementsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup sets id first and breaks out on null, so after the block id names the first
    // absent view. Later lookups are skipped.
    missingId: {
      id = R.id.iv_file_download_icon;
      ImageView ivFileDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileDownloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_file_upload_status_icon;
      ImageView ivFileUploadStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileUploadStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_tick_mark;
      ImageView ivTickMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTickMark == null) {
        break missingId;
      }

      // The LinearLayout lookups use the same search from rootView's children, so a container
      // holding other bound views does not hide them from their own lookups.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_or_condition;
      LinearLayout llOrCondition = ViewBindings.findChildViewById(rootView, id);
      if (llOrCondition == null) {
        break missingId;
      }

      id = R.id.ll_tick_mark;
      LinearLayout llTickMark = ViewBindings.findChildViewById(rootView, id);
      if (llTickMark == null) {
        break missingId;
      }

      id = R.id.ll_training;
      LinearLayout llTraining = ViewBindings.findChildViewById(rootView, id);
      if (llTraining == null) {
        break missingId;
      }

      id = R.id.lt_file_container;
      LinearLayout ltFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (ltFileContainer == null) {
        break missingId;
      }

      id = R.id.lt_file_upload_name;
      LinearLayout ltFileUploadName = ViewBindings.findChildViewById(rootView, id);
      if (ltFileUploadName == null) {
        break missingId;
      }

      id = R.id.lt_progress;
      LinearLayout ltProgress = ViewBindings.findChildViewById(rootView, id);
      if (ltProgress == null) {
        break missingId;
      }

      id = R.id.lt_upload_layout;
      LinearLayout ltUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (ltUploadLayout == null) {
        break missingId;
      }

      // The ProgressBar lookup works like the others; nothing about upload progress is read or set
      // during binding.
      id = R.id.pb_file_upload;
      ProgressBar pbFileUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbFileUpload == null) {
        break missingId;
      }

      id = R.id.tv_item_button;
      TextView tvItemButton = ViewBindings.findChildViewById(rootView, id);
      if (tvItemButton == null) {
        break missingId;
      }

      // tv_item_button2 is a distinct id from tv_item_button. Removing either from the layout
      // makes bind throw even if the other remains.
      id = R.id.tv_item_button2;
      TextView tvItemButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemButton2 == null) {
        break missingId;
      }

      id = R.id.tv_item_button_upload;
      TextView tvItemButtonUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvItemButtonUpload == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_desc2;
      TextView tvItemDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_item_file_name;
      TextView tvItemFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFileName == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_title2;
      TextView tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_item_title_upload;
      TextView tvItemTitleUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitleUpload == null) {
        break missingId;
      }

      id = R.id.tv_item_upload_status;
      TextView tvItemUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUploadStatus == null) {
        break missingId;
      }

      // Ids with the txt_ prefix are looked up the same way as the tv_ ones; the prefix has no
      // effect on binding.
      id = R.id.txt_file_admin_approval_status;
      TextView txtFileAdminApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtFileAdminApprovalStatus == null) {
        break missingId;
      }

      id = R.id.txt_file_format_hint;
      TextView txtFileFormatHint = ViewBindings.findChildViewById(rootView, id);
      if (txtFileFormatHint == null) {
        break missingId;
      }

      // This is the last of the 25 lookups. If only txt_file_size_hint is missing, all 24 earlier
      // lookups succeed, then this break sends control to the error path with id still set to it.
      id = R.id.txt_file_size_hint;
      TextView txtFileSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSizeHint == null) {
        break missingId;
      }

      // Arguments are positional and thirteen share the type TextView, so their order must match
      // the constructor's parameter order exactly; the compiler cannot catch two swapped
      // TextViews. The cast to ConstraintLayout throws ClassCastException if the root is another
      // type.
      return new ProgramsItemRequirementsBinding((ConstraintLayout) rootView, ivFileDownloadIcon,
          ivFileUploadStatusIcon, ivTickMark, llContent, llOrCondition, llTickMark, llTraining,
          ltFileContainer, ltFileUploadName, ltProgress, ltUploadLayout, pbFileUpload, tvItemButton,
          tvItemButton2, tvItemButtonUpload, tvItemDesc, tvItemDesc2, tvItemFileName, tvItemTitle,
          tvItemTitle2, tvItemTitleUpload, tvItemUploadStatus, txtFileAdminApprovalStatus,
          txtFileFormatHint, txtFileSizeHint);
    }
    // getResourceName turns the failed int id into its full resource name, so the message reads
    // like Missing required view with ID: package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
