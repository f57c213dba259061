/*
 * Binds the licence list layout. inflate loads selicensesviewer_activity_list and passes its root
 * to bind, which finds the list and then the toolbar by id. bind throws naming the first one
 * missing, so a returned binding holds both views.
 */
package com.se.module.selicensesviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.selicensesviewer.R;

public final class SelicensesviewerActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLicenses;

  @NonNull
  public final Toolbar toolbar;

  private SelicensesviewerActivityListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewLicenses, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewLicenses = recyclerViewLicenses;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelicensesviewerActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelicensesviewerActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view to parent only on request; parent must then be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.selicensesviewer_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelicensesviewerActivityListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw below can name the missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewLicenses;
      RecyclerView recyclerViewLicenses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLicenses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast.
      return new SelicensesviewerActivityListBinding((LinearLayout) rootView, recyclerViewLicenses, toolbar);
    }
    // Any break from the labelled block lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
