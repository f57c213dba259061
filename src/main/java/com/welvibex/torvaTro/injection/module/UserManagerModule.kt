/*
 * Supplies the user-management objects and a Places client through Dagger. AWSUserManager is built
 * from injected storage, SDK and repository plus the application's offline database, and
 * UserManager wraps that one scoped instance.
 */
package com.welvibex.torvaTro.injection.module

import android.app.Application
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.telbelia.MainRepository
import com.fenmeria.AWSUserManager
import com.fenmeria.ProductComparisonManager
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.utils.storage.AwsSecureStorage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UserManagerModule {
    @Provides
    @Singleton
    fun provideAwsUserManager(awsSecureStorage: AwsSecureStorage,
                              amplifySDK: AmplifySDK,
                              mainRepository: MainRepository,
                              comparisonManager: ProductComparisonManager): AWSUserManager {
        return AWSUserManager(awsSecureStorage,
                amplifySDK,
                mainRepository,
                TorvaTroApplication.getOfflineDatabase()
        )
    }

    @Provides
    @Singleton
    fun provideUserManager(awsUserManager: AWSUserManager): UserManager {
        // Both providers are singleton-scoped, so this UserManager shares the component's single
        // AWSUserManager.
        return UserManager(awsUserManager)
    }

    /**
     * Unscoped, so every injection calls Places.createClient again and gets a new client.
     */
    @Provides
    fun providePlacesClient(appContext: Application): PlacesClient {
        return Places.createClient(appContext)
    }
}
