/*
 * Callbacks a presenter uses to show asset lists, empty and error states, loading indicators, and
 * per-site obsolescence report progress and success.
 */
package com.welvibex.torvaTro.assets

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Asset

interface MyAssetsMvpView : MvpView {

    fun showAssets(assets: List<Asset>)

    fun showObsolescenceReportProgress(siteId: String, loading: Boolean)

    fun showServerError(throwable: Throwable)

    fun showObsolescenceReportSuccess(email: String)

    fun showProgress(isShow: Boolean)

    fun showEmptyView()

}
