/*
 * Contract for loading area-of-focus options and saving the chosen code.
 */
package com.welvibex.torvaTro.more.profile.areaOfFocus

import com.welvibex.torvaTro.base.Presenter

interface PrmAreaOfFocusMVPPresenter : Presenter<PrmAreaOfFocusMVPView> {

    fun loadAreaOfFocus(countryId: String, profileTitle: String)
    fun setAreaOfFocus(areaOfFocusCode: String?)

}
