/*
 * Fills the presenter field of a CaseFormFragment. injectMembers takes a CaseFormPresenter from
 * its provider and passes it to injectPresenter, which writes the field directly, so the field
 * must be reachable from this package. The static method also serves callers that already hold a
 * presenter.
 */
package com.welvibex.torvaTro.more.caseManagement.caseForm;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CaseFormFragment_MembersInjector implements MembersInjector<CaseFormFragment> {
  private final Provider<CaseFormPresenter> presenterProvider;

  private CaseFormFragment_MembersInjector(
      Provider<CaseFormPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CaseFormFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<CaseFormFragment> create(
      Provider<CaseFormPresenter> presenterProvider) {
    return new CaseFormFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(CaseFormFragment instance, CaseFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
