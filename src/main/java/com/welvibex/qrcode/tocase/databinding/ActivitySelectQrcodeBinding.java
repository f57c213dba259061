/*
 * Binds the activity_select_qrcode layout to fifteen typed view references: an app bar and
 * Toolbar, a submit button, several containers, a RetryView, a RecyclerView of codes, and five
 * text views. inflate builds the tree and delegates to bind. bind resolves fourteen descendants
 * one after another and takes the fifteenth, main, directly from the ConstraintLayout root. The
 * holder is created only after every lookup succeeds, and the first ID that cannot be found ends
 * the search in a NullPointerException. The root therefore appears twice: once as the private
 * rootView returned by getRoot() and once as the public main field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ActivitySelectQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final FrameLayout contentAddToCart;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayoutCompat llTop;

  /**
   * The same object as rootView, exposed publicly under the root's own ID.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Found by a search below the root, so it is a descendant ConstraintLayout and never the same
   * object as main.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * RetryView comes from the com.welvibex.torvaTro.widget package, and the lookup casts to that
   * exact class.
   */
  @NonNull
  public final RetryView qrRetryView;

  @NonNull
  public final RecyclerView rvQrCodes;

  @NonNull
  public final Toolbar toolbarSelectQRCode;

  @NonNull
  public final AppCompatTextView tvSelectQr;

  @NonNull
  public final AppCompatTextView txtPoints;

  @NonNull
  public final AppCompatTextView txtProjectName;

  @NonNull
  public final AppCompatTextView txtQrCodeCount;

  @NonNull
  public final AppCompatTextView txtQrCountTitle;

  private ActivitySelectQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnSubmit,
      @NonNull FrameLayout contentAddToCart, @NonNull LinearLayout llBottom,
      @NonNull LinearLayoutCompat llTop, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout mainLayout, @NonNull RetryView qrRetryView,
      @NonNull RecyclerView rvQrCodes, @NonNull Toolbar toolbarSelectQRCode,
      @NonNull AppCompatTextView tvSelectQr, @NonNull AppCompatTextView txtPoints,
      @NonNull AppCompatTextView txtProjectName, @NonNull AppCompatTextView txtQrCodeCount,
      @NonNull AppCompatTextView txtQrCountTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.contentAddToCart = contentAddToCart;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.main = main;
    this.mainLayout = mainLayout;
    this.qrRetryView = qrRetryView;
    this.rvQrCodes = rvQrCodes;
    this.toolbarSelectQRCode = toolbarSelectQRCode;
    this.tvSelectQr = tvSelectQr;
    this.txtPoints = txtPoints;
    this.txtProjectName = txtProjectName;
    this.txtQrCodeCount = txtQrCodeCount;
    this.txtQrCountTitle = txtQrCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters are derived from the parent here. Attachment is left to addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectQrcodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Fourteen lookups run in declaration order, and each null result breaks out before the
    // constructor runs. For example, if ll_top and rv_qr_codes are both absent, the search stops
    // at ll_top, and rv_qr_codes is never reached.
    missingId: {
      // Several IDs are snake_case, such as app_bar_layout, while their fields are camelCase, such
      // as appBarLayout. Others, like contentAddToCart and toolbarSelectQRCode, keep the same
      // spelling. Renaming an ID in the layout changes the R.id constant used here.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contentAddToCart;
      FrameLayout contentAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (contentAddToCart == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // main is the root itself, so it is cast rather than looked up, because findChildViewById
      // searches only below the root. No id is assigned for this step, so it can never be the
      // reported missing view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // id is set again before this lookup, so a missing main_layout is reported by its own name
      // and not by ll_top's.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.qr_retry_view;
      RetryView qrRetryView = ViewBindings.findChildViewById(rootView, id);
      if (qrRetryView == null) {
        break missingId;
      }

      id = R.id.rv_qr_codes;
      RecyclerView rvQrCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvQrCodes == null) {
        break missingId;
      }

      id = R.id.toolbarSelectQRCode;
      Toolbar toolbarSelectQRCode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectQRCode == null) {
        break missingId;
      }

      id = R.id.tv_select_qr;
      AppCompatTextView tvSelectQr = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQr == null) {
        break missingId;
      }

      id = R.id.txt_points;
      AppCompatTextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txt_project_name;
      AppCompatTextView txtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectName == null) {
        break missingId;
      }

      id = R.id.txt_qr_code_count;
      AppCompatTextView txtQrCodeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCodeCount == null) {
        break missingId;
      }

      id = R.id.txt_qr_count_title;
      AppCompatTextView txtQrCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCountTitle == null) {
        break missingId;
      }

      // rootView is passed twice, first as the root and then implicitly through main. The
      // remaining arguments must line up with the constructor's parameter order, because several
      // share the AppCompatTextView type and a swap would still compile.
      return new ActivitySelectQrcodeBinding((ConstraintLayout) rootView, appBarLayout, btnSubmit,
          contentAddToCart, llBottom, llTop, main, mainLayout, qrRetryView, rvQrCodes,
          toolbarSelectQRCode, tvSelectQr, txtPoints, txtProjectName, txtQrCodeCount,
          txtQrCountTitle);
    }
    // The numeric ID of the first absent child is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
