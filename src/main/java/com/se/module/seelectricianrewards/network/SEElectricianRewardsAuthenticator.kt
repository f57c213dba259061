/*
 * OkHttp calls authenticate when a response needs authentication, and the method returns either a
 * retried request or null to stop. If the failing request was the refresh-token call itself, it
 * stops and schedules closing the activity and the module. Otherwise it sends a GET to the refresh
 * endpoint with the stored refresh token, synchronously on the shared client, and saves the tokens
 * from the response headers. It then retries the original request with the new access token. The
 * companion lazily creates one shared instance.
 */
package com.se.module.seelectricianrewards.network

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dynatrace.android.callback.OkCallback
import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject
import java.util.HashMap

internal class SEElectricianRewardsAuthenticator : Authenticator {
    private val tag = "SEElectricianRewardsAuthenticator"
    private var mbIsTokenAuthenticationInProcess = false

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        var requestNewTokenUrl = ""
        val jsonObject: JSONObject?
        val requestHeader: MutableMap<String, String> = HashMap()
        try {

            // Without this check, a rejected refresh call would start another refresh for itself;
            // returning null tells OkHttp not to retry.
            if (response.request.url.toString().contains("/api/v1/convergence/auth/refresh-token")) {
                //If this is refresh token api then no need to go for retry
                mbIsTokenAuthenticationInProcess = false
                // authenticate runs on the network thread, so the shutdown is posted to the main
                // looper and runs after 3000 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    SEElectricianRewardsMainActivity.instance?.finish()
                    SEElectricianRewardsModule.mHandler?.moduleForceClose("Rewards JWT Refresh Token Error")
                }, 3000)
                return null
            } else {
                mbIsTokenAuthenticationInProcess = true
                // The URL is the base URL plus the fixed path; any exception while building it or
                // reading storage returns null without a retry.
                requestNewTokenUrl = SEElectricianRewardsModule.SEELECTRICIANREWARDS_BASEURL + "/api/v1/convergence/auth/refresh-token"
                // The stored refresh token is sent as the raw Authorization value, with no scheme
                // prefix.
                requestHeader["Authorization"] = Helpers.getPersistentData("jwt_refresh_token")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mbIsTokenAuthenticationInProcess = false
            return null
        }

        // A null client, or an exception while building or executing the call, gives null here,
        // which leads to the failure branch below.
        val refreshTokenResponse = try {
            //This is a synchronous call which gets the response for the refresh token request
            val newRequest = SEElectricianRewardsOkhttpClientBuilder.createRequestBuilder(
                requestNewTokenUrl,
                requestHeader,
                null,
                null,
                "get"
            )
            SEElectricianRewardsOkhttpClientBuilder.client?.newCall(newRequest)?.let { OkCallback.execute(it) }
        } catch (e: Exception) {
            null
        }

        return try {
            if (refreshTokenResponse?.isSuccessful == true) {
                // The new tokens come from response headers, not the body, and either one may be
                // missing.
                val newTokenKey = refreshTokenResponse.header("access_token")
                val newRefreshTokenKey = refreshTokenResponse.header("refresh_token")
                // Only the headers are needed, and an OkHttp response must be closed to release
                // its connection.
                refreshTokenResponse.close()
                // Each token is stored only if present, so a missing header leaves the old stored
                // value in place.
                newTokenKey?.let { Helpers.putPersistentData("jwt_access_token", it) }
                newRefreshTokenKey?.let { Helpers.putPersistentData("jwt_refresh_token", it) }
                Thread.sleep(100)
                //Once refresh token api is success then retry the original request with the new access token
                if (newTokenKey != null) {
                    mbIsTokenAuthenticationInProcess = false
                    response.request
                        .newBuilder()
                        .header("Authorization", newTokenKey)
                        .build()
                } else {
                    mbIsTokenAuthenticationInProcess = false
                    null
                }
            } else {
                //If the refresh token api not success then no need to retry
                jsonObject = try { JSONObject(refreshTokenResponse?.body?.string()!!) } catch (_: Exception) { null }
                Log.d(tag, jsonObject.toString())
                Handler(Looper.getMainLooper()).postDelayed({
                    SEElectricianRewardsMainActivity.instance?.finish()
                    SEElectricianRewardsModule.mHandler?.moduleForceClose("Rewards JWT Refresh Token Error")
                }, 3000)
                mbIsTokenAuthenticationInProcess = false
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mbIsTokenAuthenticationInProcess = false
            null
        }
    }

    companion object {
        /**
         * The getter assigns the instance before returning it, so it hands back the same non-null
         * object on every read.
         */
        private var ms_Instance: SEElectricianRewardsAuthenticator? = null
        val instance: SEElectricianRewardsAuthenticator?
            get() {
                return if (null == ms_Instance) {
                    ms_Instance = SEElectricianRewardsAuthenticator()
                    ms_Instance
                } else {
                    ms_Instance
                }
            }
    }
}
