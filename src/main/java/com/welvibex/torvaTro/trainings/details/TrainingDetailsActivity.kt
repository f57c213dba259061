package com.welvibex.torvaTro.trainings.details

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Training
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityTrainingDetailsBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingModuleBinding
import com.brinorio.qrcode.tocase.base.adapters.BaseRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.utils.observeWith
import retrofit2.HttpException

class TrainingDetailsActivity : BaseActivity(), AnalyticsUtil {

    companion object {

        private const val ARG_TRAINING_ID = "training"
        private const val ARG_TRAINING_TITLE = "training_title"

        fun newIntent(context: Context, training: Training?): Intent =
            newIntent(context, training?.id, training?.title)

        /**
         * The title is only passed on to analytics events and may be null.
         */
        fun newIntent(context: Context, trainingId: String?, trainingTitle: String? = null): Intent = Intent(
            context,
            TrainingDetailsActivity::class.java
        ).putExtra(ARG_TRAINING_ID, trainingId)
            .putExtra(ARG_TRAINING_TITLE, trainingTitle)
    }

    private var trainingId: String? = null
    private var trainingTitle: String? = null
    /**
     * Created on first access in onCreate. With no synchronisation it must only be read on the
     * main thread.
     */
    private val binding: ActivityTrainingDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTrainingDetailsBinding.inflate(layoutInflater)
    }
    /**
     * Throws if appComponent() returns null when the model is first used.
     */
    private val model: TrainingDetailsViewModel by lazyViewModel { appComponent()!!.trainingDetailsViewModel().create() }

    override fun getScreenName(): AnalyticConstants.Page = AnalyticConstants.Page.PAGE_TRAINING_DETAILS
    override fun getScreenCategory1(): AnalyticConstants.PageCategory1 = AnalyticConstants.PageCategory1.UNDEFINED
    override fun getScreenCategory2(): AnalyticConstants.PageCategory2 = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trainingId = intent.getStringExtra(ARG_TRAINING_ID)
        trainingTitle = intent.getStringExtra(ARG_TRAINING_TITLE)

        // Without an id there is nothing to load, so the activity closes before any layout is set
        // or the model is touched.
        if (trainingId == null) {
            finish()
            return
        }

        // The model gets its id before the observer below is attached.
        trainingId?.let { model.init(it) }

        setContentView(binding.root)

        binding.trainingsDetailsToolbar.setNavigationOnClickListener { this.onBackPressedDispatcher.onBackPressed() }
        binding.trainingModulesList.adapter = modulesAdapter
        binding.trainingModulesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Every emission shows the blocking loader, and only a finished state hides it again.
        // While loading, both the retry and description areas are hidden. Once loaded, exactly one
        // of them shows, depending on the result.
        model.trainingDetails.observeWith(this) { state ->
            showBlockingLoader()
            binding.trainingDetailsRetryContent.setVisible(!state.isLoading && state.data.isFailure)
            binding.trainingDescriptionContent.setVisible(!state.isLoading && state.data.isSuccess)

            if (!state.isLoading)
            {
                hideBlockingLoader()
                state.data.getOrNull()?.let(::setupTraining)
                state.data.exceptionOrNull()?.let(::setupError)
            }
        }

        binding.root.applyEdgeToEdgeInsetsCompat(applyTop = false, applyBottom = true)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    private fun setupTraining(training: Training) {
        // Re-apply window insets to the toolbar group
        binding.trainingsDetailsToolbarGroup.requestApplyInsets()
        binding.trainingDetailsImage.loadImage(training.pictureUrlMedium, R.drawable.default_training_image)
        // InProgress is matched ignoring case, while Completed must match exactly. Any other
        // status hides the label.
        binding.trainingDetailsStatus.setVisible(training.status.equals(
            Training.Status.InProgress.value,
            true
        ) || training.status == Training.Status.Completed.value)
        binding.trainingDetailsStatus.text = training.translatedStatus
        binding.trainingDetailsTitle.text = training.title
        binding.trainingDetailsType.text = training.translatedType
        // The duration must parse as a positive Long, otherwise the "none" text is shown. For
        // example, "90" is formatted, while "0", "-5" or "abc" give "none".
        binding.trainingDetailsDuration.text = training.duration?.toLongOrNull()?.takeIf { it > 0 }
            ?.let { DateTimeUtils.formatTrainingDuration(it) } ?: getSydalioString(R.string.training_details_none)
        binding.trainingDetailsDescription.text = training.description?.fromHtml()
        binding.openTrainingButton.text =
            if (training.type == Training.Type.Curriculum.value) getSydalioString(R.string.training_details_open_curriculum)
            else getSydalioString(R.string.training_details_open_training)

        binding.shareTrainingButton.visibility = View.VISIBLE
        binding.shareTrainingButton.setOnClickListener {
            trackEvent(getScreenName(), AnalyticConstants.Category.TRAINING_DETAILS, AnalyticConstants.Action.VIEW, training.webUrl)
            // The analytics id and title come from the launching intent, not from the loaded
            // training. The title is empty when the caller passed none.
            Analytics55.logEvent(A55Event.TrainingShare(
                id = trainingId.orEmpty(),
                title = trainingTitle.orEmpty()
            ))
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, training.webUrl)
            startActivity(shareIntent)
        }
        // toBoolean gives false for anything but "true" (ignoring case), so such values count as
        // incompatible. The two branches exclude each other: a mobile-incompatible training gets
        // the banner, and an OS-only incompatibility gets the dialog. Either way the open button
        // stays disabled.
        training.trainingCompatibility?.let {
            if (!(it.mobileCompatibility.toBoolean())) {
                binding.compatibilityBanner.setVisible(true)
                binding.compatibilityMessage.text = getSydalioString(R.string.training_mobile_compatibility_message)
                // Tapping the banner or its close icon only hides the banner. The open button
                // stays disabled.
                binding.compatibilityBanner.setOnClickListener {
                    binding.compatibilityBanner.setVisible(false)
                }

                binding.openTrainingButton.isEnabled = false
                binding.openTrainingButton.setBackgroundColor(ContextCompat.getColor(this, R.color.disabled_button_color))
                binding.openTrainingButton.setTextColor(ContextCompat.getColor(this, R.color.disabled_button_text_color))
                binding.compatibilityCloseIcon.setOnClickListener {
                    binding.compatibilityBanner.setVisible(false)
                }
            }

            if (!(it.osCompatibility.toBoolean()) && it.mobileCompatibility.toBoolean())
            {
                val title = SpannableString(getSydalioString(R.string.training_OS_compatibility_message_title))
                title.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, 0)
                val message = SpannableString(getSydalioString(R.string.training_os_compatibility_message))
                // This colour span covers only the first character of the title.
                title.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.list_items_gray)), 0, 1, 0)
                AlertDialog.Builder(this).setTitle(title).setMessage(message)
                    .setPositiveButton(getSydalioString(R.string.okButton)) { dialog, _ -> dialog.cancel() }.show()
                binding.openTrainingButton.isEnabled = false
                binding.openTrainingButton.setBackgroundColor(ContextCompat.getColor(this, R.color.disabled_button_color))
                binding.openTrainingButton.setTextColor(ContextCompat.getColor(this, R.color.disabled_button_text_color))
            }
        }

        binding.openTrainingButtonContainer.setVisible(true)
        binding.openTrainingButton.setOnClickListener {
            // Null parts are dropped before joining. A webUrl "u" with id "42" gives "u-42", and a
            // missing webUrl gives just "42".
            trackEvent(getScreenName(), AnalyticConstants.Category.TRAINING_DETAILS, AnalyticConstants.Action.VIEW, listOfNotNull(training.webUrl, training.id).joinToString("-"))
            Analytics55.logEvent(A55Event.TrainingOpen(
                id = trainingId.orEmpty(),
                title = trainingTitle.orEmpty()
            ))
            // Without a webUrl the tap still logs both events but opens nothing.
            training.webUrl?.let { startBrowser(it) }

        }
        // A null list leaves the modules group as it was. An empty list hides it.
        training.learningObjects?.let {
            binding.modulesGroup.setVisible(it.isNotEmpty())
            modulesAdapter.data = it
            modulesAdapter.notifyItemRangeChanged(0, it.size)
        }
    }

    private fun setupError(error: Throwable) {
        binding.trainingsDetailsErrorToolbar.setNavigationOnClickListener { onBackPressed() }
        // A 403 shows the no-access message with no retry. Every other error shows the retry view,
        // which calls reload on the model.
        if (error is HttpException && error.code() == 403) {
            binding.trainingDetailsNoAccessMessage.setVisible(true)
            binding.trainingDetailsRetryView.setVisible(false)

            (binding.trainingsDetailsErrorToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()

            return
        }

        binding.trainingDetailsNoAccessMessage.setVisible(false)
        binding.trainingDetailsRetryView.setVisible(true)

        binding.trainingDetailsRetryView.setError(error) {  model.reload() }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override fun keyBucket(): String? {
        return null
    }

    /**
     * Each view created here is reported to the plugin before the default inflation runs.
     */
    override fun onCreateView(name: String?, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Property initializers run at construction, so this adapter already exists when onCreate
     * assigns it, even though it is declared further down.
     */
    private val modulesAdapter = ModulesAdapter()

    private inner class ModulesAdapter : BaseRecyclerViewAdapter<Training.LearningObjects, ModulesViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModulesViewHolder = ModulesViewHolder(
            ItemTrainingModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private inner class ModulesViewHolder(val viewHolderBinding: ItemTrainingModuleBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<Training.LearningObjects>(viewHolderBinding) {

        override fun bind(item: Training.LearningObjects) {
            super.bind(item)
            viewHolderBinding.trainingModuleTitle.text = item.title
        }
    }
}
