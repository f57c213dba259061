/*
 * Adapter that shows a list of equipment as cells whose heights are whole multiples of
 * elementHeight, and lets the user either tap a cell or long-press and drag to resize it. With
 * allowTouchToExpend false, a click on the cell text reports the item to equipmentListener and the
 * selectedPosition cell is highlighted. With it true, ACTION_DOWN schedules the shared
 * DragViewHandler for 500 ms and starts colorAnimator. If the finger is still down when the
 * handler runs, it vibrates, notifies both listeners and computes matchPosition, and later
 * ACTION_MOVE events resize the cell in module steps, writing the new height into the Equipment.
 * One dragHandler and one colorAnimator are shared by all cells, so each new press takes them
 * over.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.annotation.SuppressLint
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.GenericCellWithEquipmentUsBinding
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository

class EquipmentCellAdapterUs(
    val context: Context,
    var array: Array<Equipment>,
    private val elementHeight: Int,
    private val allowTouchToExpend: Boolean
) : RecyclerView.Adapter<EquipmentCellAdapterUs.CellViewHolder>() {

    /**
     * Called with the position, a flag that is true on a tap or finger release and false on
     * long-press start or resize, and the item.
     */
    var equipmentListener: ((Int, Boolean, Equipment) -> Any)? = null

    var viewSelectionListener: SelectedViewListener? = null
    private var handler = Handler(Looper.getMainLooper())
    private val dragHandler = DragViewHandler()
    /**
     * A value of -1 means nothing is selected; DragViewHandler.run reads it to compute
     * matchPosition.
     */
    var selectedPosition = -1

    /**
     * Largest size in modules a cell may be dragged to: 2 when the current country is CA or MX, 4
     * otherwise.
     */
    private val maxGridMergeSize =
        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.CA || OfferRepository.currentCountry == BaseOffer.BaseCountry.MX) 2 else 4

    /**
     * Only valid while selectedPosition indexes into array; at -1 the array access throws.
     */
    val selectedEquipment
        get() = array[selectedPosition]

    private val baseColor = ContextCompat.getColor(context, R.color.seeasylabel_selected_module)
    /**
     * Same RGB as baseColor at alpha 128, about half opacity, used as the end colour of the press
     * fade.
     */
    private val colorWithOpacity =
        Color.argb(128, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))

    /**
     * Fades whichever TextView dragHandler currently holds from full to half opacity over 500 ms;
     * ArgbEvaluator interpolates each channel rather than the packed int.
     */
    private val colorAnimator = ValueAnimator.ofInt(baseColor, colorWithOpacity).apply {
        duration = 500
        setEvaluator(ArgbEvaluator())
        addUpdateListener { animator ->
            dragHandler.textView?.setBackgroundColor(animator.animatedValue as Int)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder =
        CellViewHolder.createViewHolder(parent, elementHeight)

    override fun getItemCount(): Int = array.size

    /**
     * Label parity picks the type: label 3 gives (3-1)%2 = 0 and type 0, label 2 gives 1 and type
     * 1.
     */
    override fun getItemViewType(position: Int): Int =
        if ((array[position].label - 1) % 2 == 0) 0 else 1

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        val item = array[position]
        holder.isClickable = !allowTouchToExpend
        // Pixel height is modules times elementHeight, e.g. a height of 2 with an elementHeight of
        // 100 gives 200.
        holder.setHeight(item.height * elementHeight)
        holder.setEquipment(array[position].name, elementHeight)
        // The highlight is only drawn in tap mode.
        holder.isSelected((position == selectedPosition) && !allowTouchToExpend)
        if (allowTouchToExpend) {
            // Per-binding gesture baseline, captured at ACTION_DOWN: the finger Y and the cell's
            // pixel height.
            var startYDrag = 0f
            var startHeightDrag = 0
            holder.onTouch { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startYDrag = motionEvent.y
                        startHeightDrag = view.layoutParams.height
                        // Points the shared handler and colorAnimator at this cell for the current
                        // gesture.
                        dragHandler.textView = holder.content
                        dragHandler.isDragStated = false
                        dragHandler.apply {
                            this.equipment = item
                            this.position = position
                        }
                        dragHandler.textView?.setTextColor(context.getColor(R.color.seeasylabel_white))
                        // Long-press timer: if ACTION_UP or ACTION_CANCEL arrives within 500 ms,
                        // it is removed and drag mode is never armed.
                        handler.postDelayed(dragHandler, 500)
                        colorAnimator.start()
                    }

                    MotionEvent.ACTION_UP -> {
                        // Release always reports the item with true, including after a resize.
                        equipmentListener?.invoke(position, true, item)
                        viewSelectionListener?.onViewUnSelected()
                        dragHandler.textView = holder.content
                        handler.removeCallbacks(dragHandler)
                        colorAnimator.cancel()
                        // Reset so the next gesture has to long-press again before it can resize.
                        dragHandler.isDragStated = false
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        viewSelectionListener?.onViewUnSelected()
                        handler.removeCallbacks(dragHandler)
                        holder.isSelected(false)
                        colorAnimator.cancel()
                        dragHandler.isDragStated = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (dragHandler.isDragStated) {
                            // Current size in whole modules; integer division drops any remainder.
                            val initialHeightModule = view.layoutParams.height / elementHeight
                            val moveDiff = (motionEvent.y - startYDrag).toInt()
                            // E.g. a start height of 100, an elementHeight of 100 and a 130 px
                            // downward move give 230/100 = 2 modules; upward moves give fewer
                            // modules.
                            val endHeightModule = (startHeightDrag + moveDiff) / elementHeight
                            //Condition here is do not allow to go beyond the list size
                            if (dragHandler.matchPosition + endHeightModule > array.size) {
                                return@onTouch true
                            }
                            else if (endHeightModule != initialHeightModule && 1 <= endHeightModule && endHeightModule <= maxGridMergeSize) {
                                view.layoutParams.height = endHeightModule * elementHeight
                                view.minimumHeight =
                                    endHeightModule * elementHeight
                                holder.setHeight(view.layoutParams.height)
                                // Writes the size into the model item itself, so it survives
                                // rebinding.
                                item.height = endHeightModule
                                equipmentListener?.invoke(position, false, item)
                                viewSelectionListener?.onViewSelected(view, item)
                                return@onTouch true
                            }
                        }
                        // Returns false for moves before drag mode is armed and for moves that did
                        // not change the size.
                        return@onTouch false
                    }
                }
                return@onTouch false
            }
        } else {
            // In tap mode, a click on the text reports the item with true.
            holder.content.setOnClickListener {
                equipmentListener?.invoke(position, true, item)
            }
        }
    }

    /**
     * One-shot 150 ms vibration at the default amplitude; VibrationEffect needs API 26 or later.
     */
    fun vibrate() {
        val vibratorService = context.getSystemService(Context.VIBRATOR_SERVICE)
        with(vibratorService as Vibrator) {
            vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * A single instance shared by every cell; its fields are overwritten on each ACTION_DOWN.
     */
    inner class DragViewHandler : Runnable {
        var isDragStated = false
        var position = 0
        var textView: TextView? = null
        var equipment: Equipment? = null
        var matchPosition = 0

        override fun run() {
            vibrate()
            isDragStated = true
            textView?.let { view ->
                equipment?.let { item ->
                    equipmentListener?.invoke(position, false, item)
                    viewSelectionListener?.onViewSelected(view, item)
                }
            }
            // Sum of the heights before the selected item, e.g. heights [1, 2, 1] and
            // selectedPosition 2 give 3; with no selection it is -1.
            if (selectedPosition > -1) {
                matchPosition = 0
                repeat(selectedPosition) {
                    matchPosition += array[it].height
                }
            } else {
                matchPosition = -1
            }
        }
    }


    class CellViewHolder(
        val context: Context,
        val content: TextView,
        val layout: ConstraintLayout,
        root: View
    ) : RecyclerView.ViewHolder(root) {

        /**
         * Gates the selected colours in drawSelectedItem and the first text colour change in
         * drawNoneSelectedItem.
         */
        var isClickable: Boolean = false

        /**
         * Both views are asked to relayout so the new height takes effect.
         */
        fun setHeight(height: Int) {
            layout.layoutParams.height = height
            layout.requestLayout()
            content.requestLayout()
        }

        /**
         * Show textual description for cell
         *
         * @param equipment text value
         */
        fun setEquipment(equipment: String, elementHeight: Int) {
            content.text = equipment
            // Text size in pixels scales with the cell: an elementHeight of 140 gives 50 px.
            content.setTextSize(TypedValue.COMPLEX_UNIT_PX, elementHeight / 2.8f)
        }

        /**
         * Switch cell color according to its selection state
         *
         */
        fun isSelected(isSelected: Boolean) {
            if (isSelected) {
                drawSelectedItem()
            } else if (!isSelected) {
                drawNoneSelectedItem()
            }
        }

        /**
         * Attaches the touch listener only after the next layout pass; the observer then removes
         * itself so this happens once.
         */
        fun onTouch(listener: View.OnTouchListener) {
            layout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    layout.setOnTouchListener(listener)
                    layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        /**
         * Switch cell color to selected value
         *
         */
        private fun drawSelectedItem() {
            if (isClickable) {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.seeasylabel_selected_module
                    )
                )
                content.setTextColor(ContextCompat.getColor(context, R.color.seeasylabel_white))
            }

        }

        /**
         * Switch cell color to default value
         *
         */
        private fun drawNoneSelectedItem() {
            if (isClickable) {
                content.setTextColor(ContextCompat.getColor(context, R.color.seeasylabel_black))
            }
            // Blank or whitespace-only text gets a fully transparent background; any other text
            // gets translucent white.
            if (content.text.trim().isNotEmpty()) {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.seeasylabel_transparent_white
                    )
                )
            } else {
                content.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.seeasylabel_transparent
                    )
                )
            }
            content.setTextColor(ContextCompat.getColor(context, R.color.seeasylabel_black))
        }

        companion object {

            /**
             * Create {@code CellViewHolder} for use within
             * {@code RecyclerView}
             *
             * @param parent view group holding cell
             * @param height elements height size in UI
             * @return {@code CellViewHolder} created
             */
            fun createViewHolder(parent: ViewGroup, height: Int): CellViewHolder {
                val binding =
                    GenericCellWithEquipmentUsBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)

                // Starts at one module high; onBindViewHolder sets the real height.
                binding.cellWithEquipmentLayout.layoutParams.height = height

                return CellViewHolder(
                    parent.context,
                    binding.content,
                    binding.cellWithEquipmentLayout,
                    binding.root
                )
            }
        }
    }

    /**
     * Told about the pressed view when a long press arms drag mode or a resize happens, and told
     * to unselect on release or cancel.
     */
    interface SelectedViewListener {
        /**
         * Called when currently clicked view is selected
         *
         */
        fun onViewSelected(selectedView: View, equipment: Equipment)

        /**
         * Called when selected view is unselected
         *
         */
        fun onViewUnSelected()
    }
}
