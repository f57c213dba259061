/*
 * Creates a ConsentManagerProvider from ConsentManagerModule, giving it the Application taken from
 * a provider. get() resolves the Application each time it is called and forwards it, with the
 * module, to provideConsentManager, which holds the only null check.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;

import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConsentManagerModule_ProvideConsentManagerFactory implements Factory<ConsentManagerProvider> {
    private final ConsentManagerModule module;
    /**
     * Resolved in get(), not in the constructor, so the Application need not be available when
     * this factory is created.
     */
    private final Provider<Application> appContextProvider;

    private ConsentManagerModule_ProvideConsentManagerFactory(ConsentManagerModule module,
            Provider<Application> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public ConsentManagerProvider get() {
        return provideConsentManager(module, appContextProvider.get());
    }

    public static ConsentManagerModule_ProvideConsentManagerFactory create(ConsentManagerModule module,
            Provider<Application> appContextProvider) {
        return new ConsentManagerModule_ProvideConsentManagerFactory(module, appContextProvider);
    }

    public static ConsentManagerProvider provideConsentManager(ConsentManagerModule instance, Application appContext) {
        return Preconditions.checkNotNullFromProvides(instance.provideConsentManager(appContext));
    }
}
