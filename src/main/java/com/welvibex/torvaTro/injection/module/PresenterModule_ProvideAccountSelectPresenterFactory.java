/*
 * Supplies AccountSelectPresenter instances by calling
 * PresenterModule.provideAccountSelectPresenter with a MainRepository taken from a provider. get
 * fetches the repository and calls the module method on every request, so any caching depends on
 * how the graph wraps this factory. The static variant takes the repository directly, and both
 * paths reject a null result.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.account.AccountSelectPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideAccountSelectPresenterFactory implements Factory<AccountSelectPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideAccountSelectPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AccountSelectPresenter get() {
    // A null return from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideAccountSelectPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideAccountSelectPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideAccountSelectPresenterFactory(module, mainRepositoryProvider);
  }

  public static AccountSelectPresenter provideAccountSelectPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSelectPresenter(mainRepository));
  }
}
