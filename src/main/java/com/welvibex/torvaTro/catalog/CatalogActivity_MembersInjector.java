/*
 * Fills the nine manager fields of a CatalogActivity from Dagger providers. The graph builds the
 * injector once through create, handing over one provider per dependency. Each injectMembers call
 * then asks every provider for a value and writes it through the matching public static setter.
 * Those setters can also assign one field alone, without an injector. Because every provider is
 * queried on every injection, whether two activities share a manager depends on how each provider
 * is scoped, not on this class.
 */
package com.welvibex.torvaTro.catalog;

import com.fenmeria.ProductComparisonManager;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.more.SupportManager;
import com.welvibex.torvaTro.utils.ForceUpdateManager;
import com.welvibex.torvaTro.utils.OpportunityManager;
import com.welvibex.torvaTro.utils.ProgramsManager;
import com.welvibex.torvaTro.utils.RewardManager;
import com.welvibex.torvaTro.utils.TermsOfUseManager;
import com.welvibex.torvaTro.utils.TrainingManager;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CatalogActivity_MembersInjector implements MembersInjector<CatalogActivity> {
  /**
   * One provider per injected field, kept for the injector's lifetime. None is checked for null
   * here, so a null provider fails only when injectMembers calls get on it.
   */
  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  private final Provider<OpportunityManager> opportunityManagerProvider;

  private final Provider<ProgramsManager> programsManagerProvider;

  private final Provider<RewardManager> rewardManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<TermsOfUseManager> termsOfUseManagerProvider;

  private final Provider<TrainingManager> trainingManagerProvider;

  private final Provider<UserManager> userProvider;

  /**
   * Private, so instances come only from create, which passes its arguments straight through.
   */
  private CatalogActivity_MembersInjector(
      Provider<ProductComparisonManager> comparisonManagerProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<OpportunityManager> opportunityManagerProvider,
      Provider<ProgramsManager> programsManagerProvider,
      Provider<RewardManager> rewardManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider,
      Provider<TrainingManager> trainingManagerProvider,
      Provider<UserManager> userProvider) {
    this.comparisonManagerProvider = comparisonManagerProvider;
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
    this.opportunityManagerProvider = opportunityManagerProvider;
    this.programsManagerProvider = programsManagerProvider;
    this.rewardManagerProvider = rewardManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.termsOfUseManagerProvider = termsOfUseManagerProvider;
    this.trainingManagerProvider = trainingManagerProvider;
    this.userProvider = userProvider;
  }

  /**
   * Assigns the fields in a fixed order, comparison manager first and user last. A provider that
   * throws stops the sequence and leaves the later fields as they were. Each call fetches fresh
   * values, so injecting the same activity twice may replace its managers.
   */
  @Override
  public void injectMembers(CatalogActivity instance) {
    injectComparisonManager(instance, comparisonManagerProvider.get());
    injectForceUpdateManager(instance, forceUpdateManagerProvider.get());
    injectOpportunityManager(instance, opportunityManagerProvider.get());
    injectProgramsManager(instance, programsManagerProvider.get());
    injectRewardManager(instance, rewardManagerProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    injectTermsOfUseManager(instance, termsOfUseManagerProvider.get());
    injectTrainingManager(instance, trainingManagerProvider.get());
    injectUser(instance, userProvider.get());
  }

  /**
   * Wraps the nine providers without calling any of them, so no manager is obtained until
   * injectMembers runs.
   */
  public static MembersInjector<CatalogActivity> create(
      Provider<ProductComparisonManager> comparisonManagerProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<OpportunityManager> opportunityManagerProvider,
      Provider<ProgramsManager> programsManagerProvider,
      Provider<RewardManager> rewardManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider,
      Provider<TrainingManager> trainingManagerProvider,
      Provider<UserManager> userProvider) {
    return new CatalogActivity_MembersInjector(comparisonManagerProvider, forceUpdateManagerProvider, opportunityManagerProvider, programsManagerProvider, rewardManagerProvider, supportManagerProvider, termsOfUseManagerProvider, trainingManagerProvider, userProvider);
  }

  /**
   * Writes directly to the activity's non-private field, so that field must stay visible from this
   * package. A null value is stored as given.
   */
  public static void injectComparisonManager(CatalogActivity instance, ProductComparisonManager comparisonManager) {
    instance.comparisonManager = comparisonManager;
  }

  public static void injectForceUpdateManager(CatalogActivity instance, ForceUpdateManager forceUpdateManager) {
    instance.forceUpdateManager = forceUpdateManager;
  }

  public static void injectOpportunityManager(CatalogActivity instance, OpportunityManager opportunityManager) {
    instance.opportunityManager = opportunityManager;
  }

  public static void injectProgramsManager(CatalogActivity instance, ProgramsManager programsManager) {
    instance.programsManager = programsManager;
  }

  public static void injectRewardManager(CatalogActivity instance, RewardManager rewardManager) {
    instance.rewardManager = rewardManager;
  }

  public static void injectSupportManager(CatalogActivity instance, SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectTermsOfUseManager(CatalogActivity instance, TermsOfUseManager termsOfUseManager) {
    instance.termsOfUseManager = termsOfUseManager;
  }

  public static void injectTrainingManager(CatalogActivity instance, TrainingManager trainingManager) {
    instance.trainingManager = trainingManager;
  }

  public static void injectUser(CatalogActivity instance, UserManager user) {
    instance.user = user;
  }
}
