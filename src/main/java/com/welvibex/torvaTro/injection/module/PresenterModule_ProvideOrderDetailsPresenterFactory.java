/*
 * Returns an OrderDetailsPresenter created by PresenterModule.provideOrderDetailsPresenter from a
 * MainRepository obtained from its provider. Both happen again on each get().
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideOrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Only create constructs this. The provider is stored and queried later.
   */
  private PresenterModule_ProvideOrderDetailsPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // The precondition rejects a null presenter from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOrderDetailsPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideOrderDetailsPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideOrderDetailsPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Static path taking a repository directly, with the same null check.
   */
  public static OrderDetailsPresenter provideOrderDetailsPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDetailsPresenter(mainRepository));
  }
}
