/*
 * Wires the data layer: AmplifySDK-backed repositories, Room-style DAOs, two Retrofit clients and
 * the MainRepository that bundles sixteen repositories. Apart from the two named Retrofit
 * instances, every binding here is unscoped, so Dagger runs the provider again for each request
 * and each repository gets its own AmplifySDKImpl. The collections, range, product, assets and
 * basket providers read DAOs straight from TorvaTroApplication.offlineDatabase. ImageRepository
 * and CMSRepository are Retrofit interfaces generated from the SPIM and SDL-CMS clients, which are
 * told apart by @Named qualifiers.
 */
package com.welvibex.torvaTro.injection.module

import com.telbelia.ApigeeTokenRepository
import com.telbelia.ApigeeTokenRepositoryImpl
import com.telbelia.AppRepository
import com.telbelia.AppRepositoryImpl
import com.telbelia.AssetsRepository
import com.telbelia.AssetsRepositoryImpl
import com.telbelia.BasketRepository
import com.telbelia.BasketRepositoryImpl
import com.telbelia.BusinessRepository
import com.telbelia.BusinessRepositoryImpl
import com.telbelia.CMSRepository
import com.telbelia.CollectionsRepository
import com.telbelia.CollectionsRepositoryImpl
import com.telbelia.DocumentsRepository
import com.telbelia.DocumentsRepositoryImpl
import com.telbelia.FAQRepository
import com.telbelia.FAQRepositoryImpl
import com.telbelia.ImageRepository
import com.telbelia.MainRepository
import com.telbelia.MainRepositoryImpl
import com.telbelia.MySeRepository
import com.telbelia.MySeRepositoryImpl
import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.telbelia.ProductRepository
import com.telbelia.ProductRepositoryImpl
import com.telbelia.ProjectRepository
import com.telbelia.ProjectRepositoryImpl
import com.telbelia.RangeRepository
import com.telbelia.RangeRepositoryImpl
import com.telbelia.TrainingsRepository
import com.telbelia.TrainingsRepositoryImpl
import com.telbelia.UserRepository
import com.telbelia.UserRepositoryImpl
import com.fenmeria.ProductComparisonManager
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.data.remote.QuotesDataStore
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.kinvey.AsyncTasks
import com.welvibex.torvaTro.projects.baseUrlForSDLCMS
import com.welvibex.torvaTro.projects.baseUrlForSPIM

import dagger.Module
import dagger.Provides

import android.util.Log

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module which provides all required dependencies about repository
 */
@Module
class TorvaTroRepositoryModule {

    /**
     * Unscoped: a new AmplifySDKImpl is created for every parameter that asks for AmplifySDK,
     * including the one passed to provideAsyncTask and each one passed to a repository provider.
     */
    @Provides
    fun provideAmplifySDK(): AmplifySDK {
        return AmplifySDKImpl()
    }

    /**
     * This graph-built AsyncTasks reaches only providers that declare it as a parameter, as the
     * trainings provider does; the MySe, product and project providers instead build their own
     * AsyncTasks inline.
     */
    @Provides
    fun provideAsyncTask(amplifySDK: AmplifySDK): AsyncTasks {
        return AsyncTasks(amplifySDK)
    }

    /**
     * The DAO comes straight from TorvaTroApplication.offlineDatabase rather than through the
     * graph, so that database must exist before this provider runs.
     */
    @Provides
    fun provideCollectionsRepository(amplifySDK: AmplifySDK): CollectionsRepository {
        return CollectionsRepositoryImpl(
            amplifySDK = amplifySDK,
            recentlyViewedDao = TorvaTroApplication.offlineDatabase.recentlyViewedDao()
        )
    }

    @Provides
    fun provideUserRepository(amplifySDK: AmplifySDK): UserRepository {
        return UserRepositoryImpl(amplifySDK)
    }

    @Provides
    fun provideAppRepository(amplifySDK: AmplifySDK): AppRepository {
        return AppRepositoryImpl(amplifySDK)
    }

