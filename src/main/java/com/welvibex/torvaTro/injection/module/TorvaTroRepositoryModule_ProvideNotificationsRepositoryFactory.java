/*
 * Supplies the NotificationsRepository binding by passing an AmplifySDK to
 * TorvaTroRepositoryModule.provideNotificationsRepository. NotificationsRepository is also the
 * type the NotificationProvider factory in this package takes as its input.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.NotificationsRepository;
import com.welvibex.torvaTro.kinvey.AmplifySDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TorvaTroRepositoryModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
    private final TorvaTroRepositoryModule module;

    /**
     * A Provider is kept rather than an SDK instance, so the SDK is resolved only when a
     * repository is requested.
     */
    private final Provider<AmplifySDK> amplifySDKProvider;

    public TorvaTroRepositoryModule_ProvideNotificationsRepositoryFactory(TorvaTroRepositoryModule module,
                                                                             Provider<AmplifySDK> amplifySDKProvider) {
        this.module = module;
        this.amplifySDKProvider = amplifySDKProvider;
    }

    @Override
    public NotificationsRepository get() {
        // The SDK is resolved anew on each get(), before the module method runs.
        return provideNotificationsRepository(
                module,
                amplifySDKProvider.get());
    }

    public static TorvaTroRepositoryModule_ProvideNotificationsRepositoryFactory create(TorvaTroRepositoryModule module,
                                                                                           Provider<AmplifySDK> amplifySDKProvider) {
        return new TorvaTroRepositoryModule_ProvideNotificationsRepositoryFactory(module, amplifySDKProvider);
    }

    public static NotificationsRepository provideNotificationsRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
        // null repository is handed on.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsRepository(amplifySDK));
    }
}
