/*
 * Builds CatalogViewModel instances with no arguments. Both get and the static newInstance return
 * a new view model on every call, and nothing is cached.
 */
package com.welvibex.torvaTro.catalog;

import dagger.internal.Provider;

public final class CatalogViewModel_Factory {
  private CatalogViewModel_Factory() {
  }

  public CatalogViewModel get() {
    return newInstance();
  }

  public static CatalogViewModel_Factory create() {
    return new CatalogViewModel_Factory();
  }

  public static CatalogViewModel newInstance() {
    return new CatalogViewModel();
  }
}
