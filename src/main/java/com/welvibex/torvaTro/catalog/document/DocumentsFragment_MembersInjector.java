/*
 * Injects a DocumentsFragment's presenter. The provider passed to create is read once per
 * injectMembers call, and the value is assigned through the public static injectPresenter.
 */
package com.welvibex.torvaTro.catalog.document;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentsFragment_MembersInjector implements MembersInjector<DocumentsFragment> {
  private final Provider<DocumentsPresenter> presenterProvider;

  /**
   * Private, so create is the only way to build this injector.
   */
  private DocumentsFragment_MembersInjector(
      Provider<DocumentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DocumentsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<DocumentsFragment> create(
      Provider<DocumentsPresenter> presenterProvider) {
    return new DocumentsFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(DocumentsFragment instance, DocumentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
