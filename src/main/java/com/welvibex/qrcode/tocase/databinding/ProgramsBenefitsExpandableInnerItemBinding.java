/*
 * Wraps programs_benefits_expandable_inner_item, a LinearLayout holding a description TextView, a
 * TextViewDrawable title, a nested top LinearLayout and a link TextView. bind checks the four
 * children in declaration order and reuses the root as benefitsLayout. It returns a binding only
 * when all four are present and otherwise throws NullPointerException naming the first missing id.
 * Both inflate forms end in bind, so the same rules hold whether the caller inflates a new view or
 * binds an existing one.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.TextViewDrawable;
import com.welvibex.qrcode.tocase.R;

public final class ProgramsBenefitsExpandableInnerItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView benefitsDescription;

  /**
   * The root view itself, so it equals getRoot().
   */
  public final LinearLayout benefitsLayout;

  public final TextViewDrawable benefitsTitle;

  public final LinearLayout topLayout;

  public final TextView tvLinkBtn;

  private ProgramsBenefitsExpandableInnerItemBinding(LinearLayout rootView,
      TextView benefitsDescription, LinearLayout benefitsLayout, TextViewDrawable benefitsTitle,
      LinearLayout topLayout, TextView tvLinkBtn) {
    this.rootView = rootView;
    this.benefitsDescription = benefitsDescription;
    this.benefitsLayout = benefitsLayout;
    this.benefitsTitle = benefitsTitle;
    this.topLayout = topLayout;
    this.tvLinkBtn = tvLinkBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgramsBenefitsExpandableInnerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgramsBenefitsExpandableInnerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below by addView.
    View root = inflater.inflate(R.layout.programs_benefits_expandable_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgramsBenefitsExpandableInnerItemBinding bind(View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.benefits_description;
      TextView benefitsDescription = ViewBindings.findChildViewById(rootView, id);
      if (benefitsDescription == null) {
        break missingId;
      }

      // Taken between the description and title lookups without touching id, so a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout benefitsLayout = (LinearLayout) rootView;

      id = R.id.benefits_title;
      // findChildViewById is generic, so the result is assigned as TextViewDrawable with no
      // explicit cast; a view of another type under this id fails with ClassCastException at this
      // assignment.
      TextViewDrawable benefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitsTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // top_layout is a LinearLayout below the root, distinct from benefitsLayout.
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_link_btn;
      TextView tvLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkBtn == null) {
        break missingId;
      }

      return new ProgramsBenefitsExpandableInnerItemBinding((LinearLayout) rootView,
          benefitsDescription, benefitsLayout, benefitsTitle, topLayout, tvLinkBtn);
    }
    // id is whichever of the four was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
