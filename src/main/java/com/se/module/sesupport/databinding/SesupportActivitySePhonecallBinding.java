/*
 * Gives typed, final references to the app bar, list and toolbar of the
 * sesupport_activity_se_phonecall layout. The inflate overloads build the tree and pass its root
 * to bind, which resolves the three ids in order and either constructs an instance with all fields
 * set or throws naming the first id it cannot find.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.sesupport.R;

/**
 * Binding for sesupport_activity_se_phonecall.xml layout.
 */
public final class SesupportActivitySePhonecallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ListView listItem;

  @NonNull
  public final MaterialToolbar toolbar;

  private SesupportActivitySePhonecallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ListView listItem,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.listItem = listItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportActivitySePhonecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportActivitySePhonecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root, not the parent; a caller
    // passing true for attachToParent must also supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.sesupport_activity_se_phonecall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportActivitySePhonecallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id is list_item while the field is listItem, so renaming the id in the layout means
      // changing this reference too.
      id = R.id.list_item;
      ListView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root is cast to ConstraintLayout here,
      // so a root of another class throws ClassCastException.
      return new SesupportActivitySePhonecallBinding((ConstraintLayout) rootView, appBarLayout,
          listItem, toolbar);
    }
    // getResourceName gives the package:id/name form, for example ending in id/list_item when the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
