/*
 * Fills a TrainingsActivity with four dependencies from Dagger providers. Shared preferences, user
 * manager and authentication manager are set first, in that order, through the base activity's
 * injector. The reward manager is set last by this class's own static method. create captures the
 * providers once, and one injector can serve many activities, calling each provider again on every
 * injectMembers call.
 */
package com.welvibex.torvaTro.trainings;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import com.welvibex.torvaTro.utils.RewardManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TrainingsActivity_MembersInjector implements MembersInjector<TrainingsActivity> {
  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<RewardManager> rewardManagerProvider;

  /**
   * The constructor is private, so create is the public entry point. The providers are stored here
   * but not read.
   */
  private TrainingsActivity_MembersInjector(Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider, Provider<AuthenticationManager> authManagerProvider,
      Provider<RewardManager> rewardManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.rewardManagerProvider = rewardManagerProvider;
  }

  public void injectMembers(TrainingsActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, this.authManagerProvider.get());
    injectRewardManager(instance, this.rewardManagerProvider.get());
  }

  public static MembersInjector<TrainingsActivity> create(
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider, Provider<AuthenticationManager> authManagerProvider,
      Provider<RewardManager> rewardManagerProvider) {
    return new TrainingsActivity_MembersInjector(sharedPreferencesProvider, userManagerProvider, authManagerProvider, rewardManagerProvider);
  }

  /**
   * Writes the field directly, which the language allows only because the field is not private.
   * injectMembers calls this after the three base fields are set.
   */
  public static void injectRewardManager(TrainingsActivity instance, RewardManager rewardManager) {
    instance.rewardManager = rewardManager;
  }
}
