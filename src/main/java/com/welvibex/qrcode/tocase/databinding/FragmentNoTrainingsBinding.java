/*
 * Binds the fragment_no_trainings layout, a ConstraintLayout root with images, a card, a
 * guideline, a button, a scroll view and several text views, to one field per view. Callers
 * inflate the layout, or hand an existing root to bind, and get an object whose fields are all
 * filled. bind checks thirteen ids in a fixed order and stops at the first missing one, naming
 * only that id in its exception. A partly filled binding is never returned.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentNoTrainingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final Guideline guidlineV32Dp;

  @NonNull
  public final AppCompatButton noTrainingsButton;

  @NonNull
  public final AppCompatTextView note1NoTrainingsTV;

  @NonNull
  public final AppCompatTextView note2NoTrainingsTV;

  @NonNull
  public final AppCompatTextView note3NoTrainingsTV;

  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final AppCompatTextView subTitleNotTrainingsTV;

  @NonNull
  public final AppCompatTextView titleNoTrainingsTV;

  private FragmentNoTrainingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull CardView cardView2,
      @NonNull Guideline guidlineV32Dp, @NonNull AppCompatButton noTrainingsButton,
      @NonNull AppCompatTextView note1NoTrainingsTV,
      @NonNull AppCompatTextView note2NoTrainingsTV,
      @NonNull AppCompatTextView note3NoTrainingsTV, @NonNull ScrollView scrollView4,
      @NonNull AppCompatTextView subTitleNotTrainingsTV,
      @NonNull AppCompatTextView titleNoTrainingsTV) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView4 = appCompatImageView4;
    this.cardView2 = cardView2;
    this.guidlineV32Dp = guidlineV32Dp;
    this.noTrainingsButton = noTrainingsButton;
    this.note1NoTrainingsTV = note1NoTrainingsTV;
    this.note2NoTrainingsTV = note2NoTrainingsTV;
    this.note3NoTrainingsTV = note3NoTrainingsTV;
    this.scrollView4 = scrollView4;
    this.subTitleNotTrainingsTV = subTitleNotTrainingsTV;
    this.titleNoTrainingsTV = titleNoTrainingsTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoTrainingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, for a root the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoTrainingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation reads the layout resource; the lookups that follow expect that layout to contain
    // every id bind checks.
    View root = inflater.inflate(R.layout.fragment_no_trainings, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Inflation and binding share bind, so a layout missing a view fails the same way whether it
    // was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentNoTrainingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and the first null breaks out, so a layout missing several of
    // these views reports only the earliest of them in this order.
    missingId: {
      id = R.id.appCompatImageView;
      // The search covers every level below the root, so views nested inside the card or the
      // scroll view are found as well as direct children.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.guidlineV32Dp;
      // The Guideline is a view in the tree too, so it is looked up and required like the others
      // even though it draws nothing.
      Guideline guidlineV32Dp = ViewBindings.findChildViewById(rootView, id);
      if (guidlineV32Dp == null) {
        break missingId;
      }

      id = R.id.noTrainingsButton;
      AppCompatButton noTrainingsButton = ViewBindings.findChildViewById(rootView, id);
      if (noTrainingsButton == null) {
        break missingId;
      }

      id = R.id.note1NoTrainingsTV;
      AppCompatTextView note1NoTrainingsTV = ViewBindings.findChildViewById(rootView, id);
      if (note1NoTrainingsTV == null) {
        break missingId;
      }

      id = R.id.note2NoTrainingsTV;
      AppCompatTextView note2NoTrainingsTV = ViewBindings.findChildViewById(rootView, id);
      if (note2NoTrainingsTV == null) {
        break missingId;
      }

      id = R.id.note3NoTrainingsTV;
      AppCompatTextView note3NoTrainingsTV = ViewBindings.findChildViewById(rootView, id);
      if (note3NoTrainingsTV == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      // The ScrollView itself is required; finding views inside it does not stand in for finding
      // it.
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.subTitleNotTrainingsTV;
      AppCompatTextView subTitleNotTrainingsTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleNotTrainingsTV == null) {
        break missingId;
      }

      id = R.id.titleNoTrainingsTV;
      AppCompatTextView titleNoTrainingsTV = ViewBindings.findChildViewById(rootView, id);
      if (titleNoTrainingsTV == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any other root type, after all thirteen
      // lookups have already succeeded.
      return new FragmentNoTrainingsBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView2, appCompatImageView3, appCompatImageView4, cardView2, guidlineV32Dp,
          noTrainingsButton, note1NoTrainingsTV, note2NoTrainingsTV, note3NoTrainingsTV,
          scrollView4, subTitleNotTrainingsTV, titleNoTrainingsTV);
    }
    // For example, if the first seven views are found but note2NoTrainingsTV is not, id holds
    // R.id.note2NoTrainingsTV and the message names it with a name of the form
    // package:id/note2NoTrainingsTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
