/*
 * Produces MyRewardTermsAndConditionsPresenter objects from a MainRepository provider and an
 * AuthenticationManager provider. get() resolves both providers on demand and forwards them to
 * newInstance, which calls the presenter constructor. Instances come only from create() because
 * the constructor is private.
 */
package com.welvibex.torvaTro.prm.reward.termsAndConditions;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.utils.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyRewardTermsAndConditionsPresenter_Factory implements Factory<MyRewardTermsAndConditionsPresenter> {
    private final Provider<MainRepository> mainRepositoryProvider;

    private final Provider<AuthenticationManager> authManagerProvider;

    private MyRewardTermsAndConditionsPresenter_Factory(Provider<MainRepository> mainRepositoryProvider,
            Provider<AuthenticationManager> authManagerProvider) {
        this.mainRepositoryProvider = mainRepositoryProvider;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public MyRewardTermsAndConditionsPresenter get() {
        return newInstance(mainRepositoryProvider.get(), authManagerProvider.get());
    }

    public static MyRewardTermsAndConditionsPresenter_Factory create(Provider<MainRepository> mainRepositoryProvider,
            Provider<AuthenticationManager> authManagerProvider) {
        return new MyRewardTermsAndConditionsPresenter_Factory(mainRepositoryProvider, authManagerProvider);
    }

    /**
     * This static entry lets callers that already hold a repository and an authentication manager
     * build a presenter directly. The parameter order follows the constructor's order.
     */
    public static MyRewardTermsAndConditionsPresenter newInstance(MainRepository mainRepository,
            AuthenticationManager authenticationManager) {
        return new MyRewardTermsAndConditionsPresenter(mainRepository, authenticationManager);
    }
}
