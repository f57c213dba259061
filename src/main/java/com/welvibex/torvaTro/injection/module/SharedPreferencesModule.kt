/*
 * Binds the app's default SharedPreferences and the product comparison manager as singletons, both
 * built from the Application.
 */
package com.welvibex.torvaTro.injection.module

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.fenmeria.ProductComparisonManager
import com.fenmeria.ProductComparisonManagerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Module which provides all required dependencies about shared preferences
 */
@Module
class SharedPreferencesModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(appContext: Application): SharedPreferences {
        // getDefaultSharedPreferences opens the package's default preferences file, so every
        // injected SharedPreferences reads and writes the same store.
        return PreferenceManager.getDefaultSharedPreferences(appContext)
    }

    @Provides
    @Singleton
    fun provideComparisonManager(appContext: Application): ProductComparisonManager {
        return ProductComparisonManagerImpl(appContext)
    }
}
