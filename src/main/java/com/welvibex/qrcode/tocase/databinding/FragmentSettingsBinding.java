/*
 * Holds typed references to the views of the fragment_settings layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its top view to
 * bind. bind can also be called directly on a view inflated elsewhere. It finds each required
 * child by id and hands them all to the private constructor, which only stores what it receives.
 * Every field is final, so a binding stays tied to one view tree. If any required child is absent,
 * bind throws instead of returning a partly filled binding.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

/**
 * Implements ViewBinding so that getRoot can serve as the view a fragment or activity displays.
 * The root type is FrameLayout because bind casts the top view to it.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot. It is the same object as
   * moreFragment.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView consentManagementRoot;

  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * Not a child lookup: bind assigns the root view itself here. So moreFragment and getRoot()
   * return the same FrameLayout, and a change made through either affects both.
   */
  @NonNull
  public final FrameLayout moreFragment;

  @NonNull
  public final TextView permissionPrivacy;

  @NonNull
  public final TextView settingsAboutUsRoot;

  @NonNull
  public final TextView settingsAccountRemove;

  @NonNull
  public final TextView settingsAreaOfFocusName;

  @NonNull
  public final LinearLayout settingsAreaOfFocusRoot;

  @NonNull
  public final LinearLayout settingsCallRoot;

  @NonNull
  public final LinearLayout settingsChatRoot;

  @NonNull
  public final TextView settingsChatSubtitle;

  @NonNull
  public final TextView settingsChatTitle;

  @NonNull
  public final TextView settingsCountryName;

  @NonNull
  public final LinearLayout settingsCountryRoot;

  @NonNull
  public final TextView settingsFeedbackRoot;

  @NonNull
  public final Button settingsLoginButton;

  @NonNull
  public final CardView settingsLoginRoot;

  @NonNull
  public final TextView settingsPermissionsRoot;

  @NonNull
  public final TextView settingsPrivacyPolicyRoot;

  @NonNull
  public final LinearLayout settingsProductSelector;

  @NonNull
  public final CardView settingsProfileGroup;

  @NonNull
  public final TextView settingsProfileName;

  @NonNull
  public final LinearLayout settingsProfileRoot;

  @NonNull
  public final TextView settingsSeparatorSettings;

  @NonNull
  public final TextView settingsSeparatorSupport;

  @NonNull
  public final TextView settingsSignOutRoot;

  @NonNull
  public final LinearLayout settingsSubmitRequestRoot;

  @NonNull
  public final TextView termsAndConditionRoot;

  @NonNull
  public final TextView termsOfUseRoot;

  @NonNull
  public final TextView thirdPartyLicenses;

  /**
   * Private so that instances only come from bind, which has already checked that each argument
   * was found and is non-null. The argument order must match the call in bind. Many adjacent
   * parameters share a type (for example, several TextViews in a row), so a swap would still
   * compile but wire the wrong view to a field.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull Button btnRegister,
      @NonNull TextView consentManagementRoot, @NonNull FrameLayout loadingOverlay,
      @NonNull FrameLayout moreFragment, @NonNull TextView permissionPrivacy,
      @NonNull TextView settingsAboutUsRoot, @NonNull TextView settingsAccountRemove,
      @NonNull TextView settingsAreaOfFocusName, @NonNull LinearLayout settingsAreaOfFocusRoot,
      @NonNull LinearLayout settingsCallRoot, @NonNull LinearLayout settingsChatRoot,
      @NonNull TextView settingsChatSubtitle, @NonNull TextView settingsChatTitle,
      @NonNull TextView settingsCountryName, @NonNull LinearLayout settingsCountryRoot,
      @NonNull TextView settingsFeedbackRoot, @NonNull Button settingsLoginButton,
      @NonNull CardView settingsLoginRoot, @NonNull TextView settingsPermissionsRoot,
      @NonNull TextView settingsPrivacyPolicyRoot, @NonNull LinearLayout settingsProductSelector,
      @NonNull CardView settingsProfileGroup, @NonNull TextView settingsProfileName,
      @NonNull LinearLayout settingsProfileRoot, @NonNull TextView settingsSeparatorSettings,
      @NonNull TextView settingsSeparatorSupport, @NonNull TextView settingsSignOutRoot,
      @NonNull LinearLayout settingsSubmitRequestRoot, @NonNull TextView termsAndConditionRoot,
      @NonNull TextView termsOfUseRoot, @NonNull TextView thirdPartyLicenses) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.consentManagementRoot = consentManagementRoot;
    this.loadingOverlay = loadingOverlay;
    this.moreFragment = moreFragment;
    this.permissionPrivacy = permissionPrivacy;
    this.settingsAboutUsRoot = settingsAboutUsRoot;
    this.settingsAccountRemove = settingsAccountRemove;
    this.settingsAreaOfFocusName = settingsAreaOfFocusName;
    this.settingsAreaOfFocusRoot = settingsAreaOfFocusRoot;
    this.settingsCallRoot = settingsCallRoot;
    this.settingsChatRoot = settingsChatRoot;
    this.settingsChatSubtitle = settingsChatSubtitle;
    this.settingsChatTitle = settingsChatTitle;
    this.settingsCountryName = settingsCountryName;
    this.settingsCountryRoot = settingsCountryRoot;
    this.settingsFeedbackRoot = settingsFeedbackRoot;
    this.settingsLoginButton = settingsLoginButton;
    this.settingsLoginRoot = settingsLoginRoot;
    this.settingsPermissionsRoot = settingsPermissionsRoot;
    this.settingsPrivacyPolicyRoot = settingsPrivacyPolicyRoot;
    this.settingsProductSelector = settingsProductSelector;
    this.settingsProfileGroup = settingsProfileGroup;
    this.settingsProfileName = settingsProfileName;
    this.settingsProfileRoot = settingsProfileRoot;
    this.settingsSeparatorSettings = settingsSeparatorSettings;
    this.settingsSeparatorSupport = settingsSeparatorSupport;
    this.settingsSignOutRoot = settingsSignOutRoot;
    this.settingsSubmitRequestRoot = settingsSubmitRequestRoot;
    this.termsAndConditionRoot = termsAndConditionRoot;
    this.termsOfUseRoot = termsOfUseRoot;
    this.thirdPartyLicenses = thirdPartyLicenses;
  }

  /**
   * Returns the FrameLayout that bind received, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is not attached and no parent is used to build its
   * layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_settings and binds it. The inflater is always told not to attach. When
   * LayoutInflater.inflate attaches, it returns the parent instead of the new view; passing false
   * keeps the inflated view in hand for bind, while the parent is still used to build its layout
   * params. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated view whether or not it was attached, so getRoot returns that
    // view and never the parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding from them. Each lookup
   * first writes its resource id into id, so when a lookup returns null, the break leaves the
   * labeled block with id still naming that view. Only the first missing view is reported. For
   * example, if both settingsChatTitle and termsOfUseRoot are absent, the message names
   * settingsChatTitle, because it is checked earlier.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and reaches the
    // error message.
    int id;
    // The label lets any failed lookup skip past the return straight to the throw with a single
    // break, without nesting the checks.
    missingId: {
      id = R.id.btn_register;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id, and the null checks rely on that. The result type comes from the variable it is
      // assigned to, so a view of another class with this id fails here with a ClassCastException.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.consentManagementRoot;
      TextView consentManagementRoot = ViewBindings.findChildViewById(rootView, id);
      if (consentManagementRoot == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The root itself fills this slot, so there is no id lookup or null check. This cast throws
      // ClassCastException if the top view of the layout is not a FrameLayout.
      FrameLayout moreFragment = (FrameLayout) rootView;

      id = R.id.permissionPrivacy;
      TextView permissionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (permissionPrivacy == null) {
        break missingId;
      }

      id = R.id.settingsAboutUsRoot;
      TextView settingsAboutUsRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutUsRoot == null) {
        break missingId;
      }

      id = R.id.settingsAccountRemove;
      TextView settingsAccountRemove = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccountRemove == null) {
        break missingId;
      }

      id = R.id.settingsAreaOfFocusName;
      TextView settingsAreaOfFocusName = ViewBindings.findChildViewById(rootView, id);
      if (settingsAreaOfFocusName == null) {
        break missingId;
      }

      id = R.id.settingsAreaOfFocusRoot;
      LinearLayout settingsAreaOfFocusRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsAreaOfFocusRoot == null) {
        break missingId;
      }

      id = R.id.settingsCallRoot;
      LinearLayout settingsCallRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsCallRoot == null) {
        break missingId;
      }

      id = R.id.settingsChatRoot;
      LinearLayout settingsChatRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsChatRoot == null) {
        break missingId;
      }

      id = R.id.settingsChatSubtitle;
      TextView settingsChatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsChatSubtitle == null) {
        break missingId;
      }

      id = R.id.settingsChatTitle;
      TextView settingsChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsChatTitle == null) {
        break missingId;
      }

      id = R.id.settingsCountryName;
      TextView settingsCountryName = ViewBindings.findChildViewById(rootView, id);
      if (settingsCountryName == null) {
        break missingId;
      }

      id = R.id.settingsCountryRoot;
      LinearLayout settingsCountryRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsCountryRoot == null) {
        break missingId;
      }

      id = R.id.settingsFeedbackRoot;
      TextView settingsFeedbackRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsFeedbackRoot == null) {
        break missingId;
      }

      id = R.id.settingsLoginButton;
      Button settingsLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoginButton == null) {
        break missingId;
      }

      id = R.id.settingsLoginRoot;
      CardView settingsLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoginRoot == null) {
        break missingId;
      }

      id = R.id.settingsPermissionsRoot;
      TextView settingsPermissionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsPermissionsRoot == null) {
        break missingId;
      }

      id = R.id.settingsPrivacyPolicyRoot;
      TextView settingsPrivacyPolicyRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacyPolicyRoot == null) {
        break missingId;
      }

      id = R.id.settingsProductSelector;
      LinearLayout settingsProductSelector = ViewBindings.findChildViewById(rootView, id);
      if (settingsProductSelector == null) {
        break missingId;
      }

      id = R.id.settingsProfileGroup;
      CardView settingsProfileGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileGroup == null) {
        break missingId;
      }

      id = R.id.settingsProfileName;
      TextView settingsProfileName = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileName == null) {
        break missingId;
      }

      id = R.id.settingsProfileRoot;
      LinearLayout settingsProfileRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileRoot == null) {
        break missingId;
      }

      id = R.id.settingsSeparatorSettings;
      TextView settingsSeparatorSettings = ViewBindings.findChildViewById(rootView, id);
      if (settingsSeparatorSettings == null) {
        break missingId;
      }

      id = R.id.settingsSeparatorSupport;
      TextView settingsSeparatorSupport = ViewBindings.findChildViewById(rootView, id);
      if (settingsSeparatorSupport == null) {
        break missingId;
      }

      id = R.id.settingsSignOutRoot;
      TextView settingsSignOutRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsSignOutRoot == null) {
        break missingId;
      }

      id = R.id.settingsSubmitRequestRoot;
      LinearLayout settingsSubmitRequestRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubmitRequestRoot == null) {
        break missingId;
      }

      id = R.id.termsAndConditionRoot;
      TextView termsAndConditionRoot = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionRoot == null) {
        break missingId;
      }

      id = R.id.termsOfUseRoot;
      TextView termsOfUseRoot = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseRoot == null) {
        break missingId;
      }

      id = R.id.thirdPartyLicenses;
      TextView thirdPartyLicenses = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyLicenses == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast to FrameLayout again for
      // rootView, giving the same object already held as moreFragment.
      return new FragmentSettingsBinding((FrameLayout) rootView, btnRegister, consentManagementRoot,
          loadingOverlay, moreFragment, permissionPrivacy, settingsAboutUsRoot,
          settingsAccountRemove, settingsAreaOfFocusName, settingsAreaOfFocusRoot, settingsCallRoot,
          settingsChatRoot, settingsChatSubtitle, settingsChatTitle, settingsCountryName,
          settingsCountryRoot, settingsFeedbackRoot, settingsLoginButton, settingsLoginRoot,
          settingsPermissionsRoot, settingsPrivacyPolicyRoot, settingsProductSelector,
          settingsProfileGroup, settingsProfileName, settingsProfileRoot,
          settingsSeparatorSettings, settingsSeparatorSupport, settingsSignOutRoot,
          settingsSubmitRequestRoot, termsAndConditionRoot, termsOfUseRoot, thirdPartyLicenses);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is missing, so callers can handle every
    // missing-view case one way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
