/*
 * Wraps a panel-type list item: a ConstraintLayout root with an image, a name text and an inner
 * container. inflate builds the view and hands it to bind. bind looks up the three children in a
 * fixed order and builds the binding only when all three exist, otherwise it throws naming the
 * first id it could not find.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelPanelTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView panelIv;

  @NonNull
  public final TextView panelNameTv;

  @NonNull
  public final ConstraintLayout panelTypeContainer;

  private SeeasylabelPanelTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView panelIv, @NonNull TextView panelNameTv,
      @NonNull ConstraintLayout panelTypeContainer) {
    this.rootView = rootView;
    this.panelIv = panelIv;
    this.panelNameTv = panelNameTv;
    this.panelTypeContainer = panelTypeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelPanelTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only when attachToParent is true, and a null parent in that case
   * throws NullPointerException.
   */
  @NonNull
  public static SeeasylabelPanelTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seeasylabel_panel_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id currently being searched, so after a break it names the first missing
   * view. For example, if panelIv exists but panelNameTv does not, the message names panelNameTv
   * and the container is never looked up.
   */
  @NonNull
  public static SeeasylabelPanelTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.panelIv;
      ImageView panelIv = ViewBindings.findChildViewById(rootView, id);
      if (panelIv == null) {
        break missingId;
      }

      id = R.id.panelNameTv;
      TextView panelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (panelNameTv == null) {
        break missingId;
      }

      // The lookup searches the root's children and their descendants, not the root itself, so
      // this container must be a separate view inside the root.
      id = R.id.panel_type_container;
      ConstraintLayout panelTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelTypeContainer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or the cast throws ClassCastException.
      return new SeeasylabelPanelTypeItemBinding((ConstraintLayout) rootView, panelIv, panelNameTv,
          panelTypeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
