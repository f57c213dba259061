/*
 * Fills the injectable fields of OrderSearchActivity from four providers held since construction.
 * create builds the injector, and each injectMembers call then pulls one value from every
 * provider. The first three values go to the base activity's static injector, and the presenter
 * field is assigned directly. injectPresenter sets only the presenter from a value the caller
 * already holds.
 */
package com.welvibex.torvaTro.projects.orderlist.search;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.utils.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrderSearchActivity_MembersInjector
		implements MembersInjector<OrderSearchActivity> {
	private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

	private final Provider<UserManager> userManagerProvider;

	private final Provider<AuthenticationManager> authManagerProvider;

	private final Provider<OrderSearchPresenter> presenterProvider;

	/**
	 * Private, so create is the only way to get an injector; the providers are stored as given,
	 * with no null check here.
	 */
	private OrderSearchActivity_MembersInjector(
			Provider<DefaultSharedPreferences> sharedPreferencesProvider,
			Provider<UserManager> userManagerProvider,
			Provider<AuthenticationManager> authManagerProvider,
			Provider<OrderSearchPresenter> presenterProvider) {
		this.sharedPreferencesProvider = sharedPreferencesProvider;
		this.userManagerProvider = userManagerProvider;
		this.authManagerProvider = authManagerProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(OrderSearchActivity instance) {
		// Base-class members are filled first and the class's own presenter last, so the presenter
		// provider is asked after the other three.
		BaseActivity_MembersInjector.injectSharedPreferences(instance,
				sharedPreferencesProvider.get());
		BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
		BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
		// A direct assignment like this needs presenter to be a non-private field visible from
		// this package.
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<OrderSearchActivity> create(
			Provider<DefaultSharedPreferences> sharedPreferencesProvider,
			Provider<UserManager> userManagerProvider,
			Provider<AuthenticationManager> authManagerProvider,
			Provider<OrderSearchPresenter> presenterProvider) {
		return new OrderSearchActivity_MembersInjector(
				sharedPreferencesProvider,
				userManagerProvider,
				authManagerProvider,
				presenterProvider);
	}

	public static void injectPresenter(
			OrderSearchActivity instance, OrderSearchPresenter presenter) {
		instance.presenter = presenter;
	}
}
