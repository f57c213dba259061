/*
 * Binds the view_faq_header layout, whose root is a RelativeLayout holding question, answer and
 * expandable texts plus an icon, to typed fields. Inflation produces the tree and hands it to
 * bind, which finds the four children by id in order. bind either returns a binding with every
 * field set or throws, naming the first missing id. Unlike the LinearLayout-rooted bindings,
 * getRoot here returns a RelativeLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewFaqHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expandable;

  @NonNull
  public final TextView faqAnswer;

  @NonNull
  public final ImageView faqIcon;

  @NonNull
  public final TextView faqQuestion;

  private ViewFaqHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView expandable,
      @NonNull TextView faqAnswer, @NonNull ImageView faqIcon, @NonNull TextView faqQuestion) {
    this.rootView = rootView;
    this.expandable = expandable;
    this.faqAnswer = faqAnswer;
    this.faqIcon = faqIcon;
    this.faqQuestion = faqQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFaqHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root ends up unattached and inflated without a container, so the caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFaqHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null because addView is called on it. The
    // parent passed to inflate only guides layout params.
    View root = inflater.inflate(R.layout.view_faq_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFaqHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a failed search leaves it naming that view. If expandable
    // and faqAnswer are found but faqIcon is missing, faqQuestion is never searched and the
    // exception reports faqIcon.
    missingId: {
      id = R.id.expandable;
      TextView expandable = ViewBindings.findChildViewById(rootView, id);
      if (expandable == null) {
        break missingId;
      }

      id = R.id.faqAnswer;
      TextView faqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer == null) {
        break missingId;
      }

      id = R.id.faqIcon;
      ImageView faqIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqIcon == null) {
        break missingId;
      }

      id = R.id.faqQuestion;
      TextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all children
      // have been found.
      return new ViewFaqHeaderBinding((RelativeLayout) rootView, expandable, faqAnswer, faqIcon,
          faqQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
