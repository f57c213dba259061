/*
 * Chooses between showing and hiding the chat banner from supportManager's availability flag and
 * forwards the choice to the attached view. Calls made while no view is attached do nothing.
 */
package com.welvibex.torvaTro.range.preactivechat

import com.welvibex.torvaTro.more.SupportManager
import io.reactivex.disposables.CompositeDisposable

class PreactiveChatPresenter(private val supportManager: SupportManager): MVPPreactiveChatPresenter {
    private var view: PreactiveChatView? = null

    private val disp = CompositeDisposable()

    override fun attachView(mvpView: PreactiveChatView) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        disp.clear()
    }

    override fun checkChat() {
        if (supportManager.isLiveChatFeatureAvailable) {
            view?.showChat()
        } else
            view?.hideChat()
    }

}
