/*
 * Binds the notification item layout, a CardView root holding an unread bullet ImageView, a start
 * Guideline and four TextViews, to typed fields. Both inflate overloads end in bind. bind looks up
 * the six children by id in a fixed order and throws with the name of the first one it cannot
 * find. Otherwise it builds the binding through the private constructor. Callers then reach each
 * child through the public final fields.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.senotificationcenter.R;

public final class SenotificationcenterItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bulletUnread;

  /**
   * This field is required like any other child, so bind fails when guideline_start is missing
   * from the layout.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView textviewCategory;

  @NonNull
  public final TextView textviewContent;

  @NonNull
  public final TextView textviewTime;

  @NonNull
  public final TextView textviewTitle;

  private SenotificationcenterItemNotificationBinding(@NonNull CardView rootView,
      @NonNull ImageView bulletUnread, @NonNull Guideline guidelineStart,
      @NonNull TextView textviewCategory, @NonNull TextView textviewContent,
      @NonNull TextView textviewTime, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.bulletUnread = bulletUnread;
    this.guidelineStart = guidelineStart;
    this.textviewCategory = textviewCategory;
    this.textviewContent = textviewContent;
    this.textviewTime = textviewTime;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterItemNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterItemNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is done below; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.senotificationcenter_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view. For
    // example, if textview_time is absent, the first four lookups pass and the message names
    // textview_time, and textview_title after it is never searched.
    missingId: {
      id = R.id.bullet_unread;
      ImageView bulletUnread = ViewBindings.findChildViewById(rootView, id);
      if (bulletUnread == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.textview_category;
      TextView textviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewCategory == null) {
        break missingId;
      }

      id = R.id.textview_content;
      TextView textviewContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewContent == null) {
        break missingId;
      }

      id = R.id.textview_time;
      TextView textviewTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTime == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // This is reached only when all six lookups found a view. A root that is not a CardView
      // throws ClassCastException.
      return new SenotificationcenterItemNotificationBinding((CardView) rootView, bulletUnread,
          guidelineStart, textviewCategory, textviewContent, textviewTime, textviewTitle);
    }
    // getResourceName turns the integer id into its resource name for the message, which is raised
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
