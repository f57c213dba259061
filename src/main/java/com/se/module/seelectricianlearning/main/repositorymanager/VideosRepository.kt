/*
 * Wraps the module's shared OkHttp request helper for video listing, favorites, reward updates and
 * sign-in calls, all through one lazily created process-wide instance. Each method passes its URL,
 * header map, body, query params and request type straight to
 * SEElectricianLearningOkhttpClientBuilder.apiRequest. Four methods hand the raw Response back, so
 * the caller reads and closes its body. The two sign-in methods instead sort the response by
 * status class into a SEElectricianLearningApiResponse subtype, and parse a successful body into
 * SignInModel with Gson.
 */
package com.se.module.seelectricianlearning.main.repositorymanager

import com.google.gson.Gson
import com.se.module.seelectricianlearning.learning.models.SignInModel
import com.se.module.seelectricianlearning.network.ClientError
import com.se.module.seelectricianlearning.network.Informational
import com.se.module.seelectricianlearning.network.Redirection
import com.se.module.seelectricianlearning.network.SEElectricianLearningApiResponse
import com.se.module.seelectricianlearning.network.SEElectricianLearningOkhttpClientBuilder
import com.se.module.seelectricianlearning.network.ServerError
import com.se.module.seelectricianlearning.network.Successful
import com.se.module.seelectricianlearning.network.isClientError
import com.se.module.seelectricianlearning.network.isInformational
import com.se.module.seelectricianlearning.network.isRedirection
import com.se.module.seelectricianlearning.network.isServerError
import okhttp3.RequestBody
import okhttp3.Response

/**
 * The private constructor leaves getInstance as the only way to obtain a repository.
 */
class VideosRepository private constructor() {
    /**
     * Returns apiRequest's Response unchanged, including null, and the caller reads and closes the
     * body.
     */
    suspend fun getAllVideoList(
        allVideosUrl: String?,
        map: Map<String, String>?,
        requestBody: RequestBody?,
        params: Map<String, String>?,
        requestType: String?
    ): Response? {
        return SEElectricianLearningOkhttpClientBuilder.apiRequest(
            allVideosUrl,
            map,
            requestBody,
            params,
            requestType
        )
    }

    suspend fun getFavoriteVideosList(
        favoriteVideosUrl: String?,
        map: Map<String, String>?,
        requestBody: RequestBody?,
        params: Map<String, String>?,
        requestType: String?
    ): Response? {
        return SEElectricianLearningOkhttpClientBuilder.apiRequest(
            favoriteVideosUrl,
            map,
            requestBody,
            params,
            requestType
        )
    }

    /**
     * Builds a typed result from the sign-in response, and returns null when apiRequest gives no
     * response or the status fits none of the five classes.
     */
    suspend fun getServerAuthentication(
        authenticationUrl: String?,
        headers: Map<String, String>?,
        requestBody: RequestBody?,
        params: Map<String, String>?,
        requestType: String?
    ): SEElectricianLearningApiResponse? {
        val response = SEElectricianLearningOkhttpClientBuilder.apiRequest(
            authenticationUrl,
            headers,
            requestBody,
            params,
            requestType
        )

        return when {
            // isSuccessful is checked first and covers 2xx codes, so a 200 lands here and its body
            // is read once and parsed into SignInModel.
            response?.isSuccessful == true -> {
                Successful(
                    response.code,
                    response.headers.toMultimap(),
                    Gson().fromJson(response.body?.string(), SignInModel::class.java)
                )
            }

            // Redirection keeps only the code and headers, and the body is left unread.
            response?.isRedirection() == true -> {
                Redirection(response.code, response.headers.toMultimap())
            }

            response?.isInformational() == true -> {
                Informational(response.code, response.headers.toMultimap(), response.message)
            }

            // Client and server errors keep the raw body text, read once with string(), because an
            // OkHttp body can be consumed only once.
            response?.isClientError() == true -> {
                ClientError(
                    response.code,
                    response.headers.toMultimap(),
                    response.message,
                    response.body?.string()
                )
            }

            response?.isServerError() == true -> {
                ServerError(
                    response.code,
                    response.headers.toMultimap(),
                    response.message,
                    response.body?.string()
                )
            }

            else -> null
        }
    }

    /**
     * Uses the same status mapping as getServerAuthentication for the temporary-login endpoint,
     * and the success body is also parsed as SignInModel.
     */
    suspend fun handleTemporaryLogin(
        temporaryLoginUrl: String?,
        headers: Map<String, String>?,
        requestBody: RequestBody?,
        params: Map<String, String>?,
        requestType: String?
    ): SEElectricianLearningApiResponse? {
        val response = SEElectricianLearningOkhttpClientBuilder.apiRequest(
            temporaryLoginUrl,
            headers,
            requestBody,
            params,
            requestType
        )

        return when {
            response?.isSuccessful == true -> {
                Successful(
                    response.code,
                    response.headers.toMultimap(),
                    Gson().fromJson(response.body?.string(), SignInModel::class.java)
                )
            }

            response?.isRedirection() == true -> {
                Redirection(response.code, response.headers.toMultimap())
            }

            response?.isInformational() == true -> {
                Informational(
                    response.code,
                    response.headers.toMultimap(),
                    response.message
                )
            }

            response?.isClientError() == true -> {
                ClientError(
                    response.code,
                    response.headers.toMultimap(),
                    response.message,
                    response.body?.string()
                )
            }

            response?.isServerError() == true -> {
                ServerError(
                    response.code,
                    response.headers.toMultimap(),
                    response.message,
                    response.body?.string()
                )
            }

            else -> null
        }
    }

    /**
     * A pass-through like getAllVideoList, so whether a favorite is added or removed depends only
     * on the URL, body and request type the caller supplies.
     */
    suspend fun addRemoveFavorite(
        favoriteVideosUrl: String?,
        map: Map<String, String>?,
        requestBody: RequestBody?,
        params: Map<String, String>?,
        requestType: String?
    ): Response? {
        return SEElectricianLearningOkhttpClientBuilder.apiRequest(
            favoriteVideosUrl,
            map,
            requestBody,
            params,
            requestType
        )
    }

    /**
     * A pass-through, so the caller gets the raw Response for the reward update.
     */
    suspend fun updateEarnReward(
        earnRewardUrl: String?,
        map: Map<String, String>?,
        requestBody: RequestBody?,
        params: Map<String, String>?,
        requestType: String?
    ): Response? {
        return SEElectricianLearningOkhttpClientBuilder.apiRequest(
            earnRewardUrl,
            map,
            requestBody,
            params,
            requestType
        )
    }

    companion object {
        /**
         * Volatile makes a write by one thread visible to threads that read instance outside the
         * lock.
         */
        @Volatile
        private var instance: VideosRepository? = null

        fun getInstance(): VideosRepository {
            // Double-checked locking: the unlocked read skips synchronization once instance is
            // set, and the second check inside the lock stops two racing threads from each
            // creating a repository.
            return instance ?: synchronized(this) {
                instance ?: VideosRepository().also { instance = it }
            }
        }
    }
}
