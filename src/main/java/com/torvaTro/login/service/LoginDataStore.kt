/*
 * Makes the two network calls of the OAuth login: it trades an authorization code for tokens, then
 * fetches the user profile with the access token. Both are asynchronous form POSTs, and the
 * caller's Callback parses each response. getUserFromServer needs the access token that the
 * getAccessToken response provides.
 */
package com.torvaTro.login.service

import com.torvaTro.login.models.SchneiderUser
import com.torvaTro.login.utils.Constants
import com.torvaTro.login.utils.LoginExtensionsUtils
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class LoginDataStore(){

    /**
     * Each request builds a new client with 60-second connect, read and write timeouts.
     */
    private fun getClient(): OkHttpClient {
        return  OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).build()
    }

    fun getAccessToken(code: String, callback: Callback ){
        val request = Request.Builder()
                .url(Constants.tokenUrl)
                .header("Authorization", String.format("Basic %s", LoginExtensionsUtils.encodeToBase64(String.format("%s:%s", Constants.clientId, Constants.chinaClientSecret))))
                .post(FormBody.Builder()
                        .add("grant_type", "authorization_code")
                        .add("redirect_uri", "torvatro://oauth")
                        .add("code", code)
                        .build())
                .build()
        getClient().newCall(request).enqueue(callback)
    }

    fun getUserFromServer(user: SchneiderUser, callback: Callback){
        val request = Request.Builder()
                .url(Constants.chinaUserUrl)
                .post(FormBody.Builder()
                        .add("access_token", user.authToken)
                        .build())
                .build()
        getClient().newCall(request).enqueue(callback)
    }

}
