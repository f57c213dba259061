/*
 * Binds one inflated layout, seeasylabel_saved_labels_guide_bottom_sheet, to typed fields so
 * callers reach its views without doing their own lookups. Each inflate overload builds the view
 * tree and hands its root to bind. bind looks up every required child by id in a fixed order and
 * passes them all to the private constructor. If any lookup fails, bind throws before an instance
 * exists, so every object that escapes holds 73 non-null child views plus the root. The fields are
 * final and set once, so one instance belongs to one inflated tree.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

/**
 * Holds the views of one inflated tree; instances come only from bind, called directly or through
 * inflate, because the constructor is private.
 */
public final class SeeasylabelSavedLabelsGuideBottomSheetBinding implements ViewBinding {
  /**
   * Root of the tree, private and exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout before storing it here, so the layout's top element must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is typed to match what bind assigns from findChildViewById, whose generic
   * result is cast on assignment; if the layout puts a different widget class under this id, bind
   * fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ImageView backArrowIv;

  /**
   * bottomCardView, bottomCardView2 and bottomCardView3 are three separate ids, each looked up and
   * checked on its own, so removing any one of them from the layout makes bind fail even if the
   * other two remain.
   */
  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final CardView bottomCardView2;

  @NonNull
  public final CardView bottomCardView3;

  @NonNull
  public final FrameLayout bottomFl;

  /**
   * Container fields such as this ConstraintLayout are bound the same way as leaf views; the
   * binding records the reference only and does not walk or check its children beyond the ids
   * listed in this class.
   */
  @NonNull
  public final ConstraintLayout centerContentCl;

  @NonNull
  public final ImageView centerDotIv;

  @NonNull
  public final ImageView centerDotIv2;

  @NonNull
  public final ImageView centerDotIv3;

  @NonNull
  public final TextView chooseProjectTv;

  @NonNull
  public final TextView chooseProjectTv3;

  @NonNull
  public final ConstraintLayout distributorLocatorCl;

  @NonNull
  public final ImageView distributorLocatorIv;

  @NonNull
  public final ConstraintLayout documentListGuideCl;

  @NonNull
  public final TextView documentsTv;

  @NonNull
  public final ImageView dotsIv;

  @NonNull
  public final ImageView dotsIv2;

  @NonNull
  public final TextView goToDocumentsTv;

  @NonNull
  public final TextView gotItTv;

  @NonNull
  public final ConstraintLayout homeCl;

  @NonNull
  public final ImageView homeIv;

  /**
   * items1 and items2, like pdf1 and pdf2 further down, are plain TextView references; nothing
   * here sets their text, so what they show comes from the layout file or from callers after
   * binding.
   */
  @NonNull
  public final TextView items1;

  @NonNull
  public final TextView items2;

  @NonNull
  public final ConstraintLayout label1Cl;

  @NonNull
  public final ImageView label1Iv;

  @NonNull
  public final TextView label1Tv;

  @NonNull
  public final ConstraintLayout label2Cl;

  @NonNull
  public final ImageView label2Iv;

  @NonNull
  public final TextView label2Tv;

  @NonNull
  public final CardView labellingToolCv;

  @NonNull
  public final ImageView labellingToolIv;

  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final ImageView leftArrowIv2;

  @NonNull
  public final ImageView leftArrowIv3;

  @NonNull
  public final ImageView leftDotIv;

  @NonNull
  public final ImageView leftDotIv2;

  @NonNull
  public final ImageView leftDotIv3;

  @NonNull
  public final ConstraintLayout moreCl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView nextTv3;

  /**
   * pageCl, pageCl2 and pageCl3 are distinct containers, all exposed at once; the binding holds no
   * state beyond the references, so any change to their visibility or content is made by callers
   * on these fields.
   */
  @NonNull
  public final ConstraintLayout pageCl;

  @NonNull
  public final ConstraintLayout pageCl2;

  @NonNull
  public final ConstraintLayout pageCl3;

  @NonNull
  public final TextView pdf1;

