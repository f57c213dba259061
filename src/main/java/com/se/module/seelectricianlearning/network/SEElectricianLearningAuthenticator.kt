/*
 * Recovers from authentication failures on OkHttp calls by exchanging the stored refresh token for
 * new tokens, then retrying the failed request with the new access token. If the refresh call
 * itself is challenged, or a refresh does not succeed, it schedules the activity to finish and the
 * module to force-close three seconds later on the main thread. It then returns null so OkHttp
 * stops retrying. Tokens are read from and written to persistent storage through SEUtils.
 */
package com.se.module.seelectricianlearning.network

import android.os.Looper
import android.util.Log
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.main.ui.NavigationHostActivity
import com.se.module.seelectricianlearning.utils.SEUtils
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Route
import org.json.JSONObject

class SEElectricianLearningAuthenticator: Authenticator {
    companion object {
        private var ms_Instance: SEElectricianLearningAuthenticator? = null

        /**
         * Created on first access and returned unchanged on every later access.
         */
        val instance: SEElectricianLearningAuthenticator
            get() {
                if (ms_Instance == null) {
                    ms_Instance = SEElectricianLearningAuthenticator()
                    return ms_Instance as SEElectricianLearningAuthenticator
                } else {
                    return ms_Instance as SEElectricianLearningAuthenticator
                }
            }
    }

    /**
     * Synchronized so that concurrent authentication failures run their refreshes one at a time on
     * the shared instance.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
        return try {
            // A challenge on the refresh endpoint itself means the refresh token was rejected, so
            // no retry request is built and the module is shut down instead.
            if (response.request?.url.toString().contains("/api/v1/convergence/auth/refresh-token")) {
                val handler = android.os.Handler(Looper.getMainLooper())
                handler.postDelayed({
                    NavigationHostActivity.instance.finish()
                    SEElectricianLearningModule.mStateListener?.moduleForceClose("JWT Refresh Token issue")
                }, 3000)
                return null
            } else {
                //Refresh Access Token Request Call
                val url = "${SEElectricianLearningModule.BASE_URL}/api/v1/convergence/auth/refresh-token"
                val header = HashMap<String, String>()
                header["Authorization"] = SEUtils.getPersistentData("jwt_refresh_token")

                // Runs the refresh synchronously on the calling OkHttp thread; any exception, or a
                // null client, yields null and leads into the failure branch.
                val refreshTokenResponse = try {
                    SEElectricianLearningOkhttpClientBuilder.createRequestBuilder(url, header, null, null, "GET")
                        .let { SEElectricianLearningOkhttpClientBuilder.client?.newCall(it) }?.execute()
                } catch (_: Exception) {
                    null
                }

                return if(refreshTokenResponse != null && refreshTokenResponse.isSuccessful){
                    //Reading New Access and Refresh Tokens
                    val newAccessToken = refreshTokenResponse.header("access_token")
                    val newRefreshToken = refreshTokenResponse.header("refresh_token")
                    refreshTokenResponse.close()
                    newAccessToken?.let { SEUtils.putPersistentData("jwt_access_token", it) }
                    newRefreshToken?.let { SEUtils.putPersistentData("jwt_refresh_token", it) }
                    Thread.sleep(100)
                    // Without a new access token this returns null, so the original request is not
                    // retried.
                    return newAccessToken?.let {
                        response.request?.newBuilder()
                            ?.header("Authorization", it)
                            ?.build()
                    }
                }else{
                    //Logging the error and force closing the module
                    val jsonReadResult = try { refreshTokenResponse?.body?.string() } catch (_: Exception) { null }
                    val errorResponse = try { JSONObject(jsonReadResult!!) } catch (_: Exception) { null }
                    Log.d(SEElectricianLearningAuthenticator::class.qualifiedName, errorResponse.toString())
                    val handler = android.os.Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        NavigationHostActivity.instance.finish()
                        SEElectricianLearningModule.mStateListener?.moduleForceClose("JWT Refresh Token issue")
                    }, 3000)
                    return null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
