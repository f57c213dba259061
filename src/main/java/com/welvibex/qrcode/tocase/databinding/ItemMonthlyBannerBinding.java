/*
 * Binds the item_monthly_banner layout. inflate turns the layout into views and passes the root to
 * bind. bind collects the arrow, call-to-action text, guideline, image and title from beneath the
 * ConstraintLayout root into final public fields. Every field is filled or bind throws, so code
 * holding an instance can use the fields without null checks.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemMonthlyBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView monthlyPromoArrow;

  @NonNull
  public final TextView monthlyPromoCtaText;

  /**
   * A Guideline draws nothing but is required here like the visible children, so removing its id
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline monthlyPromoGuideline;

  @NonNull
  public final ImageView monthlyPromoImageView;

  @NonNull
  public final TextView monthlyPromoTitle;

  private ItemMonthlyBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView monthlyPromoArrow, @NonNull TextView monthlyPromoCtaText,
      @NonNull Guideline monthlyPromoGuideline, @NonNull ImageView monthlyPromoImageView,
      @NonNull TextView monthlyPromoTitle) {
    this.rootView = rootView;
    this.monthlyPromoArrow = monthlyPromoArrow;
    this.monthlyPromoCtaText = monthlyPromoCtaText;
    this.monthlyPromoGuideline = monthlyPromoGuideline;
    this.monthlyPromoImageView = monthlyPromoImageView;
    this.monthlyPromoTitle = monthlyPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthlyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the banner root and, if a parent is given, builds
    // matching layout params. Attaching afterwards keeps the return value usable by bind. A true
    // flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_monthly_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyBannerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing child breaks out with id holding that child's id. If the first three are found but
    // monthlyPromoImageView is not, id is R.id.monthlyPromoImageView. Reordering the lookups
    // changes which id is reported when several are missing.
    missingId: {
      id = R.id.monthlyPromoArrow;
      ImageView monthlyPromoArrow = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPromoArrow == null) {
        break missingId;
      }

      id = R.id.monthlyPromoCtaText;
      TextView monthlyPromoCtaText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPromoCtaText == null) {
        break missingId;
      }

      id = R.id.monthlyPromoGuideline;
      Guideline monthlyPromoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPromoGuideline == null) {
        break missingId;
      }

      id = R.id.monthlyPromoImageView;
      ImageView monthlyPromoImageView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPromoImageView == null) {
        break missingId;
      }

      id = R.id.monthlyPromoTitle;
      TextView monthlyPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPromoTitle == null) {
        break missingId;
      }

      return new ItemMonthlyBannerBinding((ConstraintLayout) rootView, monthlyPromoArrow,
          monthlyPromoCtaText, monthlyPromoGuideline, monthlyPromoImageView, monthlyPromoTitle);
    }
    // getResourceName gives the full name, of the form package:id/monthlyPromoImageView in the
    // example above, and it is appended to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
