/*
 * Lets the user pick one equipment from two lists and rename entries, then returns the choice to
 * the caller and saves the edited names. onCreate reads the current equipment from the intent
 * extras and then builds a "frequently used" list and an "other" list, each backed by a
 * LabelsEquipmentAdapter. The lists share selectedEquipment and validButton, and choosing a row in
 * one list clears the highlight in the other. Validating puts the choice in the result and runs
 * saveEditedContent, which merges both adapters' lists and stores them through ELModule. Back and
 * up navigation log an analytics event and close the screen without setting a result.
 */
package com.se.module.seeasylabel.labelsEquipmentScreen

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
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
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository

/**
 * Screen holding two adapters whose callbacks refer to each other, so both must be assigned by
 * buildListOfEquipments before any row or the valid button is used.
 */
class LabelsEquipmentActivity : BaseActivity() {

    private lateinit var validButton: Button
    private lateinit var freqEquipmentsAdapter: LabelsEquipmentAdapter
    private lateinit var otherEquipmentAdapter: LabelsEquipmentAdapter
    /**
     * Null until a row is chosen or both extras are passed in. It is sent back under the
     * "equipment" extra.
     */
    var selectedEquipment: Equipment? = null
    /**
     * Keeps the last rename dialog opened by either list. Nothing else in this class reads it.
     */
    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seeasylabel_labels_equipment_screen)

        Tools.displayBackArrow(this, getString(R.string.seeasylabel_editLabeling_equipment))

        // Starts disabled unless an equipment name came in. The selection and rename callbacks
        // enable it.
        validButton = findViewById<Button>(R.id.valid)
        validButton.setOnClickListener {
            // finish() only asks for the activity to close and does not stop this lambda, so
            // saveEditedContent still runs after the result is set.
            val resultIntent = Intent()
            resultIntent.putExtra("equipment", selectedEquipment)
            setResult(RESULT_OK, resultIntent)
            finish()
            saveEditedContent()
        }

        // Both extras must be present to preselect anything. A name without a logo, or a logo
        // without a name, leaves selectedEquipment null.
        val selectedEquipmentName = intent?.extras?.getString("current_equipment_name")
        val selectedEquipmentLogo = intent?.extras?.getString("current_equipment_logo")
        if (selectedEquipmentLogo != null && selectedEquipmentName != null) {
            // The constructor takes the logo first and the name second.
            selectedEquipment = Equipment(selectedEquipmentLogo, selectedEquipmentName)
        }

        //disable valid button if not selected equ
        if (TextUtils.isEmpty(selectedEquipment?.name)) {
            // TextUtils.isEmpty is also true for null, so a missing selection disables the button
            // as well.
            validButton.isEnabled = false
        }

        // Must run before the valid button can be clicked, because saveEditedContent reads the
        // lateinit adapters.
        buildListOfEquipments()

        onBackPressedSystemButton()
    }

    /**
     * Builds the complete list to store: the fetched other list, plus a renamed first frequent
     * item, plus frequent items that no longer match a default name, plus other-list items whose
     * names are not yet collected. It reads index 0 without a check, so the frequent adapter must
     * hold at least one item.
     */
    private fun saveEditedContent() {
        // empty custom equipment is ignored, others are saved even if empty.
        val lastEditedEquipment = freqEquipmentsAdapter.equipments[0]
        // toMutableList makes a new list, so removing the first entry does not change the
        // adapter's data.
        val theOtherFrequentItems = freqEquipmentsAdapter.equipments.toMutableList()
        // remove first item which is "Other custom" button.
        theOtherFrequentItems.removeAt(0)

        // The list returned for the current country and language is the base of the saved list.
        val allDefaultElements = ELModule.fetchListOfOtherEquipments(
            this,
            OfferRepository.currentCountry,
            OfferRepository.currentLanguage,
            resources
        )
        val elementsToSave: ArrayList<Equipment> = arrayListOf()
        elementsToSave.addAll(allDefaultElements)

        // if the newly item is the default item, dont save it because we already save the default
        if (lastEditedEquipment.name.trimEnd().length > 0 && lastEditedEquipment.name != getString(
                R.string.seeasylabel_equipment_add_custom_btn
            )
        ) {
            // Only added when the custom entry has been renamed. A name of only spaces trims to
            // length 0, and the unchanged button label is skipped. For example, renaming it to
            // "Pump " adds an item still named "Pump " with its trailing space.
            elementsToSave.add(lastEditedEquipment)
        }

        // add remaining modified items in the frequent list
        val defaultFreqEquipments =
            ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry, resources)
        // A frequent item is kept only when its trimmed name matches no default name, ignoring
        // case. If "Heater" was renamed to "Boiler", "Boiler" matches nothing and is saved.
        for (freqEquipment in theOtherFrequentItems) {
            var isDefaultFreqEquipment = false
            defaultFreqEquipments.forEach {
                if (freqEquipment.name.trimEnd().equals(
                        it.name,
                        true
                    )
                ) {
                    isDefaultFreqEquipment = true
                    // return@forEach only ends this lambda call, and the remaining defaults are
                    // still visited. The flag stays true, so the result is the same.
                    return@forEach
                }
            }
            if (!isDefaultFreqEquipment) {
                elementsToSave.add(freqEquipment)
            }
        }

        // add the new items for other list
        val otherEquAdapter = otherEquipmentAdapter.equipments
        // Each name is compared with everything collected so far, including items added earlier in
        // this loop. A name that is already present, ignoring case and trailing spaces on the new
        // item, is not added twice.
        @Suppress("LoopToCallChain")
        for (element in otherEquAdapter) {
            var isDefaultElement = false
            elementsToSave.forEach {
                if (element.name.trimEnd().equals(
                        it.name,
                        true
                    )
                ) {
                    isDefaultElement = true
                    return@forEach
                }
            }
            if (!isDefaultElement) {
                elementsToSave.add(element)
            }
        }

        // Stores the merged list under the same country and language used to fetch it.
        ELModule.saveEditedListOfOtherEquipments(
            this,
            elementsToSave,
            OfferRepository.currentCountry,
            OfferRepository.currentLanguage
        )
    }

    private fun buildListOfEquipments() {

        // In these two countries the screen speaks of "applications", so the title, heading and
        // button text are replaced.
        if (OfferRepository.currentCountry == BaseOffer.BaseCountry.RU || OfferRepository.currentCountry == BaseOffer.BaseCountry.BE) {
            Tools.displayBackArrow(this, getString(R.string.seeasylabel_select_application_title))
            findViewById<TextView>(R.id.equipment_title).text =
                getString(R.string.seeasylabel_equipment_select_application)
            // This is the same view already held in validButton.
            findViewById<Button>(R.id.valid).text = getString(
                R.string.seeasylabel_validate
            )
        }

        val rvFrequentlyUsedEquipmentsList =
            findViewById<RecyclerView>(R.id.frequently_used_equipment_list)
        rvFrequentlyUsedEquipmentsList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Allowed because row changes come through notifyDataSetChanged, not through changes to
        // the RecyclerView's own size.
        rvFrequentlyUsedEquipmentsList.setHasFixedSize(true)
        val freqEquipments =
            ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry, resources)
        // The first callback handles selection and the second opens the rename dialog for the
        // tapped row with its name TextView.
        freqEquipmentsAdapter =
            LabelsEquipmentAdapter(freqEquipments, selectedEquipment, { id ->
                // on Equipment selected
                selectedEquipment = id
                // Enabling the button and clearing the other list's selection keeps a single
                // highlighted row across both lists.
                validButton.isEnabled = true
                otherEquipmentAdapter.setSelectedEquipment(null)
                otherEquipmentAdapter.notifyDataSetChanged()
            }, { equipment, textEquName ->
                // Callback on edit disabled toggle button is clicked
                dialog = Tools.displayEditableDialog(
                    this,
                    this,
                    onValid = { inputName ->
                        if (inputName.isNotBlank()) {
                            // check if field is empty
                            // Check for duplicate name in the frequency item list or in other equipment list
                            val foundDuplicate =
                                freqEquipmentsAdapter.equipments.any { oldEqu: Equipment ->
                                    oldEqu.name.trimEnd()
                                        .equals(inputName.trimEnd().toString(), true)
                                }
                            // The check includes the row being edited, so entering its current
                            // name again, such as "pump" for "Pump", reports a duplicate.
                            if (foundDuplicate) {
                                Tools.displayDialog(
                                    this,
                                    this,
                                    getString(R.string.seeasylabel_incorrect_name_error) + " " + getString(
                                        R.string.seeasylabel_duplicate_name_error_message
                                    ),
                                    false, {}, {}, getString(R.string.seeasylabel_incorrect_name_header)
                                )
                            } else {
                                // The other list is checked only when the frequent list had no
                                // match, so the error dialog appears at most once.
                                otherEquipmentAdapter.equipments.any { oldEguip: Equipment ->
                                    oldEguip.name.trimEnd()
                                        .equals(inputName.trimEnd().toString(), true)
                                }.let {
                                    if (it) {
                                        Tools.displayDialog(
                                            this,
                                            this,
                                            getString(R.string.seeasylabel_incorrect_name_error) + " " + getString(
                                                R.string.seeasylabel_duplicate_name_error_message
                                            ),
                                            false, {}, {}, getString(R.string.seeasylabel_incorrect_name_header)
                                        )
                                    } else {
                                        // The custom placeholder row becomes a real entry: it is
                                        // renamed, selected, and both lists are redrawn so only
                                        // this row is highlighted.
                                        if (equipment.name == getString(R.string.seeasylabel_equipment_add_custom_btn)) {
                                            equipment.name = inputName.trimEnd().toString()
                                            textEquName.text = inputName.trimEnd().toString()
                                            selectedEquipment = equipment
                                            validButton.isEnabled = true
                                            (rvFrequentlyUsedEquipmentsList.adapter as LabelsEquipmentAdapter).setSelectedEquipment(
                                                id = equipment
                                            )
                                            otherEquipmentAdapter.setSelectedEquipment(null)
                                            otherEquipmentAdapter.notifyDataSetChanged()
                                            (rvFrequentlyUsedEquipmentsList.adapter as LabelsEquipmentAdapter).notifyDataSetChanged()
                                        } else {
                                            // An ordinary row is renamed in place by updating its
                                            // TextView directly. Neither adapter is redrawn and
                                            // the other list's highlight is not cleared here.
                                            equipment.name = inputName.trimEnd().toString()
                                            textEquName.text = inputName.trimEnd().toString()
                                            selectedEquipment = equipment
                                            validButton.isEnabled = true
                                        }
                                    }
                                }
                            }
                        }
                    },
                    onCancel = {},
                    maxInputChar = 18,
                    placeholder = when {
                        // RU and BE get the "application" wording here as well.
                        OfferRepository.currentCountry == BaseOffer.BaseCountry.RU || OfferRepository.currentCountry == BaseOffer.BaseCountry.BE -> getString(
                            R.string.seeasylabel_custom_application_placeholder
                        )
                        else -> getString(R.string.seeasylabel_custom_equipment_placeholder)
                    },
                    value = when (equipment.name) {
                        // The dialog opens empty for the placeholder row instead of showing the
                        // button label as a name.
                        getString(R.string.seeasylabel_equipment_add_custom_btn) -> ""
                        else -> equipment.name
                    },
                    title = when {
                        // The title follows the same country rule as the placeholder.
                        OfferRepository.currentCountry == BaseOffer.BaseCountry.RU || OfferRepository.currentCountry == BaseOffer.BaseCountry.BE -> getString(
                            R.string.seeasylabel_equipment_add_custom
                        )
                        else -> getString(R.string.seeasylabel_equipment_title)
                    }
                )
            })
        rvFrequentlyUsedEquipmentsList.adapter = freqEquipmentsAdapter

        val rvOtherEquipments = findViewById<RecyclerView>(R.id.other_equipment_list)
        rvOtherEquipments.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvOtherEquipments.setHasFixedSize(true)
        val otherEquipments = ELModule.fetchListOfOtherEquipments(
            this,
            OfferRepository.currentCountry,
            OfferRepository.currentLanguage,
            resources
        )
        // Mirrors the frequent list: selecting a row here clears the frequent list's highlight.
        otherEquipmentAdapter =
            LabelsEquipmentAdapter(otherEquipments, selectedEquipment, { id ->
                // on Equipment selected
                selectedEquipment = id
                validButton.isEnabled = true
                // Without this reset, rows in both lists could appear selected at once.
                freqEquipmentsAdapter.setSelectedEquipment(null)
                freqEquipmentsAdapter.notifyDataSetChanged()
            }, { equipment, textEquName ->
                // Callback on edit disabled toggle button is clicked
                dialog = Tools.displayEditableDialog(
                    this,
                    this,
                    onValid = { inputName ->
                        if (inputName.isNotBlank()) {
                            // check if field is empty
                            // Check for duplicate name in the frequency item list or in other equipment list
                            val foundDuplicate =
                                freqEquipmentsAdapter.equipments.any { oldEqu: Equipment ->
                                    oldEqu.name.trimEnd()
                                        .equals(inputName.trimEnd().toString(), true)
                                }
                            if (foundDuplicate) {
                                Tools.displayDialog(
                                    this,
                                    this,
                                    getString(R.string.seeasylabel_incorrect_name_error) + " " + getString(
                                        R.string.seeasylabel_duplicate_name_error_message
                                    ),
                                    false, {}, {}, getString(R.string.seeasylabel_incorrect_name_header)
                                )
                            } else {
                                otherEquipmentAdapter.equipments.any { oldEguip: Equipment ->
                                    oldEguip.name.trimEnd()
                                        .equals(inputName.trimEnd().toString(), true)
                                }.let {
                                    if (it) {
                                        Tools.displayDialog(
                                            this,
                                            this,
                                            getString(R.string.seeasylabel_incorrect_name_error) + " " + getString(
                                                R.string.seeasylabel_duplicate_name_error_message
                                            ),
                                            false, {}, {}, getString(R.string.seeasylabel_incorrect_name_header)
                                        )
                                    } else {
                                        // Rows in this list have no placeholder case, so valid
                                        // input always renames the row in place and selects it.
                                        equipment.name = inputName.trimEnd().toString()
                                        textEquName.text = inputName.trimEnd().toString()
                                        selectedEquipment = equipment
                                        validButton.isEnabled = true
                                    }
                                }
                            }
                        }
                    },
                    onCancel = {},
                    maxInputChar = 18,
                    placeholder = when {
                        OfferRepository.currentCountry == BaseOffer.BaseCountry.RU || OfferRepository.currentCountry == BaseOffer.BaseCountry.BE -> getString(
                            R.string.seeasylabel_custom_application_placeholder
                        )
                        else -> getString(R.string.seeasylabel_custom_equipment_placeholder)
                    },
                    value = equipment.name,
                    title = when {
                        OfferRepository.currentCountry == BaseOffer.BaseCountry.RU || OfferRepository.currentCountry == BaseOffer.BaseCountry.BE -> getString(
                            R.string.seeasylabel_equipment_add_custom
                        )
                        else -> getString(R.string.seeasylabel_equipment_title)
                    }
                )
            })
        rvOtherEquipments.adapter = otherEquipmentAdapter


        // Both the arrow and the heading text toggle the list through the same local function.
        val arrowFreqQuipments: TextView = findViewById(R.id.down_arrow_frequently_used)
        // A rotation of 180 degrees marks the list as collapsed, and 0 degrees marks it as shown.
        // The visibility is read on every call, so the arrow always follows the list.
        fun toggleFrequent(view: View) {
            // hide/show frequently used equipment list
            if (rvFrequentlyUsedEquipmentsList.visibility == View.VISIBLE) {
                rvFrequentlyUsedEquipmentsList.visibility = View.GONE
                arrowFreqQuipments.rotation = 180f
            } else {
                rvFrequentlyUsedEquipmentsList.visibility = View.VISIBLE
                arrowFreqQuipments.rotation = 0f
            }
        }
        arrowFreqQuipments.setOnClickListener {
            toggleFrequent(it)
        }

        // Click on frequently used equipment text
        val freqEquText: View = findViewById(R.id.frequently_used_equipment_text)
        // Tapping the heading has the same effect as tapping the arrow.
        freqEquText.setOnClickListener {
            toggleFrequent(it)
        }


        val arrowOtherEqu: View = findViewById(R.id.down_arrow_other)
        // Uses the same visibility and rotation rule for the other list.
        fun toggleOther(view: View) {
            // hide/show other equipment list
            if (rvOtherEquipments.visibility == View.VISIBLE) {
                rvOtherEquipments.visibility = View.GONE
                arrowOtherEqu.rotation = 180f
            } else {
                rvOtherEquipments.visibility = View.VISIBLE
                arrowOtherEqu.rotation = 0f
            }
        }
        arrowOtherEqu.setOnClickListener {
            toggleOther(it)
        }

        // Click on other equipment text
        val otherEquText: View = findViewById(R.id.other_equipment_text)
        // Tapping the heading has the same effect as tapping the arrow.
        otherEquText.setOnClickListener {
            toggleOther(it)
        }
    }

    /**
     * The safe call skips its arguments when no listener is set, so BackupManager.project!! throws
     * only while a listener exists and the project is null. The payload is a small JSON string
     * with the generated project name under prj_id.
     */
    override fun onSupportNavigateUp(): Boolean {
        SEEasyLabelModule.analyticsListener?.trackEvent(
            "EZL-General",
            "Back",
            "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.project!!) + "\"}"
        )
        // No result is set, so the caller receives RESULT_CANCELED and nothing is saved.
        finish()
        return true
    }

    /**
     * Reports the screen name to the optional analytics listener and to the app log each time the
     * screen comes to the front.
     */
    override fun onResume() {
        super.onResume()
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Equipment Selection")
        AppUtils.logScreenChangeEvent(this, "EZL Equipment Selection")
    }

    /**
     * Sends the system back button to the same path as the toolbar arrow. The callback is enabled
     * from the start and tied to this activity's lifecycle.
     */
    private fun onBackPressedSystemButton() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

}
