/*
 * Adapts KeyDocumentsViewModel_Factory to the KeyDocumentsViewModel.Factory interface, with create
 * forwarding to the delegate's get to give a new view model on each call. createFactoryProvider
 * wraps one adapter in an InstanceFactory, whose get returns that same adapter every time.
 */
package com.welvibex.torvaTro.keyDocuments;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class KeyDocumentsViewModel_Factory_Impl implements KeyDocumentsViewModel.Factory {
  private final KeyDocumentsViewModel_Factory delegateFactory;

  KeyDocumentsViewModel_Factory_Impl(KeyDocumentsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public KeyDocumentsViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<KeyDocumentsViewModel.Factory> createFactoryProvider(KeyDocumentsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new KeyDocumentsViewModel_Factory_Impl(delegateFactory));
  }
}
