/*
 * Binds the filters screen: a ConstraintLayout with a show-results button, a reset-all group, a
 * filter list, the custom search toolbar component, two reset text views and a plain view. inflate
 * creates the layout and optionally attaches it to a parent before calling bind. bind looks up the
 * seven children by id in declaration order and fails on the first missing one, so a returned
 * binding always has every field set. The toolbar field is the custom SeSearchToolbarComponent
 * class found directly in this layout; its own internal views are not part of this binding.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;
import com.se.module.sesearch.ui.custom.SeSearchToolbarComponent;

public final class SesearchFragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btShowResults;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of each view it
   * references.
   */
  @NonNull
  public final Group grResetAll;

  @NonNull
  public final RecyclerView rvFilterList;

  /**
   * The view under this id must be a SeSearchToolbarComponent or a subclass, or the result fails
   * its cast.
   */
  @NonNull
  public final SeSearchToolbarComponent toolbarSearch;

  @NonNull
  public final TextView tvResetAll;

  @NonNull
  public final TextView tvResetIcon;

  /**
   * Kept as a plain View, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View vResetAll;

  private SesearchFragmentFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btShowResults, @NonNull Group grResetAll, @NonNull RecyclerView rvFilterList,
      @NonNull SeSearchToolbarComponent toolbarSearch, @NonNull TextView tvResetAll,
      @NonNull TextView tvResetIcon, @NonNull View vResetAll) {
    this.rootView = rootView;
    this.btShowResults = btShowResults;
    this.grResetAll = grResetAll;
    this.rvFilterList = rvFilterList;
    this.toolbarSearch = toolbarSearch;
    this.tvResetAll = tvResetAll;
    this.tvResetIcon = tvResetIcon;
    this.vResetAll = vResetAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchFragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchFragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params while attaching stays
    // manual.
    View root = inflater.inflate(R.layout.sesearch_fragment_filters, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchFragmentFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.bt_show_results;
      Button btShowResults = ViewBindings.findChildViewById(rootView, id);
      if (btShowResults == null) {
        break missingId;
      }

      id = R.id.gr_reset_all;
      Group grResetAll = ViewBindings.findChildViewById(rootView, id);
      if (grResetAll == null) {
        break missingId;
      }

      id = R.id.rv_filter_list;
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      SeSearchToolbarComponent toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.tv_reset_all;
      TextView tvResetAll = ViewBindings.findChildViewById(rootView, id);
      if (tvResetAll == null) {
        break missingId;
      }

      id = R.id.tv_reset_icon;
      TextView tvResetIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvResetIcon == null) {
        break missingId;
      }

      id = R.id.v_reset_all;
      View vResetAll = ViewBindings.findChildViewById(rootView, id);
      if (vResetAll == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the cast requires the root to be a
      // ConstraintLayout.
      return new SesearchFragmentFiltersBinding((ConstraintLayout) rootView, btShowResults,
          grResetAll, rvFilterList, toolbarSearch, tvResetAll, tvResetIcon, vResetAll);
    }
    // For example, a layout without tv_reset_icon reports that name, and v_reset_all is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
