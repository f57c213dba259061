/*
 * Holds typed references to the views of the sesupport_activity_se_case_details layout, so a
 * screen can reach them without repeated id lookups. A caller gets an instance from inflate, which
 * inflates the layout and hands its root to bind, or from bind directly on a view tree inflated
 * elsewhere. bind looks up each required id under the root in a fixed order, wraps four included
 * layouts in their own binding classes, and passes everything to the private constructor, which
 * only stores the references. If any id is absent, no instance is built and bind throws, naming
 * the first missing id.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.se.module.sesupport.R;

/**
 * Implements ViewBinding so generic code can call getRoot; every field is final and set once in
 * the constructor, so a binding stays tied to the one view tree it was built from and must be
 * rebuilt with bind if the layout is inflated again.
 */
public final class SesupportActivitySeCaseDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts the
   * view it receives to ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled in bind from the id of the same name, and the NonNull annotations
   * hold because bind throws rather than leave any of them null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a view but a nested binding, built by SesupportItemPostCommentButtonBinding.bind on the
   * included layout's root; its own fields reach the views inside that include.
   */
  @NonNull
  public final SesupportItemPostCommentButtonBinding caseDetailsAddCommentsInclude;

  @NonNull
  public final TextView caseDetailsAutoFollowUpLabel;

  @NonNull
  public final LinearLayout caseDetailsAutoFollowUpLayout;

  /**
   * Buttons are held without listeners; this class attaches no click handling, so the screen
   * owning the binding must set it.
   */
  @NonNull
  public final Button caseDetailsAutoFollowUpNo;

  @NonNull
  public final Button caseDetailsAutoFollowUpYes;

  @NonNull
  public final CardView caseDetailsCardAttachments;

  @NonNull
  public final CardView caseDetailsCardComments;

  @NonNull
  public final TextView caseDetailsLabelAccount;

  /**
   * Despite the Label prefix this is another nested binding rather than a TextView, so it has no
   * Value counterpart among the fields below.
   */
  @NonNull
  public final SesupportItemPostFileButtonBinding caseDetailsLabelAddAttachmentInclude;

  @NonNull
  public final TextView caseDetailsLabelAnswer;

  @NonNull
  public final TextView caseDetailsLabelAttachments;

  @NonNull
  public final TextView caseDetailsLabelCaseNumber;

  @NonNull
  public final TextView caseDetailsLabelClosed;

  @NonNull
  public final TextView caseDetailsLabelComments;

  @NonNull
  public final TextView caseDetailsLabelContact;

  @NonNull
  public final TextView caseDetailsLabelCreated;

  @NonNull
  public final TextView caseDetailsLabelProduct;

  @NonNull
  public final TextView caseDetailsLabelQuantity;

  @NonNull
  public final TextView caseDetailsLabelRequest;

  @NonNull
  public final TextView caseDetailsLabelResolvingAgent;

  @NonNull
  public final TextView caseDetailsLabelSalesOrderNumber;

  @NonNull
  public final TextView caseDetailsLabelSubject;

  /**
   * Only the RecyclerView itself is held; this class sets no adapter or layout manager, so the
   * owning screen has to attach them before any items appear.
   */
  @NonNull
  public final RecyclerView caseDetailsLayoutAttachments;

  @NonNull
  public final RecyclerView caseDetailsLayoutComments;

  @NonNull
  public final Button caseDetailsReopenButton;

  @NonNull
  public final Button caseDetailsRequestClosure;

  @NonNull
  public final LinearLayout caseDetailsRequestClosureLayout;

  /**
   * A scrolling container found below the root, distinct from rootView; scrolling of the content
   * is reached through this field, since getRoot returns the outer ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView caseDetailsRootLayout;

  @NonNull
  public final CardView caseDetailsSummary;

  /**
   * Each Value TextView pairs by suffix with a Label TextView above, for example
   * caseDetailsValueAccount with caseDetailsLabelAccount; the binding sets no text on either, so
   * they show whatever the layout gives them until the screen fills them.
   */
  @NonNull
  public final TextView caseDetailsValueAccount;

  @NonNull
  public final TextView caseDetailsValueAnswer;

  @NonNull
  public final TextView caseDetailsValueCaseNumber;

  @NonNull
  public final TextView caseDetailsValueClosed;

  @NonNull
  public final TextView caseDetailsValueContact;

  @NonNull
  public final TextView caseDetailsValueCreated;

  @NonNull
  public final TextView caseDetailsValueProduct;

  @NonNull
  public final TextView caseDetailsValueQuantity;

  @NonNull
  public final TextView caseDetailsValueRequest;

  @NonNull
  public final TextView caseDetailsValueResolvingAgent;

  @NonNull
  public final TextView caseDetailsValueSalesOrderNumber;

  @NonNull
  public final TextView caseDetailsValueSubject;

  /**
   * Nested binding for the include with id createCaseStatusInclude, built by
   * SesupportItemCaseStatusBinding.bind.
   */
  @NonNull
  public final SesupportItemCaseStatusBinding createCaseStatusInclude;

  /**
   * Nested binding for the include with id progressBarInclude; its views are reached through this
   * object's fields, and this class never changes their visibility.
   */
  @NonNull
  public final SesupportItemLoadingBinding progressBarInclude;

  /**
   * Typed as MaterialToolbar, so the view with id toolbar must be that class or a subclass, or
   * bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that every instance comes from bind, which has already rejected any missing view;
   * the arguments arrive in the same alphabetical order as the fields.
   */
  private SesupportActivitySeCaseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull SesupportItemPostCommentButtonBinding caseDetailsAddCommentsInclude,
      @NonNull TextView caseDetailsAutoFollowUpLabel,
      @NonNull LinearLayout caseDetailsAutoFollowUpLayout, @NonNull Button caseDetailsAutoFollowUpNo,
      @NonNull Button caseDetailsAutoFollowUpYes, @NonNull CardView caseDetailsCardAttachments,
      @NonNull CardView caseDetailsCardComments, @NonNull TextView caseDetailsLabelAccount,
      @NonNull SesupportItemPostFileButtonBinding caseDetailsLabelAddAttachmentInclude,
      @NonNull TextView caseDetailsLabelAnswer, @NonNull TextView caseDetailsLabelAttachments,
      @NonNull TextView caseDetailsLabelCaseNumber, @NonNull TextView caseDetailsLabelClosed,
      @NonNull TextView caseDetailsLabelComments, @NonNull TextView caseDetailsLabelContact,
      @NonNull TextView caseDetailsLabelCreated, @NonNull TextView caseDetailsLabelProduct,
      @NonNull TextView caseDetailsLabelQuantity, @NonNull TextView caseDetailsLabelRequest,
      @NonNull TextView caseDetailsLabelResolvingAgent,
      @NonNull TextView caseDetailsLabelSalesOrderNumber,
      @NonNull TextView caseDetailsLabelSubject,
      @NonNull RecyclerView caseDetailsLayoutAttachments,
      @NonNull RecyclerView caseDetailsLayoutComments, @NonNull Button caseDetailsReopenButton,
      @NonNull Button caseDetailsRequestClosure,
      @NonNull LinearLayout caseDetailsRequestClosureLayout,
      @NonNull NestedScrollView caseDetailsRootLayout, @NonNull CardView caseDetailsSummary,
      @NonNull TextView caseDetailsValueAccount, @NonNull TextView caseDetailsValueAnswer,
      @NonNull TextView caseDetailsValueCaseNumber, @NonNull TextView caseDetailsValueClosed,
      @NonNull TextView caseDetailsValueContact, @NonNull TextView caseDetailsValueCreated,
      @NonNull TextView caseDetailsValueProduct, @NonNull TextView caseDetailsValueQuantity,
      @NonNull TextView caseDetailsValueRequest, @NonNull TextView caseDetailsValueResolvingAgent,
      @NonNull TextView caseDetailsValueSalesOrderNumber,
      @NonNull TextView caseDetailsValueSubject,
      @NonNull SesupportItemCaseStatusBinding createCaseStatusInclude,
      @NonNull SesupportItemLoadingBinding progressBarInclude, @NonNull MaterialToolbar toolbar) {
    // Plain assignments with no checks; the references point at live views inside the inflated
    // tree, so changes made through these fields show on screen directly.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.caseDetailsAddCommentsInclude = caseDetailsAddCommentsInclude;
    this.caseDetailsAutoFollowUpLabel = caseDetailsAutoFollowUpLabel;
    this.caseDetailsAutoFollowUpLayout = caseDetailsAutoFollowUpLayout;
    this.caseDetailsAutoFollowUpNo = caseDetailsAutoFollowUpNo;
    this.caseDetailsAutoFollowUpYes = caseDetailsAutoFollowUpYes;
    this.caseDetailsCardAttachments = caseDetailsCardAttachments;
    this.caseDetailsCardComments = caseDetailsCardComments;
    this.caseDetailsLabelAccount = caseDetailsLabelAccount;
    this.caseDetailsLabelAddAttachmentInclude = caseDetailsLabelAddAttachmentInclude;
    this.caseDetailsLabelAnswer = caseDetailsLabelAnswer;
    this.caseDetailsLabelAttachments = caseDetailsLabelAttachments;
    this.caseDetailsLabelCaseNumber = caseDetailsLabelCaseNumber;
    this.caseDetailsLabelClosed = caseDetailsLabelClosed;
    this.caseDetailsLabelComments = caseDetailsLabelComments;
    this.caseDetailsLabelContact = caseDetailsLabelContact;
    this.caseDetailsLabelCreated = caseDetailsLabelCreated;
    this.caseDetailsLabelProduct = caseDetailsLabelProduct;
    this.caseDetailsLabelQuantity = caseDetailsLabelQuantity;
    this.caseDetailsLabelRequest = caseDetailsLabelRequest;
    this.caseDetailsLabelResolvingAgent = caseDetailsLabelResolvingAgent;
    this.caseDetailsLabelSalesOrderNumber = caseDetailsLabelSalesOrderNumber;
    this.caseDetailsLabelSubject = caseDetailsLabelSubject;
    this.caseDetailsLayoutAttachments = caseDetailsLayoutAttachments;
    this.caseDetailsLayoutComments = caseDetailsLayoutComments;
    this.caseDetailsReopenButton = caseDetailsReopenButton;
    this.caseDetailsRequestClosure = caseDetailsRequestClosure;
    this.caseDetailsRequestClosureLayout = caseDetailsRequestClosureLayout;
    this.caseDetailsRootLayout = caseDetailsRootLayout;
    this.caseDetailsSummary = caseDetailsSummary;
    this.caseDetailsValueAccount = caseDetailsValueAccount;
    this.caseDetailsValueAnswer = caseDetailsValueAnswer;
    this.caseDetailsValueCaseNumber = caseDetailsValueCaseNumber;
    this.caseDetailsValueClosed = caseDetailsValueClosed;
    this.caseDetailsValueContact = caseDetailsValueContact;
    this.caseDetailsValueCreated = caseDetailsValueCreated;
    this.caseDetailsValueProduct = caseDetailsValueProduct;
    this.caseDetailsValueQuantity = caseDetailsValueQuantity;
    this.caseDetailsValueRequest = caseDetailsValueRequest;
    this.caseDetailsValueResolvingAgent = caseDetailsValueResolvingAgent;
    this.caseDetailsValueSalesOrderNumber = caseDetailsValueSalesOrderNumber;
    this.caseDetailsValueSubject = caseDetailsValueSubject;
    this.createCaseStatusInclude = createCaseStatusInclude;
    this.progressBarInclude = progressBarInclude;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which after inflate is the
   * layout's own top view and can be handed to setContentView or added to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflater has no container to build layout params for the root
   * from, and nothing is attached, so the caller places the root itself.
   */
  @NonNull
  public static SesupportActivitySeCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from the parent's type even
   * when the view is not attached; when attachToParent is true the caller must supply a non-null
   * parent, because addView is called on it.
   */
  @NonNull
  public static SesupportActivitySeCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, because LayoutInflater.inflate
    // returns the parent rather than the new view when it attaches, and bind needs the layout's
    // own root to search and cast.
    View root = inflater.inflate(R.layout.sesupport_activity_se_case_details, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view; addView with
    // one argument puts it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw here if the layout lacks a required id, and by then the view may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding every required id, whether it
   * came from inflate or was inflated elsewhere; it performs one lookup per field, with no
   * optional ones.
   */
  @NonNull
  public static SesupportActivitySeCaseDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The return at the end of this block is the only way out on success, so reaching the code
    // after the block always means some lookup came back null.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // for example, if appBarLayout exists but caseDetailsAddCommentsInclude does not, id is
      // R.id.caseDetailsAddCommentsInclude when the exception is built.
      id = R.id.appBarLayout;
      // findChildViewById returns a type taken from the assignment target through an unchecked
      // cast, so a view with this id but a different class throws ClassCastException on this line
      // instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.caseDetailsAddCommentsInclude;
      // Include roots are looked up as plain View, since only the nested binding needs their
      // concrete type.
      View caseDetailsAddCommentsInclude = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsAddCommentsInclude == null) {
        break missingId;
      }
      // The nested bind runs right after its null check, before later ids are checked, so it has
      // already run on the include even when a later lookup fails and no outer binding is
      // returned.
      SesupportItemPostCommentButtonBinding binding_caseDetailsAddCommentsInclude = SesupportItemPostCommentButtonBinding.bind(caseDetailsAddCommentsInclude);

      id = R.id.caseDetailsAutoFollowUpLabel;
      TextView caseDetailsAutoFollowUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsAutoFollowUpLabel == null) {
        break missingId;
      }

      id = R.id.caseDetailsAutoFollowUpLayout;
      LinearLayout caseDetailsAutoFollowUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsAutoFollowUpLayout == null) {
        break missingId;
      }

      id = R.id.caseDetailsAutoFollowUpNo;
      Button caseDetailsAutoFollowUpNo = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsAutoFollowUpNo == null) {
        break missingId;
      }

      id = R.id.caseDetailsAutoFollowUpYes;
      Button caseDetailsAutoFollowUpYes = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsAutoFollowUpYes == null) {
        break missingId;
      }

      id = R.id.caseDetailsCardAttachments;
      CardView caseDetailsCardAttachments = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsCardAttachments == null) {
        break missingId;
      }

      id = R.id.caseDetailsCardComments;
      CardView caseDetailsCardComments = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsCardComments == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelAccount;
      TextView caseDetailsLabelAccount = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelAccount == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelAddAttachmentInclude;
      View caseDetailsLabelAddAttachmentInclude = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelAddAttachmentInclude == null) {
        break missingId;
      }
      // Same pattern as the comment include: the View found under this id goes to
      // SesupportItemPostFileButtonBinding.bind and only the resulting binding is kept.
      SesupportItemPostFileButtonBinding binding_caseDetailsLabelAddAttachmentInclude = SesupportItemPostFileButtonBinding.bind(caseDetailsLabelAddAttachmentInclude);

      id = R.id.caseDetailsLabelAnswer;
      TextView caseDetailsLabelAnswer = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelAnswer == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelAttachments;
      TextView caseDetailsLabelAttachments = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelAttachments == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelCaseNumber;
      TextView caseDetailsLabelCaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelCaseNumber == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelClosed;
      TextView caseDetailsLabelClosed = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelClosed == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelComments;
      TextView caseDetailsLabelComments = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelComments == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelContact;
      TextView caseDetailsLabelContact = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelContact == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelCreated;
      TextView caseDetailsLabelCreated = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelCreated == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelProduct;
      TextView caseDetailsLabelProduct = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelProduct == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelQuantity;
      TextView caseDetailsLabelQuantity = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelQuantity == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelRequest;
      TextView caseDetailsLabelRequest = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelRequest == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelResolvingAgent;
      TextView caseDetailsLabelResolvingAgent = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelResolvingAgent == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelSalesOrderNumber;
      TextView caseDetailsLabelSalesOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelSalesOrderNumber == null) {
        break missingId;
      }

      id = R.id.caseDetailsLabelSubject;
      TextView caseDetailsLabelSubject = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLabelSubject == null) {
        break missingId;
      }

      id = R.id.caseDetailsLayoutAttachments;
      RecyclerView caseDetailsLayoutAttachments = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLayoutAttachments == null) {
        break missingId;
      }

      id = R.id.caseDetailsLayoutComments;
      RecyclerView caseDetailsLayoutComments = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsLayoutComments == null) {
        break missingId;
      }

      id = R.id.caseDetailsReopenButton;
      Button caseDetailsReopenButton = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsReopenButton == null) {
        break missingId;
      }

      id = R.id.caseDetailsRequestClosure;
      Button caseDetailsRequestClosure = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsRequestClosure == null) {
        break missingId;
      }

      id = R.id.caseDetailsRequestClosureLayout;
      LinearLayout caseDetailsRequestClosureLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsRequestClosureLayout == null) {
        break missingId;
      }

      // Lookups are not limited to direct children of rootView: each child's subtree is searched,
      // so nesting depth in the layout does not matter, only that the id lies somewhere below the
      // root.
      id = R.id.caseDetailsRootLayout;
      NestedScrollView caseDetailsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsRootLayout == null) {
        break missingId;
      }

      id = R.id.caseDetailsSummary;
      CardView caseDetailsSummary = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsSummary == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueAccount;
      TextView caseDetailsValueAccount = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueAccount == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueAnswer;
      TextView caseDetailsValueAnswer = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueAnswer == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueCaseNumber;
      TextView caseDetailsValueCaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueCaseNumber == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueClosed;
      TextView caseDetailsValueClosed = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueClosed == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueContact;
      TextView caseDetailsValueContact = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueContact == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueCreated;
      TextView caseDetailsValueCreated = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueCreated == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueProduct;
      TextView caseDetailsValueProduct = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueProduct == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueQuantity;
      TextView caseDetailsValueQuantity = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueQuantity == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueRequest;
      TextView caseDetailsValueRequest = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueRequest == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueResolvingAgent;
      TextView caseDetailsValueResolvingAgent = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueResolvingAgent == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueSalesOrderNumber;
      TextView caseDetailsValueSalesOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueSalesOrderNumber == null) {
        break missingId;
      }

      id = R.id.caseDetailsValueSubject;
      TextView caseDetailsValueSubject = ViewBindings.findChildViewById(rootView, id);
      if (caseDetailsValueSubject == null) {
        break missingId;
      }

      // Checked after all caseDetails ids because the order follows field names alphabetically, so
      // a layout missing both this include and caseDetailsSummary reports caseDetailsSummary.
      id = R.id.createCaseStatusInclude;
      View createCaseStatusInclude = ViewBindings.findChildViewById(rootView, id);
      if (createCaseStatusInclude == null) {
        break missingId;
      }
      SesupportItemCaseStatusBinding binding_createCaseStatusInclude = SesupportItemCaseStatusBinding.bind(createCaseStatusInclude);

      // Required like every other id: removing this include from the layout makes every call to
      // bind throw.
      id = R.id.progressBarInclude;
      View progressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInclude == null) {
        break missingId;
      }
      SesupportItemLoadingBinding binding_progressBarInclude = SesupportItemLoadingBinding.bind(progressBarInclude);

      // Last lookup, since toolbar sorts after the includes, so it is reported missing only when
      // every earlier id was found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The null checks above do not cover the root's type, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException after every lookup has succeeded.
      return new SesupportActivitySeCaseDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          binding_caseDetailsAddCommentsInclude, caseDetailsAutoFollowUpLabel,
          caseDetailsAutoFollowUpLayout, caseDetailsAutoFollowUpNo, caseDetailsAutoFollowUpYes,
          caseDetailsCardAttachments, caseDetailsCardComments, caseDetailsLabelAccount,
          binding_caseDetailsLabelAddAttachmentInclude, caseDetailsLabelAnswer,
          caseDetailsLabelAttachments, caseDetailsLabelCaseNumber, caseDetailsLabelClosed,
          caseDetailsLabelComments, caseDetailsLabelContact, caseDetailsLabelCreated,
          caseDetailsLabelProduct, caseDetailsLabelQuantity, caseDetailsLabelRequest,
          caseDetailsLabelResolvingAgent, caseDetailsLabelSalesOrderNumber, caseDetailsLabelSubject,
          caseDetailsLayoutAttachments, caseDetailsLayoutComments, caseDetailsReopenButton,
          caseDetailsRequestClosure, caseDetailsRequestClosureLayout, caseDetailsRootLayout,
          caseDetailsSummary, caseDetailsValueAccount, caseDetailsValueAnswer,
          caseDetailsValueCaseNumber, caseDetailsValueClosed, caseDetailsValueContact,
          caseDetailsValueCreated, caseDetailsValueProduct, caseDetailsValueQuantity,
          caseDetailsValueRequest, caseDetailsValueResolvingAgent, caseDetailsValueSalesOrderNumber,
          caseDetailsValueSubject, binding_createCaseStatusInclude, binding_progressBarInclude,
          toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause; catching it is the only
    // way to recover from a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
