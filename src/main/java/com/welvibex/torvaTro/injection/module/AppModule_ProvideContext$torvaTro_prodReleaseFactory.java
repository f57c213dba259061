/*
 * Exposes the Application held by AppModule as a Factory, with no other dependencies.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContext$torvaTro_prodReleaseFactory implements Factory<Application> {
  private final AppModule module;

  private AppModule_ProvideContext$torvaTro_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideContext$torvaTro_prodRelease(module);
  }

  public static AppModule_ProvideContext$torvaTro_prodReleaseFactory create(AppModule module) {
    return new AppModule_ProvideContext$torvaTro_prodReleaseFactory(module);
  }

  public static Application provideContext$torvaTro_prodRelease(AppModule instance) {
    // The module method called here is provideContext$app, under a different name from this static
    // method. Its result is checked, and a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContext$app());
  }
}
