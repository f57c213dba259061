/*
 * Callbacks a presenter uses to drive the screen: progress, the empty state, errors with retry,
 * and the loaded account list.
 */
package com.welvibex.torvaTro.product.price.temporaryAccount

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.TemporaryAccount

interface TemporaryAccountSelectMVPView : MvpView {

    fun showProgress(show: Boolean)

    fun showEmptyView(show: Boolean)

    fun showError(throwable: Throwable)

    fun showTemporaryAccounts(items: List<TemporaryAccount>)
}
