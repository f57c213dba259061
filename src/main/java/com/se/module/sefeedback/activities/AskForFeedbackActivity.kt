/*
 * Runs a feedback screen where the user rates with stars, may add a comment, and, depending on the
 * rating and the intent extras, is offered the store review. A caller builds the launch intent
 * with createIntent, and onCreate reads its extras to decide the topic, the close icon, the
 * remind-me-later button and whether the store flow applies. Every way out (send, remind later,
 * back, home, return from the store) sets the statuses on the shared flowResult and then calls
 * finishFeedbackFlow, which passes the result to SEFeedbackModule and closes the activity. The
 * star bar is drawn from icon-font glyphs turned into tiled, clipped bitmap layers.
 */
package com.se.module.sefeedback.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.se.module.seconstants.feedback.SEFeedbackStatus
import com.se.module.seconstants.feedback.SEStoreReviewStatus
import com.se.module.sefeedback.R
import com.se.module.sefeedback.SEFeedbackModule
import com.se.module.sefeedback.configuration.SEFeedbackConfiguration
import com.se.module.sefeedback.configuration.SEFeedbackKeys
import com.se.module.sefeedback.databinding.SefeedbackAskForFeedbackBinding
import com.se.module.sefeedback.helpers.StoreRatingHelper
import com.se.module.sefeedback.model.SEFeedbackItem
import com.se.module.sefeedback.model.SEFeedbackResult
import com.se.module.sefeedback.model.bugfender.SEBugfenderFormData
import com.se.module.sefeedback.services.bugfender.SEBugfenderFeedbackService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEModuleMode

import info.androidhive.fontawesome.FontDrawable

import kotlin.Result

/**
 * AskForFeedbackActivity
 *
 * Screen asking the user for a star rating and an optional comment, then optionally leading to the store review.
 */
class AskForFeedbackActivity : AppCompatActivity() {

    private lateinit var binding: SefeedbackAskForFeedbackBinding

    /**
     * Set only by the store popup callback; onResume reads it to complete the flow once the user
     * comes back from the store.
     */
    internal var isRedirectedToTheStore = false

    /**
     * Filled from the STORE_ENABLED extra in setUpViews, and read again when the send button is
     * pressed.
     */
    private var storeFlowEnabled = false
    /**
     * Delay in milliseconds before closing after a send, so the congratulation text stays visible
     * for a moment.
     */
    private val closeScreenDelay = 500L
    /**
     * True until the first touch on the rating bar; the placeholder star colour is swapped only
     * once.
     */
    private var hasPlaceholderStars = true
    companion object {
        private const val TOPIC_KEY = "topic"
        private const val BUTTON_TEXT = "button_text"
        private const val STORE_ENABLED = "store_enabled"
        private const val seFeedbackModuleTag = "sefeedback"

        /**
         * createIntent
         *
         * Builds the intent opening the feedback screen for the given form data.
         */
        fun createIntent(context: Context, data: SEBugfenderFormData): Intent {
            // The topic extra is added only when it is non-empty, so setUpViews keeps the topic
            // text already on screen.
            return Intent(context, AskForFeedbackActivity::class.java).apply {
                if (!data.topic.isNullOrEmpty()) {
                    putExtra(TOPIC_KEY, data.topic)
                }
                putExtra(BUTTON_TEXT, data.origin.name)
                putExtra(STORE_ENABLED, data.storeFlowEnabled)
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
                // enforced from Android P.
                if (context is Application && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } }
        }

    }

