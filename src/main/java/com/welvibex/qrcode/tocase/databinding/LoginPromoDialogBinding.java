/*
 * Binds the login promo dialog layout. It holds a close image, a RecyclerView, a login button, a
 * register button, a progress bar, a RetryView, and two generically named views. Callers either
 * inflate the layout or bind an existing tree. bind looks up eight children in the order they are
 * declared and stops at the first missing id. The constructor only stores the views it is given,
 * so every field is non-null once bind returns.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class LoginPromoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtnLoginPromoDialog;

  @NonNull
  public final ImageView imageView3;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; whoever uses the binding
   * must set both.
   */
  @NonNull
  public final RecyclerView loginPromoDialogItems;

  /**
   * This field is typed as AppCompatButton while the register button is a plain Button. The
   * lookup's generic return is unchecked, so a different widget in the layout fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatButton loginPromoDialogLoginBtn;

  @NonNull
  public final ProgressBar loginPromoDialogProgress;

  @NonNull
  public final Button loginPromoDialogRegisterBtn;

  /**
   * RetryView comes from another package. The binding only holds the reference and attaches no
   * listeners.
   */
  @NonNull
  public final RetryView retryView;

  @NonNull
  public final TextView textView13;

  private LoginPromoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtnLoginPromoDialog, @NonNull ImageView imageView3,
      @NonNull RecyclerView loginPromoDialogItems,
      @NonNull AppCompatButton loginPromoDialogLoginBtn,
      @NonNull ProgressBar loginPromoDialogProgress,
      @NonNull Button loginPromoDialogRegisterBtn, @NonNull RetryView retryView,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.closeBtnLoginPromoDialog = closeBtnLoginPromoDialog;
    this.imageView3 = imageView3;
    this.loginPromoDialogItems = loginPromoDialogItems;
    this.loginPromoDialogLoginBtn = loginPromoDialogLoginBtn;
    this.loginPromoDialogProgress = loginPromoDialogProgress;
    this.loginPromoDialogRegisterBtn = loginPromoDialogRegisterBtn;
    this.retryView = retryView;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPromoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPromoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. The parent supplies only layout params, and it
    // receives the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.login_promo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPromoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks straight to the throw below and skips the constructor. If
    // loginPromoDialogProgress and retryView are both absent, the exception names
    // loginPromoDialogProgress because it comes earlier in the order.
    missingId: {
      id = R.id.closeBtnLoginPromoDialog;
      ImageView closeBtnLoginPromoDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnLoginPromoDialog == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.loginPromoDialogItems;
      RecyclerView loginPromoDialogItems = ViewBindings.findChildViewById(rootView, id);
      if (loginPromoDialogItems == null) {
        break missingId;
      }

      id = R.id.loginPromoDialogLoginBtn;
      AppCompatButton loginPromoDialogLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginPromoDialogLoginBtn == null) {
        break missingId;
      }

      id = R.id.loginPromoDialogProgress;
      ProgressBar loginPromoDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginPromoDialogProgress == null) {
        break missingId;
      }

      id = R.id.loginPromoDialogRegisterBtn;
      Button loginPromoDialogRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginPromoDialogRegisterBtn == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LoginPromoDialogBinding((LinearLayout) rootView, closeBtnLoginPromoDialog,
          imageView3, loginPromoDialogItems, loginPromoDialogLoginBtn, loginPromoDialogProgress,
          loginPromoDialogRegisterBtn, retryView, textView13);
    }
    // The message names the first missing id as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
