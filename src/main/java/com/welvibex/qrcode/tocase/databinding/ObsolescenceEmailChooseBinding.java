/*
 * Wraps the obsolescence_email_choose layout so callers get typed references to its two divider
 * views, the MaterialEditText input and the RecyclerView instead of looking each one up
 * themselves. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each required child by id and either returns a binding holding all of them or throws, naming the
 * first id it could not find. The ConstraintLayout root is exposed both through getRoot and as the
 * obsolescenceEmailChoose field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.MaterialEditText;
import com.welvibex.qrcode.tocase.R;

public final class ObsolescenceEmailChooseBinding implements ViewBinding {
  public final View emailsContainerDividerBottom;

  public final View emailsContainerDividerTop;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  public final ConstraintLayout obsolescenceEmailChoose;

  public final MaterialEditText obsolescenceEmailsInput;

  public final RecyclerView obsolescenceEmailsRw;

  private final ConstraintLayout rootView;

  private ObsolescenceEmailChooseBinding(ConstraintLayout rootView, View emailsContainerDividerBottom,
      View emailsContainerDividerTop, ConstraintLayout obsolescenceEmailChoose,
      MaterialEditText obsolescenceEmailsInput, RecyclerView obsolescenceEmailsRw) {
    this.rootView = rootView;
    this.emailsContainerDividerBottom = emailsContainerDividerBottom;
    this.emailsContainerDividerTop = emailsContainerDividerTop;
    this.obsolescenceEmailChoose = obsolescenceEmailChoose;
    this.obsolescenceEmailsInput = obsolescenceEmailsInput;
    this.obsolescenceEmailsRw = obsolescenceEmailsRw;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root tag are not turned into layout params, and
   * nothing is attached.
   */
  public static ObsolescenceEmailChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ObsolescenceEmailChooseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching is left to the explicit addView below, so the returned root is always the inflated
    // view.
    View root = inflater.inflate(R.layout.obsolescence_email_choose, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ObsolescenceEmailChooseBinding bind(View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.emails_container_divider_bottom;
      View emailsContainerDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (emailsContainerDividerBottom == null) {
        break missingId;
      }

      id = R.id.emails_container_divider_top;
      View emailsContainerDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (emailsContainerDividerTop == null) {
        break missingId;
      }

      // No lookup here, so a root that is not a ConstraintLayout fails with ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout obsolescenceEmailChoose = (ConstraintLayout) rootView;

      id = R.id.obsolescence_emails_input;
      MaterialEditText obsolescenceEmailsInput = ViewBindings.findChildViewById(rootView, id);
      if (obsolescenceEmailsInput == null) {
        break missingId;
      }

      id = R.id.obsolescence_emails_rw;
      RecyclerView obsolescenceEmailsRw = ViewBindings.findChildViewById(rootView, id);
      if (obsolescenceEmailsRw == null) {
        break missingId;
      }

      return new ObsolescenceEmailChooseBinding((ConstraintLayout) rootView,
          emailsContainerDividerBottom, emailsContainerDividerTop, obsolescenceEmailChoose,
          obsolescenceEmailsInput, obsolescenceEmailsRw);
    }
    // Reached only through a break, and id still holds the last id tried: for example
    // obsolescence_emails_rw when the RecyclerView is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
