/*
 * Fills the injectable fields of an EligibleRequirementWebViewFragment. The UserManager goes in
 * through the shared BaseFragment injector, and the SSOClientProvider is assigned straight to the
 * fragment's field, which works because that field is reachable from this package. Both values are
 * taken from their providers when injectMembers runs, so the fragment gets whatever instance each
 * provider hands out at that moment.
 */
package com.welvibex.torvaTro.programs.fragments.eligible;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EligibleRequirementWebViewFragment_MembersInjector implements MembersInjector<EligibleRequirementWebViewFragment> {
    private final Provider<UserManager> userProvider;
    private final Provider<SSOClientProvider> ssoClientProvider;

    public EligibleRequirementWebViewFragment_MembersInjector(Provider<UserManager> userProvider, Provider<SSOClientProvider> ssoClientProvider) {
        this.userProvider = userProvider;
        this.ssoClientProvider = ssoClientProvider;
    }

    public static MembersInjector<EligibleRequirementWebViewFragment> create(Provider<UserManager> userProvider, Provider<SSOClientProvider> ssoClientProvider) {
        return new EligibleRequirementWebViewFragment_MembersInjector(userProvider, ssoClientProvider);
    }

    @Override
    public void injectMembers(EligibleRequirementWebViewFragment instance) {
        BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
        injectSsoClientProvider(instance, ssoClientProvider.get());
    }

    public static void injectSsoClientProvider(EligibleRequirementWebViewFragment instance, SSOClientProvider ssoClientProvider) {
        instance.ssoClientProvider = ssoClientProvider;
    }
}
