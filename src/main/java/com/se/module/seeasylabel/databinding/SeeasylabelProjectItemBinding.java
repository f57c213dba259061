/*
 * Wraps the inflated project-item layout so callers reach its root and three text children through
 * typed fields instead of repeated view lookups. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request, and pass it to bind. bind resolves each
 * child by id and builds the instance through the private constructor. The container field is the
 * root itself, so projectItemContainer and getRoot return the same RelativeLayout. A missing child
 * stops binding with a NullPointerException naming that id.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelProjectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout projectItemContainer;

  @NonNull
  public final TextView tvArrowIcon;

  @NonNull
  public final TextView tvProjectDate;

  @NonNull
  public final TextView tvProjectName;

  private SeeasylabelProjectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout projectItemContainer, @NonNull TextView tvArrowIcon,
      @NonNull TextView tvProjectDate, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.projectItemContainer = projectItemContainer;
    this.tvArrowIcon = tvArrowIcon;
    this.tvProjectDate = tvProjectDate;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the view no parent-supplied layout params and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds the view by hand, because inflating with
    // attach true would return the parent instead of the item view that bind needs.
    View root = inflater.inflate(R.layout.seeasylabel_project_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the @Nullable annotation, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelProjectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The container is the root view itself, cast rather than looked up; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout projectItemContainer = (RelativeLayout) rootView;

      id = R.id.tv_arrow_icon;
      TextView tvArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_project_date;
      TextView tvProjectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDate == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      return new SeeasylabelProjectItemBinding((RelativeLayout) rootView, projectItemContainer,
          tvArrowIcon, tvProjectDate, tvProjectName);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName gives it
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
