package com.se.module.seeasylabel.labelsEquipmentScreenNew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.databinding.SeeasylabelActivityCustomizedEquipmentBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.TabType
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.OfferRepository

class CustomizedEquipmentActivity : BaseActivity() {

    private lateinit var adapterRecommended: ItemAdapter
    private lateinit var adapterAll: ItemAdapter

    private var maximumSupportedCharacters: Int = 18

    private var existingEquipment: Equipment? = null

    private var isFromEdit: Boolean = false


    // TabType value added in new var for getting the tab values
    private var selectedTabType: TabType = TabType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = SeeasylabelActivityCustomizedEquipmentBinding.inflate(layoutInflater)
        setContentView(binding.root)


        Tools.displayBackArrow(this, getString(R.string.seeasylabel_equipment_add_custom))



        // Without the extra the size defaults to 18, which gives the 18-character limit.
        val selectedModuleSize = intent.getIntExtra(SELECTED_MODULE_SIZE, 18)

        // getting the tab type values
        selectedTabType = intent.getSerializableExtra(TAB_TYPE) as? TabType ?: TabType.NONE

        // Used when no extras are passed; it is then the target of every pick.
        var equipment = Equipment("", "")

        intent.extras?.let { it ->
            equipment = it.getParcelable<Equipment?>(EQUIPMENT)!!
            isFromEdit = it.getBoolean(IS_FROM_EDIT, false)

            if (selectedTabType == TabType.CUSTOMIZED) {
                // Copy taken before any pick mutates `equipment`, so it keeps the logo and name
                // the edit started with. Only set for the CUSTOMIZED tab; otherwise it stays null.
                existingEquipment = Equipment(equipment.logo, equipment.name)
            }


            // Large labels, or an edited name already longer than 18 characters, allow up to 27 characters
            maximumSupportedCharacters =
                when {
                    // An Int module size compared with a Float. For example, size 27 allows 27
                    // characters, and so does editing a 20-character name on size 18.
                    selectedModuleSize >= 27.0f -> 27
                    isFromEdit && (equipment.name.isNotEmpty() && equipment.name.length > 18) -> 27
                    else -> 18
                }


        }

        val countryCode = OfferRepository.currentCountry


        // Initialize the frequently selected list of Labels
        val freqLabelsArr = ELModule.fetchListOfFreqEquipments(countryCode, resources)

        // List of all available labels including the frequently used list
        // pass the other products label list on the below list
        val recommendedLabelsArr = freqLabelsArr + ELModule.fetchListOfOtherEquipments(binding.root.context, countryCode,OfferRepository.currentLanguage,resources)

        // Search results shown in the recommended list
        var otherLabelsArr: Array<Equipment> = arrayOf()


        // Pass the Customized Labels Array here to the fetchListOfCustomizedEquipments
        var recommendedLabelsCustomized= recommendedLabelsArr + ELModule.fetchListOfCustomizedEquipments(binding.root.context, OfferRepository.currentCountry, OfferRepository.currentLanguage)

        // Starts empty and is filled only by the search in afterTextChanged.
        adapterRecommended =
            ItemAdapter(otherLabelsArr, equipment.logo) {
                equipment.logo = it.logo
                equipment.name = it.name
                // 1: item picked from the recommended list
                equipment.label = 1



                if (isFromEdit) {

                    if (selectedTabType == TabType.CUSTOMIZED) {
                        // enable the save button only if the existing custom equipment has no icon and both text and icon are present
                        viewState(binding.btnSave, (existingEquipment?.logo?.length == 0 && binding.nameYourApplicationEt.text.toString().isNotEmpty() && equipment.logo.isNotEmpty()))
                    } else {
                        viewState(binding.btnSave, (binding.nameYourApplicationEt.text.toString().isNotEmpty() && equipment.logo.isNotEmpty()))
                    }


                } else {
                    val checkSameName =
                        recommendedLabelsCustomized.any { item ->
                            item.name.trimEnd()
                                .equals(binding.nameYourApplicationEt.text.toString().trimEnd(), true)
                        }
                    // add button, if etxt and logo is present and the name is not a duplicate, enable the save button
                    viewState(binding.btnSave, (binding.nameYourApplicationEt.text.toString().isNotEmpty() && !checkSameName && equipment.logo.isNotEmpty()))
                }

                // Guards the cross-reference between the two adapters, since this lambda is
                // created before `adapterAll` is assigned.
                if (::adapterAll.isInitialized) {
                    adapterAll.notifyItemAdapter("")
                }

            }


        val filteredList = mutableSetOf<String>() // Set of logos already seen
        val uniqueEquipments = mutableListOf<Equipment>() // List to hold unique items

