/*
 * Implements the service interface with an action that returns a fixed greeting string.
 */
package com.se.module.seelectricianrewards.semodulehelpers.services

class ExampleService : SEElectricianRewardsService {
    override fun exampleAction(): String {
        return "Hello ExampleService!"
    }
}
