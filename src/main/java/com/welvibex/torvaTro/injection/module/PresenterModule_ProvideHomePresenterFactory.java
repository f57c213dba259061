/*
 * Supplies HomePresenter instances by resolving six dependencies from their providers: a favorites
 * store, a UserManager, a SupportManager, a carts store, an EasyLabelDataStore and a
 * MainRepository. It passes them in that order to PresenterModule.provideHomePresenter. Only
 * create() can build the factory, and the module and all six providers stay fixed after that. The
 * factory keeps no presenter, so every get() call resolves all six providers again before calling
 * the module method.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.data.remote.CartsDataStore;
import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.home.HomePresenter;
import com.welvibex.torvaTro.more.SupportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  private final PresenterModule module;

  /**
   * The favorites store provider is first in the constructor, create(), get() and the proxy,
   * matching the module method's first parameter.
   */
  private final Provider<FavoriteDataStore> favDSProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  /**
   * Despite the cartDateStore name, this provider supplies the CartsDataStore, which is the fourth
   * argument to the module method.
   */
  private final Provider<CartsDataStore> cartDateStoreProvider;

  private final Provider<EasyLabelDataStore> easyLabelDataStoreProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * The six providers must keep this position-for-position order. Adjacent parameters of different
   * types would not compile if swapped, but any future parameters of the same type would swap
   * without error.
   */
  private PresenterModule_ProvideHomePresenterFactory(
      PresenterModule module,
      Provider<FavoriteDataStore> favDSProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<CartsDataStore> cartDateStoreProvider,
      Provider<EasyLabelDataStore> easyLabelDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.favDSProvider = favDSProvider;
    this.userManagerProvider = userManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.cartDateStoreProvider = cartDateStoreProvider;
    this.easyLabelDataStoreProvider = easyLabelDataStoreProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    // The six provider calls run left to right, from the favorites store through to the
    // repository. If any provider throws, the later ones are never called and the module method is
    // not reached. If the module method returns null, checkNotNullFromProvides throws a
    // NullPointerException.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideHomePresenter(
                favDSProvider.get(),
                userManagerProvider.get(),
                supportManagerProvider.get(),
                cartDateStoreProvider.get(),
                easyLabelDataStoreProvider.get(),
                mainRepositoryProvider.get()));
  }

  /**
   * Takes the module and the six providers in the same order as the private constructor and passes
   * them through to it.
   */
  public static PresenterModule_ProvideHomePresenterFactory create(
      PresenterModule module,
      Provider<FavoriteDataStore> favDSProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<CartsDataStore> cartDateStoreProvider,
      Provider<EasyLabelDataStore> easyLabelDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideHomePresenterFactory(
        module,
        favDSProvider,
        userManagerProvider,
        supportManagerProvider,
        cartDateStoreProvider,
        easyLabelDataStoreProvider,
        mainRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideHomePresenter(FavoriteDataStore, UserManager, SupportManager, CartsDataStore, EasyLabelDataStore, MainRepository)}. */
  public static HomePresenter provideHomePresenter(
      PresenterModule instance,
      FavoriteDataStore favDS,
      UserManager userManager,
      SupportManager supportManager,
      CartsDataStore cartDateStore,
      EasyLabelDataStore easyLabelDataStore,
      MainRepository mainRepository) {
    // Makes the same module call and null check as get(), for a caller that already holds all six
    // dependencies in the module method's order.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHomePresenter(
            favDS, userManager, supportManager, cartDateStore, easyLabelDataStore, mainRepository));
  }
}
