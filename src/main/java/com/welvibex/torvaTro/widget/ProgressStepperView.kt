/*
 * Draws a horizontal stepper of up to five levels, each a circle, a separator line and a name
 * label, styled by each level's status. drawView rebuilds everything: it inflates a new binding,
 * trims the level list or the three parallel view lists so their sizes match, styles each index by
 * status, then restores a selected position. The same index is shared by mTimelineItems,
 * mListOfCircles, mListOfDescriptionViews and mListOfSeparators. Clicks first reset all styling,
 * then enlarge and darken the tapped circle, show its name and pass its index to the listener.
 * onLayout then narrows labels by where their circle sits on screen.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.welvibex.torvaTro.base.model.LevelDto
import com.welvibex.torvaTro.programs.increaseTouchArea
import com.welvibex.torvaTro.utils.dp
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgressStepperViewBinding

/**
 * drawView must run before clicks or hideAllViews, because viewBinding is assigned only inside
 * initializeViews, which drawView calls.
 */
class ProgressStepperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    companion object {
        /**
         * The layout has exactly five circles, labels and separators, so longer level lists are
         * cut to this many.
         */
        private const val MAX_NUMBER_OF_LEVELS = 5
    }

    private lateinit var viewBinding: ProgressStepperViewBinding
    private val mListOfCircles = mutableListOf<View>()
    private val mListOfDescriptionViews = mutableListOf<TextView>()
    private val mListOfSeparators = mutableListOf<View>()
    /**
     * Trimmed copy of the levels; after drawView its size equals the size of each view list.
     */
    private var mTimelineItems: ArrayList<LevelDto>? = null
    /**
     * Untrimmed count of levels passed to drawView, so it can exceed five.
     */
    private var mNumberOfLevels: Int = 0
    /**
     * Position to highlight after drawing; -1 means the vertical line, null means none.
     */
    private var mClickedPos: Int? = null
    private var onItemClickListener: ((Int) -> Unit)? = null

    //Drawables
    private val mActiveBackground = R.drawable.stepper_view_circle_tick_mark_darker
    /**
     * Shared by both completed and active steps; the darker tick above marks a selected
     * non-pending circle.
     */
    private val mCompletedBackground = R.drawable.stepper_view_circle_tick_mark
    private val mPendingBackgroundDarker = R.drawable.stepper_view_circle_background_darker
    private val mPendingBackground = R.drawable.stepper_view_circle_background

    /**
     * The lists are filled in step order, so index 0 is always step 1; the vertical line reports
     * clicks too but is not part of any list.
     */
    private fun initializeViews(context: Context) {
        viewBinding = ProgressStepperViewBinding.inflate(LayoutInflater.from(context), this, true)
        clearArrayOfViews()
        viewBinding.apply {
            verticalLineStep.setOnClickListener(this@ProgressStepperView)
            verticalLineStep.increaseTouchArea(30.dp.toFloat())
            circleStep1.setOnClickListener(this@ProgressStepperView)
            circleStep2.setOnClickListener(this@ProgressStepperView)
            circleStep3.setOnClickListener(this@ProgressStepperView)
            circleStep4.setOnClickListener(this@ProgressStepperView)
            circleStep5.setOnClickListener(this@ProgressStepperView)
            mListOfCircles.add(circleStep1)
            mListOfCircles.add(circleStep2)
            mListOfCircles.add(circleStep3)
            mListOfCircles.add(circleStep4)
            mListOfCircles.add(circleStep5)
            mListOfDescriptionViews.add(textStep1)
            mListOfDescriptionViews.add(textStep2)
            mListOfDescriptionViews.add(textStep3)
            mListOfDescriptionViews.add(textStep4)
            mListOfDescriptionViews.add(textStep5)
            mListOfSeparators.add(lineStep1)
            mListOfSeparators.add(lineStep2)
            mListOfSeparators.add(lineStep3)
            mListOfSeparators.add(lineStep4)
            mListOfSeparators.add(lineStep5)
        }
    }

    private fun clearArrayOfViews() {
        mListOfCircles.clear()
        mListOfDescriptionViews.clear()
        mListOfSeparators.clear()
    }

    /**
     * At least one level is expected, since the last remaining circle and label are re-anchored
     * after trimming.
     */
    fun drawView(levelNames: List<LevelDto>, clickedPos: Int?) {
        this.mClickedPos = clickedPos
        // Each call inflates a fresh binding in place of the previous one, and the lists are cleared
        // first so their indices refer only to the new views.
        removeAllViews()
        initializeViews(context)
        if (viewBinding.outerLayoutStepper.visibility == View.GONE) {
            viewBinding.outerLayoutStepper.setVisible(true)
        }
        // A copy is kept, so trimming below leaves the caller's list untouched.
        this.mTimelineItems = ArrayList(levelNames)
        mNumberOfLevels = levelNames.size
        // With seven levels, two items are dropped from the copy; with three, circles, labels and
        // separators 4 and 5 are hidden and removed from the lists.
        if (levelNames.size > MAX_NUMBER_OF_LEVELS) {
            repeat(levelNames.size - MAX_NUMBER_OF_LEVELS) {
                mTimelineItems!!.removeAt(mTimelineItems!!.lastIndex)
            }
        } else {
            repeat(MAX_NUMBER_OF_LEVELS - levelNames.size) {
                (mListOfCircles[mListOfCircles.lastIndex]).setVisible(false)
                (mListOfDescriptionViews[mListOfDescriptionViews.lastIndex]).setVisible(false)
                (mListOfSeparators[mListOfSeparators.lastIndex]).setVisible(false)
                mListOfCircles.removeAt(mListOfCircles.lastIndex)
                mListOfDescriptionViews.removeAt(mListOfDescriptionViews.lastIndex)
                mListOfSeparators.removeAt(mListOfSeparators.lastIndex)
            }
        }
        //Adjust last view position to app constraints layout
        mListOfCircles[mListOfCircles.lastIndex].apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.rightToLeft = -1
            params.rightToRight = 0
            layoutParams = params
        }
        // Clearing the left-to-left link frees the last label from its left anchor.
        mListOfDescriptionViews[mListOfDescriptionViews.lastIndex].apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.leftToLeft = -1
            layoutParams = params
        }
        //Update views with drawables respectively if they are pending, active or completed
        updateView(mTimelineItems!!)
        // Runs after updateView, so a given position overrides the status styling.
        checkIfClickPosIsPresent()
        invalidate()
    }

    /**
     * Runs after every layout pass, reading each circle's on-screen x against the window width.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (mTimelineItems != null) {
            val metrics = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            setDisplayMetrics(wm, metrics)
            val width = metrics.widthPixels
            mListOfCircles.forEachIndexed { index, view ->
                val screenPos = intArrayOf(0, 0)
                view.getLocationOnScreen(screenPos)
                // Levels without a name count as length 0, which passes every length test below.
                checkElementPosOnScreen(screenPos, width, index, mTimelineItems!![index].name?.length
                    ?: 0)
            }
        }
    }

    /**
     * On a 1080 px wide screen the bands are below 216, between 216 and 453.6, and above 594. A
     * circle at x=100 with an 8-letter name gets a wrapped label, but one with 12 letters keeps
     * its layout. Positions exactly at 216 or between 453.6 and 594 match no branch. The last
     * level is always updated in the right band only when mNumberOfLevels equals the trimmed
     * count.
     */
    private fun checkElementPosOnScreen(screenPos: IntArray, screenWidth: Int, index: Int, length: Int) {
        when {
            screenPos[0] < screenWidth * 0.2 -> {
                if (length < 10) updateLayout(index)
            }
            screenPos[0] < screenWidth * 0.42 && screenPos[0] > screenWidth * 0.2 -> {
                if (length < 30) updateLayout(index)
            }
            screenPos[0] > screenWidth * 0.55 -> {
                if (length < 20) updateLayout(index)
                if (index == mNumberOfLevels - 1) updateLayout(index)
            }
        }
    }

    /**
     * Making the label wrap its content and dropping its start and end links to neighbouring views
     * lets it size to its text instead of spanning between them.
     */
    private fun updateLayout(index: Int) {
        mListOfDescriptionViews[index].apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            params.startToEnd = -1
            params.endToStart = -1
            layoutParams = params
        }
    }

    /**
     * Only widthPixels is read later, so on API 30+ only that field is filled, from the current
     * window bounds.
     */
    @Suppress("DEPRECATION")
    private fun setDisplayMetrics(wm: WindowManager, displayMetrics: DisplayMetrics) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            displayMetrics.widthPixels = wm.currentWindowMetrics.bounds.width()
        } else {
            wm.defaultDisplay.getMetrics(displayMetrics);
        }
    }

    /**
     * Status matching ignores case; null or unknown statuses are drawn as pending.
     */
    private fun updateView(timelineItems: List<LevelDto>) {
        for (i in timelineItems.indices) {
            when (timelineItems[i].status?.lowercase()) {
                "pending" -> setPendingViewOnUi(i)
                "completed" -> {
                    (mListOfDescriptionViews[i]).setVisible(false)
                    mListOfCircles[i].setBackgroundResource(mCompletedBackground)
                    mListOfSeparators[i].setBackgroundColor(ContextCompat.getColor(context, R.color.stepper_view_line_color_filled))
                }
                "active" -> {
                    // Only the active step starts enlarged and shows its name; completed steps
                    // hide their labels.
                    updateActiveViewSize(i)
                    (mListOfDescriptionViews[i]).setVisible(true)
                    mListOfDescriptionViews[i].text = timelineItems[i].name
                    mListOfCircles[i].setBackgroundResource(mCompletedBackground)
                }
                else -> setPendingViewOnUi(i)
            }
        }
    }

    private fun setPendingViewOnUi(pos: Int) {
        (mListOfDescriptionViews[pos]).setVisible(false)
        mListOfCircles[pos].setBackgroundResource(mPendingBackground)
        mListOfSeparators[pos].setBackgroundColor(ContextCompat.getColor(context, R.color.stepper_view_line_color_empty))
    }

    /**
     * resetViews runs first so any earlier selection or active enlargement is undone before the
     * new one is drawn.
     */
    override fun onClick(view: View?) {
        resetViews()
        when (view?.id) {
            // The vertical line highlights nothing and reports -1 only when the first level has
            // requirements.
            R.id.vertical_line_step -> {
                mTimelineItems?.let {
                    if (it[0].requirements?.isNotEmpty() == true) {
                        invokeClick(-1)
                    }
                }
            }
            R.id.circle_step_1 -> {
                updateViewOnClick(0)
                updateDescriptionText(0)
                invokeClick(0)
            }
            R.id.circle_step_2 -> {
                updateViewOnClick(1)
                updateDescriptionText(1)
                invokeClick(1)
            }
            R.id.circle_step_3 -> {
                updateViewOnClick(2)
                updateDescriptionText(2)
                invokeClick(2)
            }
            R.id.circle_step_4 -> {
                updateViewOnClick(3)
                updateDescriptionText(3)
                invokeClick(3)
            }
            R.id.circle_step_5 -> {
                updateViewOnClick(4)
                updateDescriptionText(4)
                invokeClick(4)
            }
        }
    }

    /**
     * No-op until a listener is set.
     */
    private fun invokeClick(pos: Int) {
        onItemClickListener?.invoke(pos)
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)) {
        onItemClickListener = listener
    }
    fun hideAllViews(){
        viewBinding.outerLayoutStepper.setVisible(false)
    }
    /**
     * Shrinks every circle to 20 px, hides every label and reapplies backgrounds, treating active
     * like completed, so no step stays enlarged.
     */
    private fun resetViews() {

        //Descriptions
        mListOfDescriptionViews.forEach { it.setVisible(false) }

        //Circles size
        mListOfCircles.forEach { view ->
            view.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.width = 20.px
                params.height = 20.px
                layoutParams = params
            }
        }

        //Re-apply circle and line backgrounds by status
        mTimelineItems?.let {
            for (i in it.indices) {
                // getOrNull guards the lookup, while the loop bounds already keep i within the
                // items.
                when (it.getOrNull(i)?.status?.lowercase()) {
                    "completed", "active" -> {
                        mListOfCircles[i].setBackgroundResource(mCompletedBackground)
                        mListOfSeparators[i].setBackgroundColor(ContextCompat.getColor(context, R.color.stepper_view_line_color_filled))
                    }
                    else -> {
                        mListOfCircles[i].setBackgroundResource(mPendingBackground)
                        mListOfSeparators[i].setBackgroundColor(ContextCompat.getColor(context, R.color.stepper_view_line_color_empty))
                    }
                }
            }
        }
    }

    private fun updateActiveViewSize(index: Int) {
        mListOfCircles[index].apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = 36.px
            params.height = 36.px
            layoutParams = params
        }
        mListOfSeparators[index].setBackgroundColor(ContextCompat.getColor(context, R.color.stepper_view_line_color_filled))
    }

    /**
     * With null, updateView's styling stays as drawn; with -1, every step is reset and none is
     * highlighted; otherwise the given step is enlarged and labelled.
     */
    private fun checkIfClickPosIsPresent() {
        if (mClickedPos != null) {
            resetViews()
            if (mClickedPos == -1) return
            mClickedPos?.let {
                updateViewOnClick(it)
                updateDescriptionText(it)
            }
        }
    }

    /**
     * Unlike updateView, an unknown non-empty status here gets the active tick, and only null,
     * empty or "pending" get the darker pending circle.
     */
    private fun updateViewOnClick(index: Int) {
        mListOfCircles[index].apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.width = 36.px
            params.height = 36.px
            layoutParams = params
        }
        val status = mTimelineItems!![index].status
        when {
            status.isNullOrEmpty() -> {
                mListOfCircles[index].setBackgroundResource(mPendingBackgroundDarker)
            }
            status.lowercase() == "pending" -> {
                mListOfCircles[index].setBackgroundResource(mPendingBackgroundDarker)
            }
            else -> {
                mListOfCircles[index].setBackgroundResource(mActiveBackground)
            }
        }
    }

    /**
     * Sets visibility directly; the text comes from the trimmed copy at the same index, so the
     * index must be below its size.
     */
    private fun updateDescriptionText(index: Int) {
        mListOfDescriptionViews[index].visibility = VISIBLE
        mListOfDescriptionViews[index].text = mTimelineItems!![index].name
    }
}
