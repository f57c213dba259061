/*
 * Fills the injectable fields of an EnrolledRequirementWebViewFragment. The UserManager goes in
 * through the shared BaseFragment injector, and the SSOClientProvider is assigned straight to the
 * fragment's field, which works because that field is reachable from this package. Both values are
 * taken from their providers when injectMembers runs, so the fragment gets whatever instance each
 * provider hands out at that moment.
 */
package com.welvibex.torvaTro.programs.fragments.enrolled;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnrolledRequirementWebViewFragment_MembersInjector implements MembersInjector<EnrolledRequirementWebViewFragment> {
    private final Provider<UserManager> userProvider;
    private final Provider<SSOClientProvider> ssoClientProvider;

    public EnrolledRequirementWebViewFragment_MembersInjector(Provider<UserManager> userProvider, Provider<SSOClientProvider> ssoClientProvider) {
        this.userProvider = userProvider;
        this.ssoClientProvider = ssoClientProvider;
    }

    public static MembersInjector<EnrolledRequirementWebViewFragment> create(Provider<UserManager> userProvider, Provider<SSOClientProvider> ssoClientProvider) {
        return new EnrolledRequirementWebViewFragment_MembersInjector(userProvider, ssoClientProvider);
    }

    @Override
    public void injectMembers(EnrolledRequirementWebViewFragment instance) {
        BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
        injectSsoClientProvider(instance, ssoClientProvider.get());
    }

    public static void injectSsoClientProvider(EnrolledRequirementWebViewFragment instance, SSOClientProvider ssoClientProvider) {
        instance.ssoClientProvider = ssoClientProvider;
    }
}
