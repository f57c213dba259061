/*
 * Keeps a user object and a campaign id in two encrypted preference files that share one master
 * key built from an AES-256 GCM key spec. The user is written as JSON with Gson and read back into
 * AwsUser. The campaign id is stored as a plain string. clear wipes only the user file, so the
 * campaign id survives it.
 */
package com.welvibex.torvaTro.utils.storage

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.google.gson.GsonBuilder
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.AwsUser

class AwsSecureStorage(context: Context) {

    companion object {
        private const val KEY_AWS_USER = "KEY_AWS_USER"
        private const val ENC_PREF_FILE_NAME = "myShneiderSecurityPref"
        private const val CAMPAIGN_PREF_FILE_NAME = "campaignPreference"
    }

    /**
     * Renames only the field monthlyPromo, to monthlyPromoList in the JSON; the same strategy
     * applies when saving and when reading, so both sides agree.
     */
    private val gson = GsonBuilder().setFieldNamingStrategy { f ->
        if (f.name == "monthlyPromo") "monthlyPromoList" else f.name
    }.create()

    private val spec = KeyGenParameterSpec.Builder(
        MasterKey.DEFAULT_MASTER_KEY_ALIAS,
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    )
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setKeySize(256)
        .build()

    private val masterKey: MasterKey = MasterKey.Builder(context)
        .setKeyGenParameterSpec(spec)
        .build()

    private val encryptedSharedPreferences: SharedPreferences =
        EncryptedSharedPreferences.create(context,
            ENC_PREF_FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * Opened with the application instance instead of the constructor's context, but encrypted
     * with the same master key.
     */
    private val campaignPreference = EncryptedSharedPreferences.create(
        TorvaTroApplication.getInstance(),
        CAMPAIGN_PREF_FILE_NAME,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )


    fun setCampaignId(campaignId: String?) {
        campaignPreference.edit().putString("campaignId", campaignId).apply()
    }

    fun getCampaignId(): String {
        // Yields "organic" when no id is stored; the string template turns the platform-typed
        // result into a non-null String.
        return "${campaignPreference.getString("campaignId", "organic")}"
    }

    fun setAwsUser(awsUser: AwsUser?) {
        encryptedSharedPreferences.edit().apply {
            if (awsUser == null) {
                // Storing null for a null user makes getUser return null afterwards.
                this.putString(KEY_AWS_USER, null).apply()
            } else {
                this.putString(KEY_AWS_USER, gson.toJson(awsUser)).apply()
            }
        }
    }

    fun getUser(): AwsUser? {
        // A missing entry returns null without calling Gson; otherwise the JSON is parsed with the
        // same field renaming used by setAwsUser.
        return encryptedSharedPreferences.getString(KEY_AWS_USER, null)?.let {
            gson.fromJson(it, AwsUser::class.java)
        }
    }

    fun clear() {
        encryptedSharedPreferences.edit().clear().apply()
    }
}
