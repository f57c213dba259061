/*
 * Creates and activates the electrician rewards and learning modules, each backed by its own
 * package's ExampleService; two classes share that name, hence the fully qualified second one.
 */
package com.welvibex.torvaTro

import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.semodulehelpers.services.ExampleService

internal fun TorvaTroApplication.initElectricianModulesOnMain() {
    SEElectricianRewardsModule.createInstance(this, ExampleService()).activate()
    SEElectricianLearningModule.createInstance(
        this,
        com.se.module.seelectricianlearning.services.ExampleService()
    ).activate()
}
