/*
 * Holds typed references to the views of the fragment_reward_activities layout, so callers can
 * reach them without their own findViewById calls. Both inflate methods inflate that layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. When every lookup
 * succeeds, bind casts the root to ConstraintLayout and passes it, with all the found views, to
 * the private constructor, which stores them in final fields. The object keeps no other state, so
 * a binding stays tied to the one view tree it was built from, and inflating again gives a new
 * binding.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.CircularChartView;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentRewardActivitiesBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. It is typed ConstraintLayout because bind
   * casts the view it receives to that class before building the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and holds a view, never null: an instance is built only
   * after each lookup in bind has returned a view, so callers need no null checks. The fields
   * follow the same name order in which bind checks them.
   */
  @NonNull
  public final TextView fragmentRewardActivitiesAllActivities;

  @NonNull
  public final View fragmentRewardActivitiesAllActivitiesClickView;

  @NonNull
  public final ConstraintLayout fragmentRewardActivitiesChartCl;

  @NonNull
  public final View fragmentRewardActivitiesCurrentColor;

  @NonNull
  public final TextView fragmentRewardActivitiesCurrentLabel;

  @NonNull
  public final TextView fragmentRewardActivitiesCurrentValue;

  @NonNull
  public final View fragmentRewardActivitiesExpiredColor;

  /**
   * A ConstraintLayout Group. Changing its visibility changes the visibility of the views it
   * references in the layout, so one call can show or hide that set together.
   */
  @NonNull
  public final Group fragmentRewardActivitiesExpiredGroup;

  @NonNull
  public final TextView fragmentRewardActivitiesExpiredLabel;

  @NonNull
  public final TextView fragmentRewardActivitiesExpiredValue;

  @NonNull
  public final RecyclerView fragmentRewardActivitiesInvoiceList;

  @NonNull
  public final ConstraintLayout fragmentRewardActivitiesInvoiceStatus;

  @NonNull
  public final ImageView fragmentRewardActivitiesInvoiceStatusCaret;

  @NonNull
  public final TextView fragmentRewardActivitiesInvoiceStatusNoData;

  @NonNull
  public final TextView fragmentRewardActivitiesInvoiceStatusTitle;

  @NonNull
  public final TextView fragmentRewardActivitiesInvoiceStatusUpload;

  @NonNull
  public final FrameLayout fragmentRewardActivitiesLoadingOverlay;

  @NonNull
  public final ConstraintLayout fragmentRewardActivitiesNoDataCl;

  /**
   * A custom view type. The view with this id in the layout must be this class or a subclass, or
   * bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final CircularChartView fragmentRewardActivitiesOverallChart;

  /**
   * A Guideline is a layout-only anchor that other views constrain to. It draws nothing, but bind
   * still requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline fragmentRewardActivitiesOverallGuideline;

  @NonNull
  public final Guideline fragmentRewardActivitiesOverallPointsLegendGuideline;

  @NonNull
  public final TextView fragmentRewardActivitiesOverallPointsNoData;

  @NonNull
  public final TextView fragmentRewardActivitiesOverallPointsNoDataTitle;

  @NonNull
  public final TextView fragmentRewardActivitiesOverallPointsTitle;

  @NonNull
  public final Group fragmentRewardActivitiesRecentActivitiesHeaderGroup;

  @NonNull
  public final View fragmentRewardActivitiesRedeemedColor;

  @NonNull
  public final Group fragmentRewardActivitiesRedeemedGroup;

  @NonNull
  public final TextView fragmentRewardActivitiesRedeemedLabel;

  @NonNull
  public final TextView fragmentRewardActivitiesRedeemedValue;

  @NonNull
  public final RetryView fragmentRewardActivitiesRetryView;

  @NonNull
  public final TextView fragmentRewardActivitiesStatusApproved;

  @NonNull
  public final TextView fragmentRewardActivitiesStatusApprovedValue;

  @NonNull
  public final Group fragmentRewardActivitiesStatusGroup;

  @NonNull
  public final Group fragmentRewardActivitiesStatusNoDataGroup;

  @NonNull
  public final TextView fragmentRewardActivitiesStatusPending;

  @NonNull
  public final TextView fragmentRewardActivitiesStatusPendingValue;

  @NonNull
  public final TextView fragmentRewardActivitiesStatusRejected;

  @NonNull
  public final TextView fragmentRewardActivitiesStatusRejectedValue;

  @NonNull
  public final TextView fragmentRewardActivitiesStatusSubmitted;

  @NonNull
  public final TextView fragmentRewardActivitiesStatusSubmittedValue;

  @NonNull
  public final TextView fragmentRewardActivitiesTransactionsTitle;

  @NonNull
  public final View fragmentRewardActivitiesUploadInvoiceClickView;

  @NonNull
  public final ImageView fragmentRewardActivitiesViewActivitiesCaret;

  /**
   * Reached only from bind. It stores each argument as given and runs no checks, so the non-null
   * guarantee rests entirely on bind's lookups. Adding a view means adding a field, a parameter,
   * an assignment, a lookup and an argument, each in matching position.
   */
  private FragmentRewardActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentRewardActivitiesAllActivities,
      @NonNull View fragmentRewardActivitiesAllActivitiesClickView,
      @NonNull ConstraintLayout fragmentRewardActivitiesChartCl,
      @NonNull View fragmentRewardActivitiesCurrentColor,
      @NonNull TextView fragmentRewardActivitiesCurrentLabel,
      @NonNull TextView fragmentRewardActivitiesCurrentValue,
      @NonNull View fragmentRewardActivitiesExpiredColor,
      @NonNull Group fragmentRewardActivitiesExpiredGroup,
      @NonNull TextView fragmentRewardActivitiesExpiredLabel,
      @NonNull TextView fragmentRewardActivitiesExpiredValue,
      @NonNull RecyclerView fragmentRewardActivitiesInvoiceList,
      @NonNull ConstraintLayout fragmentRewardActivitiesInvoiceStatus,
      @NonNull ImageView fragmentRewardActivitiesInvoiceStatusCaret,
      @NonNull TextView fragmentRewardActivitiesInvoiceStatusNoData,
      @NonNull TextView fragmentRewardActivitiesInvoiceStatusTitle,
      @NonNull TextView fragmentRewardActivitiesInvoiceStatusUpload,
      @NonNull FrameLayout fragmentRewardActivitiesLoadingOverlay,
      @NonNull ConstraintLayout fragmentRewardActivitiesNoDataCl,
      @NonNull CircularChartView fragmentRewardActivitiesOverallChart,
      @NonNull Guideline fragmentRewardActivitiesOverallGuideline,
      @NonNull Guideline fragmentRewardActivitiesOverallPointsLegendGuideline,
      @NonNull TextView fragmentRewardActivitiesOverallPointsNoData,
      @NonNull TextView fragmentRewardActivitiesOverallPointsNoDataTitle,
      @NonNull TextView fragmentRewardActivitiesOverallPointsTitle,
      @NonNull Group fragmentRewardActivitiesRecentActivitiesHeaderGroup,
      @NonNull View fragmentRewardActivitiesRedeemedColor,
      @NonNull Group fragmentRewardActivitiesRedeemedGroup,
      @NonNull TextView fragmentRewardActivitiesRedeemedLabel,
      @NonNull TextView fragmentRewardActivitiesRedeemedValue,
      @NonNull RetryView fragmentRewardActivitiesRetryView,
      @NonNull TextView fragmentRewardActivitiesStatusApproved,
      @NonNull TextView fragmentRewardActivitiesStatusApprovedValue,
      @NonNull Group fragmentRewardActivitiesStatusGroup,
      @NonNull Group fragmentRewardActivitiesStatusNoDataGroup,
      @NonNull TextView fragmentRewardActivitiesStatusPending,
      @NonNull TextView fragmentRewardActivitiesStatusPendingValue,
      @NonNull TextView fragmentRewardActivitiesStatusRejected,
      @NonNull TextView fragmentRewardActivitiesStatusRejectedValue,
      @NonNull TextView fragmentRewardActivitiesStatusSubmitted,
      @NonNull TextView fragmentRewardActivitiesStatusSubmittedValue,
      @NonNull TextView fragmentRewardActivitiesTransactionsTitle,
      @NonNull View fragmentRewardActivitiesUploadInvoiceClickView,
      @NonNull ImageView fragmentRewardActivitiesViewActivitiesCaret) {
    this.rootView = rootView;
    this.fragmentRewardActivitiesAllActivities = fragmentRewardActivitiesAllActivities;
    this.fragmentRewardActivitiesAllActivitiesClickView = fragmentRewardActivitiesAllActivitiesClickView;
    this.fragmentRewardActivitiesChartCl = fragmentRewardActivitiesChartCl;
    this.fragmentRewardActivitiesCurrentColor = fragmentRewardActivitiesCurrentColor;
    this.fragmentRewardActivitiesCurrentLabel = fragmentRewardActivitiesCurrentLabel;
    this.fragmentRewardActivitiesCurrentValue = fragmentRewardActivitiesCurrentValue;
    this.fragmentRewardActivitiesExpiredColor = fragmentRewardActivitiesExpiredColor;
    this.fragmentRewardActivitiesExpiredGroup = fragmentRewardActivitiesExpiredGroup;
    this.fragmentRewardActivitiesExpiredLabel = fragmentRewardActivitiesExpiredLabel;
    this.fragmentRewardActivitiesExpiredValue = fragmentRewardActivitiesExpiredValue;
    this.fragmentRewardActivitiesInvoiceList = fragmentRewardActivitiesInvoiceList;
    this.fragmentRewardActivitiesInvoiceStatus = fragmentRewardActivitiesInvoiceStatus;
    this.fragmentRewardActivitiesInvoiceStatusCaret = fragmentRewardActivitiesInvoiceStatusCaret;
    this.fragmentRewardActivitiesInvoiceStatusNoData = fragmentRewardActivitiesInvoiceStatusNoData;
    this.fragmentRewardActivitiesInvoiceStatusTitle = fragmentRewardActivitiesInvoiceStatusTitle;
    this.fragmentRewardActivitiesInvoiceStatusUpload = fragmentRewardActivitiesInvoiceStatusUpload;
    this.fragmentRewardActivitiesLoadingOverlay = fragmentRewardActivitiesLoadingOverlay;
    this.fragmentRewardActivitiesNoDataCl = fragmentRewardActivitiesNoDataCl;
    this.fragmentRewardActivitiesOverallChart = fragmentRewardActivitiesOverallChart;
    this.fragmentRewardActivitiesOverallGuideline = fragmentRewardActivitiesOverallGuideline;
    this.fragmentRewardActivitiesOverallPointsLegendGuideline = fragmentRewardActivitiesOverallPointsLegendGuideline;
    this.fragmentRewardActivitiesOverallPointsNoData = fragmentRewardActivitiesOverallPointsNoData;
    this.fragmentRewardActivitiesOverallPointsNoDataTitle = fragmentRewardActivitiesOverallPointsNoDataTitle;
    this.fragmentRewardActivitiesOverallPointsTitle = fragmentRewardActivitiesOverallPointsTitle;
    this.fragmentRewardActivitiesRecentActivitiesHeaderGroup = fragmentRewardActivitiesRecentActivitiesHeaderGroup;
    this.fragmentRewardActivitiesRedeemedColor = fragmentRewardActivitiesRedeemedColor;
    this.fragmentRewardActivitiesRedeemedGroup = fragmentRewardActivitiesRedeemedGroup;
    this.fragmentRewardActivitiesRedeemedLabel = fragmentRewardActivitiesRedeemedLabel;
    this.fragmentRewardActivitiesRedeemedValue = fragmentRewardActivitiesRedeemedValue;
    this.fragmentRewardActivitiesRetryView = fragmentRewardActivitiesRetryView;
    this.fragmentRewardActivitiesStatusApproved = fragmentRewardActivitiesStatusApproved;
    this.fragmentRewardActivitiesStatusApprovedValue = fragmentRewardActivitiesStatusApprovedValue;
    this.fragmentRewardActivitiesStatusGroup = fragmentRewardActivitiesStatusGroup;
    this.fragmentRewardActivitiesStatusNoDataGroup = fragmentRewardActivitiesStatusNoDataGroup;
    this.fragmentRewardActivitiesStatusPending = fragmentRewardActivitiesStatusPending;
    this.fragmentRewardActivitiesStatusPendingValue = fragmentRewardActivitiesStatusPendingValue;
    this.fragmentRewardActivitiesStatusRejected = fragmentRewardActivitiesStatusRejected;
    this.fragmentRewardActivitiesStatusRejectedValue = fragmentRewardActivitiesStatusRejectedValue;
    this.fragmentRewardActivitiesStatusSubmitted = fragmentRewardActivitiesStatusSubmitted;
    this.fragmentRewardActivitiesStatusSubmittedValue = fragmentRewardActivitiesStatusSubmittedValue;
    this.fragmentRewardActivitiesTransactionsTitle = fragmentRewardActivitiesTransactionsTitle;
    this.fragmentRewardActivitiesUploadInvoiceClickView = fragmentRewardActivitiesUploadInvoiceClickView;
    this.fragmentRewardActivitiesViewActivitiesCaret = fragmentRewardActivitiesViewActivitiesCaret;
  }

  /**
   * Returns the root that was passed to bind, the same object on every call. Use it to attach the
   * whole tree or to reach views that have no field here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params built
   * from its XML layout_ attributes until some parent assigns them when it is added.
   */
  @NonNull
  public static FragmentRewardActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without letting the inflater attach, so parent can supply layout
   * params for the root. It then attaches by hand only when attachToParent is true. Because
   * addView is called on parent in that case, attachToParent true needs a non-null parent; with
   * false, parent may be null.
   */
  @NonNull
  public static FragmentRewardActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout's own root. With true it would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_reward_activities, parent, false);
    if (attachToParent) {
      // Adding the root after inflation gives the same tree the inflater would build when
      // attaching, while root still refers to the layout's top view rather than to parent.
      parent.addView(root);
    }
    // bind runs after any attach, so in both cases the lookups and the cast act on the inflated
    // root.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that was already inflated, and it must be this layout. Its root
   * must be a ConstraintLayout, or the cast at the end throws ClassCastException. Every id below
   * must be present under the root, or a NullPointerException is thrown. Lookups run top to bottom
   * and stop at the first absent id, so later views are never checked, and a tree missing two
   * views reports only the one that comes first in this order.
   */
  @NonNull
  public static FragmentRewardActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below.
    // Code after the block runs only after such a break, never after success.
    missingId: {
      id = R.id.fragmentRewardActivitiesAllActivities;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared variable type, so a view with this id but of another class ends in
      // a ClassCastException rather than the missing-view error.
      TextView fragmentRewardActivitiesAllActivities = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesAllActivities == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesAllActivitiesClickView;
      // Declared as plain View, so a view of any class with this id passes. The TextView lookups
      // around it also require the matching class.
      View fragmentRewardActivitiesAllActivitiesClickView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesAllActivitiesClickView == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesChartCl;
      // A nested ConstraintLayout. Views inside it are still searched from rootView, because the
      // lookup descends through nested layouts, so nothing below depends on this reference.
      ConstraintLayout fragmentRewardActivitiesChartCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesChartCl == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesCurrentColor;
      View fragmentRewardActivitiesCurrentColor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesCurrentColor == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesCurrentLabel;
      // A label and its value are separate ids, each checked on its own. A layout that has
      // CurrentLabel but lacks CurrentValue still fails at the next lookup.
      TextView fragmentRewardActivitiesCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesCurrentLabel == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesCurrentValue;
      TextView fragmentRewardActivitiesCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesCurrentValue == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesExpiredColor;
      View fragmentRewardActivitiesExpiredColor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesExpiredColor == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesExpiredGroup;
      // Found like any other view. The Group is a real child in the tree, so its id must exist
      // even though it draws nothing.
      Group fragmentRewardActivitiesExpiredGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesExpiredGroup == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesExpiredLabel;
      TextView fragmentRewardActivitiesExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesExpiredLabel == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesExpiredValue;
      TextView fragmentRewardActivitiesExpiredValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesExpiredValue == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesInvoiceList;
      // Only the RecyclerView itself is found here. The binding sets no adapter or layout manager
      // on it, so the code that uses it must do that before items can show.
      RecyclerView fragmentRewardActivitiesInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesInvoiceList == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesInvoiceStatus;
      // The caret, no-data, title and upload views that follow share this name prefix, but each is
      // a separate id. bind does not check that they sit inside this ConstraintLayout.
      ConstraintLayout fragmentRewardActivitiesInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesInvoiceStatusCaret;
      ImageView fragmentRewardActivitiesInvoiceStatusCaret = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesInvoiceStatusCaret == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesInvoiceStatusNoData;
      TextView fragmentRewardActivitiesInvoiceStatusNoData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesInvoiceStatusNoData == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesInvoiceStatusTitle;
      TextView fragmentRewardActivitiesInvoiceStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesInvoiceStatusTitle == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesInvoiceStatusUpload;
      TextView fragmentRewardActivitiesInvoiceStatusUpload = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesInvoiceStatusUpload == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesLoadingOverlay;
      // The view with this id must be a FrameLayout or a subclass. A plain View with this id would
      // fail the cast in this assignment.
      FrameLayout fragmentRewardActivitiesLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesNoDataCl;
      // A second nested ConstraintLayout, checked like the chart container above. bind does not
      // check how it relates to the other containers.
      ConstraintLayout fragmentRewardActivitiesNoDataCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesNoDataCl == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesOverallChart;
      CircularChartView fragmentRewardActivitiesOverallChart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesOverallChart == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesOverallGuideline;
      // The first of two Guidelines. Each is checked separately, so a layout keeping only one of
      // them fails at the other's lookup.
      Guideline fragmentRewardActivitiesOverallGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesOverallGuideline == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesOverallPointsLegendGuideline;
      Guideline fragmentRewardActivitiesOverallPointsLegendGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesOverallPointsLegendGuideline == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesOverallPointsNoData;
      TextView fragmentRewardActivitiesOverallPointsNoData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesOverallPointsNoData == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesOverallPointsNoDataTitle;
      TextView fragmentRewardActivitiesOverallPointsNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesOverallPointsNoDataTitle == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesOverallPointsTitle;
      TextView fragmentRewardActivitiesOverallPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesOverallPointsTitle == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesRecentActivitiesHeaderGroup;
      // bind checks only that this Group exists. It does not check which views the Group
      // references, or whether it references any at all.
      Group fragmentRewardActivitiesRecentActivitiesHeaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesRecentActivitiesHeaderGroup == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesRedeemedColor;
      View fragmentRewardActivitiesRedeemedColor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesRedeemedColor == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesRedeemedGroup;
      Group fragmentRewardActivitiesRedeemedGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesRedeemedGroup == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesRedeemedLabel;
      TextView fragmentRewardActivitiesRedeemedLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesRedeemedLabel == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesRedeemedValue;
      TextView fragmentRewardActivitiesRedeemedValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesRedeemedValue == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesRetryView;
      // Another custom type from outside this package, matched by class the same way as the chart
      // view. A view of a different class with this id throws here.
      RetryView fragmentRewardActivitiesRetryView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesRetryView == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesStatusApproved;
      // Each status label, such as Approved, is paired with a Value view under its own id, and all
      // eight status views are required.
      TextView fragmentRewardActivitiesStatusApproved = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesStatusApproved == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesStatusApprovedValue;
      TextView fragmentRewardActivitiesStatusApprovedValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesStatusApprovedValue == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesStatusGroup;
      // Two Groups sit next to each other in the lookup order, and both must be present even if
      // the layout shows only one of them at a time.
      Group fragmentRewardActivitiesStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesStatusGroup == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesStatusNoDataGroup;
      Group fragmentRewardActivitiesStatusNoDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesStatusNoDataGroup == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesStatusPending;
      TextView fragmentRewardActivitiesStatusPending = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesStatusPending == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesStatusPendingValue;
      TextView fragmentRewardActivitiesStatusPendingValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesStatusPendingValue == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesStatusRejected;
      TextView fragmentRewardActivitiesStatusRejected = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesStatusRejected == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesStatusRejectedValue;
      TextView fragmentRewardActivitiesStatusRejectedValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesStatusRejectedValue == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesStatusSubmitted;
      // Example of the order: if both Submitted and TransactionsTitle were absent, the break here
      // fires first, and TransactionsTitle is never looked up or reported.
      TextView fragmentRewardActivitiesStatusSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesStatusSubmitted == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesStatusSubmittedValue;
      TextView fragmentRewardActivitiesStatusSubmittedValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesStatusSubmittedValue == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesTransactionsTitle;
      TextView fragmentRewardActivitiesTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesUploadInvoiceClickView;
      // A second plain View with a click-view name. Like AllActivitiesClickView, it is accepted
      // whatever its class.
      View fragmentRewardActivitiesUploadInvoiceClickView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesUploadInvoiceClickView == null) {
        break missingId;
      }

      id = R.id.fragmentRewardActivitiesViewActivitiesCaret;
      // The final lookup. If this succeeds, every field has a view and the return below is
      // reached.
      ImageView fragmentRewardActivitiesViewActivitiesCaret = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardActivitiesViewActivitiesCaret == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Arguments must match the
      // constructor's parameter order exactly. Many parameters share the TextView or View type, so
      // a swapped pair would still compile and bind views to the wrong fields.
      return new FragmentRewardActivitiesBinding((ConstraintLayout) rootView,
          fragmentRewardActivitiesAllActivities, fragmentRewardActivitiesAllActivitiesClickView,
          fragmentRewardActivitiesChartCl, fragmentRewardActivitiesCurrentColor,
          fragmentRewardActivitiesCurrentLabel, fragmentRewardActivitiesCurrentValue,
          fragmentRewardActivitiesExpiredColor, fragmentRewardActivitiesExpiredGroup,
          fragmentRewardActivitiesExpiredLabel, fragmentRewardActivitiesExpiredValue,
          fragmentRewardActivitiesInvoiceList, fragmentRewardActivitiesInvoiceStatus,
          fragmentRewardActivitiesInvoiceStatusCaret, fragmentRewardActivitiesInvoiceStatusNoData,
          fragmentRewardActivitiesInvoiceStatusTitle, fragmentRewardActivitiesInvoiceStatusUpload,
          fragmentRewardActivitiesLoadingOverlay, fragmentRewardActivitiesNoDataCl,
          fragmentRewardActivitiesOverallChart, fragmentRewardActivitiesOverallGuideline,
          fragmentRewardActivitiesOverallPointsLegendGuideline,
          fragmentRewardActivitiesOverallPointsNoData, fragmentRewardActivitiesOverallPointsNoDataTitle,
          fragmentRewardActivitiesOverallPointsTitle, fragmentRewardActivitiesRecentActivitiesHeaderGroup,
          fragmentRewardActivitiesRedeemedColor, fragmentRewardActivitiesRedeemedGroup,
          fragmentRewardActivitiesRedeemedLabel, fragmentRewardActivitiesRedeemedValue,
          fragmentRewardActivitiesRetryView, fragmentRewardActivitiesStatusApproved,
          fragmentRewardActivitiesStatusApprovedValue, fragmentRewardActivitiesStatusGroup,
          fragmentRewardActivitiesStatusNoDataGroup, fragmentRewardActivitiesStatusPending,
          fragmentRewardActivitiesStatusPendingValue, fragmentRewardActivitiesStatusRejected,
          fragmentRewardActivitiesStatusRejectedValue, fragmentRewardActivitiesStatusSubmitted,
          fragmentRewardActivitiesStatusSubmittedValue, fragmentRewardActivitiesTransactionsTitle,
          fragmentRewardActivitiesUploadInvoiceClickView, fragmentRewardActivitiesViewActivitiesCaret);
    }
    // Example: if only fragmentRewardActivitiesRetryView is absent, every earlier lookup succeeds
    // and the break leaves id equal to R.id.fragmentRewardActivitiesRetryView. getResourceName
    // then gives a package:type/entry string ending in id/fragmentRewardActivitiesRetryView.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here reports a view tree that does not match the layout, not a null
    // argument. The String missingId is a local variable unrelated to the block label of the same
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
