/*
 * Creates an OrderSearchPresenter on each get() by asking its provider for a MainRepository and
 * handing it to PresenterModule.provideOrderSearchPresenter.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.projects.orderlist.search.OrderSearchPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideOrderSearchPresenterFactory implements Factory<OrderSearchPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Reached only from create. It stores references and performs no lookup.
   */
  private PresenterModule_ProvideOrderSearchPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public OrderSearchPresenter get() {
    // The repository is resolved at call time. A null presenter from the module raises
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideOrderSearchPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideOrderSearchPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideOrderSearchPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Equivalent module call for an already available repository, under the same null check.
   */
  public static OrderSearchPresenter provideOrderSearchPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderSearchPresenter(mainRepository));
  }
}
