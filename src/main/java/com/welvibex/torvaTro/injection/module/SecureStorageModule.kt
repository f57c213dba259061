/*
 * Provides AwsSecureStorage as one shared instance per singleton component, built from the
 * Application so it is not bound to any activity's lifetime.
 */
package com.welvibex.torvaTro.injection.module

import android.app.Application

import com.welvibex.torvaTro.utils.storage.AwsSecureStorage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Module which provides all required dependencies about secure storage
 * */
@Module
class SecureStorageModule {

    @Provides
    @Singleton
    fun provideAwsSecureStorage(
        appContext: Application
    ): AwsSecureStorage {
        return AwsSecureStorage(appContext)
    }


}
