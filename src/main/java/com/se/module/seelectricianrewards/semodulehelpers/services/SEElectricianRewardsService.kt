/*
 * Declares a single action that implementations answer with a string.
 */
package com.se.module.seelectricianrewards.semodulehelpers.services

interface SEElectricianRewardsService {
    fun exampleAction(): String
}
