/*
 * Binds the views of the case-creation screen layout to typed fields so callers reach each view
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind; both paths end in bind. bind resolves every
 * required view by ID in a fixed order, wraps the three included sub-layouts in their own binding
 * classes, and builds an immutable holder. If any required view is missing, it fails with a
 * NullPointerException naming that ID. No partial object is ever returned.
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
 * Every field is final and set once by the private constructor, so the object cannot be changed
 * after bind returns. It holds references only; it does not own or detach the views.
 */
public final class SesupportActivitySeCreateCaseBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than a plain View.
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

    @NonNull
    public final MaterialAutoCompleteTextView createCaseCategories;

    /**
     * The category, quantity, request, sales order number and subject layouts use
     * SESupportTextInputLayout. The two category level layouts below are plain TextInputLayout, so
     * code that treats them alike must use the common type.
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
     * Holds a nested binding for an included layout rather than a raw View, so that layout's own
     * views are reached through this object's fields.
     */
    @NonNull
    public final SesupportItemPostFileButtonBinding createCaseLabelAddAttachmentInclude;

    @NonNull
    public final TextView createCaseLabelAttachments;

    @NonNull
    public final SesupportItemCreateCaseProductBinding createCaseProductInclude;

    @NonNull
    public final TextInputEditText createCaseQuantity;

    @NonNull
    public final SESupportTextInputLayout createCaseQuantityLayout;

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
     * Also a nested binding for an included layout, built by bind in the same way as the other two
     * includes.
     */
    @NonNull
    public final SesupportItemLoadingBinding progressBarInclude;

    @NonNull
    public final MaterialToolbar toolbar;

    private SesupportActivitySeCreateCaseBinding(@NonNull ConstraintLayout rootView,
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
            @NonNull TextInputEditText createCaseQuantity,
            @NonNull SESupportTextInputLayout createCaseQuantityLayout,
            @NonNull TextInputEditText createCaseRequest,
            @NonNull SESupportTextInputLayout createCaseRequestLayout,
            @NonNull TextInputEditText createCaseSalesOrderNumber,
            @NonNull SESupportTextInputLayout createCaseSalesOrderNumberLayout,
            @NonNull NestedScrollView createCaseScrollView,
            @NonNull TextInputEditText createCaseSubject,
            @NonNull SESupportTextInputLayout createCaseSubjectLayout,
            @NonNull CardView createCaseSummary,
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
        this.createCaseQuantity = createCaseQuantity;
        this.createCaseQuantityLayout = createCaseQuantityLayout;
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

    /**
     * Satisfies ViewBinding.getRoot; the narrower return type is valid because bind has already
     * cast the root to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the result is detached. Because no parent is given, the
     * inflater cannot resolve the XML root's layout_ attributes, and the caller must attach the
     * view and give it layout params.
     */
    @NonNull
    public static SesupportActivitySeCreateCaseBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: if attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException after inflation. If attachToParent is false, parent may be null.
     */
    @NonNull
    public static SesupportActivitySeCreateCaseBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachToParent is always false here. Attaching is done by hand below, so inflate returns
        // the inflated root itself and not the parent, which bind needs.
        View root = inflater.inflate(R.layout.sesupport_activity_se_create_case, parent, false);
        // The view is added only after a successful inflate. If bind then throws for a missing
        // view, the half-usable root has already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every lookup and check happens in bind, so both inflate paths and direct bind callers
        // get identical validation.
        return bind(root);
    }

    /**
     * Looks up each required view by ID, checking each result before moving on, so the first
     * missing view stops the process. The labeled block lets any failed check jump straight to the
     * error path after the block, skipping the constructor call; the only way to reach the return
     * is for every lookup to succeed.
     */
    @NonNull
    public static SesupportActivitySeCreateCaseBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the ID that failed. The
        // error message reads it.
        int id;
        // A break out of this block lands on the throw below; falling through is impossible
        // because the block ends in a return.
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById returns null when no view with this ID exists under rootView, and
            // that null is what triggers the break.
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
            // The include is looked up as a plain View because only its root ID is known here. Its
            // inner views are resolved by its own binding class below.
            View createCaseLabelAddAttachmentInclude = ViewBindings.findChildViewById(rootView, id);
            if (createCaseLabelAddAttachmentInclude == null) {
                break missingId;
            }
            // The included root is handed to that binding's bind, so the included layout's views
            // are resolved by that class, not by this method.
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
            // The product include is wrapped the same way; this field exposes the nested binding,
            // not the included root View.
            SesupportItemCreateCaseProductBinding binding_createCaseProductInclude = SesupportItemCreateCaseProductBinding.bind(createCaseProductInclude);

            id = R.id.createCaseQuantity;
            TextInputEditText createCaseQuantity = ViewBindings.findChildViewById(rootView, id);
            if (createCaseQuantity == null) {
                break missingId;
            }

            id = R.id.createCaseQuantityLayout;
            SESupportTextInputLayout createCaseQuantityLayout = ViewBindings.findChildViewById(rootView, id);
            if (createCaseQuantityLayout == null) {
                break missingId;
            }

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
            // The loading include follows the same wrap-after-null-check pattern as the other two
            // includes.
            SesupportItemLoadingBinding binding_progressBarInclude = SesupportItemLoadingBinding.bind(progressBarInclude);

            // Checked last. When several views are missing, only the first in this order is
            // reported; for example, if both appBarLayout and toolbar are absent, the message
            // names appBarLayout.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Otherwise a
            // ClassCastException is thrown here, after all the lookups have already succeeded.
            return new SesupportActivitySeCreateCaseBinding((ConstraintLayout) rootView, appBarLayout,
                    caseCreateNext, createCaseAttachmentsRecyclerView, createCaseCardAttachments,
                    createCaseCategories, createCaseCategoriesLayout, createCaseCategoriesLevel1,
                    createCaseCategoriesLevel1Layout, createCaseCategoriesLevel2,
                    createCaseCategoriesLevel2Layout, binding_createCaseLabelAddAttachmentInclude,
                    createCaseLabelAttachments, binding_createCaseProductInclude, createCaseQuantity,
                    createCaseQuantityLayout, createCaseRequest, createCaseRequestLayout,
                    createCaseSalesOrderNumber, createCaseSalesOrderNumberLayout,
                    createCaseScrollView, createCaseSubject, createCaseSubjectLayout,
                    createCaseSummary, binding_progressBarInclude, toolbar);
        }
        // Reached only through a break. getResourceName returns the full resource name of the form
        // package:id/entry, so a missing toolbar gives a message ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull return contract: callers never get null and need no null
        // check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
