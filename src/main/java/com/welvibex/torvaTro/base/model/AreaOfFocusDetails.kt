/*
 * Carries one area-of-focus record whose string form is only the areaOfFocus text, and which can
 * look up a title from its areaOfFocusCode.
 */
package com.welvibex.torvaTro.base.model

import com.welvibex.torvaTro.utils.getEnglishValueBasedOnCode

data class AreaOfFocusDetails( val _id : String?,
                               val title : String?,
                               val profileCode : String?,
                               val areaOfFocus : String?,
                               val areaOfFocusCode : String?,
                               val features : Features?,
                               val prm : PRM?){
    override fun toString(): String {
        return "${this.areaOfFocus ?: ""}"
    }

    fun getProfileEnglishTitle(): String {
        // A null code and a lookup that yields null both end up as an empty string.
        this.areaOfFocusCode?.let { code ->
            code.getEnglishValueBasedOnCode().let { title ->
                return title?: ""
            }
        }
        return ""
    }
}
