/*
 * Fills the injectable fields of a CatalogRangesFragment from two Dagger providers. create stores
 * the providers, and each injectMembers call asks both for a value and writes it into the
 * fragment, the user manager first and then the presenter.
 */
package com.welvibex.torvaTro.range.rangesList;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CatalogRangesFragment_MembersInjector implements MembersInjector<CatalogRangesFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<CatalogListRangesPresenter> presenterProvider;

  private CatalogRangesFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<CatalogListRangesPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  public void injectMembers(CatalogRangesFragment instance) {
    // The user manager is set through the base fragment's static injector, not here. The provider
    // is asked again on every call, so whether fragments share one object depends on how that
    // provider was bound.
    BaseFragment_MembersInjector.injectUser(instance, this.userProvider.get());
    injectPresenter(instance, this.presenterProvider.get());
  }

  public static MembersInjector<CatalogRangesFragment> create(
      Provider<UserManager> userProvider, Provider<CatalogListRangesPresenter> presenterProvider
  ) {
    return new CatalogRangesFragment_MembersInjector(userProvider, presenterProvider);
  }

  public static void injectPresenter(CatalogRangesFragment instance,
      CatalogListRangesPresenter presenter) {
    instance.presenter = presenter;
  }
}
