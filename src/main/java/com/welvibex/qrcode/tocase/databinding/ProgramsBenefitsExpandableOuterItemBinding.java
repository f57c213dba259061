/*
 * Wraps programs_benefits_expandable_outer_item, a LinearLayout containing an arrow ImageView and
 * a title TextView. bind finds the arrow and then the title by id, uses the root itself as
 * benefitsMainLayout, and throws NullPointerException naming the id that was not found. inflate
 * builds the tree and routes it through bind, adding it to the parent only when asked.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ProgramsBenefitsExpandableOuterItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView benefitsMainArrow;

  /**
   * Refers to the same view as rootView.
   */
  public final LinearLayout benefitsMainLayout;

  public final TextView benefitsMainTitle;

  private ProgramsBenefitsExpandableOuterItemBinding(LinearLayout rootView,
      ImageView benefitsMainArrow, LinearLayout benefitsMainLayout, TextView benefitsMainTitle) {
    this.rootView = rootView;
    this.benefitsMainArrow = benefitsMainArrow;
    this.benefitsMainLayout = benefitsMainLayout;
    this.benefitsMainTitle = benefitsMainTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgramsBenefitsExpandableOuterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgramsBenefitsExpandableOuterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.programs_benefits_expandable_outer_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgramsBenefitsExpandableOuterItemBinding bind(View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // The arrow is checked first, so if neither child exists the message names
      // benefits_main_arrow.
      id = R.id.benefits_main_arrow;
      ImageView benefitsMainArrow = ViewBindings.findChildViewById(rootView, id);
      if (benefitsMainArrow == null) {
        break missingId;
      }

      // A root cast without an id lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout benefitsMainLayout = (LinearLayout) rootView;

      id = R.id.benefits_main_title;
      TextView benefitsMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitsMainTitle == null) {
        break missingId;
      }

      return new ProgramsBenefitsExpandableOuterItemBinding((LinearLayout) rootView,
          benefitsMainArrow, benefitsMainLayout, benefitsMainTitle);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
