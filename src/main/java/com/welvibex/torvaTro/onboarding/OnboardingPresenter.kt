/*
 * Keeps the screen list and turns clicks into showPage or finishTour calls on the attached view,
 * using 0-based indices. loadOnboarding must run before nextClick or prevClick, because both index
 * into the stored list. While no view is attached, every call does nothing.
 */
package com.welvibex.torvaTro.onboarding

import com.welvibex.torvaTro.base.model.network.OnboardingScreen

class OnboardingPresenter : OnboardingMVPPresenter {
    private var view: OnboardingMVPView? = null
    private var items: List<OnboardingScreen> = ArrayList()

    override fun attachView(mvpView: OnboardingMVPView) {
        this.view = mvpView
    }

    override fun detachView() {
        this.view = null
    }

    override fun loadOnboarding(items: List<OnboardingScreen>) {
        this.items = items
        // first() throws on an empty list, and the opening page is index 0.
        view?.showPage(items.first(), 0, items.size)
    }

    override fun nextClick(selected: Int) {
        view?.showPage(items[selected + 1], selected + 1, items.size)
    }

    override fun prevClick(selected: Int) {
        // Going back from index 0 ends the tour instead of showing a page.
        if (selected < 1)
            view?.finishTour()
        else
            view?.showPage(items[selected - 1], selected - 1, items.size)
    }

    override fun finishTourClick() {
        view?.finishTour()
    }

}
