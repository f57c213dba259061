/*
 * Injects the fields of a CartEditActivity for Dagger from four providers kept by create.
 * injectMembers first fills the three fields owned by the base activity (shared preferences, user
 * manager, authentication manager) through the base activity's static injectors. Only after that
 * does it assign this activity's own edit-cart presenter. Each call reads every provider again,
 * and nothing is cached in this class. The static injectEditCartPresenter sets only the presenter,
 * leaving the base fields untouched.
 */
package com.welvibex.torvaTro.projects.cartdetails.cartEdit;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.utils.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The order of the four provider fields matches the constructor and create parameters; a mismatch
 * between them would wire the wrong dependency only if two of them shared a type, and here every
 * type is different.
 */
public final class CartEditActivity_MembersInjector implements MembersInjector<CartEditActivity> {
  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<CartEditPresenter> editCartPresenterProvider;

  private CartEditActivity_MembersInjector(
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<CartEditPresenter> editCartPresenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.editCartPresenterProvider = editCartPresenterProvider;
  }

  @Override
  public void injectMembers(CartEditActivity instance) {
    // The three base-activity fields are filled in this order before the subclass field, so
    // base-class state is ready before the presenter is set.
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    injectEditCartPresenter(instance, editCartPresenterProvider.get());
  }

  public static MembersInjector<CartEditActivity> create(
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<CartEditPresenter> editCartPresenterProvider) {
    // The arguments are passed in the same order as the private constructor declares them.
    return new CartEditActivity_MembersInjector(sharedPreferencesProvider, userManagerProvider, authManagerProvider, editCartPresenterProvider);
  }

  /**
   * This is a plain field write, so editCartPresenter must stay non-private and reachable from
   * this package.
   */
  public static void injectEditCartPresenter(CartEditActivity instance,
      CartEditPresenter editCartPresenter) {
    instance.editCartPresenter = editCartPresenter;
  }
}
