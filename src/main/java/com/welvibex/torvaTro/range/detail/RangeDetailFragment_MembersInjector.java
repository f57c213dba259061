/*
 * Fills RangeDetailFragment's user through the base fragment's static injector and its presenter
 * field directly. Both values come from providers held since create built the injector.
 */
package com.welvibex.torvaTro.range.detail;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RangeDetailFragment_MembersInjector
		implements MembersInjector<RangeDetailFragment> {
	private final Provider<UserManager> userProvider;

	private final Provider<RangeDetailPresenter> presenterProvider;

	private RangeDetailFragment_MembersInjector(
			Provider<UserManager> userProvider,
			Provider<RangeDetailPresenter> presenterProvider) {
		this.userProvider = userProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(RangeDetailFragment instance) {
		// The user comes first and the presenter second. Each call fetches values from the
		// providers again, and their scoping decides whether instances repeat.
		BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<RangeDetailFragment> create(
			Provider<UserManager> userProvider,
			Provider<RangeDetailPresenter> presenterProvider) {
		return new RangeDetailFragment_MembersInjector(
				userProvider,
				presenterProvider);
	}

	/**
	 * Sets only the presenter from a value already in hand.
	 */
	public static void injectPresenter(
			RangeDetailFragment instance, RangeDetailPresenter presenter) {
		instance.presenter = presenter;
	}
}
