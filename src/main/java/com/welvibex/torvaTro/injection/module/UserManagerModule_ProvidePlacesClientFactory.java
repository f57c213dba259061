/*
 * Supplies a PlacesClient by passing the Application from its provider to the module's
 * providePlacesClient. create pairs the module with that provider. Each get call looks up the
 * Application and calls the module again without keeping the client. The static method makes the
 * module call with an Application the caller already has.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;
import com.google.android.libraries.places.api.net.PlacesClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserManagerModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final UserManagerModule module;

  private final Provider<Application> appContextProvider;

  private UserManagerModule_ProvidePlacesClientFactory(UserManagerModule module,
      Provider<Application> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PlacesClient get() {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePlacesClient(appContextProvider.get()));
  }

  public static UserManagerModule_ProvidePlacesClientFactory create(UserManagerModule module,
      Provider<Application> appContextProvider) {
    return new UserManagerModule_ProvidePlacesClientFactory(module, appContextProvider);
  }

  public static PlacesClient providePlacesClient(UserManagerModule instance, Application appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(appContext));
  }
}
