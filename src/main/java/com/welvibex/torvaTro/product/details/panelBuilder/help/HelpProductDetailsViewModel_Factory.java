/*
 * Dagger factory for HelpProductDetailsViewModel, which has no dependencies. get calls
 * newInstance, which calls the no-argument constructor, so each get returns a new view model.
 * create only makes the factory.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.help;

import dagger.internal.Provider;

public final class HelpProductDetailsViewModel_Factory {
  private HelpProductDetailsViewModel_Factory() {
  }

  public HelpProductDetailsViewModel get() {
    return newInstance();
  }

  public static HelpProductDetailsViewModel_Factory create() {
    return new HelpProductDetailsViewModel_Factory();
  }

  public static HelpProductDetailsViewModel newInstance() {
    return new HelpProductDetailsViewModel();
  }
}
