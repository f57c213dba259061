/*
 * Gives typed, final references to the views of the sesupport_activity_se_messaging_pre_chat
 * layout. These are eleven text inputs, each bound both as a TextInputEditText and as an
 * SESupportTextInputLayout, plus a card, a scroll view, a button, an app bar and a toolbar. Both
 * inflate overloads build the tree and hand its root to bind, which can also be called on a tree
 * inflated elsewhere. bind resolves 27 ids under the root in a fixed order and either constructs
 * an instance with every field set or throws on the first id it cannot find.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.se.module.sesupport.R;
import com.se.module.sesupport.widgets.SESupportTextInputLayout;

/**
 * Binding for sesupport_activity_se_messaging_pre_chat.xml layout.
 */
public final class SesupportActivitySeMessagingPreChatBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the incoming root to ConstraintLayout, so
   * the layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView messagingPreChatFields;

  @NonNull
  public final Button messagingStartChatButton;

  /**
   * Each input is bound twice, as this edit text and as the matching Layout field. The two are
   * separate lookups under separate ids, so the code ties them together by name only, and both ids
   * must exist in the layout.
   */
  @NonNull
  public final TextInputEditText preChatAddress;

  /**
   * Typed as the module's own SESupportTextInputLayout. The generic lookup result is cast to this
   * type at the assignment in bind, so a view of another class under this id fails there with
   * ClassCastException.
   */
  @NonNull
  public final SESupportTextInputLayout preChatAddressLayout;

  @NonNull
  public final TextInputEditText preChatCommercialRefNumber;

  @NonNull
  public final SESupportTextInputLayout preChatCommercialRefNumberLayout;

  @NonNull
  public final TextInputEditText preChatDescription;

  @NonNull
  public final SESupportTextInputLayout preChatDescriptionLayout;

  @NonNull
  public final TextInputEditText preChatEmail;

  @NonNull
  public final SESupportTextInputLayout preChatEmailLayout;

  @NonNull
  public final TextInputEditText preChatFirstName;

  @NonNull
  public final SESupportTextInputLayout preChatFirstNameLayout;

  @NonNull
  public final TextInputEditText preChatLastName;

  @NonNull
  public final SESupportTextInputLayout preChatLastNameLayout;

  @NonNull
  public final TextInputEditText preChatPhone;

  @NonNull
  public final SESupportTextInputLayout preChatPhoneLayout;

  @NonNull
  public final TextInputEditText preChatQuantity;

  @NonNull
  public final SESupportTextInputLayout preChatQuantityLayout;

  @NonNull
  public final TextInputEditText preChatSalesOrderNumber;

  @NonNull
  public final SESupportTextInputLayout preChatSalesOrderNumberLayout;

  /**
   * Looked up between the sales-order and serial-number pairs because lookups follow alphabetical
   * id order, so a missing scroll view is only reported if every earlier id was found.
   */
  @NonNull
  public final NestedScrollView preChatScrollView;

  @NonNull
  public final TextInputEditText preChatSerialNumber;

  @NonNull
  public final SESupportTextInputLayout preChatSerialNumberLayout;

  @NonNull
  public final TextInputEditText preChatSubject;

  @NonNull
  public final SESupportTextInputLayout preChatSubjectLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind. It takes the root and then 27 views in field order.
   * Many neighbouring parameters share the TextInputEditText or SESupportTextInputLayout type, so
   * swapping two arguments still compiles and binds a field to the wrong view.
   */
  private SesupportActivitySeMessagingPreChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView messagingPreChatFields,
      @NonNull Button messagingStartChatButton, @NonNull TextInputEditText preChatAddress,
      @NonNull SESupportTextInputLayout preChatAddressLayout,
      @NonNull TextInputEditText preChatCommercialRefNumber,
      @NonNull SESupportTextInputLayout preChatCommercialRefNumberLayout,
      @NonNull TextInputEditText preChatDescription,
      @NonNull SESupportTextInputLayout preChatDescriptionLayout,
      @NonNull TextInputEditText preChatEmail,
      @NonNull SESupportTextInputLayout preChatEmailLayout,
      @NonNull TextInputEditText preChatFirstName,
      @NonNull SESupportTextInputLayout preChatFirstNameLayout,
      @NonNull TextInputEditText preChatLastName,
      @NonNull SESupportTextInputLayout preChatLastNameLayout,
      @NonNull TextInputEditText preChatPhone,
      @NonNull SESupportTextInputLayout preChatPhoneLayout,
      @NonNull TextInputEditText preChatQuantity,
      @NonNull SESupportTextInputLayout preChatQuantityLayout,
      @NonNull TextInputEditText preChatSalesOrderNumber,
      @NonNull SESupportTextInputLayout preChatSalesOrderNumberLayout,
      @NonNull NestedScrollView preChatScrollView,
      @NonNull TextInputEditText preChatSerialNumber,
      @NonNull SESupportTextInputLayout preChatSerialNumberLayout,
      @NonNull TextInputEditText preChatSubject,
      @NonNull SESupportTextInputLayout preChatSubjectLayout, @NonNull MaterialToolbar toolbar) {
    // Plain stores with no checks; the @NonNull guarantee rests on bind having rejected every null
    // before calling the constructor.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.messagingPreChatFields = messagingPreChatFields;
    this.messagingStartChatButton = messagingStartChatButton;
    this.preChatAddress = preChatAddress;
    this.preChatAddressLayout = preChatAddressLayout;
    this.preChatCommercialRefNumber = preChatCommercialRefNumber;
    this.preChatCommercialRefNumberLayout = preChatCommercialRefNumberLayout;
    this.preChatDescription = preChatDescription;
    this.preChatDescriptionLayout = preChatDescriptionLayout;
    this.preChatEmail = preChatEmail;
    this.preChatEmailLayout = preChatEmailLayout;
    this.preChatFirstName = preChatFirstName;
    this.preChatFirstNameLayout = preChatFirstNameLayout;
    this.preChatLastName = preChatLastName;
    this.preChatLastNameLayout = preChatLastNameLayout;
    this.preChatPhone = preChatPhone;
    this.preChatPhoneLayout = preChatPhoneLayout;
    this.preChatQuantity = preChatQuantity;
    this.preChatQuantityLayout = preChatQuantityLayout;
    this.preChatSalesOrderNumber = preChatSalesOrderNumber;
    this.preChatSalesOrderNumberLayout = preChatSalesOrderNumberLayout;
    this.preChatScrollView = preChatScrollView;
    this.preChatSerialNumber = preChatSerialNumber;
    this.preChatSerialNumberLayout = preChatSerialNumberLayout;
    this.preChatSubject = preChatSubject;
    this.preChatSubjectLayout = preChatSubjectLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object bind was given; every public field points into its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportActivitySeMessagingPreChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without container layout parameters
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportActivitySeMessagingPreChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true the inflater would return the parent rather
    // than the layout's root, and bind would then search and cast the wrong view. A non-null
    // parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.sesupport_activity_se_messaging_pre_chat, parent, false);
    // A caller passing true must also pass a parent, since addView is called on it without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Checks ids in alphabetical order of name and stops at the first one absent. Example: with
   * every id up to preChatEmail found but preChatEmailLayout absent, id holds
   * R.id.preChatEmailLayout when the block exits, the sixteen later ids are never looked up, and
   * the message names preChatEmailLayout.
   */
  @NonNull
  public static SesupportActivitySeMessagingPreChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so when several views are missing, the first in this order is the one
      // reported, which is appBarLayout whenever it is absent.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.messagingPreChatFields;
      CardView messagingPreChatFields = ViewBindings.findChildViewById(rootView, id);
      if (messagingPreChatFields == null) {
        break missingId;
      }

      id = R.id.messagingStartChatButton;
      Button messagingStartChatButton = ViewBindings.findChildViewById(rootView, id);
      if (messagingStartChatButton == null) {
        break missingId;
      }

      id = R.id.preChatAddress;
      TextInputEditText preChatAddress = ViewBindings.findChildViewById(rootView, id);
      if (preChatAddress == null) {
        break missingId;
      }

      // The layout is looked up right after its edit text, and this edit-text-then-layout order
      // repeats for every input, so within a pair a missing edit text is reported before a missing
      // layout.
      id = R.id.preChatAddressLayout;
      SESupportTextInputLayout preChatAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatAddressLayout == null) {
        break missingId;
      }

      id = R.id.preChatCommercialRefNumber;
      TextInputEditText preChatCommercialRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (preChatCommercialRefNumber == null) {
        break missingId;
      }

      id = R.id.preChatCommercialRefNumberLayout;
      SESupportTextInputLayout preChatCommercialRefNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatCommercialRefNumberLayout == null) {
        break missingId;
      }

      id = R.id.preChatDescription;
      TextInputEditText preChatDescription = ViewBindings.findChildViewById(rootView, id);
      if (preChatDescription == null) {
        break missingId;
      }

      id = R.id.preChatDescriptionLayout;
      SESupportTextInputLayout preChatDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.preChatEmail;
      TextInputEditText preChatEmail = ViewBindings.findChildViewById(rootView, id);
      if (preChatEmail == null) {
        break missingId;
      }

      id = R.id.preChatEmailLayout;
      SESupportTextInputLayout preChatEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatEmailLayout == null) {
        break missingId;
      }

      id = R.id.preChatFirstName;
      TextInputEditText preChatFirstName = ViewBindings.findChildViewById(rootView, id);
      if (preChatFirstName == null) {
        break missingId;
      }

      id = R.id.preChatFirstNameLayout;
      SESupportTextInputLayout preChatFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.preChatLastName;
      TextInputEditText preChatLastName = ViewBindings.findChildViewById(rootView, id);
      if (preChatLastName == null) {
        break missingId;
      }

      id = R.id.preChatLastNameLayout;
      SESupportTextInputLayout preChatLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatLastNameLayout == null) {
        break missingId;
      }

      id = R.id.preChatPhone;
      TextInputEditText preChatPhone = ViewBindings.findChildViewById(rootView, id);
      if (preChatPhone == null) {
        break missingId;
      }

      id = R.id.preChatPhoneLayout;
      SESupportTextInputLayout preChatPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatPhoneLayout == null) {
        break missingId;
      }

      id = R.id.preChatQuantity;
      TextInputEditText preChatQuantity = ViewBindings.findChildViewById(rootView, id);
      if (preChatQuantity == null) {
        break missingId;
      }

      id = R.id.preChatQuantityLayout;
      SESupportTextInputLayout preChatQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatQuantityLayout == null) {
        break missingId;
      }

      id = R.id.preChatSalesOrderNumber;
      TextInputEditText preChatSalesOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (preChatSalesOrderNumber == null) {
        break missingId;
      }

      id = R.id.preChatSalesOrderNumberLayout;
      SESupportTextInputLayout preChatSalesOrderNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatSalesOrderNumberLayout == null) {
        break missingId;
      }

      id = R.id.preChatScrollView;
      NestedScrollView preChatScrollView = ViewBindings.findChildViewById(rootView, id);
      if (preChatScrollView == null) {
        break missingId;
      }

      id = R.id.preChatSerialNumber;
      TextInputEditText preChatSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (preChatSerialNumber == null) {
        break missingId;
      }

      id = R.id.preChatSerialNumberLayout;
      SESupportTextInputLayout preChatSerialNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatSerialNumberLayout == null) {
        break missingId;
      }

      id = R.id.preChatSubject;
      TextInputEditText preChatSubject = ViewBindings.findChildViewById(rootView, id);
      if (preChatSubject == null) {
        break missingId;
      }

      id = R.id.preChatSubjectLayout;
      SESupportTextInputLayout preChatSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (preChatSubjectLayout == null) {
        break missingId;
      }

      // Last of the 27 lookups; getting past it means every child view was found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root of the wrong class
      // gives ClassCastException rather than the missing-view error. Arguments follow the
      // constructor's order exactly.
      return new SesupportActivitySeMessagingPreChatBinding((ConstraintLayout) rootView, appBarLayout,
          messagingPreChatFields, messagingStartChatButton, preChatAddress, preChatAddressLayout,
          preChatCommercialRefNumber, preChatCommercialRefNumberLayout, preChatDescription,
          preChatDescriptionLayout, preChatEmail, preChatEmailLayout, preChatFirstName,
          preChatFirstNameLayout, preChatLastName, preChatLastNameLayout, preChatPhone,
          preChatPhoneLayout, preChatQuantity, preChatQuantityLayout, preChatSalesOrderNumber,
          preChatSalesOrderNumberLayout, preChatScrollView, preChatSerialNumber,
          preChatSerialNumberLayout, preChatSubject, preChatSubjectLayout, toolbar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:id/name form,
    // and the view's absence is reported as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
