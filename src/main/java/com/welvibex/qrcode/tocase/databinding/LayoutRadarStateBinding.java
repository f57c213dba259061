/*
 * Binds the radar state layout, which has an icon, a title, a description and an action button
 * inside a LinearLayout root. inflate creates the view tree and passes it to bind. bind looks up
 * four children by id in a fixed order and throws on the first one missing. The root is exposed a
 * second time as radarStateRoot.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class LayoutRadarStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStateAction;

  @NonNull
  public final ImageView ivStateIcon;

  /**
   * This is the same object that getRoot() returns. bind gets it by casting the root, not by
   * lookup, because the child lookup does not examine the root view itself.
   */
  @NonNull
  public final LinearLayout radarStateRoot;

  @NonNull
  public final TextView tvStateDescription;

  @NonNull
  public final TextView tvStateTitle;

  private LayoutRadarStateBinding(@NonNull LinearLayout rootView, @NonNull Button btnStateAction,
      @NonNull ImageView ivStateIcon, @NonNull LinearLayout radarStateRoot,
      @NonNull TextView tvStateDescription, @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.btnStateAction = btnStateAction;
    this.ivStateIcon = ivStateIcon;
    this.radarStateRoot = radarStateRoot;
    this.tvStateDescription = tvStateDescription;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadarStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadarStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. The parent is used only to build layout params,
    // and it is added below only on request.
    View root = inflater.inflate(R.layout.layout_radar_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadarStateBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btn_state_action, iv_state_icon, tv_state_description, tv_state_title.
    // If both the icon and the title are absent, the exception names iv_state_icon, because the
    // block breaks at the first null.
    missingId: {
      id = R.id.btn_state_action;
      Button btnStateAction = ViewBindings.findChildViewById(rootView, id);
      if (btnStateAction == null) {
        break missingId;
      }

      id = R.id.iv_state_icon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      // No id is assigned for this step. A root that is not a LinearLayout throws
      // ClassCastException directly rather than the missing-id exception.
      LinearLayout radarStateRoot = (LinearLayout) rootView;

      id = R.id.tv_state_description;
      TextView tvStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDescription == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      return new LayoutRadarStateBinding((LinearLayout) rootView, btnStateAction, ivStateIcon,
          radarStateRoot, tvStateDescription, tvStateTitle);
    }
    // getResourceName turns the int id back into a "package:id/name" string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
