/*
 * Sends the locally stored Easy Labels that match the user's country code (case-insensitive) to
 * createCartWithEasyLabels. Failures are only logged.
 */
package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.kinvey.loge
import com.se.module.seeasylabel.models.EasyLabelProject

internal suspend fun HomePresenter.moveEasyLabelsBody(
    allLocalEasyLabels: ArrayList<EasyLabelProject>,
    onSuccess: (List<EasyLabelProject>) -> Unit
) {
    try {
        val countryLabels = allLocalEasyLabels.filter { it.country.name.equals(userManager.countryCode, ignoreCase = true) }
        // With no matching labels, no cart is created and onSuccess is not called.
        if (countryLabels.isEmpty()) return

        createCartWithEasyLabels(countryLabels, onSuccess)
    } catch (t: Throwable) {
        loge("cannot move Easy Label", t)
    }
}
