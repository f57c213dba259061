/*
 * Shows the empty-trainings screen in one of three variants, chosen by a Type stored in its
 * arguments. The companion factories write that type, and optionally a CombinedTrainingData
 * parcel, into the bundle. Lazy properties read them back on first use in onViewCreated, which
 * then sets the texts and the single button's action. Every button action calls back into the
 * hosting TrainingsActivity, so the fragment must be attached to one.
 */
package com.welvibex.torvaTro.trainings

import android.os.Bundle
import android.view.View

import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.ClaimRewardApiResponse
import com.welvibex.torvaTro.base.model.CombinedTrainingData
import com.welvibex.torvaTro.utils.gone
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNoTrainingsBinding

class NoTrainingsFragment : BaseFragment<FragmentNoTrainingsBinding>(
    FragmentNoTrainingsBinding::inflate
) {

    /**
     * Falls back to NO_SDL when the key is absent. requireArguments throws if no bundle was set,
     * and valueOf throws on a name outside Type, though both factories store a valid name.
     */
    private val type by lazy {
        Type.valueOf(requireArguments().getString(ARG_KEY_TYPE, Type.NO_SDL.name))
    }

    /**
     * Null when the fragment is built through newInstance(type), which stores no parcel, and also
     * when newInstance(data) received null data.
     */
    private val fullTrainingData: CombinedTrainingData? by lazy {
        arguments?.getParcelable(ARG_FULL_DATA)
    }

    override fun keyBucket(): Nothing? = null

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.UNDEFINED

    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.Training

    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun getViewId(): Int = R.layout.fragment_no_trainings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clamReward = arguments?.getSerializable("key") as ClaimRewardApiResponse?
        binding.apply {
            when (type) {
                // Keeps the layout's default texts and only relabels the button, whose click goes
                // to the activity without the training data.
                Type.SDL -> {
                    noTrainingsButton.text =
                        getString(R.string.no_trainings_button_trainings_offer)
                    noTrainingsButton.setOnClickListener {
                        (activity as TrainingsActivity).onNoTrainingsButtonClicked()
                    }
                }

                // Replaces every text with the empty-trainings copy and logs the access-request
                // event before asking the activity to advance a page.
                Type.REQUEST -> {
                    titleNoTrainingsTV.text = getString(R.string.training_empty_title)
                    subTitleNotTrainingsTV.text = getString(R.string.training_empty_subtitle)
                    note1NoTrainingsTV.text = getString(R.string.training_empty_note1)
                    note2NoTrainingsTV.text = getString(R.string.training_empty_note2)
                    note3NoTrainingsTV.text = getString(R.string.training_empty_note3)
                    noTrainingsButton.text = getString(R.string.training_empty_button)
                    noTrainingsButton.setOnClickListener {
                        Analytics55.logEvent(A55Event.TrainingRequestAccess())
                        (activity as TrainingsActivity).goToNextPage()
                    }
                }

                Type.NO_SDL -> {
                    // Hides the button when there is no home page URL. For example,
                    // newInstance(Type.NO_SDL) leaves fullTrainingData null, so the safe-call
                    // chain yields null, isNullOrEmpty is true and the button is gone.
                    if (fullTrainingData?.cornerStoneData?.homePageUrl.isNullOrEmpty()) {
                        noTrainingsButton.gone()

                    } else {
                        noTrainingsButton.setOnClickListener {
                            (activity as TrainingsActivity).onNoTrainingsButtonClicked(
                                fullTrainingData
                            )
                        }
                    }
                }


            }

        }
    }

    companion object {
        const val ARG_KEY_TYPE = "argType"
        const val ARG_FULL_DATA = "fullData"

        enum class Type { SDL, NO_SDL, REQUEST }

        /**
         * Picks SDL only when data carries a suggestedTraining; null data or a null suggestion
         * gives NO_SDL, so REQUEST is reachable only through the other factory.
         */
        fun newInstance(
            data: CombinedTrainingData?
        ): NoTrainingsFragment {
            val args = Bundle().apply {
                putString(
                    ARG_KEY_TYPE,
                    if (data?.suggestedTraining != null) Type.SDL.name else Type.NO_SDL.name
                )
                putParcelable(ARG_FULL_DATA, data)
            }
            return NoTrainingsFragment().apply { arguments = args }
        }

        /**
         * Stores just the type, so fullTrainingData stays null and a NO_SDL screen built here has
         * no button.
         */
        fun newInstance(type: Type): NoTrainingsFragment {
            val args = Bundle().apply {
                putString(ARG_KEY_TYPE, type.name)
            }
            return NoTrainingsFragment().apply { arguments = args }
        }
    }
}
