/*
 * Builds an AddCartPresenter on demand. It pulls a CartsDataStore and a MainRepository from their
 * providers and passes both to PresenterModule.provideAddCartPresenter. The factory keeps no
 * presenter of its own, so each get() repeats the module call and both provider lookups.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.CartsDataStore;
import com.welvibex.torvaTro.projects.cartlist.add.AddCartPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideAddCartPresenterFactory implements Factory<AddCartPresenter> {
  private final PresenterModule module;

  private final Provider<CartsDataStore> cartDateStoreProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Private, so instances come only through create. All three references are stored as given, with
   * no null check here.
   */
  private PresenterModule_ProvideAddCartPresenterFactory(PresenterModule module,
      Provider<CartsDataStore> cartDateStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.cartDateStoreProvider = cartDateStoreProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AddCartPresenter get() {
    // Java evaluates arguments left to right, so the data store provider is queried before the
    // repository provider. A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAddCartPresenter(cartDateStoreProvider.get(), mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideAddCartPresenterFactory create(PresenterModule module,
      Provider<CartsDataStore> cartDateStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideAddCartPresenterFactory(module, cartDateStoreProvider, mainRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies call the module without providers, under
   * the same null check.
   */
  public static AddCartPresenter provideAddCartPresenter(PresenterModule instance, CartsDataStore cartDateStore, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddCartPresenter(cartDateStore, mainRepository));
  }
}
