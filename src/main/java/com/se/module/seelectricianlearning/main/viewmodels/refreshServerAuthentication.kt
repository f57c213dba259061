/*
 * Forwards the four tokens and the mobile number unchanged to serverAuthenticationApi and suspends
 * until it returns.
 */
package com.se.module.seelectricianlearning.main.viewmodels

internal suspend fun NavigationHostViewModel.refreshServerAuthentication(
    accessToken:String, refreshToken:String, idToken:String, mobileNumber:String
){
    serverAuthenticationApi(accessToken,refreshToken,idToken,mobileNumber)
}
