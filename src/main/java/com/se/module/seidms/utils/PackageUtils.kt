package com.se.module.seidms.utils

import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle

/** Display names of this app and of an app that calls the account authenticator. */
object PackageUtils {
    fun getCurrentAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** The name the caller sent in its options, else the label of the package behind its uid. */
    fun getCallerAppName(context: Context, options: Bundle?): String {
        options?.getString("EXTRA_CLIENT_APP_NAME")?.let { return it }
        val uid = options?.getInt(AccountManager.KEY_CALLER_UID, -1) ?: -1
        val pm = context.packageManager
        val packageName = pm.getPackagesForUid(uid)?.firstOrNull() ?: return ""
        return try {
            pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
        } catch (e: Exception) {
            packageName
        }
    }
}
