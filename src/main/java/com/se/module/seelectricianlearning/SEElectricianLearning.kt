/*
 * Calls the module's exampleAction only when a module instance exists and is activated. Otherwise
 * it logs a DEACTIVATED warning through the bus and returns an empty string.
 */
package com.se.module.seelectricianlearning

import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule

object SEElectricianLearning {
    fun exampleAction() = with(SEElectricianLearningModule.getInstance()) {
        // The safe call makes a missing instance (null before createInstance or after destroy)
        // take the else branch.
        if (this?.activationState == ActivationState.ACTIVATED) {
            this.seElectricianLearningService.exampleAction()
        } else {
            SEBusLog.logWarn(
                "SEElectricianLearning",
                "DEACTIVATED",
                SEElectricianLearningModule.getInstance() as SEModule?
            )
            ""
        }
    }
}
