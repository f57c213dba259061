/*
 * Supplies DeliveryDetailsPresenter instances by resolving a MainRepository and passing it to
 * PresenterModule.provideDeliveryDetailsPresenter. Instances exist only through create(), which
 * binds the module and the provider once. Every get() call fetches the repository from the
 * provider and calls the module method again, because the factory keeps no presenter of its own.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.projects.orderdetails.delivery.DeliveryDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideDeliveryDetailsPresenterFactory implements Factory<DeliveryDetailsPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideDeliveryDetailsPresenterFactory(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public DeliveryDetailsPresenter get() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injection sites never receive null.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideDeliveryDetailsPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideDeliveryDetailsPresenterFactory create(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideDeliveryDetailsPresenterFactory(
        module, mainRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideDeliveryDetailsPresenter(MainRepository)}. */
  public static DeliveryDetailsPresenter provideDeliveryDetailsPresenter(
      PresenterModule instance, MainRepository mainRepository) {
    // Makes the same call with the same null check as get(), for a caller that already has a
    // MainRepository.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeliveryDetailsPresenter(mainRepository));
  }
}
