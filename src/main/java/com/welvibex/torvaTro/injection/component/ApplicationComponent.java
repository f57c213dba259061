package com.welvibex.torvaTro.injection.component;

import android.app.Application;
import android.content.Context;

import com.welvibex.torvaTro.TorvaTroApplication;
import com.welvibex.torvaTro.injection.ApplicationContext;
import com.welvibex.torvaTro.injection.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * This class is a dagger component used by Dagger 2 to generate an <em>object graph</em>
 * for our application.
 */
@Singleton
@Component(
        modules = {
                ApplicationModule.class
        }
)

public interface ApplicationComponent {
    // Provide the dependencies for other graphs to be able to depend on these
    void inject(TorvaTroApplication application);
    // Dependent components such as ActivityComponent see only these provision methods; other
    // ApplicationModule bindings stay hidden from them.
    @ApplicationContext Context context();
    Application application();
}
