/*
 * Injects a CaseManagementActivity by setting the fields it inherits from the base activity and
 * then its own user field. injectMembers resolves the SSO client provider and a UserManager for
 * the base class through BaseActivity_MembersInjector, then resolves a second UserManager provider
 * for the user field. create and the constructor only store the three providers.
 */
package com.welvibex.torvaTro.more.caseManagement;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseManagementActivity_MembersInjector implements MembersInjector<CaseManagementActivity> {
    private final Provider<SSOClientProvider> ssoClientProvider;

    private final Provider<UserManager> userManagerProvider;

    /**
     * Distinct from userManagerProvider even though both yield a UserManager; this one feeds only
     * the user field.
     */
    private final Provider<UserManager> userProvider;

    public CaseManagementActivity_MembersInjector(Provider<SSOClientProvider> ssoClientProvider,
                                                  Provider<UserManager> userManagerProvider,
                                                  Provider<UserManager> userProvider) {
        this.ssoClientProvider = ssoClientProvider;
        this.userManagerProvider = userManagerProvider;
        this.userProvider = userProvider;
    }

    public static MembersInjector<CaseManagementActivity> create(Provider<SSOClientProvider> ssoClientProvider,
                                                                 Provider<UserManager> userManagerProvider,
                                                                 Provider<UserManager> userProvider) {
        return new CaseManagementActivity_MembersInjector(ssoClientProvider, userManagerProvider, userProvider);
    }

    @Override
    public void injectMembers(CaseManagementActivity instance) {
        // Providers are resolved only here, when injection happens, not when the injector is
        // created.
        BaseActivity_MembersInjector.injectSsoClientProvider(instance, ssoClientProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        injectUser(instance, userProvider.get());
    }

    public static void injectUser(CaseManagementActivity instance, UserManager user) {
        // Direct field assignment: the user field must not be private, and it is overwritten on
        // each injection.
        instance.user = user;
    }
}
