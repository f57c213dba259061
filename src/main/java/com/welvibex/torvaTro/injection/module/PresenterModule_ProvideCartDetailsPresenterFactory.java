/*
 * Supplies a CartDetailsPresenter built from five dependencies: a CartsDataStore, a
 * QuotesDataStore, an EasyLabelDataStore, a MainRepository and a UserManager. Each comes from its
 * own provider when get() runs, and they go to PresenterModule.provideCartDetailsPresenter. This
 * is the widest dependency set in this group of factories. Nothing is cached, so each get()
 * performs five provider lookups and one module call. The static provideCartDetailsPresenter runs
 * the module directly on instances that the caller passes in.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.CartsDataStore;
import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore;
import com.welvibex.torvaTro.base.data.remote.QuotesDataStore;
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideCartDetailsPresenterFactory implements Factory<CartDetailsPresenter> {
  private final PresenterModule module;

  private final Provider<CartsDataStore> cartDateStoreProvider;

  private final Provider<QuotesDataStore> quoteDataStoreProvider;

  private final Provider<EasyLabelDataStore> easyLabelDataStoreProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * The user manager provider is the last field and the last argument, matching the position of
   * UserManager in the module method's parameter list.
   */
  private final Provider<UserManager> userManagerProvider;

  /**
   * Keeps all five providers as given. Construction is private and goes through create, which
   * forwards the arguments in the same order.
   */
  private PresenterModule_ProvideCartDetailsPresenterFactory(PresenterModule module,
      Provider<CartsDataStore> cartDateStoreProvider,
      Provider<QuotesDataStore> quoteDataStoreProvider,
      Provider<EasyLabelDataStore> easyLabelDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.cartDateStoreProvider = cartDateStoreProvider;
    this.quoteDataStoreProvider = quoteDataStoreProvider;
    this.easyLabelDataStoreProvider = easyLabelDataStoreProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CartDetailsPresenter get() {
    // Lookups run left to right, from the cart store to the user manager. If one throws, the later
    // providers and the module are not reached. A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCartDetailsPresenter(cartDateStoreProvider.get(), quoteDataStoreProvider.get(), easyLabelDataStoreProvider.get(), mainRepositoryProvider.get(), userManagerProvider.get()));
  }

  public static PresenterModule_ProvideCartDetailsPresenterFactory create(PresenterModule module,
      Provider<CartsDataStore> cartDateStoreProvider,
      Provider<QuotesDataStore> quoteDataStoreProvider,
      Provider<EasyLabelDataStore> easyLabelDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new PresenterModule_ProvideCartDetailsPresenterFactory(module, cartDateStoreProvider, quoteDataStoreProvider, easyLabelDataStoreProvider, mainRepositoryProvider, userManagerProvider);
  }

  /**
   * Same call as get() but with caller-held instances, subject to the same null check.
   */
  public static CartDetailsPresenter provideCartDetailsPresenter(PresenterModule instance, CartsDataStore cartDateStore, QuotesDataStore quoteDataStore, EasyLabelDataStore easyLabelDataStore, MainRepository mainRepository, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartDetailsPresenter(cartDateStore, quoteDataStore, easyLabelDataStore, mainRepository, userManager));
  }
}
