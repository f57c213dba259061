package com.se.module.seidms

/** The identity the manage-identity page adds or changes; [value] is its query parameter. */
enum class ManageIdentityType(val value: String) {
    EMAIL("email"),
    MOBILE("mobile")
}
