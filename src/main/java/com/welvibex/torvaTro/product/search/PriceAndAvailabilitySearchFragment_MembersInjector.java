/*
 * Fills the injectable fields of a PriceAndAvailabilitySearchFragment when Dagger calls
 * injectMembers. The two providers passed to create are held unchanged. Each injection reads the
 * user manager and passes it to the base fragment's injector, then reads the presenter and stores
 * it on the fragment. Setting the base-class field first keeps the same order used by the other
 * fragment injectors here.
 */
package com.welvibex.torvaTro.product.search;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PriceAndAvailabilitySearchFragment_MembersInjector implements MembersInjector<PriceAndAvailabilitySearchFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<PriceAndAvailabilitySearchPresenter> presenterProvider;

  private PriceAndAvailabilitySearchFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<PriceAndAvailabilitySearchPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PriceAndAvailabilitySearchFragment instance) {
    // No value is cached in this class; every call asks the providers again, so scoping is decided
    // by the bindings behind them.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PriceAndAvailabilitySearchFragment> create(
      Provider<UserManager> userProvider,
      Provider<PriceAndAvailabilitySearchPresenter> presenterProvider) {
    return new PriceAndAvailabilitySearchFragment_MembersInjector(userProvider, presenterProvider);
  }

  /**
   * This is a plain field write, so the fragment's presenter field must be non-private and in this
   * package.
   */
  public static void injectPresenter(PriceAndAvailabilitySearchFragment instance,
      PriceAndAvailabilitySearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
