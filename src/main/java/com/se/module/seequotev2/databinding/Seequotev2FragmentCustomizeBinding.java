/*
 * Binds the seequotev2_fragment_customize layout to final fields: its ConstraintLayout root and
 * twelve child views, among them a TabLayout, a ViewPager2 and a Space. inflate creates the
 * layout, attaches it if asked, then hands its root to bind. bind looks up the twelve ids in order
 * and passes them with the root to the private constructor. Any absent id stops construction with
 * a NullPointerException that names it, so an instance that exists has every field set.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seequotev2.R;

public final class Seequotev2FragmentCustomizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearList;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout2;

  /**
   * Held as a typed field like the others, so bind fails if the layout loses this Space even
   * though it draws nothing.
   */
  @NonNull
  public final Space seequotev2Space2;

  @NonNull
  public final TextView seequotev2Textview;

  @NonNull
  public final TextView seequotev2Textview2;

  @NonNull
  public final TextView seequotev2Textview3;

  @NonNull
  public final TextView seequotev2Textview4;

  @NonNull
  public final TextView seequotev2Textview5;

  /**
   * Exposed together with viewpager; this class only holds both views and does not link tabs to
   * pages.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final ViewPager2 viewpager;

  private Seequotev2FragmentCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearList, @NonNull ConstraintLayout seequotev2Constraintlayout,
      @NonNull ConstraintLayout seequotev2Constraintlayout2, @NonNull Space seequotev2Space2,
      @NonNull TextView seequotev2Textview, @NonNull TextView seequotev2Textview2,
      @NonNull TextView seequotev2Textview3, @NonNull TextView seequotev2Textview4,
      @NonNull TextView seequotev2Textview5, @NonNull TabLayout tablayout,
      @NonNull TextView textView10, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.linearList = linearList;
    this.seequotev2Constraintlayout = seequotev2Constraintlayout;
    this.seequotev2Constraintlayout2 = seequotev2Constraintlayout2;
    this.seequotev2Space2 = seequotev2Space2;
    this.seequotev2Textview = seequotev2Textview;
    this.seequotev2Textview2 = seequotev2Textview2;
    this.seequotev2Textview3 = seequotev2Textview3;
    this.seequotev2Textview4 = seequotev2Textview4;
    this.seequotev2Textview5 = seequotev2Textview5;
    this.tablayout = tablayout;
    this.textView10 = textView10;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind casts.
    // parent, when given, only supplies layout params until the explicit addView.
    View root = inflater.inflate(R.layout.seequotev2_fragment_customize, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2FragmentCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out to the throw with id naming that view. The order here decides
    // which id is reported when several are missing: if tablayout and viewpager are both absent,
    // tablayout is reported.
    missingId: {
      id = R.id.linear_list;
      ConstraintLayout linearList = ViewBindings.findChildViewById(rootView, id);
      if (linearList == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout;
      ConstraintLayout seequotev2Constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout2;
      ConstraintLayout seequotev2Constraintlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout2 == null) {
        break missingId;
      }

      id = R.id.seequotev2Space2;
      Space seequotev2Space2 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Space2 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview;
      TextView seequotev2Textview = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview2;
      TextView seequotev2Textview2 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview2 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview3;
      TextView seequotev2Textview3 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview3 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview4;
      TextView seequotev2Textview4 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview4 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview5;
      TextView seequotev2Textview5 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview5 == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed. The inflated root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new Seequotev2FragmentCustomizeBinding((ConstraintLayout) rootView, linearList,
          seequotev2Constraintlayout, seequotev2Constraintlayout2, seequotev2Space2,
          seequotev2Textview, seequotev2Textview2, seequotev2Textview3, seequotev2Textview4,
          seequotev2Textview5, tablayout, textView10, viewpager);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view,
    // such as linear_list, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
