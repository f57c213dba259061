/*
 * Builds a Retrofit service of type T whose requests carry the client's headers and auth token and
 * pass through KinveyInterceptor. The base URL holds the endpoint placeholder and the app key.
 * KinveyInterceptor fills the placeholder for each request from the APIOptions registered by the
 * wrapping call adapter factory, so every service method needs that annotation.
 */
package com.welvibex.torvaTro.kinvey

import com.kinvey.android.Client
import com.kinvey.android.model.User
import com.kinvey.java.core.KinveyClientRequestInitializer
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class KinveyRetrofit {

    companion object {

        @Throws(IOException::class)
        private inline fun <reified T> get(kinveyClient: Client<User>): T {
            // The token stored for the active user is loaded once, when the service is built, and
            // every request later sends that same value.
            val authToken = kinveyClient?.store?.load(kinveyClient.activeUser?.id)?.authToken
            val clientAppVersion = kinveyClient.clientAppVersion
            val appKey: String? = (kinveyClient.kinveyRequestInitializer as? KinveyClientRequestInitializer)?.appKey

            val deviceInfoHeader = UuidFactory.deviceInfoHeader

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY

            val okClient = OkHttpClient.Builder()
                    .addInterceptor(Interceptor {
                        return@Interceptor it.proceed(it.request().newBuilder()
                                .addHeader("Accept-Encoding", "gzip")
                                .addHeader("User-Agent", "android-kinvey-http/3.0.12")
                                .addHeader("x-kinvey-api-version", "4")
                                .addHeader("x-kinvey-device-information", deviceInfoHeader)
                                .addHeader("x-kinvey-client-app-version", clientAppVersion)
                                .addHeader("Authorization", "Kinvey $authToken")
                                .build())
                    })
                    .addInterceptor(KinveyInterceptor())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()

            // RxJava2 adapters are reached only through APIOptionsCallAdapterFactory, which
            // registers the options for each call.
            val callAdapterFactories = Arrays.asList(RxJava2CallAdapterFactory.create())

            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(APIOptionsCallAdapterFactory(callAdapterFactories))
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://backend.example/${KinveyInterceptor.KINVEY_ENDPOINT}/${appKey}/")
                    .client(okClient)
                    .build()

            // T::class.java is allowed here because the function is inline with a reified T.
            return retrofit.create(T::class.java)
        }

    }
}
