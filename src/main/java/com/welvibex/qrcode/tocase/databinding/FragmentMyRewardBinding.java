/*
 * Binds the fragment_my_reward layout to typed view references. inflate turns the layout resource
 * into a view tree, attaches it to a parent if asked, and hands the root to bind. bind finds each
 * required child by id, in field order, and either builds an instance holding every reference or
 * throws a NullPointerException naming the first id it did not find. Every public field is final
 * and set once by the private constructor, so callers read views directly instead of calling
 * findViewById, and getRoot returns the FrameLayout at the top.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the layout root
 * through getRoot.
 */
public final class FragmentMyRewardBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and exposed only through getRoot, which narrows
   * the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout autoEarn;

  @NonNull
  public final ImageView bookIcon;

  @NonNull
  public final LinearLayout completeSurvey;

  @NonNull
  public final ImageView discoverMainArrow;

  @NonNull
  public final ConstraintLayout discoverRewards;

  @NonNull
  public final TextView discoverRewardsTitle;

  @NonNull
  public final TextView discoverText;

  @NonNull
  public final TextView earnTitle;

  @NonNull
  public final LinearLayout eligibleProducts;

  @NonNull
  public final LinearLayout events;

  @NonNull
  public final LinearLayout giftShop;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so
   * toggling it changes those views together rather than acting as a container.
   */
  @NonNull
  public final Group giftShopGroup;

  @NonNull
  public final TextView giftShopTitle;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout notYetAvailable;

  @NonNull
  public final FrameLayout onBoardingJourneyFrame;

  @NonNull
  public final ImageView onBoardingJourneyIcon;

  @NonNull
  public final LinearLayout onBoardingJourneyLayout;

  @NonNull
  public final AppCompatTextView onBoardingJourneyTitleTxt;

  @NonNull
  public final LinearLayout opportunities;

  @NonNull
  public final ProgressBar pointLoadingProgress;

  @NonNull
  public final LinearLayout productsLabel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View progressOverlay;

  @NonNull
  public final LinearLayout quizzes;

  @NonNull
  public final AppCompatTextView redDotTxt;

  @NonNull
  public final Button retry;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final LinearLayout rewardActivities;

  @NonNull
  public final TextView rewardActivitiesHeader;

  @NonNull
  public final LinearLayout rewardCode;

  @NonNull
  public final LinearLayout rewardContent;

  @NonNull
  public final TextView rewards;

  @NonNull
  public final TextView rewardsDescription;

  @NonNull
  public final LinearLayout rewardsPointContainer;

  @NonNull
  public final AppCompatTextView trainingBadge;

  @NonNull
  public final FrameLayout trainingFrame;

  @NonNull
  public final ImageView trainingIcon;

  @NonNull
  public final LinearLayout trainingLayout;

  @NonNull
  public final AppCompatTextView trainingSubtitleTxt;

  @NonNull
  public final AppCompatTextView trainingTitleTxt;

  @NonNull
  public final LinearLayout upload;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * Many neighbouring parameters share a type (for example several LinearLayouts in a row), so a
   * swapped argument would still compile and silently bind the wrong view.
   */
  private FragmentMyRewardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout autoEarn,
      @NonNull ImageView bookIcon, @NonNull LinearLayout completeSurvey,
      @NonNull ImageView discoverMainArrow, @NonNull ConstraintLayout discoverRewards,
      @NonNull TextView discoverRewardsTitle, @NonNull TextView discoverText,
      @NonNull TextView earnTitle, @NonNull LinearLayout eligibleProducts,
      @NonNull LinearLayout events, @NonNull LinearLayout giftShop, @NonNull Group giftShopGroup,
      @NonNull TextView giftShopTitle, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout notYetAvailable, @NonNull FrameLayout onBoardingJourneyFrame,
      @NonNull ImageView onBoardingJourneyIcon, @NonNull LinearLayout onBoardingJourneyLayout,
      @NonNull AppCompatTextView onBoardingJourneyTitleTxt, @NonNull LinearLayout opportunities,
      @NonNull ProgressBar pointLoadingProgress, @NonNull LinearLayout productsLabel,
      @NonNull ProgressBar progressBar, @NonNull View progressOverlay,
      @NonNull LinearLayout quizzes, @NonNull AppCompatTextView redDotTxt, @NonNull Button retry,
      @NonNull RetryView retryView, @NonNull LinearLayout rewardActivities,
      @NonNull TextView rewardActivitiesHeader, @NonNull LinearLayout rewardCode,
      @NonNull LinearLayout rewardContent, @NonNull TextView rewards,
      @NonNull TextView rewardsDescription, @NonNull LinearLayout rewardsPointContainer,
      @NonNull AppCompatTextView trainingBadge, @NonNull FrameLayout trainingFrame,
      @NonNull ImageView trainingIcon, @NonNull LinearLayout trainingLayout,
      @NonNull AppCompatTextView trainingSubtitleTxt, @NonNull AppCompatTextView trainingTitleTxt,
      @NonNull LinearLayout upload) {
    // Each assignment stores a reference, so the fields point at the same view objects that live
    // in the hierarchy.
    this.rootView = rootView;
    this.autoEarn = autoEarn;
    this.bookIcon = bookIcon;
    this.completeSurvey = completeSurvey;
    this.discoverMainArrow = discoverMainArrow;
    this.discoverRewards = discoverRewards;
    this.discoverRewardsTitle = discoverRewardsTitle;
    this.discoverText = discoverText;
    this.earnTitle = earnTitle;
    this.eligibleProducts = eligibleProducts;
    this.events = events;
    this.giftShop = giftShop;
    this.giftShopGroup = giftShopGroup;
    this.giftShopTitle = giftShopTitle;
    this.headerLayout = headerLayout;
    this.notYetAvailable = notYetAvailable;
    this.onBoardingJourneyFrame = onBoardingJourneyFrame;
    this.onBoardingJourneyIcon = onBoardingJourneyIcon;
    this.onBoardingJourneyLayout = onBoardingJourneyLayout;
    this.onBoardingJourneyTitleTxt = onBoardingJourneyTitleTxt;
    this.opportunities = opportunities;
    this.pointLoadingProgress = pointLoadingProgress;
    this.productsLabel = productsLabel;
    this.progressBar = progressBar;
    this.progressOverlay = progressOverlay;
    this.quizzes = quizzes;
    this.redDotTxt = redDotTxt;
    this.retry = retry;
    this.retryView = retryView;
    this.rewardActivities = rewardActivities;
    this.rewardActivitiesHeader = rewardActivitiesHeader;
    this.rewardCode = rewardCode;
    this.rewardContent = rewardContent;
    this.rewards = rewards;
    this.rewardsDescription = rewardsDescription;
    this.rewardsPointContainer = rewardsPointContainer;
    this.trainingBadge = trainingBadge;
    this.trainingFrame = trainingFrame;
    this.trainingIcon = trainingIcon;
    this.trainingLayout = trainingLayout;
    this.trainingSubtitleTxt = trainingSubtitleTxt;
    this.trainingTitleTxt = trainingTitleTxt;
    this.upload = upload;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the FrameLayout type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root's layout params are not derived from any container, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentMyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the root through
   * addView.
   */
  @NonNull
  public static FragmentMyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still using false lets the inflater build the root's layout params from
    // the parent's type. With true, inflate would return the parent rather than the new root,
    // which bind could not use.
    View root = inflater.inflate(R.layout.fragment_my_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one from inflate. That view must be a FrameLayout
   * whose descendants carry all 42 required ids with matching view classes.
   */
  @NonNull
  public static FragmentMyRewardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block and ends in the exception below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set,
    // with no nested ifs and no repeated throw statements.
    missingId: {
      // id is assigned before each lookup so that after a break it holds the id that failed. A
      // lookup added without first updating id would report the previous id in the message.
      id = R.id.auto_earn;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none matches. Its generic result is cast to the variable's type, so a view of another
      // class under this id fails with a ClassCastException rather than the missing-view error.
      LinearLayout autoEarn = ViewBindings.findChildViewById(rootView, id);
      if (autoEarn == null) {
        break missingId;
      }

      id = R.id.book_icon;
      ImageView bookIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.completeSurvey;
      LinearLayout completeSurvey = ViewBindings.findChildViewById(rootView, id);
      if (completeSurvey == null) {
        break missingId;
      }

      id = R.id.discover_main_arrow;
      ImageView discoverMainArrow = ViewBindings.findChildViewById(rootView, id);
      if (discoverMainArrow == null) {
        break missingId;
      }

      id = R.id.discover_rewards;
      ConstraintLayout discoverRewards = ViewBindings.findChildViewById(rootView, id);
      if (discoverRewards == null) {
        break missingId;
      }

      id = R.id.discoverRewardsTitle;
      TextView discoverRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (discoverRewardsTitle == null) {
        break missingId;
      }

      id = R.id.discover_text;
      TextView discoverText = ViewBindings.findChildViewById(rootView, id);
      if (discoverText == null) {
        break missingId;
      }

      id = R.id.earnTitle;
      TextView earnTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnTitle == null) {
        break missingId;
      }

      id = R.id.eligibleProducts;
      LinearLayout eligibleProducts = ViewBindings.findChildViewById(rootView, id);
      if (eligibleProducts == null) {
        break missingId;
      }

      id = R.id.events;
      LinearLayout events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.giftShop;
      LinearLayout giftShop = ViewBindings.findChildViewById(rootView, id);
      if (giftShop == null) {
        break missingId;
      }

      id = R.id.giftShopGroup;
      // The Group is a child view in the ConstraintLayout that holds it, so it is found by id like
      // any other view.
      Group giftShopGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftShopGroup == null) {
        break missingId;
      }

      id = R.id.giftShopTitle;
      TextView giftShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftShopTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.notYetAvailable;
      LinearLayout notYetAvailable = ViewBindings.findChildViewById(rootView, id);
      if (notYetAvailable == null) {
        break missingId;
      }

      id = R.id.onBoardingJourneyFrame;
      FrameLayout onBoardingJourneyFrame = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingJourneyFrame == null) {
        break missingId;
      }

      id = R.id.onBoardingJourneyIcon;
      ImageView onBoardingJourneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingJourneyIcon == null) {
        break missingId;
      }

      id = R.id.onBoardingJourneyLayout;
      LinearLayout onBoardingJourneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingJourneyLayout == null) {
        break missingId;
      }

      id = R.id.onBoardingJourneyTitleTxt;
      AppCompatTextView onBoardingJourneyTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingJourneyTitleTxt == null) {
        break missingId;
      }

      id = R.id.opportunities;
      LinearLayout opportunities = ViewBindings.findChildViewById(rootView, id);
      if (opportunities == null) {
        break missingId;
      }

      id = R.id.pointLoadingProgress;
      ProgressBar pointLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pointLoadingProgress == null) {
        break missingId;
      }

      id = R.id.productsLabel;
      LinearLayout productsLabel = ViewBindings.findChildViewById(rootView, id);
      if (productsLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      // Because the variable is typed View, a view of any class under this id passes; only a
      // missing view can fail here.
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.quizzes;
      LinearLayout quizzes = ViewBindings.findChildViewById(rootView, id);
      if (quizzes == null) {
        break missingId;
      }

      id = R.id.redDotTxt;
      AppCompatTextView redDotTxt = ViewBindings.findChildViewById(rootView, id);
      if (redDotTxt == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retryView;
      // The same type check applies to this widget class, so the layout must declare RetryView or
      // a subclass under this id.
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.rewardActivities;
      LinearLayout rewardActivities = ViewBindings.findChildViewById(rootView, id);
      if (rewardActivities == null) {
        break missingId;
      }

      id = R.id.rewardActivitiesHeader;
      TextView rewardActivitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (rewardActivitiesHeader == null) {
        break missingId;
      }

      id = R.id.rewardCode;
      LinearLayout rewardCode = ViewBindings.findChildViewById(rootView, id);
      if (rewardCode == null) {
        break missingId;
      }

      id = R.id.rewardContent;
      LinearLayout rewardContent = ViewBindings.findChildViewById(rootView, id);
      if (rewardContent == null) {
        break missingId;
      }

      id = R.id.rewards;
      TextView rewards = ViewBindings.findChildViewById(rootView, id);
      if (rewards == null) {
        break missingId;
      }

      id = R.id.rewardsDescription;
      TextView rewardsDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDescription == null) {
        break missingId;
      }

      id = R.id.rewardsPointContainer;
      LinearLayout rewardsPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointContainer == null) {
        break missingId;
      }

      id = R.id.trainingBadge;
      AppCompatTextView trainingBadge = ViewBindings.findChildViewById(rootView, id);
      if (trainingBadge == null) {
        break missingId;
      }

      id = R.id.trainingFrame;
      FrameLayout trainingFrame = ViewBindings.findChildViewById(rootView, id);
      if (trainingFrame == null) {
        break missingId;
      }

      id = R.id.trainingIcon;
      ImageView trainingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trainingIcon == null) {
        break missingId;
      }

      id = R.id.trainingLayout;
      LinearLayout trainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingLayout == null) {
        break missingId;
      }

      id = R.id.trainingSubtitleTxt;
      AppCompatTextView trainingSubtitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (trainingSubtitleTxt == null) {
        break missingId;
      }

      id = R.id.trainingTitleTxt;
      AppCompatTextView trainingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (trainingTitleTxt == null) {
        break missingId;
      }

      // This is the last lookup. Control reaches the constructor only when every lookup has
      // succeeded, so a returned binding never holds a null field.
      id = R.id.upload;
      LinearLayout upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The FrameLayout cast of the root is checked only after all children are found. It throws
      // ClassCastException if the layout's top element is another class.
      return new FragmentMyRewardBinding((FrameLayout) rootView, autoEarn, bookIcon, completeSurvey,
          discoverMainArrow, discoverRewards, discoverRewardsTitle, discoverText, earnTitle,
          eligibleProducts, events, giftShop, giftShopGroup, giftShopTitle, headerLayout,
          notYetAvailable, onBoardingJourneyFrame, onBoardingJourneyIcon, onBoardingJourneyLayout,
          onBoardingJourneyTitleTxt, opportunities, pointLoadingProgress, productsLabel,
          progressBar, progressOverlay, quizzes, redDotTxt, retry, retryView, rewardActivities,
          rewardActivitiesHeader, rewardCode, rewardContent, rewards, rewardsDescription,
          rewardsPointContainer, trainingBadge, trainingFrame, trainingIcon, trainingLayout,
          trainingSubtitleTxt, trainingTitleTxt, upload);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry form, so a missing auto_earn view yields a message ending in
    // id/auto_earn.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as a NullPointerException carrying this message, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
