/*
 * Supplies FAQDetailsPresenter instances by resolving a FavoriteDataStore and a MainRepository
 * from their providers and passing them to PresenterModule.provideFAQDetailsPresenter. Here the
 * favorites store comes first in the fields, the constructor, create() and the module call, so any
 * new argument has to keep that order. Only create() builds the factory. Each get() call resolves
 * both providers and calls the module again.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideFAQDetailsPresenterFactory implements Factory<FAQDetailsPresenter> {
  private final PresenterModule module;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideFAQDetailsPresenterFactory(
      PresenterModule module,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public FAQDetailsPresenter get() {
    // Arguments are evaluated left to right, so the favorites store is resolved before the
    // repository. If the module method returns null, checkNotNullFromProvides throws a
    // NullPointerException.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideFAQDetailsPresenter(
                favoriteDataStoreProvider.get(), mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideFAQDetailsPresenterFactory create(
      PresenterModule module,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideFAQDetailsPresenterFactory(
        module, favoriteDataStoreProvider, mainRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideFAQDetailsPresenter(FavoriteDataStore, MainRepository)}. */
  public static FAQDetailsPresenter provideFAQDetailsPresenter(
      PresenterModule instance,
      FavoriteDataStore favoriteDataStore,
      MainRepository mainRepository) {
    // Makes the same module call and null check as get(), taking the favorites store first and the
    // repository second.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFAQDetailsPresenter(favoriteDataStore, mainRepository));
  }
}
