/*
 * Dagger members injector that fills the injectable fields of a CommerceConnectorActivity from
 * three providers. injectMembers first sets the two base activity fields, the SSO client provider
 * and the user manager, through BaseActivity_MembersInjector. It then sets the activity's own user
 * field. Each provider's get() is called once per injectMembers call, so whether instances are
 * shared depends on how the providers are scoped.
 */
package com.welvibex.torvaTro.product.commerceConnector;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommerceConnectorActivity_MembersInjector
        implements MembersInjector<CommerceConnectorActivity> {
    private final Provider<SSOClientProvider> ssoClientProvider;

    private final Provider<UserManager> userManagerProvider;

    /**
     * A second UserManager provider, separate from userManagerProvider. It feeds the activity's
     * own user field rather than the base class field.
     */
    private final Provider<UserManager> userProvider;

    public CommerceConnectorActivity_MembersInjector(
            Provider<SSOClientProvider> ssoClientProvider,
            Provider<UserManager> userManagerProvider,
            Provider<UserManager> userProvider) {
        this.ssoClientProvider = ssoClientProvider;
        this.userManagerProvider = userManagerProvider;
        this.userProvider = userProvider;
    }

    public static MembersInjector<CommerceConnectorActivity> create(
            Provider<SSOClientProvider> ssoClientProvider,
            Provider<UserManager> userManagerProvider,
            Provider<UserManager> userProvider) {
        return new CommerceConnectorActivity_MembersInjector(
                ssoClientProvider, userManagerProvider, userProvider);
    }

    @Override
    public void injectMembers(CommerceConnectorActivity instance) {
        BaseActivity_MembersInjector.injectSsoClientProvider(
                instance, ssoClientProvider.get());
        BaseActivity_MembersInjector.injectUserManager(
                instance, userManagerProvider.get());
        injectUser(instance, userProvider.get());
    }

    /**
     * Static so it can set the field without an injector instance. It writes the non-private field
     * directly.
     */
    public static void injectUser(CommerceConnectorActivity instance, UserManager user) {
        instance.user = user;
    }
}
