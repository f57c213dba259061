/*
 * Shows a training-category screen whose submit button sends the user back through the activity's
 * back handling. Analytics page data report Training as the first category, with the page name and
 * second category left UNDEFINED.
 */
package com.welvibex.torvaTro.trainings.request

import android.os.Bundle
import android.view.View

import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentSuccessTrainingRequestBinding

class RequestTrainingSuccessFragment :
    BaseFragment<FragmentSuccessTrainingRequestBinding>(FragmentSuccessTrainingRequestBinding::inflate) {

    override fun getViewId(): Int {
        return R.layout.fragment_success_training_request
    }

    /**
     * The Nothing? return type allows only null, so no key is ever given here.
     */
    override fun keyBucket(): Nothing? {
        return null
    }

    override val screenName: Page get() {
        return Page.UNDEFINED
    }

    override val screenCategory1: PageCategory1 get() {
        return PageCategory1.Training
    }

    override val screenCategory2: PageCategory2 get() {
        return PageCategory2.UNDEFINED
    }

    /**
     * Activity.onBackPressed is deprecated, hence the suppression; the click acts like the system
     * back button.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

}
