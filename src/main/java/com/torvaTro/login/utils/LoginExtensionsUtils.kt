/*
 * Login helpers: Base64 encoding, Gson parsing of the user model, and a JSON lookup that tries
 * several keys.
 */
@file:JvmName("LoginExtensionsUtils")

package com.torvaTro.login.utils

import android.accounts.Account
import android.accounts.AccountManager
import android.util.Base64

import com.google.gson.Gson
import com.torvaTro.login.models.SchneiderUser

import org.json.JSONException
import org.json.JSONObject

fun String.encodeToBase64(): String = Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP)

fun String.jsonToSchneiderUser(): SchneiderUser = Gson().fromJson(this, SchneiderUser::class.java)

/**
 * The first key present wins. For keys ("a","b") and {"b":"x"}, the result is "x". If no key is
 * present, a JSONException is thrown naming "a || b".
 */
fun JSONObject.getString(vararg values: String): String? {
    val joinedValues = values.joinToString(" || ")
    values.forEach { if (this.has(it)) return this.getString(it) }
    throw JSONException("JSONObject[" + JSONObject.quote(joinedValues) + "] not found.")
}

/**
 * Parses the JSON kept in the account's "userdata" entry.
 */
fun Account.toSchneiderUser(accountManager: AccountManager): SchneiderUser = Gson().fromJson(accountManager.getUserData(this, "userdata"), SchneiderUser::class.java)
