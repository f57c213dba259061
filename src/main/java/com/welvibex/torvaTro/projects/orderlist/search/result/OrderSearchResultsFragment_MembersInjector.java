/*
 * Fills OrderSearchResultsFragment's members: the user through the base fragment's static
 * injector, then the adapter and presenter fields directly. Each injectMembers call asks every
 * provider for a value again, so whether instances are shared across fragments depends on how
 * those bindings are scoped.
 */
package com.welvibex.torvaTro.projects.orderlist.search.result;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.projects.orderlist.OrderListAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrderSearchResultsFragment_MembersInjector
		implements MembersInjector<OrderSearchResultsFragment> {
	private final Provider<UserManager> userProvider;

	private final Provider<OrderListAdapter> adapterProvider;

	private final Provider<OrderSearchResultPresenter> presenterProvider;

	private OrderSearchResultsFragment_MembersInjector(
			Provider<UserManager> userProvider,
			Provider<OrderListAdapter> adapterProvider,
			Provider<OrderSearchResultPresenter> presenterProvider) {
		this.userProvider = userProvider;
		this.adapterProvider = adapterProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(OrderSearchResultsFragment instance) {
		BaseFragment_MembersInjector.injectUser(instance,
				userProvider.get());
		// The adapter is assigned before the presenter; both fields must be non-private and
		// reachable from this package for these assignments to compile.
		instance.adapter = adapterProvider.get();
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<OrderSearchResultsFragment> create(
			Provider<UserManager> userProvider,
			Provider<OrderListAdapter> adapterProvider,
			Provider<OrderSearchResultPresenter> presenterProvider) {
		return new OrderSearchResultsFragment_MembersInjector(
				userProvider,
				adapterProvider,
				presenterProvider);
	}

	/**
	 * Sets only the adapter from an existing instance, leaving the user and presenter untouched.
	 */
	public static void injectAdapter(
			OrderSearchResultsFragment instance, OrderListAdapter adapter) {
		instance.adapter = adapter;
	}

	public static void injectPresenter(
			OrderSearchResultsFragment instance,
			OrderSearchResultPresenter presenter) {
		instance.presenter = presenter;
	}
}
