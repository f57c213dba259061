/*
 * Produces a CartEditPresenter from a MainRepository and a CartsDataStore fetched from their
 * providers and passed to PresenterModule.provideCartEditPresenter. Unlike the add-cart factory,
 * the repository comes first here, in both the constructor and the module call.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.CartsDataStore;
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideCartEditPresenterFactory implements Factory<CartEditPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<CartsDataStore> cartDateStoreProvider;

  /**
   * Stores the module and both providers unqueried; only create reaches this constructor.
   */
  private PresenterModule_ProvideCartEditPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<CartsDataStore> cartDateStoreProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.cartDateStoreProvider = cartDateStoreProvider;
  }

  @Override
  public CartEditPresenter get() {
    // The repository is resolved before the data store, following argument order. A null result
    // from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideCartEditPresenter(mainRepositoryProvider.get(), cartDateStoreProvider.get()));
  }

  public static PresenterModule_ProvideCartEditPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<CartsDataStore> cartDateStoreProvider) {
    return new PresenterModule_ProvideCartEditPresenterFactory(module, mainRepositoryProvider, cartDateStoreProvider);
  }

  /**
   * Static variant for callers that already hold both instances, keeping the repository-first
   * parameter order and the null check.
   */
  public static CartEditPresenter provideCartEditPresenter(PresenterModule instance, MainRepository mainRepository, CartsDataStore cartDateStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartEditPresenter(mainRepository, cartDateStore));
  }
}
