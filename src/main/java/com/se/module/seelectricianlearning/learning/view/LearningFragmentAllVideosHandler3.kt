/*
 * Ignores the Boolean it receives; every click reports a forced module close for a server
 * authentication issue to the state listener, if set, then finishes the host activity.
 */
package com.se.module.seelectricianlearning.learning.view

import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.utils.SEUtils

class LearningFragmentAllVideosHandler3(
    private val fragment: LearningFragment
) : SEUtils.Handler {
    override fun onClick(value: Boolean) {
        SEElectricianLearningModule.mStateListener?.moduleForceClose("server authentication issue")
        fragment.requireActivity().finish()
    }
}
