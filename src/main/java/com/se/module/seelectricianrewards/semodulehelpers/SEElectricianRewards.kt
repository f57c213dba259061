/*
 * Gives callers a static entry to the module's service. It forwards only while the module instance
 * exists and is activated; otherwise it logs a DEACTIVATED warning and returns an empty string.
 */
package com.se.module.seelectricianrewards.semodulehelpers

import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState

object SEElectricianRewards {
    fun exampleAction(): String {
        if (SEElectricianRewardsModule.getInstance()?.activationState == ActivationState.ACTIVATED) {
            return SEElectricianRewardsModule.getInstance()!!.seElectricianRewardsService.exampleAction()
        } else {
            SEBusLog.logWarn(
                SEElectricianRewards::class.java.simpleName,"DEACTIVATED",SEElectricianRewardsModule.getInstance())
        }

        return ""
    }
}
