/*
 * Hands back the fragment it was built with, making that fragment the view model owner.
 */
package com.se.module.sedeliverynote.activities.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExportDeliveryFragmentProducer(private val thisViewModels: Fragment): Lambda<Fragment?>(0), Function0<Fragment?> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
