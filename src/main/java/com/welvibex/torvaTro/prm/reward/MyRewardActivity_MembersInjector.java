/*
 * Dagger members injector for MyRewardActivity that fills two fields, opportunityManager and
 * termsOfUseManager. create stores one Provider for each field, and injectMembers asks each
 * provider in turn. It hands each result to a static inject method that assigns the field
 * directly. Each static method can also be called alone with a value the caller already has,
 * setting just that field.
 */
package com.welvibex.torvaTro.prm.reward;

import com.welvibex.torvaTro.utils.OpportunityManager;
import com.welvibex.torvaTro.utils.TermsOfUseManager;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyRewardActivity_MembersInjector implements MembersInjector<MyRewardActivity> {
  private final Provider<OpportunityManager> opportunityManagerProvider;

  private final Provider<TermsOfUseManager> termsOfUseManagerProvider;

  private MyRewardActivity_MembersInjector(
      Provider<OpportunityManager> opportunityManagerProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider) {
    this.opportunityManagerProvider = opportunityManagerProvider;
    this.termsOfUseManagerProvider = termsOfUseManagerProvider;
  }

  @Override
  public void injectMembers(MyRewardActivity instance) {
    // The opportunity manager is fetched and assigned before the terms-of-use manager is
    // requested. If the first provider throws, termsOfUseManager is left as it was.
    injectOpportunityManager(instance, opportunityManagerProvider.get());
    injectTermsOfUseManager(instance, termsOfUseManagerProvider.get());
  }

  public static MembersInjector<MyRewardActivity> create(
      Provider<OpportunityManager> opportunityManagerProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider) {
    return new MyRewardActivity_MembersInjector(opportunityManagerProvider, termsOfUseManagerProvider);
  }

  public static void injectOpportunityManager(MyRewardActivity instance, OpportunityManager opportunityManager) {
    instance.opportunityManager = opportunityManager;
  }

  public static void injectTermsOfUseManager(MyRewardActivity instance, TermsOfUseManager termsOfUseManager) {
    instance.termsOfUseManager = termsOfUseManager;
  }
}
