package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * delegate to provide activity's  CreationExtras to be delegated to factory while creation
 */
class ActivityExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Caller-supplied extras win; otherwise the activity's defaults are used, which needs
            // an attached activity.
            return extrasProducer?.invoke()
                    ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