        // Frequent labels come first in `recommendedLabelsArr`, so they win over other labels
        // sharing a logo. Customized labels are not in this list.
        for (equipment in recommendedLabelsArr) {
            if (filteredList.add(equipment.logo)) { // Keep only the first equipment per logo
                uniqueEquipments.add(equipment) // Add to uniqueEquipments only if it's unique
            }
        }

        // Convert the list back to an array if necessary
        val filteredLabelsArr = uniqueEquipments.toTypedArray()



        adapterAll =
            ItemAdapter(filteredLabelsArr, equipment.logo) {
                equipment.logo = it.logo
                equipment.name = it.name
                // 2: item picked from the list of all labels
                equipment.label = 2


                if (!isFromEdit) {

                    // Check if user has selected an icon and entered a duplicate name
                    val checkSameName =
                        recommendedLabelsCustomized.any { item ->
                            item.name.trimEnd()
                                .equals(binding.nameYourApplicationEt.text.toString().trimEnd(), true)
                        }

                    // add button, if etxt and logo is present, enable the save button
                    viewState(binding.btnSave, (binding.nameYourApplicationEt.text.toString().isNotEmpty() && !checkSameName && equipment.logo.isNotEmpty()))
                }else {
                    if (selectedTabType == TabType.CUSTOMIZED) {

                        // enable the save button only if both text and icon are present and the existing custom equipment has no icon
                       viewState(binding.btnSave,  (binding.nameYourApplicationEt.text.toString().isNotEmpty() && equipment.logo.isNotEmpty() && existingEquipment?.logo?.length == 0))

                    }else {
                        // if the tab is not Customized
                        // then enable the save button, if both icon and et text present
                       viewState(binding.btnSave, (binding.nameYourApplicationEt.text.toString().isNotEmpty() && equipment.logo.isNotEmpty()))

                    }
                }


                if (::adapterRecommended.isInitialized) {
                    adapterRecommended.notifyItemAdapter("")
                }
                Tools.hideKeyboard(this)

                // Save Button should be disabled if same name already present
                if ((existingEquipment?.logo != null && existingEquipment?.logo.toString().isNotEmpty() || selectedTabType != TabType.CUSTOMIZED)) {
                    val checkSameName =
                        recommendedLabelsCustomized.any { item ->
                            item.name.trimEnd()
                                .equals(binding.nameYourApplicationEt.text.toString().trimEnd(), true)
                        }
                    if (checkSameName) {

                        // update headline
                        duplicateError(binding)
                    }
                }
            }


        val otherAppsRcl = binding.seeasylabelRecyclerview2
        // Three icons per row in both grids.
        otherAppsRcl.layoutManager = GridLayoutManager(binding.root.context, 3)
        otherAppsRcl.hasFixedSize()
        otherAppsRcl.adapter = adapterRecommended



        val availableAppsRcl = binding.seeasylabelRecyclerview3
        availableAppsRcl.layoutManager = GridLayoutManager(binding.root.context, 3)
        availableAppsRcl.hasFixedSize()
        availableAppsRcl.adapter = adapterAll




        binding.seeasylabelTextview10.text =
            resources.getString(R.string.seeasylabel_maximum_characters)

