package com.torvaTro.login.base

/**
 * Presenter in MVP.
 *
 * Each [MvpView] class has to be bound to a [Presenter].
 *
 */
interface Presenter<V : MvpView> {

    fun attachView(mvpView: V)

    fun detachView()
}