    @Provides
    fun providePrmRepository(amplifySDK: AmplifySDK): PrmRepository {
        return PrmRepositoryImpl(amplifySDK)
    }

    @Provides
    fun provideFAQRepository(amplifySDK: AmplifySDK): FAQRepository {
        return FAQRepositoryImpl(amplifySDK)
    }

    /**
     * AsyncTasks is built inline from the same amplifySDK argument, so the repository and its
     * AsyncTasks share one SDK instance instead of getting two separate ones from the graph.
     */
    @Provides
    fun provideMySeRepository(amplifySDK: AmplifySDK): MySeRepository {
        return MySeRepositoryImpl(amplifySDK, AsyncTasks(amplifySDK))
    }

    @Provides
    fun provideDocumentsRepository(amplifySDK: AmplifySDK): DocumentsRepository {
        return DocumentsRepositoryImpl(amplifySDK)
    }

    @Provides
    fun provideBusinessRepository(amplifySDK: AmplifySDK): BusinessRepository {
        return BusinessRepositoryImpl(amplifySDK)
    }

    /**
     * Takes the recentlyViewedDao from the offline database, just as the collections and product
     * providers do.
     */
    @Provides
    fun provideRangeRepository(amplifySDK: AmplifySDK): RangeRepository {
        return RangeRepositoryImpl(
            amplifySDK = amplifySDK,
            recentlyViewedDao = TorvaTroApplication.offlineDatabase.recentlyViewedDao()
        )
    }

    /**
     * favoriteDataStore is unscoped, so each ProductRepository gets a fresh FavoriteDataStore;
     * comparisonManager is the singleton from SharedPreferencesModule and is shared with every
     * other consumer.
     */
    @Provides
    fun provideProductRepository(
        amplifySDK: AmplifySDK,
        favoriteDataStore: FavoriteDataStore,
        comparisonManager: ProductComparisonManager
    ): ProductRepository {
        return ProductRepositoryImpl(
            amplifySDK = amplifySDK,
            favoriteDataStore = favoriteDataStore,
            asyncTasks = AsyncTasks(amplifySDK),
            comparisonManager = comparisonManager,
            recentlyViewedDao = TorvaTroApplication.offlineDatabase.recentlyViewedDao()
        )
    }

    @Provides
    fun provideProjectRepository(amplifySDK: AmplifySDK): ProjectRepository {
        return ProjectRepositoryImpl(amplifySDK, AsyncTasks(amplifySDK))
    }



    @Provides
    @Named("SPIM")
    @Singleton
    fun providesRetrofitSPIM(): Retrofit {
        return createRetrofit(baseUrlForSPIM)
    }

    /**
     * baseUrlForSDLCMS is read when this provider first runs, and the singleton keeps that URL for
     * the rest of the component's lifetime.
     */
    @Provides
    @Named("SDL-CMS")
    @Singleton
    fun providesRetrofitSDLCMS(): Retrofit {
        return createRetrofit(baseUrlForSDLCMS)
    }


