/*
 * Builds one row of the grid in its own ConstraintLayout, creating a GridModule cell for each
 * ELModule in order and handing each cell the one built before it. The built cells are kept by
 * index in gridLayouts, which update and updateAllCellsStyle later walk. build must therefore run
 * first, and reading layout before build throws. Each cell's style depends on whether the row's
 * running width has passed a limit that depends on the panel type.
 */
package com.se.module.seeasylabel.gridSetupScreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.EasyLabelCallback
import com.se.module.seeasylabel.models.EasyLabelOnModuleMoved
import com.se.module.seeasylabel.models.PanelTypes

class GridRow(
    val modules: Array<ELModule>,
    private val moduleWidth: Int,
    private val onModuleMove: EasyLabelOnModuleMoved,
    private val onModuleStop: EasyLabelCallback<Boolean>
) {

    /**
     * The array is sized to modules when the row is constructed, but its entries stay null until
     * build fills them, so update and updateAllCellsStyle skip nulls.
     */
    var gridLayouts: Array<GridModule?> = arrayOfNulls(this.modules.size)

    lateinit var layout: ConstraintLayout

    fun build(
        context: Context,
        constraintLayout: ConstraintLayout,
        inflater: LayoutInflater,
        moduleWidth: Int,
        height: Int,
        margin: Int,
        topMargin: Int,
        cellType: Int,
    ) {
        this.layout = ConstraintLayout(context)
        this.layout.id = View.generateViewId()
        var previousGridLayout: GridModule? = null

        this.modules.forEachIndexed { index, module ->
            val gridModule = GridModule(moduleWidth, module, cellType, this, this.onModuleMove, this.onModuleStop)
            // Cells get the moduleWidth passed to build, while the row's own width comes from the
            // constructor's moduleWidth.
            gridModule.build(inflater, moduleWidth, height, previousGridLayout, index)
            this.layout.addView(gridModule.layout)
            this.gridLayouts[index] = gridModule
            previousGridLayout = gridModule
        }

        // Height wraps the cells; the width uses the constructor value, not the build parameter of
        // the same name.
        val layoutParams = ConstraintLayout.LayoutParams(this.moduleWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = margin
        layoutParams.leftToLeft = constraintLayout.id
        layoutParams.topToTop = constraintLayout.id
        layoutParams.topMargin = topMargin
        this.layout.layoutParams = layoutParams
        // Styling runs only after every cell exists, so each cell can be judged against the widths
        // of the cells before it.
        updateAllCellsStyle()
    }

    fun update() {
        this.gridLayouts.forEach {
            it?.updateIcon()
            it?.updateText()
        }
    }

    // Cells whose cumulative width exceeds the row's allowed width get the overflow style
    fun updateAllCellsStyle() {
        // The limit is modules.size times this value, truncated: 4 modules give 72, or 76 (from
        // 76.2) on QOX. With widths 18, 18, 18, 20 the running totals are 18, 36, 54, 74, so only
        // the fourth cell is flagged; a total of 72.5 truncates to 72 and is not flagged.
        val penalty = if (BackupManager.project?.panelType == PanelTypes.QOX) 19.05f else 18f
        var width = 0f
        this.gridLayouts.forEach { gridModule ->
            if (gridModule != null) {
                width += gridModule.module?.width ?: 0f
                val isWiderThanAllowed = width.toInt() > (modules.size * penalty).toInt()
                gridModule.updateStyle(isWiderThanAllowed)
            }
        }
    }

}
