/*
 * Collects the choices made on the new-grid screen and turns them into a new EasyLabelProject
 * stored in BackupManager.project. The screen fills the fields and visibility flags, then calls
 * saveProject, which reads the current country from OfferRepository to derive the row count and
 * the qOMRequired flag.
 */
package com.se.module.seeasylabel.startProjectScreen

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.se.module.seeasylabel.cropPhotoScreen.CropPhotoActivity
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.models.EasyLabelProject
import com.se.module.seeasylabel.models.InstallationTypes
import com.se.module.seeasylabel.models.MountTypes
import com.se.module.seeasylabel.models.NumberOfModulesTypes
import com.se.module.seeasylabel.models.NumberOfRows
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository

class NewGridActivityViewModel : ViewModel() {

    var projectName = ""
    var chosenPanelType: PanelTypes?  = null
    /**
     * Evaluated once, when the view model is built: only BE starts at NotSelected, and every other
     * country gets NotApplicable.
     */
    var installationType = if (OfferRepository.currentCountry == BaseOffer.BaseCountry.BE)
        InstallationTypes.NotSelected else InstallationTypes.NotApplicable
    /**
     * Same rule, with DE as the only country that needs a mount choice.
     */
    var mountType = if (OfferRepository.currentCountry == BaseOffer.BaseCountry.DE)
        MountTypes.NotSelected else MountTypes.NotApplicable
    var chosenNumberOfModulesType: NumberOfModulesTypes? = null
    var chosenNumberOfRows: NumberOfRows?  = null
    val isModuleTypeVisible = ObservableBoolean(false)
    var isRowsVisible = ObservableBoolean(false)
    var isInstallationTypeVisible = ObservableBoolean(false)
    var allSelectionsComplete = false


    /**
     * chosenPanelType, chosenNumberOfModulesType and chosenNumberOfRows must be set first, because
     * a null one throws NullPointerException at its !! operator.
     */
    fun saveProject(context: Context) {
        CropPhotoActivity.picturesTaken = 0
        EasyLabelProject.apply {
            // US/CA panels, and MX panels other than QOD/QOX, use half of the chosen rows
            val nbrRows = when(OfferRepository.currentCountry) {
                // For example, a row value of 4 gives 2 for US or CA, while DE keeps 4.
                BaseOffer.BaseCountry.US, BaseOffer.BaseCountry.CA -> chosenNumberOfRows?.int?.div(2)
                BaseOffer.BaseCountry.MX -> when(chosenPanelType) {
                    PanelTypes.QOD, PanelTypes.QOX -> chosenNumberOfRows?.int
                    else -> chosenNumberOfRows?.int?.div(2)
                }
                else -> chosenNumberOfRows?.int
            }!!

            // True for Resi9KV except in ES and SE, for Easy9 except in UA and GR, for any panel
            // in DE, and for QOX; for example, Resi9KV in ES gives false.
            val qOMRequired = ((chosenPanelType == PanelTypes.Resi9KV
                    && OfferRepository.currentCountry != BaseOffer.BaseCountry.ES
                    && OfferRepository.currentCountry != BaseOffer.BaseCountry.SE) ||
                    (chosenPanelType == PanelTypes.Easy9 && OfferRepository.currentCountry != BaseOffer.BaseCountry.UA
                            && OfferRepository.currentCountry != BaseOffer.BaseCountry.GR) ||
                    OfferRepository.currentCountry == BaseOffer.BaseCountry.DE
                    || chosenPanelType == PanelTypes.QOX)
            // also runs init(context) before the assignment, so BackupManager.project only
            // receives a project that has already been initialised.
            BackupManager.project = EasyLabelProject(projectName, OfferRepository.currentCountry, chosenPanelType!!,
                installationType, mountType, chosenNumberOfModulesType!!, nbrRows, qOMRequired, null).also { it.init(context)
            }
        }
    }
}
