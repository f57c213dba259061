/*
 * Inflates one layout resource and resolves its required child views by id into typed, final
 * fields. Three of those views are included sub-layouts, so they are wrapped in their own binding
 * classes. Both inflate overloads inflate the layout without attaching it, add the root to the
 * parent only when asked, and then hand the root to bind. bind does every lookup and then builds
 * the object through the private constructor. bind fails fast: the first id it cannot find stops
 * the search and raises a NullPointerException naming that resource, so any binding it returns has
 * all of its fields set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.se.module.sesupport.R;
import com.se.module.sesupport.widgets.SESupportTextInputLayout;

/**
 * Holds direct references into the single view tree it was bound to. The root must be a
 * ConstraintLayout, or the cast in bind throws ClassCastException before any instance exists.
 */
public final class SesupportActivitySeCreateCaseEnrolledBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same View object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button caseCreateNext;

  @NonNull
  public final RecyclerView createCaseAttachmentsRecyclerView;

  @NonNull
  public final CardView createCaseCardAttachments;

  /**
   * The categories field and the two level fields are each paired with their own layout field,
   * because bind looks up the inner text view and its layout container under separate ids.
   */
  @NonNull
  public final MaterialAutoCompleteTextView createCaseCategories;

  /**
   * Typed as SESupportTextInputLayout, while the two level layouts are plain TextInputLayout. If
   * the view's class in the layout changes, the typed local in bind no longer matches and the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final SESupportTextInputLayout createCaseCategoriesLayout;

  @NonNull
  public final MaterialAutoCompleteTextView createCaseCategoriesLevel1;

  @NonNull
  public final TextInputLayout createCaseCategoriesLevel1Layout;

  @NonNull
  public final MaterialAutoCompleteTextView createCaseCategoriesLevel2;

  @NonNull
  public final TextInputLayout createCaseCategoriesLevel2Layout;

  /**
   * A binding for an included layout rather than a raw view: bind finds the include's root by id
   * and passes it to that layout's own bind, so its inner views are reached through this object.
   */
  @NonNull
  public final SesupportItemPostFileButtonBinding createCaseLabelAddAttachmentInclude;

  @NonNull
  public final TextView createCaseLabelAttachments;

  /**
   * Same pattern as the attachment button include: bind wraps the view found by id in its own
   * binding class.
   */
  @NonNull
  public final SesupportItemCreateCaseProductBinding createCaseProductInclude;

  @NonNull
  public final TextInputEditText createCaseRequest;

  @NonNull
  public final SESupportTextInputLayout createCaseRequestLayout;

  @NonNull
  public final TextInputEditText createCaseSalesOrderNumber;

  @NonNull
  public final SESupportTextInputLayout createCaseSalesOrderNumberLayout;

  @NonNull
  public final NestedScrollView createCaseScrollView;

  @NonNull
  public final TextInputEditText createCaseSubject;

  @NonNull
  public final SESupportTextInputLayout createCaseSubjectLayout;

  @NonNull
  public final CardView createCaseSummary;

  /**
   * The loading include is wrapped in its own binding class, so its inner views are reached
   * through this field rather than looked up here.
   */
  @NonNull
  public final SesupportItemLoadingBinding progressBarInclude;

  @NonNull
  public final MaterialToolbar toolbar;

  private SesupportActivitySeCreateCaseEnrolledBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button caseCreateNext,
      @NonNull RecyclerView createCaseAttachmentsRecyclerView,
      @NonNull CardView createCaseCardAttachments,
      @NonNull MaterialAutoCompleteTextView createCaseCategories,
      @NonNull SESupportTextInputLayout createCaseCategoriesLayout,
      @NonNull MaterialAutoCompleteTextView createCaseCategoriesLevel1,
      @NonNull TextInputLayout createCaseCategoriesLevel1Layout,
      @NonNull MaterialAutoCompleteTextView createCaseCategoriesLevel2,
      @NonNull TextInputLayout createCaseCategoriesLevel2Layout,
      @NonNull SesupportItemPostFileButtonBinding createCaseLabelAddAttachmentInclude,
      @NonNull TextView createCaseLabelAttachments,
      @NonNull SesupportItemCreateCaseProductBinding createCaseProductInclude,
      @NonNull TextInputEditText createCaseRequest,
      @NonNull SESupportTextInputLayout createCaseRequestLayout,
      @NonNull TextInputEditText createCaseSalesOrderNumber,
      @NonNull SESupportTextInputLayout createCaseSalesOrderNumberLayout,
      @NonNull NestedScrollView createCaseScrollView, @NonNull TextInputEditText createCaseSubject,
      @NonNull SESupportTextInputLayout createCaseSubjectLayout, @NonNull CardView createCaseSummary,
      @NonNull SesupportItemLoadingBinding progressBarInclude,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.caseCreateNext = caseCreateNext;
    this.createCaseAttachmentsRecyclerView = createCaseAttachmentsRecyclerView;
    this.createCaseCardAttachments = createCaseCardAttachments;
    this.createCaseCategories = createCaseCategories;
    this.createCaseCategoriesLayout = createCaseCategoriesLayout;
    this.createCaseCategoriesLevel1 = createCaseCategoriesLevel1;
    this.createCaseCategoriesLevel1Layout = createCaseCategoriesLevel1Layout;
    this.createCaseCategoriesLevel2 = createCaseCategoriesLevel2;
    this.createCaseCategoriesLevel2Layout = createCaseCategoriesLevel2Layout;
    this.createCaseLabelAddAttachmentInclude = createCaseLabelAddAttachmentInclude;
    this.createCaseLabelAttachments = createCaseLabelAttachments;
    this.createCaseProductInclude = createCaseProductInclude;
    this.createCaseRequest = createCaseRequest;
    this.createCaseRequestLayout = createCaseRequestLayout;
    this.createCaseSalesOrderNumber = createCaseSalesOrderNumber;
    this.createCaseSalesOrderNumberLayout = createCaseSalesOrderNumberLayout;
    this.createCaseScrollView = createCaseScrollView;
    this.createCaseSubject = createCaseSubject;
    this.createCaseSubjectLayout = createCaseSubjectLayout;
    this.createCaseSummary = createCaseSummary;
    this.progressBarInclude = progressBarInclude;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportActivitySeCreateCaseEnrolledBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot generate layout params for the root from the
    // layout's root attributes. Callers that need those params should use the three-argument
    // overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportActivitySeCreateCaseEnrolledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root itself; attaching is decided by
    // the flag below. A non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.sesupport_activity_se_create_case_enrolled, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after any attaching, so a bind failure for a missing id happens with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Looks up the 23 required views one by one. For example, if only the toolbar id is absent, the
   * first 22 lookups succeed and the break leaves id equal to R.id.toolbar. The exception message
   * then ends with that id's resource name, such as "package:id/toolbar".
   */
  @NonNull
  public static SesupportActivitySeCreateCaseEnrolledBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labelled block lets each failed lookup jump past the return to the throw below; only a
    // full pass reaches the constructor.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches under rootView's children, so an id set on
      // rootView itself would not be found here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.caseCreateNext;
      Button caseCreateNext = ViewBindings.findChildViewById(rootView, id);
      if (caseCreateNext == null) {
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

      id = R.id.createCaseCategories;
      MaterialAutoCompleteTextView createCaseCategories = ViewBindings.findChildViewById(rootView, id);
      if (createCaseCategories == null) {
        break missingId;
      }

      id = R.id.createCaseCategoriesLayout;
      SESupportTextInputLayout createCaseCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.createCaseCategoriesLevel1;
      MaterialAutoCompleteTextView createCaseCategoriesLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (createCaseCategoriesLevel1 == null) {
        break missingId;
      }

      id = R.id.createCaseCategoriesLevel1Layout;
      TextInputLayout createCaseCategoriesLevel1Layout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseCategoriesLevel1Layout == null) {
        break missingId;
      }

      id = R.id.createCaseCategoriesLevel2;
      MaterialAutoCompleteTextView createCaseCategoriesLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (createCaseCategoriesLevel2 == null) {
        break missingId;
      }

      id = R.id.createCaseCategoriesLevel2Layout;
      TextInputLayout createCaseCategoriesLevel2Layout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseCategoriesLevel2Layout == null) {
        break missingId;
      }

      id = R.id.createCaseLabelAddAttachmentInclude;
      View createCaseLabelAddAttachmentInclude = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelAddAttachmentInclude == null) {
        break missingId;
      }
      // The include is wrapped immediately after its null check, before the later lookups, so the
      // wrapping follows the same order as the fields.
      SesupportItemPostFileButtonBinding binding_createCaseLabelAddAttachmentInclude = SesupportItemPostFileButtonBinding.bind(createCaseLabelAddAttachmentInclude);

      id = R.id.createCaseLabelAttachments;
      TextView createCaseLabelAttachments = ViewBindings.findChildViewById(rootView, id);
      if (createCaseLabelAttachments == null) {
        break missingId;
      }

      id = R.id.createCaseProductInclude;
      View createCaseProductInclude = ViewBindings.findChildViewById(rootView, id);
      if (createCaseProductInclude == null) {
        break missingId;
      }
      // Wraps the product include in its own binding the same way, so its inner views are reached
      // through this binding's field.
      SesupportItemCreateCaseProductBinding binding_createCaseProductInclude = SesupportItemCreateCaseProductBinding.bind(createCaseProductInclude);

      id = R.id.createCaseRequest;
      TextInputEditText createCaseRequest = ViewBindings.findChildViewById(rootView, id);
      if (createCaseRequest == null) {
        break missingId;
      }

      id = R.id.createCaseRequestLayout;
      SESupportTextInputLayout createCaseRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseRequestLayout == null) {
        break missingId;
      }

      id = R.id.createCaseSalesOrderNumber;
      TextInputEditText createCaseSalesOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSalesOrderNumber == null) {
        break missingId;
      }

      id = R.id.createCaseSalesOrderNumberLayout;
      SESupportTextInputLayout createCaseSalesOrderNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSalesOrderNumberLayout == null) {
        break missingId;
      }

      id = R.id.createCaseScrollView;
      // The scroll view is a required lookup like the rest, so removing it from the layout makes
      // every bind call throw.
      NestedScrollView createCaseScrollView = ViewBindings.findChildViewById(rootView, id);
      if (createCaseScrollView == null) {
        break missingId;
      }

      id = R.id.createCaseSubject;
      TextInputEditText createCaseSubject = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSubject == null) {
        break missingId;
      }

      id = R.id.createCaseSubjectLayout;
      SESupportTextInputLayout createCaseSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSubjectLayout == null) {
        break missingId;
      }

      id = R.id.createCaseSummary;
      CardView createCaseSummary = ViewBindings.findChildViewById(rootView, id);
      if (createCaseSummary == null) {
        break missingId;
      }

      id = R.id.progressBarInclude;
      View progressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInclude == null) {
        break missingId;
      }
      // The third and last include wrapped here; later lookups continue against rootView, not
      // inside the include.
      SesupportItemLoadingBinding binding_progressBarInclude = SesupportItemLoadingBinding.bind(progressBarInclude);

      id = R.id.toolbar;
      // The final lookup; once it succeeds, the constructor runs.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root layout is a ConstraintLayout; inflate always passes the inflated
      // root, so the layout's root element decides whether this succeeds.
      return new SesupportActivitySeCreateCaseEnrolledBinding((ConstraintLayout) rootView,
          appBarLayout, caseCreateNext, createCaseAttachmentsRecyclerView, createCaseCardAttachments,
          createCaseCategories, createCaseCategoriesLayout, createCaseCategoriesLevel1,
          createCaseCategoriesLevel1Layout, createCaseCategoriesLevel2,
          createCaseCategoriesLevel2Layout, binding_createCaseLabelAddAttachmentInclude,
          createCaseLabelAttachments, binding_createCaseProductInclude, createCaseRequest,
          createCaseRequestLayout, createCaseSalesOrderNumber, createCaseSalesOrderNumberLayout,
          createCaseScrollView, createCaseSubject, createCaseSubjectLayout, createCaseSummary,
          binding_progressBarInclude, toolbar);
    }
    // Reached only through a break. At that point id still holds the constant of the lookup that
    // returned null, so the resource name identifies exactly the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException replaces a later null dereference with an immediate failure that
    // names the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
