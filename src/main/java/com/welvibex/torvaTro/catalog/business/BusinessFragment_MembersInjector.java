/*
 * Sets a BusinessFragment's presenter and shared-preferences fields from two Dagger providers.
 * create stores the providers without calling them. injectMembers then fetches one value from each
 * and assigns the presenter before the preferences. The public static setters let either field be
 * assigned alone.
 */
package com.welvibex.torvaTro.catalog.business;

import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BusinessFragment_MembersInjector implements MembersInjector<BusinessFragment> {
  private final Provider<BusinessPresenter> presenterProvider;

  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private BusinessFragment_MembersInjector(
      Provider<BusinessPresenter> presenterProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Every call asks both providers again, so reinjecting the same fragment can hand it a different
   * presenter when the provider is unscoped.
   */
  @Override
  public void injectMembers(BusinessFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static MembersInjector<BusinessFragment> create(
      Provider<BusinessPresenter> presenterProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider) {
    return new BusinessFragment_MembersInjector(presenterProvider, sharedPreferencesProvider);
  }

  public static void injectPresenter(BusinessFragment instance, BusinessPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPreferences(BusinessFragment instance, DefaultSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
