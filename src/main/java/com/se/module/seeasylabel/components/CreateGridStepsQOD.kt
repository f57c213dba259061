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
import com.se.module.seeasylabel.components.TimeLineItemState.DOING
import com.se.module.seeasylabel.components.TimeLineItemState.DONE
import com.se.module.seeasylabel.components.TimeLineItemState.TODO

class CreateGridStepsQOD @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    /**
     * Steps in display order; updateView reads indices 0 and 1 directly, so the list must hold at
     * least two items.
     */
    private var timelineItems: List<TimeLineItem> = emptyList()

    private lateinit var numberTextViewStep1: TextView
    private lateinit var numberTextViewStep2: TextView
    private lateinit var descriptionStep1: TextView
    private lateinit var descriptionStep2: TextView
    private lateinit var separatorStep1: View
    private lateinit var separatorStep2: View
    /**
     * Tint the first separator had right after inflation, kept so updateView can restore it when
     * step 1 is not DONE.
     */
    private var separatorDefaultTint: ColorStateList? = null

    init {
        val descriptionItem = TimeLineItem(
            label = R.string.seeasylabel_description
        )

        val labelingItem = TimeLineItem(
            label = R.string.seeasylabel_labeling
        )

        timelineItems = listOf(
            descriptionItem,
            labelingItem
        )
        // Numbers are zero-based and match list indices, which is why setCurrentStep compares them
        // with step - 1.
        timelineItems.forEachIndexed { index, timeLineItem ->
            timeLineItem.number = index
        }
        timelineItems.last().isLastItem = true

        // Initialize views
        initializeViews(context)
    }

    fun setCurrentStep(step: Int) {
        if (step > this.timelineItems.size || step <= 0) { throw IllegalArgumentException("step is out of bounds: step=$step, bounds=[1,${this.timelineItems.size}]") }
        this.timelineItems.forEach {
            if (it.number < step - 1) it.state = DONE
            else if (it.number == step - 1) it.state = DOING
            else it.state = TODO
        }
        updateView(timelineItems)
    }

    private fun initializeViews(context: Context) {
        // Inflating with this as root attaches the layout's children to this LinearLayout and
        // returns this, so the lookups below search its own children.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.seeasylabel_create_grid_steps_qod, this)

        // Inicjalizacja widoków
        numberTextViewStep1 = view.findViewById(R.id.timeline_number_step_1)
        numberTextViewStep2 = view.findViewById(R.id.timeline_number_step_2)
        descriptionStep1 = view.findViewById(R.id.timeline_text_step_1)
        descriptionStep2 = view.findViewById(R.id.timeline_text_step_2)
        separatorStep1 = view.findViewById(R.id.timeline_separator_step_1)
        separatorDefaultTint = separatorStep1.backgroundTintList
    }

    private fun updateView(timelineItems: List<TimeLineItem>) {
        // Aktualizacja widoków w zależności od stanu
        descriptionStep1.text = context.getString(timelineItems[0].label)
        // Reset first so a step 1 that goes back from DONE loses the highlighted separator; only
        // the DONE branch below overrides it.
        separatorStep1.backgroundTintList = separatorDefaultTint
        when (timelineItems[0].state) {
            // A pending step hides its description and shows a grey number badge.
            TODO -> {
                descriptionStep1.visibility = View.GONE

                numberTextViewStep1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.seeasylabel_seekbar_grey)
                )
            }

            // Only the active step shows its description text.
            DOING -> {
                descriptionStep1.visibility = View.VISIBLE
                numberTextViewStep1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.seeasylabel_button_color)
                )
            }

            // A finished step colors both its separator and badge like the active one but hides
            // its description.
            DONE -> {
                separatorStep1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.seeasylabel_button_color)
                )
                descriptionStep1.visibility = View.GONE
                numberTextViewStep1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.seeasylabel_button_color)
                )
            }
        }

        // The second step follows the same rules as the first, except its separator tint is not
        // reset beforehand.
        descriptionStep2.text = context.getString(timelineItems[1].label)
        when (timelineItems[1].state) {
            TODO -> {
                descriptionStep2.visibility = View.GONE

                numberTextViewStep2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.seeasylabel_seekbar_grey)
                )
            }
            DOING -> {
                descriptionStep2.visibility = View.VISIBLE
                numberTextViewStep2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.seeasylabel_button_color)
                )
            }
            DONE -> {

                separatorStep2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.seeasylabel_button_color)
                )
                descriptionStep2.visibility = View.GONE
                numberTextViewStep2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.seeasylabel_button_color)
                )
            }
        }


    }


}
