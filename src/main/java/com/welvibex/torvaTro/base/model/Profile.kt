/*
 * Parcelable profile record whose English title comes from translating its code.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import com.welvibex.torvaTro.utils.getEnglishValueBasedOnCode
import kotlinx.parcelize.Parcelize

@Parcelize
data class Profile(
    val _id:String?,
    val title: String?,
    val label: String?,
    val country: String?,
    val countryId: String?,
    val code: String?,
    val isProfileSuggested:Boolean?
) : Parcelable {
    fun getProfileEnglishTitle(): String {
        // A null code, or a null translation, yields an empty string.
        return code?.getEnglishValueBasedOnCode() ?: ""
    }
}
