/*
 * Supplies a DocumentsFilterFragment with its presenter from a Dagger provider held since create.
 * injectMembers calls the provider and hands the result to injectPresenter, which sets the
 * fragment's field.
 */
package com.welvibex.torvaTro.catalog.document.filter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentsFilterFragment_MembersInjector implements MembersInjector<DocumentsFilterFragment> {
  private final Provider<DocumentsFilterPresenter> presenterProvider;

  private DocumentsFilterFragment_MembersInjector(
      Provider<DocumentsFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Nothing is cached between calls, so whether fragments share one presenter depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(DocumentsFilterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<DocumentsFilterFragment> create(
      Provider<DocumentsFilterPresenter> presenterProvider) {
    return new DocumentsFilterFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(DocumentsFilterFragment instance, DocumentsFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
