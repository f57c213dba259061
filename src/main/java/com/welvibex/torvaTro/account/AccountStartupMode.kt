/*
 * Three named startup modes that hold no data of their own.
 */
package com.welvibex.torvaTro.account

enum class AccountStartupMode {
    FROM_PROJECT,
    FROM_MY_ASSETS,
    FROM_ASSET_DETAILS
}
