/*
 * Decides whether a calling package may be trusted, either because the platform reports its
 * signature as compatible with this module's package or because a SHA digest of one of its signing
 * certificates is in a string set kept in the Authenticator shared preferences under
 * KEY_SIGN_CACHE. checkSignatures reads that set, addSignaturesToCache and removeSignaturesToCache
 * rewrite it, and all three share the one preference key. getApplicationSignature turns a
 * package's certificates into uppercase hex digests with bytesToHex, and those strings are the
 * values compared against and stored in the set.
 */
package com.se.module.seidms.helpers

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Bundle

import androidx.collection.ArraySet

import com.se.module.seidms.accountmanager.Authenticator

import java.security.MessageDigest

object SignatureHelper {

    private const val KEY_SIGN_CACHE = "KEY_SIGN_CACHE"

    /**
     * Returns true when the calling package has the same signature as this module, or when one of the signatures
     * of the calling package is already in the signatures cache.
     */
    fun checkSignatures(context: Context, options: Bundle): Boolean {
        val packageManager = context.packageManager
        val callingPackageSignature: String = options.getString("androidPackageName") ?: ""
        // The options value is used as a package name; non-negative results (match, or neither
        // package signed) accept at once, while negative ones such as an unknown or empty package
        // name fall through to the cache check.
        if (packageManager.checkSignatures("com.se.module.seidms", callingPackageSignature) >= 0) return true


        // otherwise the caller is accepted only if one of its installed signatures is already cached
        val signatures: List<String>? = if (callingPackageSignature.isNotEmpty()) {
            getApplicationSignature(callingPackageSignature, context)
        } else {
            null
        }
        val cachedAgreements: Set<String>? =
            Authenticator.getSharedPreferences(context).getStringSet(KEY_SIGN_CACHE, ArraySet())
        if (signatures != null && cachedAgreements != null) {
            SEIDMSLog.debug("[SignatureHelper] cachedAgreements: $cachedAgreements")
            // True as soon as any digest of the caller is cached; an empty digest list, as
            // returned on lookup failure, gives false.
            return signatures.firstOrNull { cachedAgreements.contains(it) } != null
        }
        return false
    }

    /**
     * Merges the given digests into the cached set, with duplicates collapsing because it is a
     * set; a null list leaves the preferences untouched, and apply writes asynchronously.
     */
    fun addSignaturesToCache(context: Context, signatures: List<String>?) {
        val preferences = Authenticator.getSharedPreferences(context)
        val cachedAgreements = preferences.getStringSet(KEY_SIGN_CACHE, ArraySet())
        signatures?.let {
            // Built as a fresh set from the cached values plus the new ones rather than added into
            // the set read from preferences.
            val newSignatures: MutableSet<String> = ArraySet()
            newSignatures.addAll(cachedAgreements!!)
            newSignatures.addAll(signatures)
            val editor = preferences.edit()
            editor.putStringSet(KEY_SIGN_CACHE, newSignatures)
            editor.apply()
        }
    }

    /**
     * Removes the given digests from the cached set, ignoring ones not present; a null list
     * changes nothing.
     */
    fun removeSignaturesToCache(context: Context, signatures: List<String>?) {
        val preferences = Authenticator.getSharedPreferences(context)
        val cachedAgreements = preferences.getStringSet(KEY_SIGN_CACHE, ArraySet())
        signatures?.let {
            // work on a copy: the set returned by SharedPreferences must not be modified
            val newSignatures: MutableSet<String> = ArraySet()
            newSignatures.addAll(cachedAgreements!!)
            newSignatures.removeAll(signatures)
            val editor = preferences.edit()
            editor.putStringSet(KEY_SIGN_CACHE, newSignatures)
            editor.apply()
        }
    }

    /**
     * Returns one hex digest per signing certificate of the package, or an empty list on any
     * failure, including an unknown package or missing signing data.
     */
    fun getApplicationSignature(packageName: String, context: Context): List<String> {
        return try {
            when {
                // From API 28 the signing info API is used; otherwise the older signatures array
                // is read.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    val signingInfo =
                        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo!!
                    val signerSignatures: Array<Signature> = when {
                        // With several signers only the current APK signers are taken; with a
                        // single signer the certificate history is used, which can include earlier
                        // rotated certificates.
                        signingInfo.hasMultipleSigners() -> signingInfo.apkContentsSigners
                        else -> signingInfo.signingCertificateHistory
                    }
                    signerSignatures.map {
                        // "SHA" names the SHA-1 digest, so each entry is 40 hex characters.
                        val cryptography = MessageDigest.getInstance("SHA")
                        cryptography.update(it.toByteArray())
                        bytesToHex(cryptography.digest())
                    }
                }
                else -> context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!.map {
                    val cryptography = MessageDigest.getInstance("SHA")
                    cryptography.update(it.toByteArray())
                    bytesToHex(cryptography.digest())
                }
            }
        } catch (e: Exception) {
            SEIDMSLog.error("[SignatureHelper] getApplicationSignature error for packageName=$packageName: $e")
            return emptyList()
        }
    }

    /**
     * Encodes each byte as two uppercase hex digits, so an empty array gives an empty string.
     */
    fun bytesToHex(bytes: ByteArray): String {
        val hexArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
        val hexChars = CharArray(bytes.size * 2)
        bytes.forEachIndexed { index, bytesItem ->
            val v = bytesItem.toInt() and 0xFF
            hexChars[index * 2] = hexArray[v ushr 4]
            hexChars[index * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }
}
