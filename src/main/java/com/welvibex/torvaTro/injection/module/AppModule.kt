package com.welvibex.torvaTro.injection.module

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Module which provides all required dependencies about application
 */
@Module
class AppModule(private val application: Application) {
    /**
     * The Application passed to this module is the one every Application parameter in the graph
     * receives.
     */
    @Provides
    @Singleton
    internal fun provideContext(): Application {
        return application
    }
}
