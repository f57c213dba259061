/*
 * Binds item_empty_cart_list, a ConstraintLayout holding a logo ImageView, two LinearLayouts and
 * two IconedButton views from the torvaTro views package. bind checks five children in declaration
 * order: addProjectButtonsContainer, btnEmptyCreateProject, btnEmptyCreateQuote, projectLogo and
 * projectsListContent. It returns a holder only if every one of them is present. A missing child
 * produces a NullPointerException naming its resource id, and both inflate overloads reach the
 * same bind after inflating the layout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class ItemEmptyCartListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addProjectButtonsContainer;

  /**
   * IconedButton is a custom view type, so the layout must declare this id on that class or a
   * subclass for the lookup's cast to hold.
   */
  @NonNull
  public final IconedButton btnEmptyCreateProject;

  @NonNull
  public final IconedButton btnEmptyCreateQuote;

  @NonNull
  public final ImageView projectLogo;

  @NonNull
  public final LinearLayout projectsListContent;

  private ItemEmptyCartListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addProjectButtonsContainer,
      @NonNull IconedButton btnEmptyCreateProject, @NonNull IconedButton btnEmptyCreateQuote,
      @NonNull ImageView projectLogo, @NonNull LinearLayout projectsListContent) {
    this.rootView = rootView;
    this.addProjectButtonsContainer = addProjectButtonsContainer;
    this.btnEmptyCreateProject = btnEmptyCreateProject;
    this.btnEmptyCreateQuote = btnEmptyCreateQuote;
    this.projectLogo = projectLogo;
    this.projectsListContent = projectsListContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation also constructs the IconedButton instances, so their constructors run here, before
    // bind sees them.
    View root = inflater.inflate(R.layout.item_empty_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyCartListBinding bind(@NonNull View rootView) {
    int id;
    // With five required lookups, the first null stops the search and later ids go unchecked, so
    // one failure can hide others.
    missingId: {
      id = R.id.addProjectButtonsContainer;
      LinearLayout addProjectButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addProjectButtonsContainer == null) {
        break missingId;
      }

      id = R.id.btnEmptyCreateProject;
      IconedButton btnEmptyCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyCreateProject == null) {
        break missingId;
      }

      id = R.id.btnEmptyCreateQuote;
      IconedButton btnEmptyCreateQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyCreateQuote == null) {
        break missingId;
      }

      id = R.id.projectLogo;
      ImageView projectLogo = ViewBindings.findChildViewById(rootView, id);
      if (projectLogo == null) {
        break missingId;
      }

      id = R.id.projectsListContent;
      LinearLayout projectsListContent = ViewBindings.findChildViewById(rootView, id);
      if (projectsListContent == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root itself must be a ConstraintLayout
      // for this cast to work.
      return new ItemEmptyCartListBinding((ConstraintLayout) rootView, addProjectButtonsContainer,
          btnEmptyCreateProject, btnEmptyCreateQuote, projectLogo, projectsListContent);
    }
    // For example, if only projectLogo is absent, id holds R.id.projectLogo here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
