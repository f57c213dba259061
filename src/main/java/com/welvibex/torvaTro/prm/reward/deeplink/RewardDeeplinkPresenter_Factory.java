/*
 * Builds RewardDeeplinkPresenter objects for Dagger from providers of a UserManager, a
 * MainRepository and an AuthenticationManager. get() resolves all three providers at call time and
 * passes the values, in that order, to newInstance, which invokes the presenter constructor. The
 * constructor is private, so create() is the only way to obtain a factory, and the factory keeps
 * no other state.
 */
package com.welvibex.torvaTro.prm.reward.deeplink;

import com.telbelia.MainRepository;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.utils.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RewardDeeplinkPresenter_Factory implements Factory<RewardDeeplinkPresenter> {
    private final Provider<UserManager> userManagerProvider;

    private final Provider<MainRepository> mainRepositoryProvider;

    private final Provider<AuthenticationManager> authManagerProvider;

    private RewardDeeplinkPresenter_Factory(Provider<UserManager> userManagerProvider,
            Provider<MainRepository> mainRepositoryProvider,
            Provider<AuthenticationManager> authManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.mainRepositoryProvider = mainRepositoryProvider;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public RewardDeeplinkPresenter get() {
        return newInstance(userManagerProvider.get(), mainRepositoryProvider.get(),
                authManagerProvider.get());
    }

    public static RewardDeeplinkPresenter_Factory create(Provider<UserManager> userManagerProvider,
            Provider<MainRepository> mainRepositoryProvider,
            Provider<AuthenticationManager> authManagerProvider) {
        return new RewardDeeplinkPresenter_Factory(userManagerProvider, mainRepositoryProvider, authManagerProvider);
    }

    /**
     * This is static, so code that already holds the dependencies can build a presenter without
     * providers. The argument order must match the presenter constructor's parameter order.
     */
    public static RewardDeeplinkPresenter newInstance(UserManager userManager,
            MainRepository mainRepository, AuthenticationManager authenticationManager) {
        return new RewardDeeplinkPresenter(userManager, mainRepository, authenticationManager);
    }
}
