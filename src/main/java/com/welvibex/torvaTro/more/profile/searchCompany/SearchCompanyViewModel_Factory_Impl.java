/*
 * Adapts SearchCompanyViewModel_Factory to the SearchCompanyViewModel.Factory interface: create()
 * takes no arguments and returns whatever the delegate's get() returns, with no extra work of its
 * own.
 */
package com.welvibex.torvaTro.more.profile.searchCompany;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SearchCompanyViewModel_Factory_Impl implements SearchCompanyViewModel.Factory {
  private final SearchCompanyViewModel_Factory delegateFactory;

  SearchCompanyViewModel_Factory_Impl(SearchCompanyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchCompanyViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<SearchCompanyViewModel.Factory> createFactoryProvider(SearchCompanyViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this one Impl object, so every get() on the returned Provider hands
    // back that same factory object rather than building a new Impl.
    return InstanceFactory.create(new SearchCompanyViewModel_Factory_Impl(delegateFactory));
  }
}
