/*
 * Populates a SplashActivity with six dependencies taken from Dagger providers. create stores the
 * providers, and injectMembers reads each one once per call. It assigns them in a fixed order:
 * shared preferences, user manager and authentication manager through the base activity's
 * injector, then the terms-of-use manager, presenter and consent manager through this class's own
 * static methods. No value is checked for null, and whatever a provider returns is stored as is.
 */
package com.welvibex.torvaTro.splash;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import com.welvibex.torvaTro.utils.TermsOfUseManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<TermsOfUseManager> termsOfUseManagerProvider;

  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<ConsentManagerProvider> consentManagerProvider;

  /**
   * The constructor is private, so create is the only way to build an instance. The providers are
   * only stored here, so no dependency is resolved until injectMembers runs.
   */
  private SplashActivity_MembersInjector(Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider, Provider<AuthenticationManager> authManagerProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<ConsentManagerProvider> consentManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.termsOfUseManagerProvider = termsOfUseManagerProvider;
    this.presenterProvider = presenterProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  public void injectMembers(SplashActivity instance) {
    // The first three fields belong to the base activity and are set by its injector. A change
    // there therefore applies to every activity that uses it, including this one and
    // TrainingsActivity.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, this.authManagerProvider.get());
    injectTermsOfUseManager(instance, this.termsOfUseManagerProvider.get());
    injectPresenter(instance, this.presenterProvider.get());
    injectConsentManager(instance, this.consentManagerProvider.get());
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider, Provider<AuthenticationManager> authManagerProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<ConsentManagerProvider> consentManagerProvider) {
    return new SplashActivity_MembersInjector(sharedPreferencesProvider, userManagerProvider, authManagerProvider, termsOfUseManagerProvider, presenterProvider, consentManagerProvider);
  }

  /**
   * These static setters let a caller assign one dependency without building the whole injector.
   * Each one just overwrites the field, so calling it after injectMembers replaces the injected
   * value.
   */
  public static void injectTermsOfUseManager(SplashActivity instance,
      TermsOfUseManager termsOfUseManager) {
    instance.termsOfUseManager = termsOfUseManager;
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConsentManager(SplashActivity instance,
      ConsentManagerProvider consentManager) {
    instance.consentManager = consentManager;
  }
}
