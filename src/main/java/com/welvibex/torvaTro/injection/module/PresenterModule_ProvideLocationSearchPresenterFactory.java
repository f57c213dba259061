/*
 * Supplies LocationSearchPresenter instances by resolving a Google Places PlacesClient from its
 * provider and passing it to PresenterModule.provideLocationSearchPresenter. The constructor is
 * private, so only create() builds the factory, and it fixes the module and provider. Each get()
 * call resolves the client again and calls the module again, because no presenter is cached here.
 */
package com.welvibex.torvaTro.injection.module;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.welvibex.torvaTro.account.create.location_search.LocationSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideLocationSearchPresenterFactory implements Factory<LocationSearchPresenter> {
  private final PresenterModule module;

  private final Provider<PlacesClient> placesClientProvider;

  private PresenterModule_ProvideLocationSearchPresenterFactory(
      PresenterModule module, Provider<PlacesClient> placesClientProvider) {
    this.module = module;
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public LocationSearchPresenter get() {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of giving null to the injection site.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideLocationSearchPresenter(placesClientProvider.get()));
  }

  public static PresenterModule_ProvideLocationSearchPresenterFactory create(
      PresenterModule module, Provider<PlacesClient> placesClientProvider) {
    return new PresenterModule_ProvideLocationSearchPresenterFactory(
        module, placesClientProvider);
  }

  /** Proxies {@link PresenterModule#provideLocationSearchPresenter(PlacesClient)}. */
  public static LocationSearchPresenter provideLocationSearchPresenter(
      PresenterModule instance, PlacesClient placesClient) {
    // Lets a caller that already has a PlacesClient get the same null-checked presenter without a
    // provider.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLocationSearchPresenter(placesClient));
  }
}
