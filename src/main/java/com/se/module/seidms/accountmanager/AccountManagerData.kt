/*
 * Holds four nullable, mutable strings describing one account's authentication data.
 */
package com.se.module.seidms.accountmanager

data class AccountManagerData(
    var authState: String?,
    var authToken: String?,
    var clientID: String?,
    var baseCredentialsJson: String?
)