        // Must come after `maximumSupportedCharacters` is final, which it is once extras are read.
        binding.nameYourApplicationEt.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    maximumSupportedCharacters,
                ),
            )

        val defaultText = getString(R.string.seeasylabel_equipment_add_custom_btn)
        // The placeholder name is not prefilled, and its logo is not preselected in the full list.
        if (equipment.name != defaultText) {
            binding.nameYourApplicationEt.apply {
                // Ensure the text does not exceed the maximum characters
                if (equipment.name.length > maximumSupportedCharacters) {
                    // If the text exceeds the limit, only set the first 'maximumSupportedCharacters' characters
                    setText(equipment.name.substring(0, maximumSupportedCharacters))
                    // Set the selection to the end of the text
                    // Ensure the cursor stays within bounds after setting the text
                    setSelection(maximumSupportedCharacters)
                    binding.numberOfCharactersTv.text =
                        maximumSupportedCharacters.toString() + "/" + maximumSupportedCharacters
                } else {
                    // If the text is within the limit, set the full name
                    setText(equipment.name)
                    // Set the selection to the end of the text
                    setSelection(equipment.name.length)
                    binding.numberOfCharactersTv.text =
                        equipment.name.length.toString() + "/" + maximumSupportedCharacters
                }
            }




            adapterAll.notifyItemAdapter(equipment.logo)
        }

        // Save always starts disabled, even when prefilled from an edit. Changing the text or
        // picking an icon enables it.
        viewState(binding.btnSave, false)

        binding.nameYourApplicationEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.nameYourApplicationEt.let {
                    Tools.removeSpecialChars(it)
                }
            }

            override fun afterTextChanged(s: Editable?) {



                // Update the recommended list from the entered name
                val text = binding.nameYourApplicationEt.text.toString()
                when (text.length) {
                    // With 0 or 1 characters the recommended list is hidden. A pick from that list
                    // (label 1) is cleared, but a pick from the full list (label 2) is kept.
                    0, 1 -> {
                        binding.numberOfCharactersTv.setTextColor(
                            ContextCompat.getColor(
                                this@CustomizedEquipmentActivity,
                                R.color.seeasylabel_button_color,
                            ),
                        )

                        binding.seeasylabelTextview10.text =
                            resources.getString(R.string.seeasylabel_maximum_characters)

                        binding.seeasylabelTextview10.setTextColor(
                            ContextCompat.getColor(
                                this@CustomizedEquipmentActivity,
                                R.color.seeasylabel_checkbox_gray,
                            ),
                        )

                        binding.seeasylabelTextview5.visibility = View.GONE
                        binding.seeasylabelTextview6.visibility = View.GONE
                        otherAppsRcl.visibility = View.GONE
                        // Here the save button depends only on the text, not on the logo, so
                        // typing can enable it without an icon picked.
                        viewState(binding.btnSave, text.isNotEmpty())

                        // Clears the recommended pick so the icon no longer matches a name being
                        // erased.
                        if (equipment.label == 1) {
                            equipment.logo = ""
                            equipment.name = ""
                            equipment.label = 0
                        }
                    }

                    else -> {
                        // Labels whose name contains the text (ignoring case) or is contained in it;
                        // from three characters on, also labels containing the first three characters.
                        // At most three results are kept.
                        val searchFilterResults =
                            recommendedLabelsArr.filter {
                                // A match is a name containing the text, text containing the name,
                                // or, from 3 characters on, a name containing the first 3. For
                                // example, "Pumx" matches "Pump station" through "Pum", and
                                // "Pumps" matches "Pump".
                                it.name.contains(text, true) ||
                                        text.contains(it.name, true) ||
                                        (text.length > 2 && it.name.contains(text.substring(0, 3), true))
                            }.take(3)






                        if (searchFilterResults.isEmpty()) {


                            binding.seeasylabelTextview5.visibility = View.GONE
                            binding.seeasylabelTextview6.visibility = View.GONE
                            otherAppsRcl.visibility = View.GONE

                            // Set this label as not selected

                            // When the name is being modified and no items are found,
                            // reset the icon previously selected from the recommended list.
                            if (equipment.label == 1) {
                                equipment.logo = ""
                                equipment.name = ""
                                equipment.label = 0
                            }


                        } else {
                            // Here pass the logo list that is sorted based on search
                            otherLabelsArr = searchFilterResults.toTypedArray()
                            binding.seeasylabelTextview5.visibility = View.VISIBLE
                            binding.seeasylabelTextview6.visibility = View.VISIBLE
                            otherAppsRcl.visibility = View.VISIBLE
                            // list contains the data handle accordingly  here
                            if (equipment.label == 1) {
                                // keep the selection if the selected icon is still in the results

                                var isFound = false
                                // The recommended pick survives new search results only if its
                                // logo is still among the at most 3 results.
                                for (logo in otherLabelsArr) {
                                    if (logo.logo == equipment.logo) {
                                        isFound = true
                                        break
                                    }
                                }

                                if (isFound) {
                                    if (::adapterRecommended.isInitialized) {
                                        adapterRecommended.notifyItemAdapter(
                                            equipment.logo,
                                            otherLabelsArr,
                                        )
                                    }
                                } else {
                                    if (::adapterRecommended.isInitialized) {
                                        adapterRecommended.notifyItemAdapter(
                                            "",
                                            otherLabelsArr,
                                        )
                                        // The reset happens only when the adapter exists, so an
                                        // uninitialized adapter leaves the selection untouched.
                                        equipment.logo = ""
                                        equipment.name = ""
                                        equipment.label = 0
                                    }
                                }
                            } else {
                                if (::adapterRecommended.isInitialized) {
                                    adapterRecommended.notifyItemAdapter(
                                        "",
                                        otherLabelsArr,
                                    )
                                }
                            }
                        }



                        // The counter turns gray exactly at the limit, because the length filter
                        // prevents exceeding it.
                        if (text.length == maximumSupportedCharacters) {
                            // Maximum Limit reach update text color
                            binding.numberOfCharactersTv.setTextColor(
                                ContextCompat.getColor(
                                    this@CustomizedEquipmentActivity,
                                    R.color.seeasylabel_checkbox_gray,
                                ),
                            )
                        } else {
                            binding.numberOfCharactersTv.setTextColor(
                                ContextCompat.getColor(
                                    this@CustomizedEquipmentActivity,
                                    R.color.seeasylabel_button_color,
                                ),
                            )
                        }

                        viewState(binding.btnSave, text.isNotEmpty())


                        binding.seeasylabelTextview10.text =
                            resources.getString(R.string.seeasylabel_maximum_characters)
                        binding.seeasylabelTextview10.setTextColor(
                            ContextCompat.getColor(
                                this@CustomizedEquipmentActivity,
                                R.color.seeasylabel_checkbox_gray,
                            ),
                        )
                    }
                }


                binding.numberOfCharactersTv.text =
                    binding.nameYourApplicationEt.text.length.toString() + "/" + maximumSupportedCharacters


                         // Runs last, so the duplicate error overrides the headline and
                         // re-disables the save button set above.
                         val checkSameName =
                        recommendedLabelsCustomized.any { item ->
                            item.name.trimEnd()
                                .equals(binding.nameYourApplicationEt.text.toString().trimEnd(), true)
                        }

                // show the duplicate name error if the name already exists
                if(checkSameName){
                    duplicateError(binding)
                }



            }
        })


        binding.btnSave.setOnClickListener {
            // A name of only spaces is ignored. Leading spaces are kept; only trailing ones are
            // trimmed.
            if (binding.nameYourApplicationEt.text.toString().trimEnd().isEmpty()) {
                return@setOnClickListener
            }

            val equipmentName =
                binding.nameYourApplicationEt.text.toString()
                    .trimEnd()

            // Project fields are null-safe, so the event is logged even without an open project.
            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EzlCustomEquipment.eventName,
                Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                    putString("custom_name", equipmentName)
                    putString("custom_icon", equipment.logo)
                }

            )

            val resultIntent = Intent()

            // When editing a customized equipment without icon and an icon was picked,
            // return both the existing and the updated equipment
            if (existingEquipment?.logo.isNullOrEmpty() && selectedTabType == TabType.CUSTOMIZED && isFromEdit && existingEquipment != null && existingEquipment?.logo?.length == 0 && equipment.logo.isNotEmpty()) {
                resultIntent.putExtra(EXISTING_EQUIPMENT, existingEquipment)
                equipment.name = binding.nameYourApplicationEt.text.toString().trimEnd()
                resultIntent.putExtra(UPDATED_EQUIPMENT, equipment)
            } else {
                // A new Equipment holding the current logo and the trimmed name.
                resultIntent.putExtra(
                    EQUIPMENT,
                    Equipment(equipment.logo, equipmentName),
                )
            }

            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        onBackPressedSystemButton()
    }

    /**
     * Enabling is the only visual state change; no other view attributes are touched.
     */
    private fun viewState(
        view: View,
        isEnable: Boolean,
    ) {
        view.isEnabled = isEnable
    }

 
    /**
     * Shows the duplicate-name headline in red and disables save. Normal typing restores the
     * headline on the next change.
     */
    private fun duplicateError(binding: SeeasylabelActivityCustomizedEquipmentBinding) {
        // Same Name exists, Override it with a duplicate name error headline

        val errorMessage = getString(R.string.seeasylabel_duplicate_name_error_message)
        binding.seeasylabelTextview10.text = errorMessage

        binding.seeasylabelTextview10.setTextColor(
            ContextCompat.getColor(this@CustomizedEquipmentActivity, R.color.seeasylabel_error_red),
        )

        viewState(binding.btnSave, false)
    }



    /**
     * Finishes without setResult, so the caller receives the default canceled result.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun onBackPressedSystemButton() {
        // Routes the system back button through the same finish path as the toolbar arrow.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onSupportNavigateUp()
                }
            },
        )
    }

    override fun onResume() {
        super.onResume()
        // Screen name shared by the listener and the analytics log; both use the same string.
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Custom Equipment")
        AppUtils.logScreenChangeEvent(this, "EZL Custom Equipment")
    }

    companion object {
        /**
         * Extra keys shared with callers; EQUIPMENT is used for both the input and the
         * single-result output.
         */
        const val EQUIPMENT = "CustomizedEquipmentActivity.equipment"
        const val IS_FROM_EDIT = "is_from_edit"
        const val SELECTED_MODULE_SIZE = "selected_module_size"

        const val TAB_TYPE = "tab_type"
        const val EXISTING_EQUIPMENT = "existing_equipment"

        const val UPDATED_EQUIPMENT = "updated_equipment"
        private const val TAG = "CustomizedEquipmentActivity"
    }
}
