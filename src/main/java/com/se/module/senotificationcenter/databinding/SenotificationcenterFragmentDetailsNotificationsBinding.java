/*
 * Binds the notification details fragment layout, a ScrollView whose descendants are a link
 * button, an image view, date, title and category text views, and a WebView. Both inflate
 * overloads inflate the layout and then call bind. bind looks the six children up in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws an exception naming the
 * first absent id, so the fields are all non-null on any binding returned.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.senotificationcenter.R;

public final class SenotificationcenterFragmentDetailsNotificationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewCategory;

  @NonNull
  public final WebView webview;

  /**
   * Private, and called only after all six lookups succeed, so no field is ever null.
   */
  private SenotificationcenterFragmentDetailsNotificationsBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonLink, @NonNull ImageView imageView, @NonNull TextView textViewDate,
      @NonNull TextView textViewTitle, @NonNull TextView textviewCategory,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.buttonLink = buttonLink;
    this.imageView = imageView;
    this.textViewDate = textViewDate;
    this.textViewTitle = textViewTitle;
    this.textviewCategory = textviewCategory;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterFragmentDetailsNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterFragmentDetailsNotificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the ScrollView itself, sized by the
    // parent's layout params. A caller setting attachToParent must also pass a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.senotificationcenter_fragment_details_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterFragmentDetailsNotificationsBinding bind(
      @NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // The lookup order is button, image, date, title, category, webview. A later view is never
    // examined once an earlier one is missing.
    missingId: {
      id = R.id.button_link;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textview_category;
      TextView textviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewCategory == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type makes this cast throw a
      // ClassCastException.
      return new SenotificationcenterFragmentDetailsNotificationsBinding((ScrollView) rootView,
          buttonLink, imageView, textViewDate, textViewTitle, textviewCategory, webview);
    }
    // For a layout that has the button, image and date views but no title, id stops at the title
    // id. The message then names only that view, even if the category and webview are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
