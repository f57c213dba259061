/*
 * Shows a horizontal progress timeline of up to four numbered steps and highlights how far the
 * user has progressed through it. The step list is chosen by the repository's current country and
 * numbered once at construction, then the layout is inflated and its step views are looked up.
 * Each call to setCurrentStep recomputes every step's state from a 1-based step number and
 * repaints labels, number badges and separators from those states. The painting code reads exactly
 * four steps, so the country timeline must hold at least four items.
 */
package com.se.module.seeasylabel.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.models.offer.OfferRepository
import com.se.module.seeasylabel.models.offer.getTimelineByCountry

/**
 * Compound view that inflates its own layout into itself; it can be declared in XML or created in
 * code thanks to the overloaded constructors.
 */
class CreateGridSteps
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : LinearLayout(context, attrs, defStyle) {
        // Fixed at construction for the current country; later country changes are not picked up
        // by an existing instance.
        private var timelineItems: List<TimeLineItem> = listOf()

        // Step number elements
        private lateinit var numberTextViewStep1: TextView
        private lateinit var numberTextViewStep2: TextView
        private lateinit var numberTextViewStep3: TextView
        private lateinit var numberTextViewStep4: TextView

        // Design elements
        private lateinit var descriptionStep1: TextView
        private lateinit var descriptionStep2: TextView
        private lateinit var descriptionStep3: TextView
        private lateinit var descriptionStep4: TextView
        private lateinit var separatorStep1: View
        private lateinit var separatorStep2: View
        private lateinit var separatorStep3: View
        // Tint read from the inflated layout before any repaint, kept so separators can be
        // returned to their original look.
        private var separatorDefaultTint: ColorStateList? = null

        init {
            timelineItems = getTimelineByCountry(OfferRepository.currentCountry)
            // Numbers are 0-based positions, while setCurrentStep takes 1-based steps, so the
            // comparisons there subtract one.
            timelineItems.forEachIndexed { index, item -> item.number = index }
            // set as last item the last one
            timelineItems[timelineItems.lastIndex].isLastItem = true

            // Runs after the list is built but before any state is set, so the views show the
            // layout's own defaults until setCurrentStep is first called.
            initializeViews(context)
        }

        fun setCurrentStep(step: Int) {
            // Accepts only 1 through the list size; anything else, including 0, throws instead of
            // clamping.
            if (step in 1..timelineItems.size) {
                for (item in timelineItems) {
                    item.state =
                        when {
                            item.number < step - 1 -> TimeLineItemState.DONE
                            item.number == step - 1 -> TimeLineItemState.DOING
                            else -> TimeLineItemState.TODO
                        }
                }
                updateView(timelineItems)
            } else {
                throw IllegalArgumentException("step is out of bounds: step=$step, bounds=[1,${timelineItems.size}]")
            }
        }

        private fun initializeViews(context: Context) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Attaching to this makes the returned view the root, so the lookups below search the
            // inflated children.
            val view = inflater.inflate(R.layout.seeasylabel_create_grid_steps, this, true)

            // Initialize your views here
            numberTextViewStep1 = view.findViewById(R.id.timeline_number_step_1)
            numberTextViewStep2 = view.findViewById(R.id.timeline_number_step_2)
            numberTextViewStep3 = view.findViewById(R.id.timeline_number_step_3)
            numberTextViewStep4 = view.findViewById(R.id.timeline_number_step_4)

            descriptionStep1 = view.findViewById(R.id.timeline_text_step_1)
            descriptionStep2 = view.findViewById(R.id.timeline_text_step_2)
            descriptionStep3 = view.findViewById(R.id.timeline_text_step_3)
            descriptionStep4 = view.findViewById(R.id.timeline_text_step_4)

            separatorStep1 = view.findViewById(R.id.timeline_separator_step_1)
            separatorStep2 = view.findViewById(R.id.timeline_separator_step_2)
            separatorStep3 = view.findViewById(R.id.timeline_separator_step_3)
            // Only the first separator is sampled; the reset in updateView applies this same tint
            // to all three separators.
            separatorDefaultTint = separatorStep1.backgroundTintList
        }

        private fun updateView(timelineItems: List<TimeLineItem>) {
            // The label field is used as a string resource id.
            descriptionStep1.text = context.getString(timelineItems[0].label)

            // Primary colour marks the current and finished steps; the border colour marks steps
            // still to do.
            val primaryColor = ContextCompat.getColor(context, R.color.seeasylabel_primary_color)
            val primabiTint = ColorStateList.valueOf(primaryColor)

            val borderColor = ContextCompat.getColor(context, R.color.seeasylabel_nbr_module_border)
            val borderTint = ColorStateList.valueOf(borderColor)

            // Separators are reset on every repaint so that moving back to an earlier step removes
            // primary tints left by a previous DONE state.
            separatorStep1.backgroundTintList = separatorDefaultTint
            separatorStep2.backgroundTintList = separatorDefaultTint
            separatorStep3.backgroundTintList = separatorDefaultTint

            when (timelineItems[0].state) {
                TimeLineItemState.TODO -> {
                    descriptionStep1.visibility = View.GONE
                    numberTextViewStep1.backgroundTintList = borderTint
                }
                TimeLineItemState.DOING -> {
                    descriptionStep1.visibility = View.VISIBLE
                    numberTextViewStep1.backgroundTintList = primabiTint
                }
                TimeLineItemState.DONE -> {
                    // A finished step also colours the separator that follows it, linking it to
                    // the next step.
                    separatorStep1.backgroundTintList = primabiTint
                    descriptionStep1.visibility = View.GONE
                    numberTextViewStep1.backgroundTintList = primabiTint
                }
            }

            // Here we start timelineItemState 2
            descriptionStep2.text = context.getString(timelineItems[1].label)
            when (timelineItems[1].state) {
                TimeLineItemState.TODO -> {
                    descriptionStep2.visibility = View.GONE
                    numberTextViewStep2.backgroundTintList = borderTint
                }
                TimeLineItemState.DOING -> {
                    descriptionStep2.visibility = View.VISIBLE
                    numberTextViewStep2.backgroundTintList = primabiTint
                }
                TimeLineItemState.DONE -> {
                    separatorStep2.backgroundTintList = primabiTint
                    descriptionStep2.visibility = View.GONE
                    numberTextViewStep2.backgroundTintList = primabiTint
                }
            }

            // Here we start timelineItemState 3
            descriptionStep3.text = context.getString(timelineItems[2].label)
            when (timelineItems[2].state) {
                TimeLineItemState.TODO -> {
                    descriptionStep3.visibility = View.GONE
                    numberTextViewStep3.backgroundTintList = borderTint
                }
                TimeLineItemState.DOING -> {
                    descriptionStep3.visibility = View.VISIBLE
                    numberTextViewStep3.backgroundTintList = primabiTint
                }
                TimeLineItemState.DONE -> {
                    separatorStep3.backgroundTintList = primabiTint
                    descriptionStep3.visibility = View.GONE
                    numberTextViewStep3.backgroundTintList = primabiTint
                }
            }

            // Here we start timelineItemState 4
            descriptionStep4.text = context.getString(timelineItems[3].label)
            when (timelineItems[3].state) {
                TimeLineItemState.TODO -> {
                    descriptionStep4.visibility = View.GONE
                    numberTextViewStep4.backgroundTintList = borderTint
                }
                TimeLineItemState.DOING -> {
                    descriptionStep4.visibility = View.VISIBLE
                    numberTextViewStep4.backgroundTintList = primabiTint
                }
                TimeLineItemState.DONE -> {
                    // The fourth step has no following separator, so DONE here only tints the
                    // badge and hides the text.
                    descriptionStep4.visibility = View.GONE
                    numberTextViewStep4.backgroundTintList = primabiTint
                }
            }
        }
    }
