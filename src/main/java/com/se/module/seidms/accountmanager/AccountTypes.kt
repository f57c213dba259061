package com.se.module.seidms.accountmanager

import android.content.res.Resources
import com.se.module.seidms.Environments
import com.se.module.seidms.R
import com.se.module.seidms.storage.CredentialStorage

object AccountTypes {
    /**
     * Gets the Account type for the current Context, using the current config
     *
     * @param res
     * @return the account type; production when no client credential is stored
     */
    fun getAccountType(res: Resources): String {
        // With no stored client credential, production is assumed, so the production account type
        // is returned.
        val environment = CredentialStorage.clientCredential?.environment ?: Environments.ENV_PROD
        return getAccountType(environment, res)
    }

    /**
     * Gets the Account type for a specific environment
     *
     * @param environment
     * @param res
     * @return the account type; the SIT one for unknown environments
     */
    fun getAccountType(
        environment: Int,
        res: Resources
    ): String {
        return when (environment) {
            // ENV_DEV shares the SIT account type with the fallback branch below.
            Environments.ENV_DEV -> {
                res.getString(R.string.seidms_account_type_sit)
            }

            Environments.ENV_UAT -> {
                res.getString(R.string.seidms_account_type_uat)
            }

            Environments.ENV_PREPROD -> {
                res.getString(R.string.seidms_account_type_ppr)
            }

            Environments.ENV_PROD -> {
                res.getString(R.string.seidms_account_type)
            }

            else -> {
                // Any value outside the four environment constants gets the SIT type rather than
                // failing.
                res.getString(R.string.seidms_account_type_sit)
            }
        }
    }
}
