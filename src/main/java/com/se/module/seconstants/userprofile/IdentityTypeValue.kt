/*
 * Three identity types with a case-insensitive lookup by name.
 */
package com.se.module.seconstants.userprofile

enum class IdentityTypeValue(value: String) {
    EMAIL("Email"),
    MOBILE("Mobile"),
    DUAL("Dual");

    companion object {
        fun fromString(name: String?): IdentityTypeValue? {
            IdentityTypeValue.values().forEach {
                // Compares the constant name, not the label: "Mobile" or "mobile" yields MOBILE,
                // while null or unknown text returns null.
                if (it.name.equals(
                        name,
                        ignoreCase = true
                    )
                ) return it
            }
            return null
        }
    }
}
