/*
 * Binds the seeasylabel_nbr_module_per_row_item layout, a LinearLayout root with a container
 * LinearLayout and a TextView, to an object with one final field per view. The inflate overloads
 * create the tree and pass its root to bind. bind needs both children to be present and otherwise
 * throws naming the first missing id.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelNbrModulePerRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nbrModuleContainer;

  @NonNull
  public final TextView nbrModuleText;

  private SeeasylabelNbrModulePerRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nbrModuleContainer, @NonNull TextView nbrModuleText) {
    this.rootView = rootView;
    this.nbrModuleContainer = nbrModuleContainer;
    this.nbrModuleText = nbrModuleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelNbrModulePerRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelNbrModulePerRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching happens below, so bind receives
    // the item's own root and not the parent.
    View root = inflater.inflate(R.layout.seeasylabel_nbr_module_per_row_item, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelNbrModulePerRowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // nbr_module_container is checked first, so when both children are absent the message names it
    // and not nbr_module_text.
    missingId: {
      id = R.id.nbr_module_container;
      LinearLayout nbrModuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (nbrModuleContainer == null) {
        break missingId;
      }

      id = R.id.nbr_module_text;
      TextView nbrModuleText = ViewBindings.findChildViewById(rootView, id);
      if (nbrModuleText == null) {
        break missingId;
      }

      // The cast comes after both lookups succeed, so a non-LinearLayout root fails with
      // ClassCastException only when both children exist.
      return new SeeasylabelNbrModulePerRowItemBinding((LinearLayout) rootView, nbrModuleContainer,
          nbrModuleText);
    }
    // Resolves the id left by the failed lookup to its resource name for the message, such as
    // <package>:id/nbr_module_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
