/*
 * Gives each kind, ACCOUNT or SITE, nine string resource IDs for its texts: select title, new
 * title, empty list, create, delete, edit, none, and the duplicate title and description. UI code
 * can read the label it needs from the enum value instead of branching on the kind.
 */
package com.welvibex.torvaTro.account

import androidx.annotation.StringRes
import com.welvibex.qrcode.tocase.R

/**
 * The constructor arguments are positional, so each entry must list its nine IDs in this declared
 * order.
 */
enum class InstalledAtType(
    @StringRes val selectTitleStrId: Int,
    @StringRes val newTitleStrId: Int,
    @StringRes val listEmpty: Int,
    @StringRes val createNewSite: Int,
    @StringRes val deleteData: Int,
    @StringRes val editData: Int,
    @StringRes val noAccountStrId: Int,
    @StringRes val duplicateTitle: Int,
    @StringRes val duplicateDescription: Int,
) {
    ACCOUNT(
        R.string.select_account_empty,
        R.string.new_account,
        R.string.cart_accounts_empty,
        R.string.create_new_account,
        R.string.cart_delete_account,
        R.string.cart_edit_account,
        R.string.without_account,
        R.string.cart_account_exists_title,
        R.string.cart_account_exists_description
    ),

    SITE(
        R.string.asset_select_site,
        R.string.asset_new_site,
        R.string.asset_site_list_empty,
        R.string.asset_create_new_site,
        R.string.asset_delete_site,
        R.string.asset_edit_site,
        R.string.asset_all_sites,
        R.string.site_exists_title,
        R.string.site_exists_description
    )
}
