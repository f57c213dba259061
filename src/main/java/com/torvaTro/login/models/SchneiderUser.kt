/*
 * Holds a signed-in user's profile fields and OAuth tokens, and turns the whole object into JSON
 * with Gson. It can also ask the token endpoint for a new access token using the stored refresh
 * token. The caller's OkHttp Callback receives the raw response and must parse it.
 */
package com.torvaTro.login.models

import com.google.gson.Gson
import com.torvaTro.login.utils.Constants
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.Serializable

class SchneiderUser(): Serializable {
    var firstName: String? = null
    var lastName: String? = null
    var fullName: String? = null
    var country: String? = null
    var companyName: String? = null
    var email: String? = null
    var federatedId: String? = null
    var authToken: String? = null
    var refreshToken: String? = null
    var idToken: String? = null
    var sub: String? = null

    /**
     * Tokens are included in the JSON, and AccountAuthenticator saves this string as the account's
     * "userdata".
     */
    fun toJson():String{
        return Gson().toJson(this)
    }

    fun refresh(cb: Callback){
        val client = OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .build()
        val formBody = FormBody.Builder()
                .add("client_id", Constants.clientId)
                .add("grant_type", "refresh_token")
                .add("redirect_uri", "torvatro://oauth")
                .add("refresh_token", this.refreshToken)
                .build()

        val request = Request.Builder()
                .url(Constants.tokenUrl)
                .post(formBody)
                .build()

        // enqueue returns at once. The callback later runs on an OkHttp worker thread, not the
        // caller's thread.
        client.newCall(request).enqueue(cb)
    }

}
