/*
 * Fills ShareCartFragment's user, through the base fragment's static injector, and its
 * mainRepository field, from two providers stored at construction; create is the only entry point
 * because the constructor is private.
 */
package com.welvibex.torvaTro.projects.share;

import com.telbelia.MainRepository;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShareCartFragment_MembersInjector
		implements MembersInjector<ShareCartFragment> {
	private final Provider<UserManager> userProvider;

	private final Provider<MainRepository> mainRepositoryProvider;

	private ShareCartFragment_MembersInjector(
			Provider<UserManager> userProvider,
			Provider<MainRepository> mainRepositoryProvider) {
		this.userProvider = userProvider;
		this.mainRepositoryProvider = mainRepositoryProvider;
	}

	@Override
	public void injectMembers(ShareCartFragment instance) {
		BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
		// Each injectMembers call takes one value from each provider, the user first and the
		// repository second.
		instance.mainRepository = mainRepositoryProvider.get();
	}

	public static MembersInjector<ShareCartFragment> create(
			Provider<UserManager> userProvider,
			Provider<MainRepository> mainRepositoryProvider) {
		return new ShareCartFragment_MembersInjector(
				userProvider,
				mainRepositoryProvider);
	}

	/**
	 * Replaces only mainRepository and consults no provider.
	 */
	public static void injectMainRepository(
			ShareCartFragment instance, MainRepository mainRepository) {
		instance.mainRepository = mainRepository;
	}
}
