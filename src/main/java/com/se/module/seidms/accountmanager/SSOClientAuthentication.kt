/*
 * Maps a client secret and an authentication method name to the AppAuth ClientAuthentication used
 * on token requests.
 */
package com.se.module.seidms.accountmanager

import androidx.annotation.StringDef
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.ClientSecretPost
import net.openid.appauth.NoClientAuthentication

object SSOClientAuthentication {

    const val CLIENT_SECRET_BASIC = "client_secret_basic"
    const val CLIENT_SECRET_POST = "client_secret_post"

    /**
     * A source-only marker that lets lint limit string arguments to the two constants above.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(CLIENT_SECRET_BASIC, CLIENT_SECRET_POST)
    annotation class ClientAuthenticationType()

    fun getClientAuthentication(clientSecret: String?, @ClientAuthenticationType clientAuthenticationType: String?) : ClientAuthentication{
        /**
         * A null or empty secret, or an unrecognized method such as null, yields no client
         * authentication; basic sends the secret in the Authorization header and post sends it in
         * the request body.
         */
        return if(clientSecret.isNullOrEmpty()){
            NoClientAuthentication.INSTANCE
        } else {
            when (clientAuthenticationType) {
                CLIENT_SECRET_BASIC -> ClientSecretBasic(clientSecret)
                CLIENT_SECRET_POST -> ClientSecretPost(clientSecret)
                else -> NoClientAuthentication.INSTANCE
            }
        }
    }
}
