/*
 * Sets five fields of an existing SettingsFragment, authManager, consentManager, presenter,
 * supportManager and termsOfUseManager, from Dagger providers kept since create(). Nothing is
 * resolved at construction. injectMembers asks each provider once per call and assigns the result
 * directly to the fragment field. The public static inject methods each do exactly one of those
 * assignments, so a single field can be set or replaced without building the injector.
 */
package com.welvibex.torvaTro.more.settings;

import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider;
import com.welvibex.torvaTro.more.SupportManager;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import com.welvibex.torvaTro.utils.TermsOfUseManager;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AuthenticationManager> authManagerProvider;

  /**
   * Typed as ConsentManagerProvider, yet it fills the fragment's consentManager field;
   * injectConsentManager takes the same type.
   */
  private final Provider<ConsentManagerProvider> consentManagerProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<TermsOfUseManager> termsOfUseManagerProvider;

  private SettingsFragment_MembersInjector(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<ConsentManagerProvider> consentManagerProvider,
      Provider<SettingsPresenter> presenterProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.presenterProvider = presenterProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.termsOfUseManagerProvider = termsOfUseManagerProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Order is fixed: auth, consent, presenter, support, terms of use. Each get() runs immediately
    // before its own assignment, so if one provider throws, the fields after it stay unset while
    // the earlier ones are already written.
    injectAuthManager(instance, authManagerProvider.get());
    injectConsentManager(instance, consentManagerProvider.get());
    // The presenter comes from a Provider like the managers, so whether the fragment gets a fresh
    // or a shared SettingsPresenter is decided by that provider, not here.
    injectPresenter(instance, presenterProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    injectTermsOfUseManager(instance, termsOfUseManagerProvider.get());
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<ConsentManagerProvider> consentManagerProvider,
      Provider<SettingsPresenter> presenterProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider) {
    // Arguments follow the constructor's parameter order; all five are Provider types with
    // different type arguments, so swapping two of them fails to compile.
    return new SettingsFragment_MembersInjector(authManagerProvider, consentManagerProvider, presenterProvider, supportManagerProvider, termsOfUseManagerProvider);
  }

  public static void injectAuthManager(SettingsFragment instance, AuthenticationManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectConsentManager(SettingsFragment instance, ConsentManagerProvider consentManager) {
    instance.consentManager = consentManager;
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    // A direct write with no null check; a second injection replaces the presenter the fragment
    // already holds.
    instance.presenter = presenter;
  }

  public static void injectSupportManager(SettingsFragment instance, SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectTermsOfUseManager(SettingsFragment instance, TermsOfUseManager termsOfUseManager) {
    instance.termsOfUseManager = termsOfUseManager;
  }
}
