// Generated-code form (view binding) of layout fragment_partners_type_list, written like its siblings.
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvibex.qrcode.tocase.R;

/**
 * Holds the partner type list screen's root LinearLayout with its empty-list text, its list, its
 * content layout and three sort TextViews for distance, name and zip code; bind sets all six.
 */
public final class FragmentPartnersTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView emptyList;
  @NonNull
  public final RecyclerView mRecyclerView;
  @NonNull
  public final LinearLayout screenContent;
  @NonNull
  public final TextView sortByDistance;
  @NonNull
  public final TextView sortByName;
  @NonNull
  public final TextView sortByZipCode;

  private FragmentPartnersTypeListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyList,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout screenContent,
      @NonNull TextView sortByDistance, @NonNull TextView sortByName, @NonNull TextView sortByZipCode) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.mRecyclerView = mRecyclerView;
    this.screenContent = screenContent;
    this.sortByDistance = sortByDistance;
    this.sortByName = sortByName;
    this.sortByZipCode = sortByZipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnersTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so XML layout_ attributes on the root are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnersTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the root, not the parent; a parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_partners_type_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnersTypeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id is set before each one, so a break leaves the missing
    // view's id.
    missingId: {
      id = R.id.emptyList;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }
      id = R.id.screenContent;
      LinearLayout screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }
      id = R.id.sortByDistance;
      TextView sortByDistance = ViewBindings.findChildViewById(rootView, id);
      if (sortByDistance == null) {
        break missingId;
      }
      id = R.id.sortByName;
      TextView sortByName = ViewBindings.findChildViewById(rootView, id);
      if (sortByName == null) {
        break missingId;
      }
      // The last of the three sort views; like the others it is required, so a layout without it
      // cannot be bound.
      id = R.id.sortByZipCode;
      TextView sortByZipCode = ViewBindings.findChildViewById(rootView, id);
      if (sortByZipCode == null) {
        break missingId;
      }
      // Reached only when all six lookups found views; the cast requires a LinearLayout root.
      return new FragmentPartnersTypeListBinding((LinearLayout) rootView, emptyList, mRecyclerView,
          screenContent, sortByDistance, sortByName, sortByZipCode);
    }
    // The resource name of the id held at the break, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a view this binding requires, not that an
    // argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
