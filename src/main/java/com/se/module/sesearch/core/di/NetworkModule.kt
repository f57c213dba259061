/*
 * Builds two OkHttp-backed NetworkClients that share the core Gson, 20-second connect, read and
 * write timeouts, and NetworkInterceptor. The default client targets the API gateway URL and
 * answers authentication challenges through AuthInterceptor. The eShop client signs requests with
 * OAuth using HMAC-SHA256 through signpost and targets the configured eShop base URL. Both are
 * lazy singletons, so configuration is read only on first access.
 */
package com.se.module.sesearch.core.di

import com.se.module.sesearch.core.network.NetworkClient
import com.se.module.sesearch.core.network.interceptors.AuthInterceptor
import com.se.module.sesearch.core.network.interceptors.NetworkInterceptor
import com.se.module.sesearch.core.utils.ApiGatewayBaseUrlProvider
import java.util.concurrent.TimeUnit
import oauth.signpost.signature.HmacSha256MessageSigner
import okhttp3.OkHttpClient
import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer
import se.akerfeldt.okhttp.signpost.SigningInterceptor

class NetworkModule(private val coreModule: CoreModule) {

    private val baseUrlProviderLazy = singleton {
        ApiGatewayBaseUrlProvider(coreModule.context)
    }
    val baseUrlProvider: ApiGatewayBaseUrlProvider
        get() = baseUrlProviderLazy.value

    private val defaultNetworkClientLazy = singleton {
        // AuthInterceptor is set as the authenticator, so it runs only when a response is an
        // authentication challenge such as 401, not on every request.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(NetworkInterceptor())
            .authenticator(AuthInterceptor())
            .build()

        NetworkClient(
            okHttpClient,
            coreModule.gson,
            baseUrlProvider.getBaseApiUrl()
        )

    }

    val defaultNetworkClient: NetworkClient
        get() = defaultNetworkClientLazy.value

    private val eShopNetworkClientLazy = singleton {
        val eShopConfiguration = coreModule.searchConfiguration.eShopConfiguration
        val eShopCredentials = eShopConfiguration?.eShopCredentials

        // If credentials are absent, the key, secret, token and token secret are passed on as null
        // rather than failing here.
        val consumer = OkHttpOAuthConsumer(eShopCredentials?.consumerKey, eShopCredentials?.consumerSecret)
        consumer.setMessageSigner(HmacSha256MessageSigner())
        consumer.setTokenWithSecret(eShopCredentials?.token, eShopCredentials?.tokenSecret)

        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(NetworkInterceptor())
            .addInterceptor(SigningInterceptor(consumer))
            .build()

        NetworkClient(
            okHttpClient,
            coreModule.gson,
            eShopConfiguration?.baseUrl ?: "",
        )

    }
    val eShopNetworkClient: NetworkClient
        get() = eShopNetworkClientLazy.value

}
