/*
 * Presenter contract for this screen: a view-bound presenter plus one load call.
 */
package com.welvibex.torvaTro.mycorner

import com.welvibex.torvaTro.base.Presenter

interface MyCornerMVPPresenter : Presenter<MyCornerMVPView> {
    fun loadData(isNotLoggedIn: Boolean)
}
