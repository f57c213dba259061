/*
 * Dagger members injector for RewardAccessValidation: create wraps a UserManager provider, and
 * injectMembers fetches one value per call and hands it to injectUser, which assigns the user
 * field.
 */
package com.welvibex.torvaTro;

import com.fenmeria.UserManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RewardAccessValidation_MembersInjector implements MembersInjector<RewardAccessValidation> {
  private final Provider<UserManager> userProvider;

  private RewardAccessValidation_MembersInjector(Provider<UserManager> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(RewardAccessValidation instance) {
    injectUser(instance, userProvider.get());
  }

  public static MembersInjector<RewardAccessValidation> create(Provider<UserManager> userProvider) {
    return new RewardAccessValidation_MembersInjector(userProvider);
  }

  /**
   * Public and static, so the field can be set directly without going through a provider.
   */
  public static void injectUser(RewardAccessValidation instance, UserManager user) {
    instance.user = user;
  }
}
