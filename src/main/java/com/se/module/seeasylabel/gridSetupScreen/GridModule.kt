/*
 * Builds and drives one cell of a grid row: it inflates a layout for the cell type, sizes it from
 * the module's width, and fills in the icon, text and colours from the module and the project held
 * by BackupManager. Empty cells also take touch input: a 500 ms long press selects the cell, and
 * horizontal drags then resize it, write the new width back into the module and ask GridRow to
 * restyle every cell. The owning row must call build before any other method, because every other
 * method reads the layout it creates. The onMove and onStop callbacks tell the owner about a drag
 * as it happens and when it ends, and QOX panels use different unit widths and text rules
 * throughout.
 */
package com.se.module.seeasylabel.gridSetupScreen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.models.ApplicationVisualState
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.EasyLabelCallback
import com.se.module.seeasylabel.models.EasyLabelOnModuleMoved
import com.se.module.seeasylabel.models.NumberOfModulesTypes
import com.se.module.seeasylabel.models.PanelTypes

/**
 * The width formulas in build make minWidth the pixel width of a module whose width is 18 (or
 * 19.05 on QOX panels); module may be null, so every read of it falls back to 0 or an empty
 * string.
 */
@SuppressLint("ClickableViewAccessibility")
class GridModule(
    private val minWidth: Int,
    val module: ELModule?,
    private val cellType: Int,
    private val gridRow: GridRow,
    private val onMove: EasyLabelOnModuleMoved,
    private val onStop: EasyLabelCallback<Boolean>
) {

    /**
     * Values accepted for cellType; build inflates the empty layout for any value other than the
     * two icon types.
     */
    companion object {
        const val EMPTY_CELL = 1
        const val CELL_WITH_ICON = 2
        const val CELL_WITH_ICON_EDIT = 3
    }

    lateinit var layout: ConstraintLayout
    /**
     * Kept as a field so setSelectedAppearance(false) can restore whichever background updateStyle
     * chose last.
     */
    private var backgroundColor = R.color.seeasylabel_button_color

    /**
     * Set on touch down and cleared on cancel, so a long-press runnable that fires after release
     * does nothing.
     */
    private var actionDown = false
    private var longPressRunnable: Runnable? = null
    /**
     * Touch position and layout width captured on ACTION_DOWN; onActionMove measures each drag
     * against these, not against the previous move event.
     */
    private var startXDrag = 0f
    private var startYDrag = 0f
    private var startWidthDrag = 0
    var isSelected = false
        private set
    var outOfBounds = false

    /**
     * Stays -1 until build runs; onActionMove uses index 0 to limit how far the first cell may
     * grow.
     */
    private var index = -1

    @SuppressLint("ClickableViewAccessibility")
    fun build(
        inflater: LayoutInflater,
        width: Int,
        height: Int,
        previous: GridModule?,
        index: Int
    ) {
        this.index = index
        // The width given here is replaced further down by the value computed from module width
        // and minWidth.
        val layoutParams = ConstraintLayout.LayoutParams(width, height)
        layout = when (cellType) {
            CELL_WITH_ICON -> inflater.inflate(R.layout.seeasylabel_cell_with_icon, null) as ConstraintLayout
            CELL_WITH_ICON_EDIT -> inflater.inflate(R.layout.seeasylabel_cell_with_icon_edit, null) as ConstraintLayout
            else -> inflater.inflate(R.layout.seeasylabel_cell_empty, null) as ConstraintLayout
        }
        // A generated id lets the next cell anchor itself with leftToRight, which chains the cells
        // horizontally in the row.
        layout.id = View.generateViewId()


        if (previous != null) layoutParams.leftToRight = previous.layout.id

        layout.layoutParams = layoutParams


        val guideline1 = layout.findViewById<Guideline>(R.id.seeasylabel_guideline_1)
        val guideline2 = layout.findViewById<Guideline>(R.id.seeasylabel_guideline_2)
        val guideline3 = layout.findViewById<Guideline>(R.id.seeasylabel_guideline_3)

        // Guidelines are moved only when the DIN rail is up; this line throws if
        // BackupManager.project is null.
        if (BackupManager.project!!.isDinRailUp) {
            val params1 = guideline1.layoutParams as ConstraintLayout.LayoutParams
            val params2 = guideline2.layoutParams as ConstraintLayout.LayoutParams
            val params3 = guideline3.layoutParams as ConstraintLayout.LayoutParams

            if(BackupManager.project?.panelType == PanelTypes.QOX){
                params1.guidePercent = 0.7749f
                params2.guidePercent = 0.887f
                params3.guidePercent = 1f
            }else{
                params1.guidePercent = 0.64f
                params2.guidePercent = 0.88f
                params3.guidePercent = 1f
            }
        }



        val moduleName: TextView
        val moduleRoom: TextView

        if (cellType != EMPTY_CELL) {

            //deklaracja zmiennych
            moduleName = layout.findViewById(R.id.module_name)
            moduleRoom = layout.findViewById(R.id.module_room)

            // post defers sizing until the view has been measured, since moduleName.width is 0
            // before layout.
            moduleName.post { // Ensure view is measured

                // Text size scales with pixel width per base unit: a module of width 36 gives
                // breakPoint 2, and a 200 px view then gives textSizePx 100, a name size of about
                // 16.9 px and an edit-button size of about 34.5 px.
                val breakPoint = (module?.width ?: 0f) / 18f
                val viewWidth = moduleName.width.toFloat()
                val textSizePx = viewWidth / breakPoint

                val textSizeMain = textSizePx / 5.9f
                moduleName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeMain)


                if (cellType == CELL_WITH_ICON_EDIT) {
                    val editButton = layout.findViewById<TextView>(R.id.edit_button)
                    val textSizeEdit = textSizePx / 2.9f
                    editButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeEdit)

                    val editingLabel = layout.findViewById<TextView>(R.id.editingTv)
                    val textSizeEditingLabel = textSizePx / 5.9f
                    editingLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeEditingLabel)
                }



                // On QOX panels the room text takes a fixed pixel size picked by module count, and
                // only counts outside the three listed use the scaled size.
                if(BackupManager.project?.panelType == PanelTypes.QOX){
                    val sizeInPXRoom = when(BackupManager.project?.numbersOfModulesType){
                        NumberOfModulesTypes.ModulesCount4 -> 25f
                        NumberOfModulesTypes.ModulesCount6 -> 17f
                        NumberOfModulesTypes.ModulesCount8 -> 12f

                        else -> textSizePx / 5.9f
                    }

                    moduleRoom.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPXRoom)
                }else{

                    val textSizeModuleRoom = textSizePx / 5.9f
                    moduleRoom.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeModuleRoom)
                }



            }
        }

        // Only empty cells get the touch listener, so icon cells never start a drag.
        if (cellType == EMPTY_CELL) buildEmptyCell()

        // Example: with minWidth 100, a module of width 18 gives 100 * (18 / 9) / 2 = 100 px, and
        // width 36 gives 200 px; on QOX, width 19.05 gives 100 * (19.05 / 9.525) / 2 = 100 px.
        // minimumWidth keeps the layout from shrinking below that width.
        if(BackupManager.project?.panelType == PanelTypes.QOX){
            layout.layoutParams.width = ((minWidth) * ((module?.width?: 0f) / 9.525f) / 2).toInt()
            layout.minimumWidth = ((minWidth) * ((module?.width ?: 0f) / 9.525f) / 2).toInt()
        }else{
            layout.layoutParams.width = ((minWidth) * ((module?.width ?: 0f) / 9) / 2).toInt()
            layout.minimumWidth = ((minWidth) * ((module?.width ?: 0f) / 9) / 2).toInt()
        }


        if (cellType == CELL_WITH_ICON){

            if (module != null) {
                updateIcon()
                updateText()
            } else {
                Log.e("GridModule", "Error: Module is null. Cannot update UI.")
            }
        }
    }


    private fun onActionDown(event: MotionEvent) {
        // Every touch down adds one to the shared click counter on GridSetupActivity.
        GridSetupActivity.numberOfClicks = GridSetupActivity.numberOfClicks + 1
        actionDown = true
        startXDrag = event.x
        startYDrag = event.y
        startWidthDrag = layout.layoutParams.width

        val handler = layout.handler

        // Runs 500 ms after touch down unless onActionCancel removes it first, so it reports the
        // module's width in base units (width / 19.05 on QOX, width / 9 otherwise), turns on the
        // selected look and vibrates for 150 ms.
        val runnable = Runnable {
            if (actionDown) {
                onMove.perform(layout, (module?.width?:0f) / (if (BackupManager.project?.panelType == PanelTypes.QOX) 19.05f else 9f))
                setSelectedAppearance(true)
                val vibrator = layout.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        150,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
                // isSelected is set here and nowhere else to true, so onActionMove ignores drags
                // until the long press has fired.
                isSelected = true
            }
        }
        longPressRunnable = runnable
        handler.postDelayed(runnable, 500)
    }


    private fun onActionUp() {
        onActionCancel()
    }

    /**
     * Used for both up and cancel: it drops any pending long press, clears the selection and
     * always reports the end of the gesture through onStop.
     */
    private fun onActionCancel() {
        longPressRunnable?.let { layout.removeCallbacks(it) }
        longPressRunnable = null
        actionDown = false
        isSelected = false

        setSelectedAppearance(false)

        onStop.perform(true)
    }


    private fun onActionMove(event: MotionEvent) {
        // Moves before the long press has fired are ignored.
        if (!isSelected) return



        // On QOX a step is one whole minWidth and a module toggles between 19.05 and 38.1. With
        // minWidth 100 and a start width of 100, dragging right by 120 gives (100 + 120) / 100 = 2
        // steps, which differs from the current 1, so the cell grows to 200 px and width 38.1.
        if(BackupManager.project?.panelType == PanelTypes.QOX){
            val newCellCount =
                ((startWidthDrag + (event.x - startXDrag).toInt()) / (minWidth))

            if (newCellCount != layout.layoutParams.width / (minWidth) && newCellCount >= 0) {
                if ((((minWidth)) * (newCellCount)) > (minWidth) && module?.width == 19.05f) {
                    val expandedWidth = ((minWidth) * 2)

                    // Growth stops if the row is already out of bounds, or if this is the first
                    // cell and the new step count would exceed the number of modules in the row.
                    if ((outOfBounds && expandedWidth > layout.layoutParams.width) || (index == 0 && newCellCount * 19.05f > (gridRow.modules.size) * 19.05f)) {
                        return
                    }

                    layout.layoutParams.width = expandedWidth
                    layout.minimumWidth = expandedWidth


                    module?.width = 2 * 19.05f
                } else if ((((minWidth) * (newCellCount)) / 2 > (minWidth)) && module?.width == 38.1f) {
                    // A wide module asked to grow further ends the gesture without changing its
                    // width.
                    onActionCancel()
                } else {
                    // Any other change shrinks back to one step: at 200 px, dragging left by 50
                    // gives (200 - 50) / 100 = 1, and 100 > 100 is false, so the cell returns to
                    // minWidth and width 19.05.
                    layout.layoutParams.width = minWidth
                    layout.minimumWidth = minWidth

                    module?.width = 19.05f
                }

                gridRow.updateAllCellsStyle()
                // On QOX a single resize ends the gesture, so isSelected goes false and later
                // moves are ignored until the next long press.
                onActionCancel()
            }

            onMove.perform(layout, (module?.width ?: 0f) / 19.05f)
        }else{
            // Outside QOX a step is half of minWidth and each step adds 9 to the module width.
            // With minWidth 100 and a start width of 100, dragging right by 120 gives (100 + 120)
            // / 50 = 4 steps, so the cell becomes 200 px and width 36.
            val newCellCount =
                ((startWidthDrag + (event.x - startXDrag).toInt()) / (minWidth / 2))

            if (newCellCount != layout.layoutParams.width / (minWidth / 2) && newCellCount >= 0) {
                if ((minWidth * newCellCount / 2) > (minWidth)) {
                    val expandedWidth = (minWidth * newCellCount / 2)

                    // For the first cell, 4 steps in a row of one module compares 36 against 18
                    // and refuses to grow.
                    if ((outOfBounds && expandedWidth > layout.layoutParams.width) || (index == 0 && newCellCount * 9 > (gridRow.modules.size) * 18f)) {
                        return
                    }

                    layout.layoutParams.width = expandedWidth
                    layout.minimumWidth = expandedWidth


                    module?.width = newCellCount * 9f
                } else {
                    // Counts of 2 steps or fewer snap back to the minimum width of 18.
                    layout.layoutParams.width = minWidth
                    layout.minimumWidth = minWidth

                    module?.width = 18f
                }

                gridRow.updateAllCellsStyle()
            }

            // The width is reported on every move, whether or not it changed, so the owner can
            // track the drag.
            onMove.perform(layout, (module?.width?:0f) / 9)
        }
    }


    /**
     * Out-of-bounds cells get a dark background; icon cells are hidden entirely, while empty cells
     * stay visible so they can still be dragged.
     */
    fun updateStyle(outOfBounds: Boolean) {
        this.outOfBounds = outOfBounds

        backgroundColor =
            if (outOfBounds) R.color.seeasylabel_dark_gray else R.color.seeasylabel_button_color

        val view = layout.findViewById<View>(R.id.seeasylabel_green_cell)
        view.setBackgroundColor(ContextCompat.getColor(layout.context, backgroundColor))

        if (outOfBounds && cellType != EMPTY_CELL) {
            layout.visibility = View.GONE
        } else if (cellType != EMPTY_CELL) {
            layout.visibility = View.VISIBLE
        }
    }

    private fun buildEmptyCell() {
        layout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onActionDown(event)
                MotionEvent.ACTION_UP -> onActionUp()
                MotionEvent.ACTION_MOVE -> onActionMove(event)
                MotionEvent.ACTION_CANCEL -> onActionCancel()
            }
            true
        }
    }

    /**
     * Picks the icon text and font: with no equipment logo the room logo is shown,
     * "three_position_switch" uses its own font and a fixed glyph, and any other value is drawn as
     * text in the se_icon font.
     */
    fun updateIcon() {


        val module_icon = layout.findViewById<TextView>(R.id.module_icon)

        // Check if the icon text is null or empty
        if (module?.equipmentLogo.isNullOrEmpty()) {
            // Default to room logo if equipment logo is missing
            module_icon.text = module?.roomLogo.orEmpty()
        }
        else if (module?.equipmentLogo == "three_position_switch") {

            val myTypeface: Typeface? = ResourcesCompat.getFont(layout.context, R.font.seeasylabel_three_position_switch)

            module_icon.gravity = Gravity.CENTER
            module_icon.typeface = myTypeface
            module_icon.text =  "\uE900"

        }
        else {
            module_icon.typeface = ResourcesCompat.getFont(layout.context, R.font.se_icon)
            module_icon.text = module?.equipmentLogo.orEmpty()
        }

// Handle equipment logo color
        val colorString = module?.equipmentLogoColor
        // A missing or unparsable colour string falls back to a fixed colour, and the parse error
        // is logged instead of thrown.
        if (!colorString.isNullOrEmpty() && colorString.isNotEmpty()) {
            try {
                val color = Color.parseColor(colorString)
                module_icon.setTextColor(color)
            } catch (e: IllegalArgumentException) {
                Log.e("GridModule", "Invalid color string: $colorString", e)
                module_icon.setTextColor(Color.parseColor("#008A16"))
            }
        } else {
            Log.w("GridModule", "module or equipmentLogoColor is null or empty")
            module_icon.setTextColor(Color.parseColor("#008A16"))
        }


        val name = layout.findViewById<TextView>(R.id.module_name)

        // QOX cells always give the name all the spare width and the icon none; other panels split
        // the space by the module's visual state and leave the weights unchanged for any other
        // state.
        if(BackupManager.project?.panelType == PanelTypes.QOX) {
            val params = module_icon.layoutParams as LinearLayout.LayoutParams
            params.weight = 0f
            module_icon.layoutParams = params

            val params2 = name.layoutParams as LinearLayout.LayoutParams
            params2.weight = 1f
            name.layoutParams = params2
        }else {
            val visualState = module?.equipmentVisualState

            // Handle visual state for UI layout
            when (visualState) {
                ApplicationVisualState.ICON_NAME_BOTH -> updateModuleIconNameLayoutWeight(
                    module_icon,
                    name,
                    0.4f,
                    0.6f
                )
                ApplicationVisualState.ICON_ONLY -> updateModuleIconNameLayoutWeight(
                    module_icon,
                    name,
                    1f,
                    0f
                )
                ApplicationVisualState.NAME_ONLY -> updateModuleIconNameLayoutWeight(
                    module_icon,
                    name,
                    0f,
                    1f
                )
                else -> {}
            }
        }
    }


    /**
     * Margins are set in raw pixels, and only for icon-only modules when the first project row
     * holds 18 modules or fewer; if the project or its rows are missing the margins are not
     * touched.
     */
    private fun updateModuleIconNameLayoutWeight(
        moduleIcon: TextView,
        moduleEquipmentName: TextView,
        iconWeight: Float,
        nameWeight: Float
    ) {
        // Update the weight for the equipment icon
        val params = moduleIcon.layoutParams as LinearLayout.LayoutParams
        params.weight = iconWeight

        // The count is always read from row 0, whichever row this cell belongs to.
        val modulesInRowCount = BackupManager.project?.rows?.get(0)?.modules?.size

        if (modulesInRowCount != null) {
            if(module?.equipmentVisualState == ApplicationVisualState.ICON_ONLY && modulesInRowCount <= 18){
                params.setMargins(7, 10, 7, 10);
            }else{
                params.setMargins(0, 0, 0, 0);
            }
        }

        moduleIcon.layoutParams = params

        // Update the weight for the equipment name
        val params2 = moduleEquipmentName.layoutParams as LinearLayout.LayoutParams


        params2.weight = nameWeight
        moduleEquipmentName.layoutParams = params2


    }


    /**
     * On QOX only the room view is filled, with equipment taking priority over room and an empty
     * string when both are empty, and the name view is left untouched. Other panels show equipment
     * and room in their own views.
     */
    fun updateText() {
        val moduleName = layout.findViewById<TextView>(R.id.module_name)
        val moduleRoom = layout.findViewById<TextView>(R.id.module_room)

        if(BackupManager.project?.panelType == PanelTypes.QOX){
            moduleRoom.text = if (module?.equipment?.isNotEmpty() == true) {
                module?.equipment
            } else if (module?.room?.isNotEmpty() == true) {
                module?.room
            } else {
                ""
            }

        }else {
            moduleName.text = module?.equipment.orEmpty()
            moduleName.setTextColor(Color.parseColor("#333333"))

            moduleRoom.text = module?.room.orEmpty()
        }
    }

    /**
     * The selected state paints the cell in the selected colour, with the second overlay at alpha
     * 128 (about half opacity); deselecting restores the grey border, the stored backgroundColor
     * and the light black overlays.
     */
    private fun setSelectedAppearance(isSelected: Boolean) {
        val borderView = layout.findViewById<View>(R.id.seeasylabel_border_right)
        val greenView = layout.findViewById<View>(R.id.seeasylabel_green_cell)
        val transparentView1 = layout.findViewById<View>(R.id.seeasylabel_transparent_cell_1)
        val transparentView2 = layout.findViewById<View>(R.id.seeasylabel_transparent_cell_2)

        if (isSelected) {
            // Style when cell is selected (blue theme)
            borderView.setBackgroundColor(
                ContextCompat.getColor(
                    layout.context,
                    R.color.seeasylabel_selected_module
                )
            )
            greenView.setBackgroundColor(
                ContextCompat.getColor(
                    layout.context,
                    R.color.seeasylabel_selected_module
                )
            )
            transparentView1.setBackgroundColor(Color.parseColor("#7F219BFC"))
            val selectedModuleColor = ContextCompat.getColor(
                layout.context,
                R.color.seeasylabel_selected_module
            )
            transparentView2.setBackgroundColor(
                Color.argb(
                    128,
                    Color.red(selectedModuleColor),
                    Color.green(selectedModuleColor),
                    Color.blue(selectedModuleColor)
                )
            )
        } else {
            // Style when cell is deselected (default theme)
            borderView.setBackgroundColor(
                ContextCompat.getColor(
                    layout.context,
                    R.color.seeasylabel_seekbar_grey
                )
            )
            greenView.setBackgroundColor(
                ContextCompat.getColor(
                    layout.context,
                    backgroundColor
                )
            )
            transparentView1.setBackgroundColor(
                ContextCompat.getColor(
                    layout.context,
                    R.color.seeasylabel_transparent_10_black
                )
            )
            transparentView2.setBackgroundColor(
                ContextCompat.getColor(
                    layout.context,
                    R.color.seeasylabel_transparent_10_black
                )
            )
        }
    }

}
