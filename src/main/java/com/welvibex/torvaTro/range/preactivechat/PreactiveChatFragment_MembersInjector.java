/*
 * Fills PreactiveChatFragment's members from three providers. The user goes through the base
 * fragment's static injector, then supportManager and presenter are assigned on the fragment
 * itself. create is the only way to build the injector, and injectMembers queries every provider
 * on each call.
 */
package com.welvibex.torvaTro.range.preactivechat;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.more.SupportManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PreactiveChatFragment_MembersInjector
		implements MembersInjector<PreactiveChatFragment> {
	private final Provider<UserManager> userProvider;

	private final Provider<SupportManager> supportManagerProvider;

	private final Provider<PreactiveChatPresenter> presenterProvider;

	private PreactiveChatFragment_MembersInjector(
			Provider<UserManager> userProvider,
			Provider<SupportManager> supportManagerProvider,
			Provider<PreactiveChatPresenter> presenterProvider) {
		this.userProvider = userProvider;
		this.supportManagerProvider = supportManagerProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(PreactiveChatFragment instance) {
		BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
		// supportManager is set before presenter, so within this method the support manager
		// provider is asked before the presenter provider.
		instance.supportManager = supportManagerProvider.get();
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<PreactiveChatFragment> create(
			Provider<UserManager> userProvider,
			Provider<SupportManager> supportManagerProvider,
			Provider<PreactiveChatPresenter> presenterProvider) {
		return new PreactiveChatFragment_MembersInjector(
				userProvider,
				supportManagerProvider,
				presenterProvider);
	}

	/**
	 * Sets supportManager alone; the presenter and user keep their current values.
	 */
	public static void injectSupportManager(
			PreactiveChatFragment instance, SupportManager supportManager) {
		instance.supportManager = supportManager;
	}

	/**
	 * Sets presenter alone, independent of injectSupportManager.
	 */
	public static void injectPresenter(
			PreactiveChatFragment instance, PreactiveChatPresenter presenter) {
		instance.presenter = presenter;
	}
}
