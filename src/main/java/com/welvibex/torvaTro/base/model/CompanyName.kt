/*
 * Company name and DUNS with an optional address rendered as one text line.
 */
package com.welvibex.torvaTro.base.model

import androidx.annotation.Keep

@Keep
data class CompanyName(
    val name: String?,
    val duns: String?,
    val address: CompanyAddress?
){
    fun getAddressString(): String{
        // Null parts become empty but keep their spaces: street "A" alone gives "A  ".
        return address?.run{
            (this.street?: "")+" "+(this.zipCode?: "")+" "+(this.city?: "")
        }?: ""
    }
}
