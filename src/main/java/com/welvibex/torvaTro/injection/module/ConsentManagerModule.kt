/*
 * Binds ConsentManagerProvider as a singleton built from the Application, so every injection point
 * shares one consent manager.
 */
package com.welvibex.torvaTro.injection.module

import android.app.Application

import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ConsentManagerModule {
    @Provides
    @Singleton
    fun provideConsentManager(appContext: Application): ConsentManagerProvider {
        return ConsentManagerProvider(appContext)
    }
}
