/*
 * Supplies AccountFormPresenter instances by calling PresenterModule.provideAccountFormPresenter
 * with a MainRepository taken from a provider. get fetches the repository and calls the module
 * method each time, so any caching depends on how the graph wraps this factory. The static method
 * does the same with a repository passed in directly, and both reject a null result.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.account.create.AccountFormPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideAccountFormPresenterFactory implements Factory<AccountFormPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideAccountFormPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AccountFormPresenter get() {
    // A null return from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideAccountFormPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideAccountFormPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideAccountFormPresenterFactory(module, mainRepositoryProvider);
  }

  public static AccountFormPresenter provideAccountFormPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountFormPresenter(mainRepository));
  }
}
