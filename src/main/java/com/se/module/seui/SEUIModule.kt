/*
 * Keeps a single process-wide UI module named "seui", created on the first createInstance call and
 * returned by getInstance until destroy clears it.
 */
package com.se.module.seui

import android.content.Context
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import kotlin.jvm.JvmStatic

class SEUIModule private constructor(context: Context, name: String) : SEModule(context, name) {
    companion object {

        @Volatile
        private var INSTANCE: SEUIModule? = null

        @JvmStatic
        fun createInstance(context: Context): SEUIModule = INSTANCE ?: synchronized(this) {
            INSTANCE ?: SEUIModule(context, "seui").also { INSTANCE = it }
        }

        @JvmStatic
        fun getInstance(): SEUIModule? {
            return INSTANCE
        }
    }


    // Implementation of required methods

    override fun activate() {
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        this.mode = mode
        activationState = ActivationState.ACTIVATED
    }

    override fun destroy() {
        // Only drops the reference, so getInstance returns null until createInstance builds a new
        // module.
        INSTANCE = null
    }

    override fun deactivate(reason: String) {
        activationState = ActivationState.DEACTIVATED
    }
}
