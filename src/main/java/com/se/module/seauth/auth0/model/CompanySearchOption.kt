/*
 * Lists the two fields a company search can use, each tied to a display string resource.
 */
package com.se.module.seauth.auth0.model

import com.se.module.seauth.R

enum class CompanySearchOption {
    NAME,
    TAX_ID;

    val stringResId: Int
        get() = when (this) {
            NAME -> R.string.seauth_COMP3
            TAX_ID -> R.string.seauth_TXID
        }
}
