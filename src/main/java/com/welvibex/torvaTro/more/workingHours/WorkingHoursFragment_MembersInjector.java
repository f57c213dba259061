/*
 * Injects the single supportManager field of a WorkingHoursFragment. create() wraps a
 * SupportManager provider, and each injectMembers call asks that provider for a value and assigns
 * it through injectSupportManager.
 */
package com.welvibex.torvaTro.more.workingHours;

import com.welvibex.torvaTro.more.SupportManager;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkingHoursFragment_MembersInjector implements MembersInjector<WorkingHoursFragment> {
  private final Provider<SupportManager> supportManagerProvider;

  private WorkingHoursFragment_MembersInjector(
      Provider<SupportManager> supportManagerProvider) {
    this.supportManagerProvider = supportManagerProvider;
  }

  @Override
  public void injectMembers(WorkingHoursFragment instance) {
    injectSupportManager(instance, supportManagerProvider.get());
  }

  public static MembersInjector<WorkingHoursFragment> create(
      Provider<SupportManager> supportManagerProvider) {
    return new WorkingHoursFragment_MembersInjector(supportManagerProvider);
  }

  public static void injectSupportManager(WorkingHoursFragment instance, SupportManager supportManager) {
    // A plain field write with no null check; the fragment field must be reachable from this
    // package, and repeating the call overwrites the earlier value.
    instance.supportManager = supportManager;
  }
}
