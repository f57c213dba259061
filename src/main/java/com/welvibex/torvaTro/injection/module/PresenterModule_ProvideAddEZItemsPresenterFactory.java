/*
 * Creates an AddEZItemsPresenter each time get() is called. It resolves four dependencies from
 * their providers: a CartsDataStore, a QuotesDataStore, an EasyLabelDataStore and a
 * MainRepository. It hands them to PresenterModule.provideAddEZItemsPresenter. create wires the
 * module and the providers into a factory, while the static provideAddEZItemsPresenter runs the
 * same module call on instances the caller supplies. No result is cached here, so whether a
 * presenter is reused depends on whatever wraps this factory.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.CartsDataStore;
import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore;
import com.welvibex.torvaTro.base.data.remote.QuotesDataStore;
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideAddEZItemsPresenterFactory implements Factory<AddEZItemsPresenter> {
  private final PresenterModule module;

  private final Provider<CartsDataStore> cartStoreProvider;

  private final Provider<QuotesDataStore> quoteStoreProvider;

  private final Provider<EasyLabelDataStore> easyLabelDataStoreProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Stores the providers unchanged and does not query them. Building the factory therefore
   * triggers no dependency lookup; that waits for get().
   */
  private PresenterModule_ProvideAddEZItemsPresenterFactory(PresenterModule module,
      Provider<CartsDataStore> cartStoreProvider,
      Provider<QuotesDataStore> quoteStoreProvider,
      Provider<EasyLabelDataStore> easyLabelDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.cartStoreProvider = cartStoreProvider;
    this.quoteStoreProvider = quoteStoreProvider;
    this.easyLabelDataStoreProvider = easyLabelDataStoreProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AddEZItemsPresenter get() {
    // Providers are queried in the listed order, cart store first and repository last. If any
    // lookup throws, the module is never called, and a null return from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAddEZItemsPresenter(cartStoreProvider.get(), quoteStoreProvider.get(), easyLabelDataStoreProvider.get(), mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideAddEZItemsPresenterFactory create(PresenterModule module,
      Provider<CartsDataStore> cartStoreProvider,
      Provider<QuotesDataStore> quoteStoreProvider,
      Provider<EasyLabelDataStore> easyLabelDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideAddEZItemsPresenterFactory(module, cartStoreProvider, quoteStoreProvider, easyLabelDataStoreProvider, mainRepositoryProvider);
  }

  /**
   * Applies the same null check as get() to instances passed in directly.
   */
  public static AddEZItemsPresenter provideAddEZItemsPresenter(PresenterModule instance, CartsDataStore cartStore, QuotesDataStore quoteStore, EasyLabelDataStore easyLabelDataStore, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddEZItemsPresenter(cartStore, quoteStore, easyLabelDataStore, mainRepository));
  }
}
