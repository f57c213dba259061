/*
 * Answers reward access checks. Only the email check reads the injected UserManager, and the other
 * two always return true.
 */
package com.welvibex.torvaTro

import com.fenmeria.UserManager

import javax.inject.Inject

class RewardAccessValidation {

    @Inject
    lateinit var user: UserManager

    fun hasEnteredEmail(): Boolean {
        return user.userEmail != null
    }

    fun hasAcceptedTnC(): Boolean {
        return true
    }

    fun hasRewardAccess(): Boolean {
        return true
    }
}
