/*
 * Lets CompanyInformationViewModel_Factory be used as a CompanyInformationViewModel.Factory, with
 * create delegating to get to produce a new view model each time. createFactoryProvider wraps one
 * adapter instance in an InstanceFactory, whose get keeps returning that one adapter.
 */
package com.welvibex.torvaTro.more.profile.companyInformation;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CompanyInformationViewModel_Factory_Impl implements CompanyInformationViewModel.Factory {
  private final CompanyInformationViewModel_Factory delegateFactory;

  CompanyInformationViewModel_Factory_Impl(CompanyInformationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompanyInformationViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<CompanyInformationViewModel.Factory> createFactoryProvider(CompanyInformationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CompanyInformationViewModel_Factory_Impl(delegateFactory));
  }
}
