/*
 * Contract for loading the user's assets and requesting an obsolescence report.
 */
package com.welvibex.torvaTro.assets

import com.welvibex.torvaTro.base.Presenter

interface MyAssetsMvpPresenter : Presenter<MyAssetsMvpView> {

    fun getMyAssets()

    fun requestObsolescenceReport(siteId: String, email: String)

}
