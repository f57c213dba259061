/*
 * Fills an EligibleProductsFragment with a UserManager and an EligibleProductsPresenter taken from
 * providers stored by create(). injectMembers sets the inherited user field through
 * BaseFragment_MembersInjector, then sets the presenter through the static injectPresenter.
 */
package com.welvibex.torvaTro.prm.reward.eligibleProducts;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EligibleProductsFragment_MembersInjector implements MembersInjector<EligibleProductsFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<EligibleProductsPresenter> presenterProvider;

  private EligibleProductsFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<EligibleProductsPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EligibleProductsFragment instance) {
    // Providers are read here at injection time, not when the injector is created. Each injected
    // fragment therefore triggers its own lookups.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<EligibleProductsFragment> create(Provider<UserManager> userProvider,
      Provider<EligibleProductsPresenter> presenterProvider) {
    return new EligibleProductsFragment_MembersInjector(userProvider, presenterProvider);
  }

  public static void injectPresenter(EligibleProductsFragment instance,
      EligibleProductsPresenter presenter) {
    // This is a plain field assignment. Any earlier value or a null argument is written over
    // without checks.
    instance.presenter = presenter;
  }
}
