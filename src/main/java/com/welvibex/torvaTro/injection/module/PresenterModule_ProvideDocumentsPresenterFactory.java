/*
 * Supplies DocumentsPresenter instances by resolving a MainRepository and a FavoriteDataStore from
 * their providers and passing both to PresenterModule.provideDocumentsPresenter. Only create() can
 * build the factory, and the module and both providers it receives stay fixed. The factory stores
 * no presenter, so each get() call resolves both providers again and calls the module method
 * again.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.catalog.document.DocumentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideDocumentsPresenterFactory implements Factory<DocumentsPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private PresenterModule_ProvideDocumentsPresenterFactory(
      PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
  }

  @Override
  public DocumentsPresenter get() {
    // The repository is resolved before the favorites store because Java evaluates arguments left
    // to right, matching the module method's parameter order. If the module method returns null,
    // checkNotNullFromProvides throws a NullPointerException.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideDocumentsPresenter(
                mainRepositoryProvider.get(), favoriteDataStoreProvider.get()));
  }

  public static PresenterModule_ProvideDocumentsPresenterFactory create(
      PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider) {
    return new PresenterModule_ProvideDocumentsPresenterFactory(
        module, mainRepositoryProvider, favoriteDataStoreProvider);
  }

  /** Proxies {@link PresenterModule#provideDocumentsPresenter(MainRepository, FavoriteDataStore)}. */
  public static DocumentsPresenter provideDocumentsPresenter(
      PresenterModule instance,
      MainRepository mainRepository,
      FavoriteDataStore favoriteDataStore) {
    // Makes the same module call and null check as get(), for a caller that already has both
    // dependencies.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDocumentsPresenter(mainRepository, favoriteDataStore));
  }
}
