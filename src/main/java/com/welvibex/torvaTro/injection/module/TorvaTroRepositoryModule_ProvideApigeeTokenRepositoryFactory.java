/*
 * Wraps TorvaTroRepositoryModule.provideApigeeTokenRepository as a Factory. create() takes only
 * the module, since the repository needs no other dependency here.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.ApigeeTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ApigeeTokenRepository from TorvaTroRepositoryModule. Each get() calls the module
 * again, and no instance is kept here.
 */
public final class TorvaTroRepositoryModule_ProvideApigeeTokenRepositoryFactory
    implements Factory<ApigeeTokenRepository> {
  /**
   * Set once through create() and never changed.
   */
  private final TorvaTroRepositoryModule module;

  private TorvaTroRepositoryModule_ProvideApigeeTokenRepositoryFactory(
      TorvaTroRepositoryModule module) {
    this.module = module;
  }

  @Override
  public ApigeeTokenRepository get() {
    return provideApigeeTokenRepository(module);
  }

  public static TorvaTroRepositoryModule_ProvideApigeeTokenRepositoryFactory create(
      TorvaTroRepositoryModule module) {
    return new TorvaTroRepositoryModule_ProvideApigeeTokenRepositoryFactory(module);
  }

  public static ApigeeTokenRepository provideApigeeTokenRepository(
      TorvaTroRepositoryModule instance) {
    // Static and separate from get(), so the module can be called directly with a given module
    // instance. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApigeeTokenRepository());
  }
}