  @NonNull
  public final TextView pdf2;

  @NonNull
  public final ConstraintLayout productsCl;

  @NonNull
  public final ImageView productsIv;

  @NonNull
  public final TextView productsTv;

  @NonNull
  public final ConstraintLayout project1Cl;

  @NonNull
  public final ConstraintLayout project1HeaderCl;

  @NonNull
  public final TextView project1HeaderTv;

  @NonNull
  public final ImageView project1Iv;

  @NonNull
  public final TextView project1Tv;

  @NonNull
  public final ConstraintLayout project2Cl;

  @NonNull
  public final ImageView project2Iv;

  @NonNull
  public final TextView project2Tv;

  @NonNull
  public final ConstraintLayout projectGuideCl;

  @NonNull
  public final ConstraintLayout projectListGuideCl;

  @NonNull
  public final TextView projectListTv;

  @NonNull
  public final TextView projectListTv3;

  @NonNull
  public final FrameLayout projectsFl;

  @NonNull
  public final ImageView projectsIv;

  @NonNull
  public final ImageView rightArrowIv;

  @NonNull
  public final ImageView rightArrowIv2;

  @NonNull
  public final ImageView rightArrowIv3;

  @NonNull
  public final ImageView rightDotIv;

  @NonNull
  public final ImageView rightDotIv2;

  @NonNull
  public final ImageView rightDotIv3;

  /**
   * tabList is typed ConstraintLayout, so in the layout this id must name a ConstraintLayout or
   * subclass; any other widget class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tabList;

  @NonNull
  public final TextView viewLabelHeaderTv;

  @NonNull
  public final TextView viewLabelHeaderTv2;

  /**
   * Last field in the alphabetical run that the constructor parameters, the assignments and bind's
   * lookups and constructor call all follow; a new view id has to be added at the matching spot in
   * each of these places, or the positional call in bind will pass views into the wrong
   * parameters.
   */
  @NonNull
  public final TextView viewLabelHeaderTv3;

  private SeeasylabelSavedLabelsGuideBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrowIv, @NonNull CardView bottomCardView,
      @NonNull CardView bottomCardView2, @NonNull CardView bottomCardView3,
      @NonNull FrameLayout bottomFl, @NonNull ConstraintLayout centerContentCl,
      @NonNull ImageView centerDotIv, @NonNull ImageView centerDotIv2,
      @NonNull ImageView centerDotIv3, @NonNull TextView chooseProjectTv,
      @NonNull TextView chooseProjectTv3, @NonNull ConstraintLayout distributorLocatorCl,
      @NonNull ImageView distributorLocatorIv, @NonNull ConstraintLayout documentListGuideCl,
      @NonNull TextView documentsTv, @NonNull ImageView dotsIv, @NonNull ImageView dotsIv2,
      @NonNull TextView goToDocumentsTv, @NonNull TextView gotItTv,
      @NonNull ConstraintLayout homeCl, @NonNull ImageView homeIv, @NonNull TextView items1,
      @NonNull TextView items2, @NonNull ConstraintLayout label1Cl, @NonNull ImageView label1Iv,
      @NonNull TextView label1Tv, @NonNull ConstraintLayout label2Cl, @NonNull ImageView label2Iv,
      @NonNull TextView label2Tv, @NonNull CardView labellingToolCv,
      @NonNull ImageView labellingToolIv, @NonNull ImageView leftArrowIv,
      @NonNull ImageView leftArrowIv2, @NonNull ImageView leftArrowIv3,
      @NonNull ImageView leftDotIv, @NonNull ImageView leftDotIv2, @NonNull ImageView leftDotIv3,
      @NonNull ConstraintLayout moreCl, @NonNull ImageView moreIv, @NonNull TextView nextTv,
      @NonNull TextView nextTv3, @NonNull ConstraintLayout pageCl,
      @NonNull ConstraintLayout pageCl2, @NonNull ConstraintLayout pageCl3,
      @NonNull TextView pdf1, @NonNull TextView pdf2, @NonNull ConstraintLayout productsCl,
      @NonNull ImageView productsIv, @NonNull TextView productsTv,
      @NonNull ConstraintLayout project1Cl, @NonNull ConstraintLayout project1HeaderCl,
      @NonNull TextView project1HeaderTv, @NonNull ImageView project1Iv,
      @NonNull TextView project1Tv, @NonNull ConstraintLayout project2Cl,
      @NonNull ImageView project2Iv, @NonNull TextView project2Tv,
      @NonNull ConstraintLayout projectGuideCl, @NonNull ConstraintLayout projectListGuideCl,
      @NonNull TextView projectListTv, @NonNull TextView projectListTv3,
      @NonNull FrameLayout projectsFl, @NonNull ImageView projectsIv,
      @NonNull ImageView rightArrowIv, @NonNull ImageView rightArrowIv2,
      @NonNull ImageView rightArrowIv3, @NonNull ImageView rightDotIv,
      @NonNull ImageView rightDotIv2, @NonNull ImageView rightDotIv3,
      @NonNull ConstraintLayout tabList, @NonNull TextView viewLabelHeaderTv,
      @NonNull TextView viewLabelHeaderTv2, @NonNull TextView viewLabelHeaderTv3) {
    // Plain field copies with no checks of their own; non-null arguments are ensured by bind
    // before the call.
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.bottomCardView = bottomCardView;
    this.bottomCardView2 = bottomCardView2;
    this.bottomCardView3 = bottomCardView3;
    this.bottomFl = bottomFl;
    this.centerContentCl = centerContentCl;
    this.centerDotIv = centerDotIv;
    this.centerDotIv2 = centerDotIv2;
    this.centerDotIv3 = centerDotIv3;
    this.chooseProjectTv = chooseProjectTv;
    this.chooseProjectTv3 = chooseProjectTv3;
    this.distributorLocatorCl = distributorLocatorCl;
    this.distributorLocatorIv = distributorLocatorIv;
    this.documentListGuideCl = documentListGuideCl;
    this.documentsTv = documentsTv;
    this.dotsIv = dotsIv;
    this.dotsIv2 = dotsIv2;
    this.goToDocumentsTv = goToDocumentsTv;
    this.gotItTv = gotItTv;
    this.homeCl = homeCl;
    this.homeIv = homeIv;
    this.items1 = items1;
    this.items2 = items2;
    this.label1Cl = label1Cl;
    this.label1Iv = label1Iv;
    this.label1Tv = label1Tv;
    this.label2Cl = label2Cl;
    this.label2Iv = label2Iv;
    this.label2Tv = label2Tv;
    this.labellingToolCv = labellingToolCv;
    this.labellingToolIv = labellingToolIv;
    this.leftArrowIv = leftArrowIv;
    this.leftArrowIv2 = leftArrowIv2;
    this.leftArrowIv3 = leftArrowIv3;
    this.leftDotIv = leftDotIv;
    this.leftDotIv2 = leftDotIv2;
    this.leftDotIv3 = leftDotIv3;
    this.moreCl = moreCl;
    this.moreIv = moreIv;
    this.nextTv = nextTv;
    this.nextTv3 = nextTv3;
    this.pageCl = pageCl;
    this.pageCl2 = pageCl2;
    this.pageCl3 = pageCl3;
    this.pdf1 = pdf1;
    this.pdf2 = pdf2;
    this.productsCl = productsCl;
    this.productsIv = productsIv;
    this.productsTv = productsTv;
    this.project1Cl = project1Cl;
    this.project1HeaderCl = project1HeaderCl;
    this.project1HeaderTv = project1HeaderTv;
    this.project1Iv = project1Iv;
    this.project1Tv = project1Tv;
    this.project2Cl = project2Cl;
    this.project2Iv = project2Iv;
    this.project2Tv = project2Tv;
    this.projectGuideCl = projectGuideCl;
    this.projectListGuideCl = projectListGuideCl;
    this.projectListTv = projectListTv;
    this.projectListTv3 = projectListTv3;
    this.projectsFl = projectsFl;
    this.projectsIv = projectsIv;
    this.rightArrowIv = rightArrowIv;
    this.rightArrowIv2 = rightArrowIv2;
    this.rightArrowIv3 = rightArrowIv3;
    this.rightDotIv = rightDotIv;
    this.rightDotIv2 = rightDotIv2;
    this.rightDotIv3 = rightDotIv3;
    this.tabList = tabList;
    this.viewLabelHeaderTv = viewLabelHeaderTv;
    this.viewLabelHeaderTv2 = viewLabelHeaderTv2;
    this.viewLabelHeaderTv3 = viewLabelHeaderTv3;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers get the
   * root without a cast; each call returns the same stored object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so LayoutInflater has no parent to generate LayoutParams from
   * and the root is not attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static SeeasylabelSavedLabelsGuideBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it without a check and a null parent throws NullPointerException there.
   */
  @NonNull
  public static SeeasylabelSavedLabelsGuideBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot fixed at false lets LayoutInflater build LayoutParams for
    // the root from parent while leaving attachment to the next step; the returned view is
    // therefore the layout's own root, never parent, which is what bind needs.
    View root = inflater.inflate(R.layout.seeasylabel_saved_labels_guide_bottom_sheet, parent, false);
    // When false, the root stays detached and parent only informs its LayoutParams.
    if (attachToParent) {
      // Attaching happens after inflation but before bind, so if bind throws a missing-view
      // exception, root has already been added to parent.
      parent.addView(root);
    }
    // All validation lives in bind; both inflate overloads end here, so they share its failure
    // behaviour.
    return bind(root);
  }

  /**
   * Accepts any already-inflated root, not only one from inflate; the root must be a
   * ConstraintLayout holding all 73 ids, otherwise bind throws ClassCastException or
   * NullPointerException.
   */
  @NonNull
  public static SeeasylabelSavedLabelsGuideBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out with id still holding
    // the id just tried, the success path returns from inside, and only a failure falls through to
    // the code after the block.
    missingId: {
      // Lookups run in the same alphabetical order as the fields and stop at the first null, so
      // when several views are missing only the earliest in this order is reported. For example,
      // if bottomFl and tabList are both absent, backArrowIv through bottomCardView3 pass, the
      // block breaks at bottomFl, and tabList is never checked.
      id = R.id.backArrowIv;
      // findChildViewById returns null when no view with this id exists under rootView; a non-null
      // result of the wrong class passes the null check and instead fails the implicit cast to
      // ImageView.
      ImageView backArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.bottomCardView;
      CardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.bottomCardView2;
      CardView bottomCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView2 == null) {
        break missingId;
      }

      id = R.id.bottomCardView3;
      CardView bottomCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView3 == null) {
        break missingId;
      }

      id = R.id.bottomFl;
      FrameLayout bottomFl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFl == null) {
        break missingId;
      }

      id = R.id.centerContentCl;
      ConstraintLayout centerContentCl = ViewBindings.findChildViewById(rootView, id);
      if (centerContentCl == null) {
        break missingId;
      }

      id = R.id.centerDotIv;
      ImageView centerDotIv = ViewBindings.findChildViewById(rootView, id);
      if (centerDotIv == null) {
        break missingId;
      }

      id = R.id.centerDotIv2;
      ImageView centerDotIv2 = ViewBindings.findChildViewById(rootView, id);
      if (centerDotIv2 == null) {
        break missingId;
      }

      id = R.id.centerDotIv3;
      ImageView centerDotIv3 = ViewBindings.findChildViewById(rootView, id);
      if (centerDotIv3 == null) {
        break missingId;
      }

      id = R.id.chooseProjectTv;
      TextView chooseProjectTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectTv == null) {
        break missingId;
      }

      id = R.id.chooseProjectTv3;
      TextView chooseProjectTv3 = ViewBindings.findChildViewById(rootView, id);
      if (chooseProjectTv3 == null) {
        break missingId;
      }

      id = R.id.distributorLocatorCl;
      ConstraintLayout distributorLocatorCl = ViewBindings.findChildViewById(rootView, id);
      if (distributorLocatorCl == null) {
        break missingId;
      }

      id = R.id.distributorLocatorIv;
      ImageView distributorLocatorIv = ViewBindings.findChildViewById(rootView, id);
      if (distributorLocatorIv == null) {
        break missingId;
      }

      id = R.id.documentListGuideCl;
      ConstraintLayout documentListGuideCl = ViewBindings.findChildViewById(rootView, id);
      if (documentListGuideCl == null) {
        break missingId;
      }

      id = R.id.documentsTv;
      TextView documentsTv = ViewBindings.findChildViewById(rootView, id);
      if (documentsTv == null) {
        break missingId;
      }

      id = R.id.dotsIv;
      ImageView dotsIv = ViewBindings.findChildViewById(rootView, id);
      if (dotsIv == null) {
        break missingId;
      }

      id = R.id.dotsIv2;
      ImageView dotsIv2 = ViewBindings.findChildViewById(rootView, id);
      if (dotsIv2 == null) {
        break missingId;
      }

      id = R.id.goToDocumentsTv;
      TextView goToDocumentsTv = ViewBindings.findChildViewById(rootView, id);
      if (goToDocumentsTv == null) {
        break missingId;
      }

      id = R.id.gotItTv;
      TextView gotItTv = ViewBindings.findChildViewById(rootView, id);
      if (gotItTv == null) {
        break missingId;
      }

      id = R.id.homeCl;
      ConstraintLayout homeCl = ViewBindings.findChildViewById(rootView, id);
      if (homeCl == null) {
        break missingId;
      }

      id = R.id.homeIv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.items1;
      TextView items1 = ViewBindings.findChildViewById(rootView, id);
      if (items1 == null) {
        break missingId;
      }

      id = R.id.items2;
      TextView items2 = ViewBindings.findChildViewById(rootView, id);
      if (items2 == null) {
        break missingId;
      }

      id = R.id.label1Cl;
      ConstraintLayout label1Cl = ViewBindings.findChildViewById(rootView, id);
      if (label1Cl == null) {
        break missingId;
      }

      id = R.id.label1Iv;
      ImageView label1Iv = ViewBindings.findChildViewById(rootView, id);
      if (label1Iv == null) {
        break missingId;
      }

      id = R.id.label1Tv;
      TextView label1Tv = ViewBindings.findChildViewById(rootView, id);
      if (label1Tv == null) {
        break missingId;
      }

      id = R.id.label2Cl;
      ConstraintLayout label2Cl = ViewBindings.findChildViewById(rootView, id);
      if (label2Cl == null) {
        break missingId;
      }

      id = R.id.label2Iv;
      ImageView label2Iv = ViewBindings.findChildViewById(rootView, id);
      if (label2Iv == null) {
        break missingId;
      }

      id = R.id.label2Tv;
      TextView label2Tv = ViewBindings.findChildViewById(rootView, id);
      if (label2Tv == null) {
        break missingId;
      }

      // labellingToolCv is the only CardView apart from the bottomCardView trio; like every
      // lookup, it is cast implicitly to the declared type on assignment.
      id = R.id.labellingToolCv;
      CardView labellingToolCv = ViewBindings.findChildViewById(rootView, id);
      if (labellingToolCv == null) {
        break missingId;
      }

      id = R.id.labellingToolIv;
      ImageView labellingToolIv = ViewBindings.findChildViewById(rootView, id);
      if (labellingToolIv == null) {
        break missingId;
      }

      id = R.id.leftArrowIv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      id = R.id.leftArrowIv2;
      ImageView leftArrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv2 == null) {
        break missingId;
      }

      id = R.id.leftArrowIv3;
      ImageView leftArrowIv3 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv3 == null) {
        break missingId;
      }

      id = R.id.leftDotIv;
      ImageView leftDotIv = ViewBindings.findChildViewById(rootView, id);
      if (leftDotIv == null) {
        break missingId;
      }

      id = R.id.leftDotIv2;
      ImageView leftDotIv2 = ViewBindings.findChildViewById(rootView, id);
      if (leftDotIv2 == null) {
        break missingId;
      }

      id = R.id.leftDotIv3;
      ImageView leftDotIv3 = ViewBindings.findChildViewById(rootView, id);
      if (leftDotIv3 == null) {
        break missingId;
      }

      id = R.id.moreCl;
      ConstraintLayout moreCl = ViewBindings.findChildViewById(rootView, id);
      if (moreCl == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.nextTv3;
      TextView nextTv3 = ViewBindings.findChildViewById(rootView, id);
      if (nextTv3 == null) {
        break missingId;
      }

      id = R.id.pageCl;
      ConstraintLayout pageCl = ViewBindings.findChildViewById(rootView, id);
      if (pageCl == null) {
        break missingId;
      }

      id = R.id.pageCl2;
      ConstraintLayout pageCl2 = ViewBindings.findChildViewById(rootView, id);
      if (pageCl2 == null) {
        break missingId;
      }

      id = R.id.pageCl3;
      ConstraintLayout pageCl3 = ViewBindings.findChildViewById(rootView, id);
      if (pageCl3 == null) {
        break missingId;
      }

      id = R.id.pdf1;
      TextView pdf1 = ViewBindings.findChildViewById(rootView, id);
      if (pdf1 == null) {
        break missingId;
      }

      id = R.id.pdf2;
      TextView pdf2 = ViewBindings.findChildViewById(rootView, id);
      if (pdf2 == null) {
        break missingId;
      }

      id = R.id.productsCl;
      ConstraintLayout productsCl = ViewBindings.findChildViewById(rootView, id);
      if (productsCl == null) {
        break missingId;
      }

      id = R.id.productsIv;
      ImageView productsIv = ViewBindings.findChildViewById(rootView, id);
      if (productsIv == null) {
        break missingId;
      }

      id = R.id.productsTv;
      TextView productsTv = ViewBindings.findChildViewById(rootView, id);
      if (productsTv == null) {
        break missingId;
      }

      id = R.id.project1Cl;
      ConstraintLayout project1Cl = ViewBindings.findChildViewById(rootView, id);
      if (project1Cl == null) {
        break missingId;
      }

      id = R.id.project1HeaderCl;
      ConstraintLayout project1HeaderCl = ViewBindings.findChildViewById(rootView, id);
      if (project1HeaderCl == null) {
        break missingId;
      }

      id = R.id.project1HeaderTv;
      TextView project1HeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (project1HeaderTv == null) {
        break missingId;
      }

      id = R.id.project1Iv;
      ImageView project1Iv = ViewBindings.findChildViewById(rootView, id);
      if (project1Iv == null) {
        break missingId;
      }

      id = R.id.project1Tv;
      TextView project1Tv = ViewBindings.findChildViewById(rootView, id);
      if (project1Tv == null) {
        break missingId;
      }

      id = R.id.project2Cl;
      ConstraintLayout project2Cl = ViewBindings.findChildViewById(rootView, id);
      if (project2Cl == null) {
        break missingId;
      }

      id = R.id.project2Iv;
      ImageView project2Iv = ViewBindings.findChildViewById(rootView, id);
      if (project2Iv == null) {
        break missingId;
      }

      id = R.id.project2Tv;
      TextView project2Tv = ViewBindings.findChildViewById(rootView, id);
      if (project2Tv == null) {
        break missingId;
      }

      id = R.id.projectGuideCl;
      ConstraintLayout projectGuideCl = ViewBindings.findChildViewById(rootView, id);
      if (projectGuideCl == null) {
        break missingId;
      }

      id = R.id.projectListGuideCl;
      ConstraintLayout projectListGuideCl = ViewBindings.findChildViewById(rootView, id);
      if (projectListGuideCl == null) {
        break missingId;
      }

      id = R.id.projectListTv;
      TextView projectListTv = ViewBindings.findChildViewById(rootView, id);
      if (projectListTv == null) {
        break missingId;
      }

      id = R.id.projectListTv3;
      TextView projectListTv3 = ViewBindings.findChildViewById(rootView, id);
      if (projectListTv3 == null) {
        break missingId;
      }

      // projectsFl and bottomFl are the two FrameLayout lookups; if the layout changes either to
      // another container class, the field type, the constructor parameter and this local must
      // change with it.
      id = R.id.projectsFl;
      FrameLayout projectsFl = ViewBindings.findChildViewById(rootView, id);
      if (projectsFl == null) {
        break missingId;
      }

      id = R.id.projectsIv;
      ImageView projectsIv = ViewBindings.findChildViewById(rootView, id);
      if (projectsIv == null) {
        break missingId;
      }

      id = R.id.rightArrowIv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.rightArrowIv2;
      ImageView rightArrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv2 == null) {
        break missingId;
      }

      id = R.id.rightArrowIv3;
      ImageView rightArrowIv3 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv3 == null) {
        break missingId;
      }

      id = R.id.rightDotIv;
      ImageView rightDotIv = ViewBindings.findChildViewById(rootView, id);
      if (rightDotIv == null) {
        break missingId;
      }

      id = R.id.rightDotIv2;
      ImageView rightDotIv2 = ViewBindings.findChildViewById(rootView, id);
      if (rightDotIv2 == null) {
        break missingId;
      }

      id = R.id.rightDotIv3;
      ImageView rightDotIv3 = ViewBindings.findChildViewById(rootView, id);
      if (rightDotIv3 == null) {
        break missingId;
      }

      id = R.id.tabList;
      ConstraintLayout tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.viewLabelHeaderTv;
      TextView viewLabelHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelHeaderTv == null) {
        break missingId;
      }

      id = R.id.viewLabelHeaderTv2;
      TextView viewLabelHeaderTv2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelHeaderTv2 == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 73 locals are non-null, which the private
      // constructor relies on.
      id = R.id.viewLabelHeaderTv3;
      TextView viewLabelHeaderTv3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLabelHeaderTv3 == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all 73 child lookups have succeeded. Arguments are passed
      // positionally in field order.
      return new SeeasylabelSavedLabelsGuideBottomSheetBinding((ConstraintLayout) rootView,
          backArrowIv, bottomCardView, bottomCardView2, bottomCardView3, bottomFl, centerContentCl,
          centerDotIv, centerDotIv2, centerDotIv3, chooseProjectTv, chooseProjectTv3,
          distributorLocatorCl, distributorLocatorIv, documentListGuideCl, documentsTv, dotsIv,
          dotsIv2, goToDocumentsTv, gotItTv, homeCl, homeIv, items1, items2, label1Cl, label1Iv,
          label1Tv, label2Cl, label2Iv, label2Tv, labellingToolCv, labellingToolIv, leftArrowIv,
          leftArrowIv2, leftArrowIv3, leftDotIv, leftDotIv2, leftDotIv3, moreCl, moreIv, nextTv,
          nextTv3, pageCl, pageCl2, pageCl3, pdf1, pdf2, productsCl, productsIv, productsTv,
          project1Cl, project1HeaderCl, project1HeaderTv, project1Iv, project1Tv, project2Cl,
          project2Iv, project2Tv, projectGuideCl, projectListGuideCl, projectListTv,
          projectListTv3, projectsFl, projectsIv, rightArrowIv, rightArrowIv2, rightArrowIv3,
          rightDotIv, rightDotIv2, rightDotIv3, tabList, viewLabelHeaderTv, viewLabelHeaderTv2,
          viewLabelHeaderTv3);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into the full resource name in package:type/entry form, so the
    // message names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it; a layout lacking
    // any of the ids fails here at binding time instead of at the first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
