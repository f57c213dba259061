/*
 * Dagger members injector for CommerceConnectorSearchFragment. injectMembers sets the user field
 * declared by the base fragment through BaseFragment_MembersInjector, then sets the fragment's
 * presenter. Each call takes one get() from both providers, so whether the fragment receives a new
 * presenter on every injection depends on how that provider is scoped.
 */
package com.welvibex.torvaTro.product.commerceConnector.search;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceConnectorSearchFragment_MembersInjector
        implements MembersInjector<CommerceConnectorSearchFragment> {
    private final Provider<UserManager> userProvider;

    private final Provider<CommerceConnectorSearchPresenter> presenterProvider;

    public CommerceConnectorSearchFragment_MembersInjector(
            Provider<UserManager> userProvider,
            Provider<CommerceConnectorSearchPresenter> presenterProvider) {
        this.userProvider = userProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommerceConnectorSearchFragment> create(
            Provider<UserManager> userProvider,
            Provider<CommerceConnectorSearchPresenter> presenterProvider) {
        return new CommerceConnectorSearchFragment_MembersInjector(
                userProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CommerceConnectorSearchFragment instance) {
        BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the non-private field directly. Being static, it can set just the presenter without
     * running the full injection.
     */
    public static void injectPresenter(
            CommerceConnectorSearchFragment instance, CommerceConnectorSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
