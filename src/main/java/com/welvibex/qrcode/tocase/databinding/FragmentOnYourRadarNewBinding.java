/*
 * Binds the fragment_on_your_radar_new layout to typed fields, one of which is a nested
 * LayoutRadarStateBinding instead of a plain view. The inflate methods produce a root, and bind
 * walks the ids in order. It wraps the child found under layout_radar_state in its own binding and
 * then continues with the remaining views. The first id it cannot find stops the walk and is named
 * in a NullPointerException.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentOnYourRadarNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView datePickerIcon;

  /**
   * Holds the binding built from the child view with id layout_radar_state, so callers reach that
   * child's views through it and not through a raw View.
   */
  @NonNull
  public final LayoutRadarStateBinding layoutRadarState;

  @NonNull
  public final LinearLayout loadMoreContainer;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView radarRecyclerView;

  private FragmentOnYourRadarNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView datePickerIcon, @NonNull LayoutRadarStateBinding layoutRadarState,
      @NonNull LinearLayout loadMoreContainer, @NonNull TextView pageTitle,
      @NonNull RecyclerView radarRecyclerView) {
    this.rootView = rootView;
    this.datePickerIcon = datePickerIcon;
    this.layoutRadarState = layoutRadarState;
    this.loadMoreContainer = loadMoreContainer;
    this.pageTitle = pageTitle;
    this.radarRecyclerView = radarRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnYourRadarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnYourRadarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only informs the root's layout params,
    // and the branch below does the attaching.
    View root = inflater.inflate(R.layout.fragment_on_your_radar_new, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnYourRadarNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.date_picker_icon;
      ImageView datePickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (datePickerIcon == null) {
        break missingId;
      }

      id = R.id.layout_radar_state;
      // Found as a plain View, since only its presence is checked before it is handed to the
      // nested binding.
      View layoutRadarState = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadarState == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; if that call
      // throws, its exception leaves from here and not through the throw at the end of this
      // method.
      LayoutRadarStateBinding binding_layoutRadarState = LayoutRadarStateBinding.bind(layoutRadarState);

      id = R.id.load_more_container;
      // Lookups after the nested binding continue in the same order, and id is overwritten here,
      // so a later failure reports its own id.
      LinearLayout loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.radar_recycler_view;
      RecyclerView radarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (radarRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentOnYourRadarNewBinding((ConstraintLayout) rootView, datePickerIcon,
          binding_layoutRadarState, loadMoreContainer, pageTitle, radarRecyclerView);
    }
    // For example, with the icon, the radar-state child and the load-more container found but
    // page_title absent, id holds R.id.page_title and the message names it as
    // package:id/page_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
