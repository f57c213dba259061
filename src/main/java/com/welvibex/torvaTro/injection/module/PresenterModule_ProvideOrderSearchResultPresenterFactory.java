/*
 * Supplies an OrderSearchResultPresenter by resolving a MainRepository from its provider and
 * passing it to PresenterModule.provideOrderSearchResultPresenter. A fresh module call happens on
 * each get(), since the factory stores no result.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.projects.orderlist.search.result.OrderSearchResultPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideOrderSearchResultPresenterFactory implements Factory<OrderSearchResultPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Private constructor used by create. The provider is kept unqueried until get().
   */
  private PresenterModule_ProvideOrderSearchResultPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public OrderSearchResultPresenter get() {
    // If the module yields null, the precondition throws NullPointerException rather than
    // returning null to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideOrderSearchResultPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideOrderSearchResultPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideOrderSearchResultPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Static form that takes the repository directly and applies the same null check.
   */
  public static OrderSearchResultPresenter provideOrderSearchResultPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderSearchResultPresenter(mainRepository));
  }
}
