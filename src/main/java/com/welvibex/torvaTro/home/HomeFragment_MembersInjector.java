/*
 * Fills five fields of a HomeFragment: the user inherited from the base fragment, plus shared
 * preferences, presenter, authentication manager and support manager. create() stores one provider
 * per field. injectMembers() asks each provider for a value in a fixed order and assigns it
 * directly, with no null checks or caching in this class. Each static inject method sets one field
 * on its own, so a single dependency can be supplied without the others.
 */
package com.welvibex.torvaTro.home;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.more.SupportManager;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.utils.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Feeds BaseFragment_MembersInjector.injectUser rather than a method in this class.
   */
  private final Provider<UserManager> userProvider;

  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private HomeFragment_MembersInjector(
      Provider<UserManager> userProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<SupportManager> supportManagerProvider) {
    this.userProvider = userProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
    this.authManagerProvider = authManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<UserManager> userProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<SupportManager> supportManagerProvider) {
    return new HomeFragment_MembersInjector(
        userProvider,
        sharedPreferencesProvider,
        presenterProvider,
        authManagerProvider,
        supportManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each get() runs at injection time, so the values come from the providers as they are at that
    // moment. The user is set first, then the four home fields in the order listed.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
  }

  public static void injectSharedPreferences(
      HomeFragment instance, DefaultSharedPreferences sharedPreferences) {
    // Writes the field directly, and a null argument is stored as is.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAuthManager(HomeFragment instance, AuthenticationManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSupportManager(HomeFragment instance, SupportManager supportManager) {
    instance.supportManager = supportManager;
  }
}
