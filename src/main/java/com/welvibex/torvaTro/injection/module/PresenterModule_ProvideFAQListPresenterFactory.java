/*
 * Supplies FAQListPresenter instances by resolving a MainRepository and a FavoriteDataStore from
 * their providers and passing them to PresenterModule.provideFAQListPresenter. The repository
 * comes first here, the opposite of the FAQ details factory, so argument order must follow this
 * module method's signature. Only create() builds the factory. Each get() call resolves both
 * providers again and calls the module again.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.faq.faqList.FAQListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideFAQListPresenterFactory implements Factory<FAQListPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private PresenterModule_ProvideFAQListPresenterFactory(
      PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
  }

  @Override
  public FAQListPresenter get() {
    // The repository is resolved before the favorites store because of left-to-right evaluation. A
    // null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideFAQListPresenter(
                mainRepositoryProvider.get(), favoriteDataStoreProvider.get()));
  }

  public static PresenterModule_ProvideFAQListPresenterFactory create(
      PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider) {
    return new PresenterModule_ProvideFAQListPresenterFactory(
        module, mainRepositoryProvider, favoriteDataStoreProvider);
  }

  /** Proxies {@link PresenterModule#provideFAQListPresenter(MainRepository, FavoriteDataStore)}. */
  public static FAQListPresenter provideFAQListPresenter(
      PresenterModule instance,
      MainRepository mainRepository,
      FavoriteDataStore favoriteDataStore) {
    // Makes the same null-checked module call as get(), for callers that already hold both
    // dependencies.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFAQListPresenter(mainRepository, favoriteDataStore));
  }
}
