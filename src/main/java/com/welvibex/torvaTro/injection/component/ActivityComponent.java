/*
 * Dagger component in the PerActivity scope that draws on bindings exposed by ApplicationComponent
 * plus ActivityModule, and injects fields into ProductListFilterActivity.
 */
package com.welvibex.torvaTro.injection.component;

import com.welvibex.torvaTro.injection.PerActivity;
import com.welvibex.torvaTro.injection.module.ActivityModule;
import com.welvibex.torvaTro.product.list.filter.ProductListFilterActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(ProductListFilterActivity productListFilterActivity);

}
