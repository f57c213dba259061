/*
 * Returns a BasketRepository from TorvaTroRepositoryModule.provideBasketRepository, which takes no
 * dependencies. create only wraps the module, and get and the static method both call it directly.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.BasketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideBasketRepositoryFactory implements Factory<BasketRepository> {
  private final TorvaTroRepositoryModule module;

  private TorvaTroRepositoryModule_ProvideBasketRepositoryFactory(TorvaTroRepositoryModule module) {
    this.module = module;
  }

  @Override
  public BasketRepository get() {
    // With no providers to resolve, the whole call is the module method plus the null check, which
    // throws on a null result.
    return Preconditions.checkNotNullFromProvides(module.provideBasketRepository());
  }

  public static TorvaTroRepositoryModule_ProvideBasketRepositoryFactory create(TorvaTroRepositoryModule module) {
    return new TorvaTroRepositoryModule_ProvideBasketRepositoryFactory(module);
  }

  public static BasketRepository provideBasketRepository(TorvaTroRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasketRepository());
  }
}
