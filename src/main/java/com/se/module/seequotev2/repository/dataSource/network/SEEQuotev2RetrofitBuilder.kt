/*
 * Builds the Retrofit implementations of SEEQuotev2DataSource.Remote, each created from a base URL
 * in SEEQuotev2Utils and an OkHttp client from getNetworkClient. In production getNetworkClient
 * first tries a client that adds certificate pinning; elsewhere it returns the plain client. Both
 * clients share the same timeouts, add XsrfTokenHeaderInterceptor and get their own in-memory
 * cookie jar. Each call creates a new jar, so GW_EDESIGN_INSTANCE and EDESIGN_INSTANCE share a
 * base URL but not cookies.
 */
package com.se.module.seequotev2.repository.dataSource.network

import com.google.gson.GsonBuilder
import com.se.module.seequotev2.helper.SEEQuotev2Utils
import com.se.module.seequotev2.helper.isEQuoteV2ProductionEnvironment
import com.se.module.seequotev2.repository.dataSource.SEEQuotev2DataSource
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.CertificatePinner
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap
import java.util.concurrent.TimeUnit

object SEEQuotev2RetrofitBuilder {
    /**
     * Seconds; used for the connect, read and write timeouts of both clients.
     */
    private const val TIME_OUT: Long = 60

    /**
     * Built on first access and then reused, so the production check in getNetworkClient runs at
     * that moment, not when the object loads.
     */
    val GW_EDESIGN_INSTANCE: SEEQuotev2DataSource.Remote by lazy {
        createRetrofitInstance(SEEQuotev2Utils.baseUrl, getNetworkClient())
    }

    val EDESIGN_INSTANCE: SEEQuotev2DataSource.Remote by lazy {
        createRetrofitInstance(SEEQuotev2Utils.baseUrl, getNetworkClient())
    }

    val SE_INSTANCE: SEEQuotev2DataSource.Remote by lazy {
        createRetrofitInstance(SEEQuotev2Utils.seUrl, getNetworkClient())
    }

    /**
     * Only the pinned client uses these pins. For a listed host, a connection passes if any
     * certificate in the server's chain matches any pin for that host. Hosts not listed here are
     * not pinned.
     */
    private val certificatePinner = CertificatePinner.Builder().apply {
        add("quotes.example", "sha256/tEsIxkX8MW3RAu4i6FEYjL5X+qESW6H9yPC1C2ZP/KA=")
        add("quotes.example", "sha256/RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc=")
        add("gateway.quotes.example", "sha256/WKHux9BIjdRo/WnWiTpPz+0g36FHoXyant0z3p6nYQY=")
        add("gateway.quotes.example", "sha256/e0IRz5Tio3GA1Xs4fUVWmH1xHDiH2dMbVtCBSkOIdqM=")
        add(
            "partner.example",
            "sha256/DjdbdXiDVU7J/fad8+/AzDwHEpksIGnibRkAfD4RJNA=",
        )
        add(
            "partner.example",
            "sha256/bdrBhpj38ffhxpubzkINl0rG+UyossdhcBYj+Zx2fcc=",
        )
        add("quotes.example", "sha256/6PyiM8cfhnUPGxhnC31h38bt+wd4WnRNHVVnGY4jXHA=")
        add("quotes.example", "sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk=")
        add("quotes.example", "sha256/SPi8K8cANkRzYgwYdKBU2INPXSBphp9LjOsvyoSLhSc=")
        add("quotes.example", "sha256/qBRjZmOmkSNJL0p70zek7odSIzqs/muR4Jk9xYyCP+E=")
        add("gateway.quotes.example", "sha256/LpZqaymCTYYlz3tmQJy08EmC7kS5RnCnBHFYRMtmM0E=")
        add("gateway.quotes.example", "sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk=")
        add("gateway.quotes.example", "sha256/S1fpmqNqMbYCCkglNZ3LXsbUCmNoD9PfMc24ZSWxmw4=")
        add("gateway.quotes.example", "sha256/qBRjZmOmkSNJL0p70zek7odSIzqs/muR4Jk9xYyCP+E=")
        add("quotes.example", "sha256/mq/vE1VpgTZb3xGXekxo+o/AA5j3j1L8/g+YTB2k0d0=")
        add("quotes.example", "sha256/42b9RNOnyb3tlC0KYtNPA3KKpJluskyU6aG+CipUmaM=")
        add("gateway.quotes.example", "sha256/mq/vE1VpgTZb3xGXekxo+o/AA5j3j1L8/g+YTB2k0d0=")
        add("gateway.quotes.example", "sha256/42b9RNOnyb3tlC0KYtNPA3KKpJluskyU6aG+CipUmaM=")
        add("quotes.example", "sha256/nfddcnDHalpf1/a+KFGIbw8r8sv1+JNRBkoqB8za/XI=")
        add("quotes.example", "sha256/9bEVG3HjRvsqpKQFZxsD4Rz8wbu3cOv4daHqeYTb5gU=")
        add("quotes.example", "sha256/qBRjZmOmkSNJL0p70zek7odSIzqs/muR4Jk9xYyCP+E=")
        add("gateway.quotes.example", "sha256/6peCtBb7jTD8H0SPpENc8As067RRTh+7RtwKiTQkxi0=")
        add("gateway.quotes.example", "sha256/p3g4pTaUMMSoITTsMGJh8SjNdJjAzvS8t2k0HdP3euk=")
        add("gateway.quotes.example", "sha256/qBRjZmOmkSNJL0p70zek7odSIzqs/muR4Jk9xYyCP+E=")
        add(
            "partner.example",
            "sha256///Sr7La2LMvm6FgKMQvVVXRDBDw/Mwdfi9FeAyVFGuY=",
        )
        add("partner.example", "sha256/kZwN96eHtZftBWrOZUsd6cA4es80n3NzSk/XtYz2EqQ=")
        add("gateway.quotes.example", "sha256/QrvlS/BgayT02T6hVpaVQgV5EnTQGtT/NC9AkQDcH94=")
        add("gateway.quotes.example", "sha256/0N90i3+nQZ22R4uqz50bGJitGoufSNzO1vgRDd9bZlk=")
    }.build()

