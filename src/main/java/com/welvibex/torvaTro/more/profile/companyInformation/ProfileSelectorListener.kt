/*
 * Callback contract through which a selected Profile or AreaOfFocusModel is handed to whoever
 * implements it.
 */
package com.welvibex.torvaTro.more.profile.companyInformation

import com.welvibex.torvaTro.base.model.AreaOfFocusModel
import com.welvibex.torvaTro.base.model.Profile

interface ProfileSelectorListener {
    fun onProfileSelected(profile: Profile)
    fun onAreaOfFocusSelected(aof: AreaOfFocusModel)
}
