/*
 * Presenter callbacks: the loaded list, progress on or off, errors with the code being saved or
 * null, and save success.
 */
package com.welvibex.torvaTro.more.profile.areaOfFocus

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.AreaOfFocusModel

interface PrmAreaOfFocusMVPView : MvpView {

    fun setAreaOfFocus(list: List<AreaOfFocusModel>)

    fun showProgress(show: Boolean)

    fun onError(throwable: Throwable, areaOfFocusCode: String?)

    fun userUpdated()

}