    /**
     * Builds a separate OkHttpClient with a single logging interceptor, then a Retrofit that
     * parses bodies with Gson and lets interface methods return RxJava2 types. Retrofit rejects a
     * base URL whose path does not end in a slash, so baseUrl must end in one.
     */
    private fun createRetrofit(baseUrl: String): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        // BODY logs the headers and full request and response bodies of every call through this
        // client; it is only used when DEBUG logging is enabled for the OkHttp tag.
        logging.level = if (Log.isLoggable("OkHttp", Log.DEBUG)) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
        // The level is chosen once, when the client is built, so enabling the OkHttp log tag later
        // does not change an already provided singleton client.
        okHttpClient.addInterceptor(logging)
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient.build())
        // Each call builds a new OkHttpClient, so the SPIM and SDL-CMS clients do not share a
        // connection pool or dispatcher.
        return builder.build()
    }

    /**
     * retrofit.create returns a generated implementation of the ImageRepository interface whose
     * calls go to the SPIM base URL; a new proxy is made per request over the shared singleton
     * Retrofit.
     */
    @Provides
    fun provideImageRepository(@Named("SPIM") retrofit: Retrofit): ImageRepository {
        return retrofit.create(ImageRepository::class.java)
    }


    /**
     * Follows the same pattern against the SDL-CMS Retrofit instance.
     */
    @Provides
    fun provideCMSRepository(@Named("SDL-CMS") retrofit: Retrofit): CMSRepository {
        return retrofit.create(CMSRepository::class.java)
    }


    @Provides
    fun provideApigeeTokenRepository(): ApigeeTokenRepository {
        return ApigeeTokenRepositoryImpl()
    }


    /**
     * Takes two DAOs, extended catalog components and carts, from the same offline database.
     */
    @Provides
    fun provideAssetsRepository(amplifySDK: AmplifySDK): AssetsRepository {
        return AssetsRepositoryImpl(
            amplifySDK = amplifySDK,
            componentsDao = TorvaTroApplication.offlineDatabase.extendedCatalogComponentsDao(),
            cartsDao = TorvaTroApplication.offlineDatabase.cartsDao()
        )
    }


    /**
     * Needs only the products DAO and no AmplifySDK.
     */
    @Provides
    fun provideBasketRepository(): BasketRepository {
        return BasketRepositoryImpl(productsDao = TorvaTroApplication.offlineDatabase.productsDao())
    }


    /**
     * Unlike the MySe and project providers, AsyncTasks comes from the graph here, so it wraps its
     * own AmplifySDK, separate from the amplifySDK parameter.
     */
    @Provides
    fun provideTrainingsRepository(
        amplifySDK: AmplifySDK,
        asyncTasks: AsyncTasks,
        userManager: UserManager
    ): TrainingsRepository {
        return TrainingsRepositoryImpl(
            amplifySDK = amplifySDK,
            asyncTasks = asyncTasks,
            userManager = userManager,
        )
    }


    /**
     * This and the three data store providers below take no arguments and are unscoped, so each
     * injection point gets a new store.
     */
    @Provides
    fun provideFavoriteDataStore(): FavoriteDataStore {
        return FavoriteDataStore()
    }

    @Provides
    fun provideCartsDataStore(): CartsDataStore {
        return CartsDataStore()
    }

    @Provides
    fun provideQuotesDataStore(): QuotesDataStore {
        return QuotesDataStore()
    }

    @Provides
    fun provideEasyLabelDataStore(): EasyLabelDataStore {
        return EasyLabelDataStore()
    }


    /**
     * All sixteen parameters are unscoped bindings, so each MainRepository request rebuilds every
     * repository, each with its own AmplifySDKImpl. Only the Retrofit instances behind the image
     * and CMS repositories are reused.
     */
    @Provides
    fun provideMainRepository(
        productRepository: ProductRepository,
        assetsRepository: AssetsRepository,
        rangeRepository: RangeRepository,
        faqRepository: FAQRepository,
        prmRepository: PrmRepository,
        userRepository: UserRepository,
        collectionsRepository: CollectionsRepository,
        businessRepository: BusinessRepository,
        mySeRepository: MySeRepository,
        documentsRepository: DocumentsRepository,
        projectRepository: ProjectRepository,
        imageRepository: ImageRepository,
        basketRepository: BasketRepository,
        appRepository: AppRepository,
        cmsRepository: CMSRepository,
        apigeeTokenRepository: ApigeeTokenRepository
    ): MainRepository {
        return MainRepositoryImpl(
            productRepository = productRepository,
            assetsRepository = assetsRepository,
            rangeRepository = rangeRepository,
            faqRepository = faqRepository,
            prmRepository = prmRepository,
            userRepository = userRepository,
            collectionsRepository = collectionsRepository,
            businessRepository = businessRepository,
            mySeRepository = mySeRepository,
            documentsRepository = documentsRepository,
            projectRepository = projectRepository,
            imageRepository = imageRepository,
            basketRepository = basketRepository,
            appRepository = appRepository,
            cmsRepository = cmsRepository,
            apigeeTokenRepository = apigeeTokenRepository
        )
    }
}