    /**
     * Starts as aborted and not reached, so a close that sets nothing else still reports an abort.
     */
    internal var flowResult = SEFeedbackResult(null, SEFeedbackStatus.ABORTED, SEStoreReviewStatus.NOT_REACHED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SefeedbackAskForFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initViews must run before setUpViews: configured texts go in first, then a topic from
        // the intent overrides the configured topic.
        initViews()
        setUpViews()
        setUpClickListenerOnButton()
        setListenerOnRatingChange()
        setClickListenerOrRemindMeLater()
        // Back press and the toolbar home button both report the flow as aborted before closing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                flowResult.feedbackStatus = SEFeedbackStatus.ABORTED
                flowResult.storeReviewStatus = SEStoreReviewStatus.NOT_REACHED
                finishFeedbackFlow()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            flowResult.feedbackStatus = SEFeedbackStatus.ABORTED
            flowResult.storeReviewStatus = SEStoreReviewStatus.NOT_REACHED
            finishFeedbackFlow()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViews() {
        val configuration = SEFeedbackModule.instance?.configuration?.keys
        if (configuration != null) {
            setTextValues(configuration)
        }
        setStarFromFont()
    }

    /**
     * The plain star uses the given colour, which defaults to a disabled placeholder tint; after
     * the first touch it is rebuilt in the status-low colour. Empty stars always use the border
     * colour.
     */
    private fun setStarFromFont(iconPlainStarColor: Int = com.se.module.seui.R.color.seui_text_placeholder_disable) {
        val customFont: Typeface? = ResourcesCompat.getFont(this, R.font.sefeedback_icon_fonts)
        val full = FontDrawable(this, R.string.sefeedback_plain_star, true, true).apply {
            setTextColor(ContextCompat.getColor(this@AskForFeedbackActivity, iconPlainStarColor))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48f)
            setTypeface(customFont)
        }
        val drawable = FontDrawable(this, R.string.sefeedback_empty_star, true, true).apply {
            setTextColor(ContextCompat.getColor(this@AskForFeedbackActivity, com.se.module.seui.R.color.seui_border))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48f)
            setTypeface(customFont)
        }
        // Software layer, presumably so the bitmap shader layers render as intended.
        binding.rating.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Layer order background, secondaryProgress, progress: the two unfilled layers use the
        // empty star and the progress layer uses the full star.
        binding.rating.setProgressDrawableTiled(this.buildRatingBarDrawables(arrayOf(drawable, drawable, full)))
    }

    /**
     * Each star image becomes a bitmap shader that repeats horizontally and clamps vertically, so
     * one glyph tiles into a row of stars. Layer 0 (background) is used as is. Layers 1 and 2 are
     * wrapped in a horizontal ClipDrawable anchored at the start, so the RatingBar's level reveals
     * only the rated fraction. For example, 2.5 of 5 stars shows half of the full-star row.
     */
    private fun buildRatingBarDrawables(images: Array<Drawable>): Drawable {
        val ids = intArrayOf(android.R.id.background, android.R.id.secondaryProgress, android.R.id.progress)
        val cornerRadii = FloatArray(8) { 0f }

        val drawables: Array<Drawable?> = arrayOfNulls(3)
        for (i in 0..2) {
            val shape = ShapeDrawable(RoundRectShape(cornerRadii, null, null))
            val bitmap = drawableToBitmap(images[i])
            shape.paint.shader = bitmap?.let {
                BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            }

            val clip = ClipDrawable(shape, Gravity.START, ClipDrawable.HORIZONTAL)
            drawables[i] = if (i == 0) shape else clip }
        val layerDrawable = LayerDrawable(drawables)
        // The ids are set by layer index so the RatingBar can find its background and progress
        // layers.
        for (i in 0..2) {
            layerDrawable.setId(i, ids[i])
        }

        return layerDrawable
    }

    /**
     * A BitmapDrawable that already holds a bitmap is returned as is. Otherwise the drawable is
     * painted onto a new ARGB bitmap at its intrinsic size, or onto 1x1 when either intrinsic
     * dimension is not positive.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }

        val bitmap: Bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun setUpViews() {

        val topic = (intent.getStringExtra(TOPIC_KEY))
        if (topic != null && topic.isNotEmpty()) {
            binding.sefeedbackTopic.text = topic
        }

        // When the extra is missing, the store flow defaults to enabled.
        storeFlowEnabled = intent.getBooleanExtra(STORE_ENABLED, true)
        // Only the EVENT origin shows remind-me-later and replaces the up arrow with a close icon.
        when (intent.getStringExtra(BUTTON_TEXT)) {
            "EVENT" -> {
                binding.sefeedbackRemindMeLater.visibility = View.VISIBLE
                binding.toolbar.navigationIcon = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.sefeedback_action_close,
                    theme
                )
            }

            else -> {
                binding.sefeedbackRemindMeLater.visibility = View.GONE
            }
        }
        flowResult.handleStoreFlowEnabled(storeFlowEnabled)

        // Set up logo
        binding.sefeedbackApplicationLogo.clipToOutline = true
        binding.sefeedbackApplicationLogo.setImageResource(
            SEFeedbackModule.instance!!.configuration.applicationPicture
        )

        binding.editTextCommentLayout.visibility = View.GONE
        binding.sendButton.visibility = View.INVISIBLE
        binding.sefeedbackCongrats.visibility = View.INVISIBLE
        // The configured default is halved before being used as the bar rating; for example, 6
        // becomes 3.0 stars.
        binding.rating.rating =
            SEFeedbackModule.instance!!.configuration.defaultStarNumber.toFloat() / 2
        binding.rating.setOnTouchListener { view, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // On the first press, the stars are redrawn in the status-low colour and the
                    // secondary layer is tinted to match. The flag stops this from repeating.
                    if (hasPlaceholderStars) {
                        setStarFromFont(com.se.module.seui.R.color.seui_status_low)
                        (binding.rating.progressDrawable as LayerDrawable).getDrawable(1).setTint(
                            ContextCompat.getColor(
                                this,
                                com.se.module.seui.R.color.seui_status_low
                            )
                        )
                        hasPlaceholderStars = false
                    }
                }

                // On release, the comment field and send button are revealed even if the rating
                // did not change.
                MotionEvent.ACTION_UP -> {
                    resizeHeaderAndSetupButtonsVisibility()
                }
            }

             // The event is passed on to the RatingBar so it still updates the rating; the
             // listener only adds side effects.
             view?.onTouchEvent(event) ?: true
        }
    }

    private fun setUpClickListenerOnButton() {
        binding.sendButton.setOnClickListener {
            // The item is stored on flowResult whatever the service type, but it is sent only when
            // the configured service is the Bugfender one.
            val feedbackItem = createFeedbackItem()
            flowResult.feedbackItem = feedbackItem
            val feedbackService = SEFeedbackModule.instance!!.seFeedbackService
            if (feedbackService is SEBugfenderFeedbackService) {
                feedbackService.sendFeedback(
                    feedbackItem
                )
            }
            binding.sefeedbackCongrats.visibility = View.VISIBLE
            flowResult.feedbackStatus = SEFeedbackStatus.COMPLETED
            // A rating below the threshold skips the store. The button is disabled so a second tap
            // cannot send again during the closing delay.
            if (storeFlowEnabled && binding.rating.rating < SEFeedbackConfiguration.storeReviewThresholdBase5) {
                flowResult.storeReviewStatus = SEStoreReviewStatus.NOT_REACHED
                binding.sendButton.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({
                    finishFeedbackFlow()
                }, closeScreenDelay)

            } else {
                if (storeFlowEnabled) {
                    SEBusLog.logVerbose(
                        seFeedbackModuleTag,
                        "Store popup displayed, url: ${SEFeedbackModule.instance!!.configuration.storeURL}",
                        SEFeedbackModule.instance!! as SEModule
                    )

                    // The popup callback sets the store status. Only a redirect outside DEMO mode
                    // opens the store and leaves the activity open; onResume then finishes the
                    // flow when the user returns.
                    StoreRatingHelper.createStoreReviewPopup(this@AskForFeedbackActivity) { status ->
                        isRedirectedToTheStore = (status == SEStoreReviewStatus.REDIRECTED)
                        flowResult.storeReviewStatus = status

                        // Open the store when redirected outside demo mode, otherwise end the flow
                        if (!isRedirectedToTheStore || SEFeedbackModule.instance?.mode == SEModuleMode.DEMO) {
                            finishFeedbackFlow()
                        } else {
                            StoreRatingHelper.goToGooglePlayStore(this@AskForFeedbackActivity)
                        }
                    }
                } else {
                    // With the store flow off, the store status is NOT_REQUIRED and the screen
                    // closes after the same delay.
                    flowResult.storeReviewStatus = SEStoreReviewStatus.NOT_REQUIRED
                    binding.sendButton.isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed({
                        finishFeedbackFlow()
                    }, closeScreenDelay)
                }
            }
        }
    }

    private fun setClickListenerOrRemindMeLater() {
        binding.sefeedbackRemindMeLater.setOnClickListener {
            flowResult.feedbackStatus = SEFeedbackStatus.POSTPONED

            // A NOT_REQUIRED store status is kept; any other store status becomes NOT_REACHED when
            // postponing.
            if (flowResult.storeReviewStatus != SEStoreReviewStatus.NOT_REQUIRED) {
                flowResult.storeReviewStatus = SEStoreReviewStatus.NOT_REACHED
            }
            finishFeedbackFlow()
        }
    }

    /**
     * Any rating change logs, reveals the comment area and holds the rating at 0.5 or more.
     * Setting 0.5 calls this listener again, but that call stops because 0.5 is not below 0.5.
     */
    private fun setListenerOnRatingChange() {
        binding.rating.setOnRatingBarChangeListener { _, rating, _ ->
            SEBusLog.logVerbose(
                seFeedbackModuleTag,
                "Comment field displayed, $rating ",
                SEFeedbackModule.instance!! as SEModule
            )

            resizeHeaderAndSetupButtonsVisibility()
            if (binding.rating.rating < 0.5) binding.rating.rating = 0.5F
        }
    }

    override fun onResume() {
        super.onResume()

        // Hack : when come back from store, complete flow
        if (isRedirectedToTheStore) {
            // The item is rebuilt here so the score and comment in the result reflect the views
            // when the user comes back from the store.
            flowResult.feedbackItem = createFeedbackItem()
            finishFeedbackFlow()
        }
    }

    internal fun finishFeedbackFlow() {
        // If the module instance is gone, the result is dropped, but the activity still finishes.
        SEFeedbackModule.instance?.handleActivityResult(Result.success(flowResult))
        finish()
    }

    private fun resizeHeaderAndSetupButtonsVisibility() {
        binding.editTextCommentLayout.visibility = View.VISIBLE
        binding.sendButton.visibility = View.VISIBLE
        // Re-enables the send button, which a completed send may have disabled.
        binding.sendButton.isEnabled = true
        binding.sefeedbackTopic.visibility = View.GONE
        binding.sefeedbackRemindMeLater.visibility = View.GONE

        // Clears focus and hides the keyboard so the revealed send button is not covered.
        binding.editTextComment.clearFocus()
        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.ime())
    }

    private fun createFeedbackItem(): SEFeedbackItem {
        // The bar's rating is converted to a base-10 score by SEFeedbackItem. The topic is read
        // from the text view even after it has been hidden.
        val score = SEFeedbackItem.createBase10Score(binding.rating.rating)
        val comment = binding.editTextComment.text.toString()
        val topic = binding.sefeedbackTopic.text.toString()

        return SEFeedbackItem(
            score,
            comment,
            topic
        )
    }

    /**
     * Each configured string replaces the layout default only when it is non-empty; an empty page
     * title falls back to the module's string resource.
     */
    private fun setTextValues(configuration: SEFeedbackKeys?) {
        if (configuration != null) {
            title = if (configuration.sefeedbackPageTitle.isNotEmpty()) {
                configuration.sefeedbackPageTitle
            } else {
                resources.getString(R.string.sefeedback_title) }

            if (configuration.sefeedbackTopic.isNotEmpty()) binding.sefeedbackTopic.text =
                configuration.sefeedbackTopic
            if (configuration.sefeedbackSubmit.isNotEmpty()) binding.sendButton.text =
                configuration.sefeedbackSubmit
            if (configuration.sefeedbackCongrats.isNotEmpty()) binding.sefeedbackCongrats.text =
                configuration.sefeedbackCongrats
            if (configuration.sefeedbackComment.isNotEmpty()) binding.editTextCommentLayout.hint = configuration.sefeedbackComment
            if (configuration.sefeedbackPostpone.isNotEmpty()) binding.sefeedbackRemindMeLater.text= configuration.sefeedbackPostpone
        }
    }
}
