/*
 * Produces an OrderListPresenter by passing a MainRepository from its provider to
 * PresenterModule.provideOrderListPresenter. This runs anew on each get().
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.projects.orderlist.OrderListPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideOrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Private; create passes in the module and provider, which are held without lookup.
   */
  private PresenterModule_ProvideOrderListPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public OrderListPresenter get() {
    // Throws NullPointerException if the module returns null instead of a presenter.
    return Preconditions.checkNotNullFromProvides(module.provideOrderListPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideOrderListPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideOrderListPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Lets a caller holding a repository skip the provider, keeping the null check.
   */
  public static OrderListPresenter provideOrderListPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderListPresenter(mainRepository));
  }
}
