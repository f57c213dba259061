/*
 * Sets three fields of a WelcomeActivity: the ProductComparisonManager, the presenter and the
 * TermsOfUseManager. Each comes from its own provider, and all three providers are held from
 * creation. create is the only way to build the injector, and it takes the providers in the same
 * order as the constructor. injectMembers asks each provider once per call and writes the fields
 * in a fixed order: comparison manager, then presenter, then terms-of-use manager. Each static
 * inject method sets one field and can be used alone.
 */
package com.welvibex.torvaTro.welcomeScreen;

import com.fenmeria.ProductComparisonManager;
import com.welvibex.torvaTro.utils.TermsOfUseManager;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  private final Provider<WelcomePresenter> presenterProvider;

  private final Provider<TermsOfUseManager> termsOfUseManagerProvider;

  private WelcomeActivity_MembersInjector(
      Provider<ProductComparisonManager> comparisonManagerProvider,
      Provider<WelcomePresenter> presenterProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider) {
    // The constructor is private, so the order here only has to match create's call.
    this.comparisonManagerProvider = comparisonManagerProvider;
    this.presenterProvider = presenterProvider;
    this.termsOfUseManagerProvider = termsOfUseManagerProvider;
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // If a provider throws partway through, the fields already written stay set and the later ones
    // do not.
    injectComparisonManager(instance, comparisonManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTermsOfUseManager(instance, termsOfUseManagerProvider.get());
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<ProductComparisonManager> comparisonManagerProvider,
      Provider<WelcomePresenter> presenterProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider) {
    return new WelcomeActivity_MembersInjector(comparisonManagerProvider, presenterProvider, termsOfUseManagerProvider);
  }

  public static void injectComparisonManager(WelcomeActivity instance, ProductComparisonManager comparisonManager) {
    // A plain field write, so the field cannot be private.
    instance.comparisonManager = comparisonManager;
  }

  public static void injectPresenter(WelcomeActivity instance, WelcomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTermsOfUseManager(WelcomeActivity instance, TermsOfUseManager termsOfUseManager) {
    instance.termsOfUseManager = termsOfUseManager;
  }
}
