/*
 * Shows a user's trainings in three tabs (in progress, registered, completed), built from the
 * ScreenData and optional link set held in the fragment arguments. onViewCreated logs a screen
 * view, sets the title and wires the certification link and the home-page button, then hands off
 * to setupTrainings. setupTrainings builds the adapter, the grid spacing and the three custom tab
 * views. It pre-selects the first tab with trainings and registers a listener that recolours tabs
 * and refilters the adapter by status. The lazy argument properties and the lateinit adapter are
 * shared state, so arguments must be set through newInstance and setupTrainings must run before
 * any tab callback.
 */
package com.welvibex.torvaTro.trainings

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.CornerStoneRedirectionLinks
import com.welvibex.torvaTro.base.model.ScreenData
import com.welvibex.torvaTro.base.model.Training
import com.welvibex.torvaTro.trainings.details.TrainingDetailsActivity
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentTrainingsBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingTabBinding

/**
 * Needs a hosting activity that is a TrainingsActivity, because link and button taps cast
 * requireActivity() to it.
 */
class TrainingsFragment :
    BaseFragment<FragmentTrainingsBinding>(FragmentTrainingsBinding::inflate) {

    companion object {
        /**
         * Passed as the first two arguments of GridSpacingItemDecoration; DECORATION_SPACE goes
         * through the px extension first.
         */
        private const val SPACE_COUNT = 2
        private const val DECORATION_SPACE = 16

        private const val ARG_DATA = "data"
        private const val ARG_CORNER_STONE_URL = "corner_stone"
        /**
         * Fixed English status labels sent with TrainingClick, independent of the localized tab
         * texts.
         */
        private const val IN_PROGRESS = "In Progress"
        private const val REGISTERED = "Registered"
        private const val COMPLETED = "Completed"
        /**
         * Placeholder key that getSydalioString fills with the user's first name.
         */
        private const val FIRST_NAME = "firstName"

        /**
         * Both values go into the arguments bundle, where the lazy properties read them back;
         * cornerStoneData may be null.
         */
        fun newInstance(screenData: ScreenData, cornerStoneData: CornerStoneRedirectionLinks?) =
            TrainingsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_DATA, screenData)
                    putParcelable(ARG_CORNER_STONE_URL, cornerStoneData)
                }
            }
    }

    override fun getViewId() = R.layout.fragment_trainings

    override fun keyBucket(): String? = null

    /**
     * Read once, on first access. API 33+ uses the typed getParcelable overload; older APIs use
     * the untyped one with a safe cast. The trailing !! throws if the entry is missing or of
     * another type.
     */
    private val data: ScreenData by lazy {
        requireArguments().let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(
                ARG_DATA,
                ScreenData::class.java
            ) else it.getParcelable<Parcelable>(ARG_DATA) as? ScreenData
        }!!
    }

    /**
     * Null when the entry is absent; that hides the certification link and the home-page button.
     */
    private val cornerStoneLinks: CornerStoneRedirectionLinks? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_CORNER_STONE_URL, CornerStoneRedirectionLinks::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_CORNER_STONE_URL) as? CornerStoneRedirectionLinks
            }
        }
    }

    /**
     * Starts as a no-op and is replaced at the end of setupTrainings with one that opens the
     * details screen.
     */
    var clickListener: (Training) -> Unit = {}

    /*Analytics*/
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.UNDEFINED
    /**
     * All three analytics properties report UNDEFINED; the screen-view event below names
     * PAGE_TRAININGS_LIST explicitly instead of using screenName.
     */
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Assigned in setupTrainings; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var trainingsGroupAdapter: TrainingsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, so returning to a recreated view logs another screen
        // view.
        Analytics55.logEvent(
            A55Event.ScreenView(
                requireActivity(),
                AnalyticConstants.Page.PAGE_TRAININGS_LIST.page,
                screenCategory1.value,
                screenCategory2.value
            )
        )

        activity?.setTitle(R.string.training_profile_title)

        // Built only when a certifications URL exists. The text is "<prefix> <link>", and the span
        // runs from blueLinkTxt.length to the end. For a 30-character prefix the span covers
        // 30..end, so it includes the separating space.
        cornerStoneLinks?.certificationsUrl?.let { certificationUrl ->
            val blueLinkTxt = getString(R.string.trainings_looking_for_certification)
            val clickableLinkTxt = getString(R.string.doc_share_body_4)
            val textToDisplay = "${blueLinkTxt} $clickableLinkTxt"
            val objectToLink: SpannableString = SpannableString(textToDisplay)
            // The lambda captures the URL, so a tap opens the URL that was current when the view
            // was built.
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (requireActivity() as TrainingsActivity).goToPageWeb(certificationUrl)
                }

                // Keeps the default link paint, then replaces its colour and drops the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.blue_0079A7)
                    ds.isUnderlineText = false
                }
            }
            objectToLink.setSpan(
                span,
                blueLinkTxt.length,
                objectToLink.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.certificationLink.text = objectToLink
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            binding.certificationLink.movementMethod = LinkMovementMethod.getInstance()
        }
        // The inner lambda names its parameter _, so it refers to the outer URL. A null link set
        // or a null homePageUrl takes the elvis branch and hides the button.
        cornerStoneLinks?.homePageUrl?.let {
            binding.goToCornerstoneBtn.setOnClickListener { _ ->
                (requireActivity() as TrainingsActivity).goToPageWeb(it)
            }
        } ?: binding.goToCornerstoneBtn.gone()

        setupTrainings(data)
    }

    /**
     * Fetches the shared tab selector layer list and swaps the layer with id
     * trainings_tab_drawable for the given icon. Each tab's ImageView receives the result.
     */
    private fun setUpLayerDrawable(icLayerDrawable: Int): Drawable {
        val drawable = getDrawable(R.drawable.trainings_tab_selector) as LayerDrawable
        drawable.setDrawableByLayerId(R.id.trainings_tab_drawable, getDrawable(icLayerDrawable))
        return drawable
    }

    /**
     * Captures its data parameter in every callback, so tab switches always filter this same
     * ScreenData.
     */
    private fun setupTrainings(data: ScreenData) {
        val inProgressText: String = getString(R.string.training_profile_in_progress)
        val registeredText = getString(R.string.training_profile_registered)
        val completedText = getString(R.string.training_profile_completed)
        // Maps the status to an analytics label (InProgress, Registered, otherwise Completed,
        // which also covers a null status). It logs the tap with its position and then opens the
        // details screen.
        val onItemClick: (Training, Int) -> Unit = { training, position ->
            val statusValue: String =
                when {
                    training.status == Training.Status.InProgress.value -> IN_PROGRESS
                    training.status == Training.Status.Registered.value -> REGISTERED
                    else -> COMPLETED
                }
            Analytics55.logEvent(
                A55Event.TrainingClick(
                    position,
                    training.id.orEmpty(),
                    training.title.orEmpty(),
                    statusValue
                )
            )
            startActivity(
                TrainingDetailsActivity.newIntent(
                    requireContext(),
                    training
                )
            )
        }
        // A completed training opens the certifications URL, or does nothing if there is none.
        // Every other status, including null, opens the details screen.
        val onItemAction: (Training, Int) -> Unit = { training, _ ->
            when (training.status) {
                Training.Status.Completed.value -> {
                    cornerStoneLinks?.certificationsUrl?.let {
                        (requireActivity() as TrainingsActivity).goToPageWeb(it)
                    }
                }

                else -> {
                    startActivity(
                        TrainingDetailsActivity.newIntent(
                            requireContext(),
                            training
                        )
                    )
                }
            }
        }
        trainingsGroupAdapter = TrainingsAdapter(onItemClick, onItemAction)
        binding.trainingsList.adapter = trainingsGroupAdapter
        // Adds a decoration on each call; one call per view creation keeps a single decoration per
        // RecyclerView.
        binding.trainingsList.addItemDecoration(
            GridSpacingItemDecoration(
                SPACE_COUNT,
                DECORATION_SPACE.px,
                false,
                0,
                false
            )
        )
        binding.trainingsTabLayout.visible()

        // The list order fixes the tab positions 0, 1 and 2 that the visibility checks, the status
        // array and the listener's when all rely on.
        val tabsList = arrayListOf(
            TabInfo(
                R.drawable.media_player_playrun,
                data.inProgress,
                inProgressText
            ),
            TabInfo(
                R.drawable.user_registration_authentication,
                data.registered,
                registeredText
            ),
            TabInfo(
                R.drawable.ic_notification_ok_wired,
                data.completed,
                completedText
            )
        )
        binding.trainingsTabLayout.removeAllTabs()
        // Index of the first tab with at least one training, or -1 if all counts are 0. For counts
        // 0, 3 and 5 this is 1, so the registered tab starts selected.
        val selectedTab = tabsList.indexOfFirst { it.count > 0 }

        // Shows the link only when the completed tab starts selected and a non-empty
        // certifications URL exists; a value of -1 hides both this link and the greeting.
        binding.certificationLink.setVisible(
            selectedTab == 2 && cornerStoneLinks?.certificationsUrl.isNullOrEmpty().not()
        )
        // Shows the greeting only when the in-progress tab starts selected and a first name is
        // known.
        binding.helloUserTV.setVisible(selectedTab == 0 && user.userFirstName != null)

        user.userFirstName?.let {
            val textToDisplay: String = getSydalioString(
                R.string.training_welcome_user,
                Pair(FIRST_NAME, it)
            )
            val objectToBold: SpannableString = SpannableString(textToDisplay)
            // Bold the greeting up to and including the first '!'
            val endIndex = textToDisplay.indexOfFirst { it == '!' }
            // The end is exclusive, so a '!' at index 9 gives a bold span over 0..10.
            objectToBold.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                endIndex + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.helloUserTV.text = objectToBold
        }

        // Each tab gets a custom view. A tab with count 0 is made unclickable on both the tab view
        // and the custom root, so it cannot be chosen by tapping.
        tabsList.forEachIndexed { index, item ->
            val tab = binding.trainingsTabLayout.newTab().apply {
                this.view.isClickable = item.count > 0
                val itemTraining = ItemTrainingTabBinding.inflate(layoutInflater)
                itemTraining.countTrainingTabTV.text = item.count.toString()
                itemTraining.textTabTrainingTV.text = item.text
                itemTraining.iconTabTraining.setImageDrawable(setUpLayerDrawable(item.icon))
                // Routes taps on the custom root to the tab's own selection, which in turn fires
                // the selected listener.
                itemTraining.rootGroup.setOnClickListener {
                    this.select()
                }
                itemTraining.rootGroup.isClickable = item.count > 0
                // Only the pre-selected tab starts with an enabled icon; the listener toggles this
                // later.
                itemTraining.iconTabTraining.isEnabled = index == selectedTab
                // Initial colours are set by hand, because the tab listener is not yet registered
                // during this setup.
                if (index == selectedTab) {
                    itemTraining.textTabTrainingTV.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey_2F3136
                        )
                    )
                    itemTraining.countTrainingTabTV.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                } else {
                    itemTraining.textTabTrainingTV.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark_gray
                        )
                    )
                    itemTraining.countTrainingTabTV.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark_gray
                        )
                    )
                }
                customView = itemTraining.root
            }
            binding.trainingsTabLayout.addTab(tab)
        }

        // TabLayout.getTabAt returns null for -1, so nothing is selected here when no tab has
        // trainings. This selection happens before the listener exists and triggers no callback.
        binding.trainingsTabLayout.getTabAt(selectedTab)?.select()

        // ArrayList(...) passes the adapter a new list each time rather than data.trainings
        // itself. The list starts with the selected tab's trainings (in progress when no tab has
        // any), as a tap on the selected tab only reselects it.
        trainingsGroupAdapter.setTrainings(
            arrayOf(Training.Status.InProgress, Training.Status.Registered, Training.Status.Completed).getOrElse(selectedTab) { Training.Status.InProgress },
            ArrayList(data.trainings)
        )
        // Registered after the initial selection, so it reacts only to later tab changes.
        binding.trainingsTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    // Rebinds the existing custom view to reach its children; no new view is
                    // inflated.
                    val selectedTab = ItemTrainingTabBinding.bind(it)
                    // isSelected is true inside onTabSelected, so this enables the icon.
                    selectedTab.iconTabTraining.isEnabled = tab.isSelected
                    selectedTab.textTabTrainingTV.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey_2F3136
                        )
                    )
                    selectedTab.countTrainingTabTV.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                }
                // Recomputes the same visibility rules as the initial setup, now for the newly
                // selected position.
                binding.certificationLink.setVisible(
                    tab != null && tab.position == 2 && cornerStoneLinks?.certificationsUrl.isNullOrEmpty()
                        .not()
                )
                binding.helloUserTV.setVisible(tab != null && tab.position == 0 && user.userFirstName != null)
                // Each position refilters the full trainings list by one status; a null tab
                // changes nothing.
                when (tab?.position) {
                    0 -> {
                        trainingsGroupAdapter.setTrainings(
                            Training.Status.InProgress,
                            ArrayList(data.trainings)
                        )
                    }
                    1 -> trainingsGroupAdapter.setTrainings(
                        Training.Status.Registered,
                        ArrayList(data.trainings)
                    )
                    2 -> trainingsGroupAdapter.setTrainings(
                        Training.Status.Completed,
                        ArrayList(data.trainings)
                    )
                }
            }

            // Reverts the tab to the unselected look: disabled icon and dark-grey texts.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { view ->
                    val unselectedTab = ItemTrainingTabBinding.bind(view)
                    unselectedTab.iconTabTraining.isEnabled = false
                    unselectedTab.textTabTrainingTV.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark_gray
                        )
                    )
                    unselectedTab.countTrainingTabTV.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.dark_gray
                        )
                    )
                }
            }

            // Reselecting a tab leaves the list and the colours as they are.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Replaced on every setupTrainings run; the replacement needs an attached context when
        // invoked.
        clickListener = {
            startActivity(TrainingDetailsActivity.newIntent(requireContext(), it))
        }
    }

    /**
     * Sends the label "type-id". A null type or id appears as "null" through string interpolation,
     * while a null status is sent as an empty string under key 11.
     */
    fun track(training: Training) {
        trackEvent(
            AnalyticConstants.Category.TRAINING_DETAILS,
            AnalyticConstants.Action.VIEW,
            "${training.type}-${training.id}",
            mapOf(11 to (training.status ?: ""))
        )
    }

    /**
     * count drives the number shown, whether the tab is clickable and which tab starts selected;
     * icon is the drawable resource placed into the selector layer.
     */
    data class TabInfo(
        val icon: Int,
        val count: Int,
        val text: String
    )
}
