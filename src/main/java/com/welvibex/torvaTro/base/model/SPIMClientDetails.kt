/*
 * Holds a client's nullable contact fields, parcelable between Android components, and derives an
 * emptiness flag and a display name.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import android.text.TextUtils
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.qrcode.tocase.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class SPIMClientDetails(
        var firstName: String? = "",
        var lastName: String? = "",
        var phone: String? = "",
        var email: String? = "",
        var address: String? = ""
) : Parcelable {
    /**
     * True only when every field is null or zero-length; a value made only of spaces counts as
     * filled.
     */
    val isEmpty get() = TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName) && TextUtils.isEmpty(phone)
            && TextUtils.isEmpty(email) && TextUtils.isEmpty(address)

    /**
     * Joins the non-empty first and last names with a space, e.g. null and "Ng" give "Ng"; with
     * neither set, the no-name text is used.
     */
    val name get() = when {
        isEmpty -> getSydalioString(R.string.project_customer_no_name)
        else -> listOf(firstName, lastName).filter { e -> !TextUtils.isEmpty(e) }.joinToString(" ").let {
            if (TextUtils.isEmpty(it)) getSydalioString(R.string.project_customer_no_name) else it
        }
    }
}
