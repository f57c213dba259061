/*
 * Fills ProductHierarchyFragment's user, through the base fragment's static injector, and its
 * presenter field. It uses two providers saved by the private constructor that create calls.
 */
package com.welvibex.torvaTro.range.hierarchy;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductHierarchyFragment_MembersInjector
		implements MembersInjector<ProductHierarchyFragment> {
	private final Provider<UserManager> userProvider;

	private final Provider<ProductHierarchyPresenter> presenterProvider;

	private ProductHierarchyFragment_MembersInjector(
			Provider<UserManager> userProvider,
			Provider<ProductHierarchyPresenter> presenterProvider) {
		this.userProvider = userProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(ProductHierarchyFragment instance) {
		// Each injection reads both providers once, user before presenter. Injecting the same
		// fragment again overwrites both members with whatever the providers return at that time.
		BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<ProductHierarchyFragment> create(
			Provider<UserManager> userProvider,
			Provider<ProductHierarchyPresenter> presenterProvider) {
		return new ProductHierarchyFragment_MembersInjector(
				userProvider,
				presenterProvider);
	}

	/**
	 * Assigns the presenter directly without the provider, so the presenter field must be
	 * accessible from this package.
	 */
	public static void injectPresenter(
			ProductHierarchyFragment instance,
			ProductHierarchyPresenter presenter) {
		instance.presenter = presenter;
	}
}
