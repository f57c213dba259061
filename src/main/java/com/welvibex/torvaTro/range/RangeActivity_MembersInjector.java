/*
 * Fills RangeActivity's members from five providers. The shared preferences, user manager and
 * authentication manager go through the base activity's static injector, while mainRepository and
 * comparisonManager are assigned on the activity itself. create wraps the providers, and
 * injectMembers reads each provider once per call in declaration order, base members before the
 * class's own.
 */
package com.welvibex.torvaTro.range;

import com.telbelia.MainRepository;
import com.fenmeria.ProductComparisonManager;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.utils.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RangeActivity_MembersInjector
		implements MembersInjector<RangeActivity> {
	private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

	private final Provider<UserManager> userManagerProvider;

	private final Provider<AuthenticationManager> authManagerProvider;

	private final Provider<MainRepository> mainRepositoryProvider;

	private final Provider<ProductComparisonManager> comparisonManagerProvider;

	/**
	 * Each provider has a distinct type, so a call that passes them out of order fails to compile.
	 */
	private RangeActivity_MembersInjector(
			Provider<DefaultSharedPreferences> sharedPreferencesProvider,
			Provider<UserManager> userManagerProvider,
			Provider<AuthenticationManager> authManagerProvider,
			Provider<MainRepository> mainRepositoryProvider,
			Provider<ProductComparisonManager> comparisonManagerProvider) {
		this.sharedPreferencesProvider = sharedPreferencesProvider;
		this.userManagerProvider = userManagerProvider;
		this.authManagerProvider = authManagerProvider;
		this.mainRepositoryProvider = mainRepositoryProvider;
		this.comparisonManagerProvider = comparisonManagerProvider;
	}

	@Override
	public void injectMembers(RangeActivity instance) {
		BaseActivity_MembersInjector.injectSharedPreferences(instance,
				sharedPreferencesProvider.get());
		BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
		BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
		// Both fields are written directly, so they must stay non-private and visible from this
		// package.
		instance.mainRepository = mainRepositoryProvider.get();
		instance.comparisonManager = comparisonManagerProvider.get();
	}

	public static MembersInjector<RangeActivity> create(
			Provider<DefaultSharedPreferences> sharedPreferencesProvider,
			Provider<UserManager> userManagerProvider,
			Provider<AuthenticationManager> authManagerProvider,
			Provider<MainRepository> mainRepositoryProvider,
			Provider<ProductComparisonManager> comparisonManagerProvider) {
		return new RangeActivity_MembersInjector(
				sharedPreferencesProvider,
				userManagerProvider,
				authManagerProvider,
				mainRepositoryProvider,
				comparisonManagerProvider);
	}

	/**
	 * Sets mainRepository alone from an instance the caller supplies; comparisonManager and the
	 * base members stay as they were.
	 */
	public static void injectMainRepository(
			RangeActivity instance, MainRepository mainRepository) {
		instance.mainRepository = mainRepository;
	}

	/**
	 * Works the same way for comparisonManager. The two static setters are independent and can be
	 * called in either order.
	 */
	public static void injectComparisonManager(
			RangeActivity instance, ProductComparisonManager comparisonManager) {
		instance.comparisonManager = comparisonManager;
	}
}