    /**
     * The lenient Gson parser accepts JSON that strict parsing rejects. Retrofit requires baseUrl
     * to end with "/" and throws IllegalArgumentException otherwise.
     */
    internal fun createRetrofitInstance(
        baseUrl: String,
        client: OkHttpClient,
    ): SEEQuotev2DataSource.Remote {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(client)
            .build()
            .create(SEEQuotev2DataSource.Remote::class.java)
    }

    // Production uses the pinned client, falling back to the plain one if it can't be built.
    internal fun getNetworkClient(): OkHttpClient {
        return if (isEQuoteV2ProductionEnvironment()) {
            getSSLOkHttpClient() ?: getOKHttpClient()
        } else getOKHttpClient()
    }

    /**
     * Any exception while building yields null instead of propagating.
     */
    private fun getSSLOkHttpClient(): OkHttpClient? {
        try {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            builder.readTimeout(TIME_OUT, TimeUnit.SECONDS)
            builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            builder.certificatePinner(certificatePinner)
            // The interceptor sets the token header; the jar's cookies are added later in OkHttp's
            // chain, after application interceptors.
            builder.addInterceptor(XsrfTokenHeaderInterceptor()).cookieJar(createPersistentCookieJar())
            return builder.build()
        } catch (e: Exception) {
            return null
        }
    }

    private fun getOKHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS)
        builder.addInterceptor(XsrfTokenHeaderInterceptor()).cookieJar(createPersistentCookieJar())
        return builder.build()
    }

    private fun createPersistentCookieJar(): CookieJar {
        return object : CookieJar {
            /**
             * Keyed by exact host, so a cookie is sent back only to the host that set it. Access
             * is synchronized because HashMap is not thread-safe and calls can come from several
             * threads.
             */
            private val cookieStore: HashMap<String, MutableList<Cookie>> = HashMap()

            /**
             * Cookies from each response replace stored ones with the same name, domain and path;
             * the host's other cookies are kept.
             */
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                synchronized(cookieStore) {
                    val stored = cookieStore.getOrPut(url.host) { mutableListOf() }
                    // Example: if a host has stored cookies A and B and a response sets A again,
                    // the old A is removed and the new A is appended, leaving B and the new A.
                    stored.removeAll { old ->
                        cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
                    }
                    stored.addAll(cookies)
                }
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                synchronized(cookieStore) {
                    // Returns a copy, so later saves don't change a list already handed to a
                    // request. An unknown host gets an empty list. Stored cookies are returned
                    // without checking expiry.
                    return cookieStore[url.host]?.toList() ?: emptyList()
                }
            }
        }
    }
}
