/*
 * Gives typed access to the views of the sefeedback_ask_for_feedback layout, so callers reach the
 * rating bar, comment field, buttons and text views without their own lookups. Both inflate
 * overloads end in bind, which checks thirteen required view ids in a fixed order. It either
 * builds one instance holding all of them or throws, naming the first id it could not find. Every
 * field is final and set once, so a built instance never changes which views it refers to.
 */
package com.se.module.sefeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.se.module.sefeedback.R;

public final class SefeedbackAskForFeedbackBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the inflated root to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final NestedScrollView caseDetailsRootLayout;

  /**
   * The editable field itself, looked up by its own id apart from the TextInputLayout that wraps
   * it below; callers read the typed comment from this one.
   */
  @NonNull
  public final TextInputEditText editTextComment;

  @NonNull
  public final TextInputLayout editTextCommentLayout;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final ImageView sefeedbackApplicationLogo;

  @NonNull
  public final TextView sefeedbackCongrats;

  @NonNull
  public final GridLayout sefeedbackRatingBarLayout;

  @NonNull
  public final TextView sefeedbackRemindMeLater;

  @NonNull
  public final TextView sefeedbackTopic;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null in the
   * tree.
   */
  private SefeedbackAskForFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout buttonLayout,
      @NonNull NestedScrollView caseDetailsRootLayout, @NonNull TextInputEditText editTextComment,
      @NonNull TextInputLayout editTextCommentLayout, @NonNull RatingBar rating,
      @NonNull ImageView sefeedbackApplicationLogo, @NonNull TextView sefeedbackCongrats,
      @NonNull GridLayout sefeedbackRatingBarLayout, @NonNull TextView sefeedbackRemindMeLater,
      @NonNull TextView sefeedbackTopic, @NonNull Button sendButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonLayout = buttonLayout;
    this.caseDetailsRootLayout = caseDetailsRootLayout;
    this.editTextComment = editTextComment;
    this.editTextCommentLayout = editTextCommentLayout;
    this.rating = rating;
    this.sefeedbackApplicationLogo = sefeedbackApplicationLogo;
    this.sefeedbackCongrats = sefeedbackCongrats;
    this.sefeedbackRatingBarLayout = sefeedbackRatingBarLayout;
    this.sefeedbackRemindMeLater = sefeedbackRemindMeLater;
    this.sefeedbackTopic = sefeedbackTopic;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact view bind received, so showing it shows every view the public fields point
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static SefeedbackAskForFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SefeedbackAskForFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not parent; bind
    // needs that root for its cast and its search, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.sefeedback_ask_for_feedback, parent, false);
    // A true flag needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Searches only the views below rootView through ViewBindings.findChildViewById; rootView itself
   * is never matched, and the first lookup that returns null stops the search.
   */
  @NonNull
  public static SefeedbackAskForFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup that succeeds falls through to the next one, and a break jumps straight to the
    // throw after the block. The only normal way out is the return at its end.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. The order
      // below also decides which id gets reported when several views are missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // Example: if appBarLayout and buttonLayout are found but this lookup returns null, id stays
      // R.id.caseDetailsRootLayout, and the message names that view even though later views are
      // never checked.
      id = R.id.caseDetailsRootLayout;
      NestedScrollView caseDetailsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsRootLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_comment;
      TextInputEditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.edit_text_comment_layout;
      TextInputLayout editTextCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextCommentLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.sefeedback_application_logo;
      ImageView sefeedbackApplicationLogo = ViewBindings.findChildViewById(rootView, id);
      if (sefeedbackApplicationLogo == null) {
        break missingId;
      }

      id = R.id.sefeedback_congrats;
      TextView sefeedbackCongrats = ViewBindings.findChildViewById(rootView, id);
      if (sefeedbackCongrats == null) {
        break missingId;
      }

      id = R.id.sefeedback_rating_bar_layout;
      GridLayout sefeedbackRatingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (sefeedbackRatingBarLayout == null) {
        break missingId;
      }

      id = R.id.sefeedback_remind_me_later;
      TextView sefeedbackRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (sefeedbackRemindMeLater == null) {
        break missingId;
      }

      id = R.id.sefeedback_topic;
      TextView sefeedbackTopic = ViewBindings.findChildViewById(rootView, id);
      if (sefeedbackTopic == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, so no field of the new instance is
      // null.
      return new SefeedbackAskForFeedbackBinding((ConstraintLayout) rootView, appBarLayout,
          buttonLayout, caseDetailsRootLayout, editTextComment, editTextCommentLayout, rating,
          sefeedbackApplicationLogo, sefeedbackCongrats, sefeedbackRatingBarLayout,
          sefeedbackRemindMeLater, sefeedbackTopic, sendButton, toolbar);
    }
    // getResourceName turns the numeric id into its readable resource name, the package, type and
    // entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind or inflate never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
