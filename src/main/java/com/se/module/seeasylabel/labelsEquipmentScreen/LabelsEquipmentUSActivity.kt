/*
 * Screen where the user picks the equipment, or usage, for a label and returns it to the caller.
 * Any current name and logo passed in the intent become the first selection before the list is
 * built, and the adapter is created with that selection. Selecting a row updates selectedEquipment
 * through a callback. Editing a row opens a dialog that renames it in place. The valid button
 * returns the selection with RESULT_OK; back and up both return RESULT_CANCELED after logging an
 * analytics event.
 */
package com.se.module.seeasylabel.labelsEquipmentScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository

class LabelsEquipmentUSActivity : BaseActivity() {
    private lateinit var freqEquipmentAdapter : LabelsEquipmentAdapter
    var dialog: AlertDialog? = null
    var selectedEquipment: Equipment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seeasylabel_us_labels_equipment_screen)

        Tools.displayBackArrow(this, applicationContext.getString(R.string.seeasylabel_editLabeling_usage))

        val valid = findViewById<Button>(R.id.valid)
        valid.setOnClickListener {
            val resultIntent = Intent()
            // selectedEquipment may still be null here if nothing was passed in and no row was
            // tapped.
            resultIntent.putExtra("equipment", selectedEquipment)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()

            // To remove the first equipment
            val freqEquipment = freqEquipmentAdapter.equipments
            val complexEquipment = freqEquipment[0]
            val listEquipment = freqEquipment.toMutableList()

            if (complexEquipment.isEmpty())
                listEquipment.removeAt(0)
        }
        val currentEquipmentName = intent?.extras?.getString("current_equipment_name")
        val currentEquipmentLogo = intent?.extras?.getString("current_equipment_logo")

        // A preselection is made only when both the logo and the name extras are present.
        if (currentEquipmentLogo != null && currentEquipmentName != null)
            selectedEquipment = Equipment(currentEquipmentLogo, currentEquipmentName)

        // Must run after selectedEquipment is set, because the adapter takes its starting
        // selection from the constructor.
        buildListOfEquipments()
        onBackPressedSystemButton()
    }

    private fun buildListOfEquipments() {
        val frequentlyUsedListView = findViewById<RecyclerView>(R.id.frequently_used_equipment_list)
        frequentlyUsedListView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        frequentlyUsedListView.setHasFixedSize(true)

        // Fetch the most frequently equipments used
        val country : BaseCountry? = OfferRepository.currentCountry
        val listFreqEquipments = ELModule.fetchListOfFreqEquipments(country, resources)

        // The adapter keeps its own selection. The first callback mirrors it into the activity so
        // the valid button returns the tapped row.
        freqEquipmentAdapter = LabelsEquipmentAdapter(
            listFreqEquipments,
            selectedEquipment,
            { equipment ->
                selectedEquipment = equipment
            },
            { equipment, textEquName ->
                dialog = Tools.displayEditableDialog(
                    this,
                    this,
                    { enteredText ->
                        // If entered text is empty, we don't want to change anything
                        if (enteredText.isNotEmpty()) {
                            // The trimmed text is written to the selection, the row's Equipment
                            // and the visible label, so all three agree. For example, "Pump  "
                            // becomes "Pump". When the edited row is not the selected one, the
                            // selection is renamed as well.
                            selectedEquipment?.name = enteredText.trimEnd()
                            equipment.name = enteredText.trimEnd()
                            textEquName.text = enteredText.trimEnd()
                        }
                    },
                    { },
                    maxLength = 18,
                    previousText = equipment.name,
                    placeholder = equipment.name,
                    title = getString(R.string.seeasylabel_usage_title)
                )
            }
        )
        frequentlyUsedListView.adapter = freqEquipmentAdapter

        val downArrow = findViewById<View>(R.id.down_arrow_frequently_used)
        val frequentlyUsedText = findViewById<View>(R.id.frequently_used_equipment_text)
        // Tapping the header collapses or expands the list. The arrow is rotated 180 degrees while
        // the list is hidden.
        frequentlyUsedText.setOnClickListener {
            if (frequentlyUsedListView.visibility == View.VISIBLE) {
                frequentlyUsedListView.visibility = View.GONE
                downArrow.rotation = 180f
            } else {
                frequentlyUsedListView.visibility = View.VISIBLE
                downArrow.rotation = 0f
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // BackupManager.project must be non-null here, or the !! throws before the result is set.
        SEEasyLabelModule.analyticsListener?.trackEvent("EZL-General", "Back", "{\"prj_id\":\"${BackupManager.generateProjectName(BackupManager.project!!)}\"}")
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
        return true
    }

    private fun onBackPressedSystemButton() {
        // Routes the system back button through onSupportNavigateUp so both exits log the same
        // event and cancel.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onSupportNavigateUp()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the screen view is reported each time the screen comes back to
        // the front.
        val eventLabel = "EZL Label Selection"
        SEEasyLabelModule.analyticsListener?.setScreen(eventLabel)
        AppUtils.logScreenChangeEvent(this, eventLabel)
    }
}
