/*
 * Injects the dependencies of a CallMenuActivity. injectMembers first fills the base-activity
 * fields, the SSO client provider and the user manager, through BaseActivity_MembersInjector. It
 * then sets the activity's own user field. The three providers are resolved in that order on every
 * injectMembers call.
 */
package com.welvibex.torvaTro.more.callMenu;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallMenuActivity_MembersInjector implements MembersInjector<CallMenuActivity> {
    private final Provider<SSOClientProvider> ssoClientProvider;

    private final Provider<UserManager> userManagerProvider;

    /**
     * A second UserManager provider, separate from userManagerProvider. The two are resolved
     * independently: one for the base-class field and one for the user field.
     */
    private final Provider<UserManager> userProvider;

    public CallMenuActivity_MembersInjector(Provider<SSOClientProvider> ssoClientProvider,
                                            Provider<UserManager> userManagerProvider,
                                            Provider<UserManager> userProvider) {
        this.ssoClientProvider = ssoClientProvider;
        this.userManagerProvider = userManagerProvider;
        this.userProvider = userProvider;
    }

    public static MembersInjector<CallMenuActivity> create(Provider<SSOClientProvider> ssoClientProvider,
                                                           Provider<UserManager> userManagerProvider,
                                                           Provider<UserManager> userProvider) {
        return new CallMenuActivity_MembersInjector(ssoClientProvider, userManagerProvider, userProvider);
    }

    @Override
    public void injectMembers(CallMenuActivity instance) {
        // Providers are resolved only here, at injection time, and not when the injector is
        // created.
        BaseActivity_MembersInjector.injectSsoClientProvider(instance, ssoClientProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        injectUser(instance, userProvider.get());
    }

    public static void injectUser(CallMenuActivity instance, UserManager user) {
        // Assigns the field directly, so user must stay non-private and visible within this
        // package for this to compile.
        instance.user = user;
    }
}
