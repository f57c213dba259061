/*
 * Gives typed access to the views of the create-case confirmation layout. Either `inflate` creates
 * the view tree from `R.layout.sesupport_activity_se_create_case_confirmation` and hands its root
 * to `bind`, or a caller passes an existing root straight to `bind`. `bind` finds each required
 * child by ID in a fixed order, wraps the two included sections in their own binding types, and
 * only then calls the private constructor. The object holds views, not data. Its fields are final
 * and set once, so a binding stays tied to the one view tree it was built from. If any required
 * view is missing, the whole bind fails and no partial binding is returned.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.sesupport.R;

/**
 * Instances come only from `bind`, since the constructor is private. Code that gets this object
 * can therefore rely on every public field pointing at a view found in the same tree.
 */
public final class SesupportActivitySeCreateCaseConfirmationBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, exposed only through `getRoot`. `bind` never looks it up
   * by ID; it only casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView createCaseAttachmentsRecyclerView;

  @NonNull
  public final CardView createCaseCardAttachments;

  @NonNull
  public final TextView createCaseHeadingCaseDetails;

  /**
   * This field holds a nested binding, not a View. The include's root is found by its ID and then
   * bound, so the included layout's own views are reached through this object.
   */
  @NonNull
  public final SesupportItemPostFileButtonBinding createCaseLabelAddAttachmentInclude;

  @NonNull
  public final TextView createCaseLabelAttachments;

  @NonNull
  public final TextView createCaseLabelProduct;

  @NonNull
  public final TextView createCaseLabelQuantity;

  @NonNull
  public final TextView createCaseLabelRequest;

  @NonNull
  public final TextView createCaseLabelRequestType;

  @NonNull
  public final TextView createCaseLabelSalesOrderNumber;

  @NonNull
  public final TextView createCaseLabelSubject;

  @NonNull
  public final TextView createCaseLabelUserCompany;

  @NonNull
  public final TextView createCaseLabelUserDetails;

  @NonNull
  public final TextView createCaseLabelUserEmail;

  @NonNull
  public final TextView createCaseLabelUserPhone;

  @NonNull
  public final Button createCaseSubmit;

  @NonNull
  public final CardView createCaseSummary;

  @NonNull
  public final TextView createCaseValueProduct;

  @NonNull
  public final TextView createCaseValueQuantity;

  @NonNull
  public final TextView createCaseValueRequest;

  @NonNull
  public final TextView createCaseValueRequestType;

  @NonNull
  public final TextView createCaseValueSalesOrderNumber;

  @NonNull
  public final TextView createCaseValueSubject;

  @NonNull
  public final TextView createCaseValueUserCompany;

  @NonNull
  public final TextView createCaseValueUserEmail;

  @NonNull
  public final TextView createCaseValueUserName;

  @NonNull
  public final TextView createCaseValueUserPhone;

  /**
   * This is a nested binding for the included loading section, built the same way as the
   * attachment include.
   */
  @NonNull
  public final SesupportItemLoadingBinding progressBarInclude;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only `bind` calls this constructor, after every lookup has succeeded. The argument order must
   * match that call exactly: most parameters are TextViews, so swapping two would still compile
   * but would wire each field to the other view.
   */
  private SesupportActivitySeCreateCaseConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView createCaseAttachmentsRecyclerView,
      @NonNull CardView createCaseCardAttachments, @NonNull TextView createCaseHeadingCaseDetails,
      @NonNull SesupportItemPostFileButtonBinding createCaseLabelAddAttachmentInclude,
      @NonNull TextView createCaseLabelAttachments, @NonNull TextView createCaseLabelProduct,
      @NonNull TextView createCaseLabelQuantity, @NonNull TextView createCaseLabelRequest,
      @NonNull TextView createCaseLabelRequestType, @NonNull TextView createCaseLabelSalesOrderNumber,
      @NonNull TextView createCaseLabelSubject, @NonNull TextView createCaseLabelUserCompany,
      @NonNull TextView createCaseLabelUserDetails, @NonNull TextView createCaseLabelUserEmail,
      @NonNull TextView createCaseLabelUserPhone, @NonNull Button createCaseSubmit,
      @NonNull CardView createCaseSummary, @NonNull TextView createCaseValueProduct,
      @NonNull TextView createCaseValueQuantity, @NonNull TextView createCaseValueRequest,
      @NonNull TextView createCaseValueRequestType, @NonNull TextView createCaseValueSalesOrderNumber,
      @NonNull TextView createCaseValueSubject, @NonNull TextView createCaseValueUserCompany,
      @NonNull TextView createCaseValueUserEmail, @NonNull TextView createCaseValueUserName,
      @NonNull TextView createCaseValueUserPhone, @NonNull SesupportItemLoadingBinding progressBarInclude,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.createCaseAttachmentsRecyclerView = createCaseAttachmentsRecyclerView;
    this.createCaseCardAttachments = createCaseCardAttachments;
    this.createCaseHeadingCaseDetails = createCaseHeadingCaseDetails;
    this.createCaseLabelAddAttachmentInclude = createCaseLabelAddAttachmentInclude;
    this.createCaseLabelAttachments = createCaseLabelAttachments;
    this.createCaseLabelProduct = createCaseLabelProduct;
    this.createCaseLabelQuantity = createCaseLabelQuantity;
    this.createCaseLabelRequest = createCaseLabelRequest;
    this.createCaseLabelRequestType = createCaseLabelRequestType;
    this.createCaseLabelSalesOrderNumber = createCaseLabelSalesOrderNumber;
    this.createCaseLabelSubject = createCaseLabelSubject;
    this.createCaseLabelUserCompany = createCaseLabelUserCompany;
    this.createCaseLabelUserDetails = createCaseLabelUserDetails;
    this.createCaseLabelUserEmail = createCaseLabelUserEmail;
    this.createCaseLabelUserPhone = createCaseLabelUserPhone;
    this.createCaseSubmit = createCaseSubmit;
    this.createCaseSummary = createCaseSummary;
    this.createCaseValueProduct = createCaseValueProduct;
    this.createCaseValueQuantity = createCaseValueQuantity;
    this.createCaseValueRequest = createCaseValueRequest;
    this.createCaseValueRequestType = createCaseValueRequestType;
    this.createCaseValueSalesOrderNumber = createCaseValueSalesOrderNumber;
    this.createCaseValueSubject = createCaseValueSubject;
    this.createCaseValueUserCompany = createCaseValueUserCompany;
    this.createCaseValueUserEmail = createCaseValueUserEmail;
    this.createCaseValueUserName = createCaseValueUserName;
    this.createCaseValueUserPhone = createCaseValueUserPhone;
    this.progressBarInclude = progressBarInclude;
    this.toolbar = toolbar;
  }

  /**
   * This returns the same view that `bind` received, already cast to ConstraintLayout. For the
   * `inflate` paths, that is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not added
   * anywhere. The caller must place it in a hierarchy itself.
   */
  @NonNull
  public static SesupportActivitySeCreateCaseConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportActivitySeCreateCaseConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching. With true, LayoutInflater returns the parent instead
    // of the layout's root, and `bind` needs the root. A non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.sesupport_activity_se_create_case_confirmation, parent, false);
    // The root is attached by hand when requested. `attachToParent` set to true with a null parent
    // throws NullPointerException here, before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This accepts any root whose tree holds all required IDs, not only one produced by `inflate`.
   * It either returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static SesupportActivitySeCreateCaseConfirmationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // `id` always holds the ID of the latest lookup. After a break, it therefore names the view
    // that was not found.
    missingId: {
      // The order of these checks decides which ID is reported when several are missing. For
      // example, if both `appBarLayout` and `toolbar` are absent, only `appBarLayout` is named,
      // because it is checked first.
      id = R.id.appBarLayout;
      // `findChildViewById` is generic, so the view's type is checked only by the implicit cast on
      // assignment. A view with this ID but of another class raises ClassCastException rather than
      // the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.createCaseAttachmentsRecyclerView;
      RecyclerView createCaseAttachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (createCaseAttachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.createCaseCardAttachments;
      CardView createCaseCardAttachments = ViewBindings.findChildViewById(rootView, id);
      if (createCaseCardAttachments == null) {
        break missingId;
      }

      id = R.id.createCaseHeadingCaseDetails;
      TextView createCaseHeadingCaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (createCaseHeadingCaseDetails == null) {
        break missingId;
      }

      id = R.id.createCaseLabelAddAttachmentInclude;
      // The include is looked up as a plain View because only its nested binding below depends on
      // what the included layout contains.
      View createCaseLabelAddAttachmentInclude = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelAddAttachmentInclude == null) {
        break missingId;
      }
      // The nested `bind` runs at once, in the middle of the outer lookups. Any exception it
      // throws ends this `bind` before the remaining views of this layout are checked.
      SesupportItemPostFileButtonBinding binding_createCaseLabelAddAttachmentInclude = SesupportItemPostFileButtonBinding.bind(createCaseLabelAddAttachmentInclude);

      id = R.id.createCaseLabelAttachments;
      TextView createCaseLabelAttachments = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelAttachments == null) {
        break missingId;
      }

      id = R.id.createCaseLabelProduct;
      TextView createCaseLabelProduct = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelProduct == null) {
        break missingId;
      }

      id = R.id.createCaseLabelQuantity;
      TextView createCaseLabelQuantity = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelQuantity == null) {
        break missingId;
      }

      id = R.id.createCaseLabelRequest;
      TextView createCaseLabelRequest = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelRequest == null) {
        break missingId;
      }

      id = R.id.createCaseLabelRequestType;
      TextView createCaseLabelRequestType = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelRequestType == null) {
        break missingId;
      }

      id = R.id.createCaseLabelSalesOrderNumber;
      TextView createCaseLabelSalesOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelSalesOrderNumber == null) {
        break missingId;
      }

      id = R.id.createCaseLabelSubject;
      TextView createCaseLabelSubject = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelSubject == null) {
        break missingId;
      }

      id = R.id.createCaseLabelUserCompany;
      TextView createCaseLabelUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelUserCompany == null) {
        break missingId;
      }

      id = R.id.createCaseLabelUserDetails;
      TextView createCaseLabelUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelUserDetails == null) {
        break missingId;
      }

      id = R.id.createCaseLabelUserEmail;
      TextView createCaseLabelUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelUserEmail == null) {
        break missingId;
      }

      id = R.id.createCaseLabelUserPhone;
      TextView createCaseLabelUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelUserPhone == null) {
        break missingId;
      }

      // This is typed as Button, so a non-Button view with this ID fails at this assignment even
      // though the lookup found something.
      id = R.id.createCaseSubmit;
      Button createCaseSubmit = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSubmit == null) {
        break missingId;
      }

      id = R.id.createCaseSummary;
      CardView createCaseSummary = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSummary == null) {
        break missingId;
      }

      id = R.id.createCaseValueProduct;
      TextView createCaseValueProduct = ViewBindings.findChildViewById(rootView, id);
      if (createCaseValueProduct == null) {
        break missingId;
      }

      id = R.id.createCaseValueQuantity;
      TextView createCaseValueQuantity = ViewBindings.findChildViewById(rootView, id);
      if (createCaseValueQuantity == null) {
        break missingId;
      }

      id = R.id.createCaseValueRequest;
      TextView createCaseValueRequest = ViewBindings.findChildViewById(rootView, id);
      if (createCaseValueRequest == null) {
        break missingId;
      }

      id = R.id.createCaseValueRequestType;
      TextView createCaseValueRequestType = ViewBindings.findChildViewById(rootView, id);
      if (createCaseValueRequestType == null) {
        break missingId;
      }

      id = R.id.createCaseValueSalesOrderNumber;
      TextView createCaseValueSalesOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (createCaseValueSalesOrderNumber == null) {
        break missingId;
      }

      id = R.id.createCaseValueSubject;
      TextView createCaseValueSubject = ViewBindings.findChildViewById(rootView, id);
      if (createCaseValueSubject == null) {
        break missingId;
      }

      id = R.id.createCaseValueUserCompany;
      TextView createCaseValueUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (createCaseValueUserCompany == null) {
        break missingId;
      }

      id = R.id.createCaseValueUserEmail;
      TextView createCaseValueUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (createCaseValueUserEmail == null) {
        break missingId;
      }

      id = R.id.createCaseValueUserName;
      TextView createCaseValueUserName = ViewBindings.findChildViewById(rootView, id);
      if (createCaseValueUserName == null) {
        break missingId;
      }

      id = R.id.createCaseValueUserPhone;
      TextView createCaseValueUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (createCaseValueUserPhone == null) {
        break missingId;
      }

      // This is handled like the attachment include: found first as a View, then bound as its own
      // binding, before `toolbar` is checked.
      id = R.id.progressBarInclude;
      View progressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInclude == null) {
        break missingId;
      }
      SesupportItemLoadingBinding binding_progressBarInclude = SesupportItemLoadingBinding.bind(progressBarInclude);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new SesupportActivitySeCreateCaseConfirmationBinding((ConstraintLayout) rootView,
          appBarLayout, createCaseAttachmentsRecyclerView, createCaseCardAttachments,
          createCaseHeadingCaseDetails, binding_createCaseLabelAddAttachmentInclude,
          createCaseLabelAttachments, createCaseLabelProduct, createCaseLabelQuantity,
          createCaseLabelRequest, createCaseLabelRequestType, createCaseLabelSalesOrderNumber,
          createCaseLabelSubject, createCaseLabelUserCompany, createCaseLabelUserDetails,
          createCaseLabelUserEmail, createCaseLabelUserPhone, createCaseSubmit, createCaseSummary,
          createCaseValueProduct, createCaseValueQuantity, createCaseValueRequest,
          createCaseValueRequestType, createCaseValueSalesOrderNumber, createCaseValueSubject,
          createCaseValueUserCompany, createCaseValueUserEmail, createCaseValueUserName,
          createCaseValueUserPhone, binding_progressBarInclude, toolbar);
    }
    // This is reached only through a break. `getResourceName` turns the numeric ID into
    // "package:type/entry" text. For example, a missing submit button yields "Missing required
    // view with ID: <package>:id/createCaseSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this one NullPointerException type, so callers that guard
    // `bind` must catch it. No half-built binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
