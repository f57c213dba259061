/*
 * Classifies a user identity by case-sensitive match on its group string, with Employee mapping to
 * Internal; unmatched strings fall back on the social flag.
 */
package com.se.module.seauth.auth0.model

import com.se.module.seauth.auth0.model.apimodels.UserGetIdentityApiModel

enum class UserGroup {
    Internal,
    Supplier,
    Social,
    Other;

    companion object {
        fun fromUserIdentity(userIdentityApiModel: UserGetIdentityApiModel) =
            when (userIdentityApiModel.userGroup) {
                "Employee" -> Internal
                "Supplier" -> Supplier
                else -> {
                    // Only an explicit true gives Social; false or null gives Other.
                    if (userIdentityApiModel.isSocialUser == true) {
                        Social
                    } else {
                        Other
                    }
                }
            }
    }
}
