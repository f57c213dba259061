/*
 * Maps the tool_tip layout onto typed references: a close button, an inner container, a frame and
 * the tooltip text. Inflation always goes through bind. bind checks the four children in order and
 * only returns a binding when every one of them is found. Otherwise it throws an exception that
 * names the first missing id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ToolTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout llParentCustom;

  @NonNull
  public final FrameLayout tooltipNavUp;

  @NonNull
  public final TextView tooltipText;

  private ToolTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout llParentCustom, @NonNull FrameLayout tooltipNavUp,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llParentCustom = llParentCustom;
    this.tooltipNavUp = tooltipNavUp;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the parent must be non-null. It is used here only for layout params
    // and is attached afterwards with addView.
    View root = inflater.inflate(R.layout.tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup that is in progress. If btn_close is found but ll_parent_custom
    // is not, the break leaves id at ll_parent_custom, and that name appears in the message.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_parent_custom;
      LinearLayout llParentCustom = ViewBindings.findChildViewById(rootView, id);
      if (llParentCustom == null) {
        break missingId;
      }

      id = R.id.tooltip_nav_up;
      FrameLayout tooltipNavUp = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNavUp == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so binding a root of
      // another type throws ClassCastException instead of the missing-view exception.
      return new ToolTipBinding((LinearLayout) rootView, btnClose, llParentCustom, tooltipNavUp,
          tooltipText);
    }
    // This is reached only through a break, so id is one of the four ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
