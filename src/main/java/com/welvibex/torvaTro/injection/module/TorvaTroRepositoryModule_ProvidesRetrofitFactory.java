/*
 * Supplies a Retrofit instance to Dagger by calling the module's no-argument providesRetrofit on
 * every get(), with no caching in this factory. The result passes through
 * checkNotNullFromProvides, so a null from the module raises an exception instead of reaching the
 * injection site.
 */
package com.welvibex.torvaTro.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TorvaTroRepositoryModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
    private final TorvaTroRepositoryModule module;

    public TorvaTroRepositoryModule_ProvidesRetrofitFactory(TorvaTroRepositoryModule module) {
        this.module = module;
    }

    @Override
    public Retrofit get() {
        return providesRetrofit(module);
    }

    public static TorvaTroRepositoryModule_ProvidesRetrofitFactory create(TorvaTroRepositoryModule module) {
        return new TorvaTroRepositoryModule_ProvidesRetrofitFactory(module);
    }

    public static Retrofit providesRetrofit(TorvaTroRepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesRetrofit());
    }
}
