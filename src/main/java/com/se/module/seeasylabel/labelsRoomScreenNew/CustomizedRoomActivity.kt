/*
 * Lets the user name a custom room of up to 18 characters and optionally pick an icon, then
 * returns the result to the caller as an Equipment under the LOCATION extra. onCreate turns the
 * module's "logo-name" room strings into Equipment lists and builds two icon grids: suggestions
 * filtered from the typed text, and the full list. Both grid callbacks and the TextWatcher write
 * into one shared, mutable equipment object, whose label records where the icon came from. The
 * save button is enabled or disabled by text length and by a case-insensitive duplicate check
 * against default and customized room names.
 */
package com.se.module.seeasylabel.labelsRoomScreenNew

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.databinding.SeeasylabelActivityCustomizedRoomBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.labelsEquipmentScreenNew.ItemAdapter
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.OfferRepository

class CustomizedRoomActivity : BaseActivity() {
    /**
     * Kept as fields so each grid's click callback can reach the other grid and clear its
     * highlight; they stay null until onCreate assigns them.
     */
    var adapterRecommended: ItemAdapter? = null
    var adapterAll: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SeeasylabelActivityCustomizedRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Tools.displayBackArrow(this, getString(R.string.seeasylabel_location_add_custom))
        // Starts empty when no extras are passed; if extras exist, they must hold a parcelable
        // under LOCATION or the !! throws.
        var equipment = Equipment("", "")
        intent.extras?.let {
            equipment = it.getParcelable(LOCATION)!!
        }
        val freqRooms=
            ELModule.fetchListOfFreqRooms(
                OfferRepository.currentCountry
                ,resources )
            val allRooms= ELModule.fetchListOfOtherRooms(binding.root.context,OfferRepository.currentCountry,OfferRepository.currentLanguage,resources )
        // Frequent rooms come first, so they also come first in allEquipment and win the logo
        // de-duplication below.
        val allRoomsAllData=freqRooms + allRooms
        val allEquipment= ArrayList<Equipment>()
        for (room in allRoomsAllData) {
            // Each entry must contain a hyphen, since index 1 is read unconditionally; any parts
            // after the second are ignored.
            val splittedString = room.split("-")
            allEquipment.add(
                Equipment(
                    splittedString[0],
                    splittedString[1]
                )
            )
        }
        // Starts empty, so the suggestions grid is blank until the watcher fills it with at most
        // three matches.
        var arrRecommended = arrayOf<Equipment>()
        // Default rooms plus the customized rooms, used for the duplicate name check
        val allRoomsFinal= allRoomsAllData+(ELModule.fetchListOfCustomizedRoomsQOX(binding.root.context,OfferRepository.currentCountry,OfferRepository.currentLanguage))
        val allEquipmentForDuplicateCheck= ArrayList<Equipment>()
        for (room in allRoomsFinal) {
            val splittedString = room.split("-")
            // Unlike the loop above, entries that do not split into exactly two parts are skipped
            // here, so they never trigger the duplicate error.
            if(splittedString.size==2){
                allEquipmentForDuplicateCheck.add(
                    Equipment(
                        splittedString[0],
                        splittedString[1]
                    )
                )
            }
        }


        val activity = this // inside the text watcher below, "this" is not the activity
        // A suggestion click copies the icon into the shared selection and clears the full grid's
        // highlight by passing an empty logo.
        adapterRecommended = ItemAdapter(arrRecommended, equipment.logo) {
            equipment.logo = it.logo
            equipment.name = it.name
            // label 1: picked from the recommended list
            equipment.label = 1

            if(adapterAll!=null){
                adapterAll!!.notifyItemAdapter("")
            }
        }
        val seenLogos: HashSet<String> = HashSet()
        val result= ArrayList<Equipment>()
        for (equipment in allEquipment) {
            // HashSet.add returns false for a logo already seen, so only the first room with each
            // logo is shown; for example, with "a-Kitchen" then "a-Cooking", only Kitchen remains.
            if (seenLogos.add(equipment.logo)) {
                result.add(equipment)
            }
        }
        // A full-list click marks the selection with label 2, which survives later typing, unlike
        // label 1. Picking an icon does not change the text, so the duplicate check is run again
        // here.
        adapterAll = ItemAdapter(result.toTypedArray(), equipment.logo) {
            equipment.logo = it.logo
            equipment.name = it.name
            // label 2: picked from the full list
            equipment.label = 2

            if (adapterRecommended != null) {
                adapterRecommended!!.notifyItemAdapter("")
            }

            Tools.hideKeyboard(this)

            for (element in allEquipmentForDuplicateCheck) {
                // Names match ignoring case and trailing spaces only, so "kitchen " matches
                // "Kitchen" but " Kitchen" does not.
                if (element.name.trimEnd().equals(binding.seeasylabelEdittexttextpersonname.text.toString().trimEnd(), true) ) {
                    duplicateError(binding)
                    break
                }
            }

        }

        val recyclerRecommended = binding.seeasylabelRecyclerview2.also {
            it.layoutManager = GridLayoutManager(binding.root.context, 3)
            it.hasFixedSize()
            it.adapter = adapterRecommended
        }

        binding.seeasylabelRecyclerview3.let {
            it.layoutManager = GridLayoutManager(binding.root.context, 3)
            it.hasFixedSize()
            it.adapter = adapterAll
        }

        // The watcher is attached only further down, so this setText does not fire it; that is why
        // the counter is set by hand here. A 20-character name keeps its first 18 characters, with
        // the cursor at the end.
        if (equipment.name != getString(R.string.seeasylabel_room_add_custom_btn)) {
            binding.seeasylabelEdittexttextpersonname.let {
                if(equipment.name.length >18){
                    it.setText(equipment.name.substring(0, 18))
                    it.setSelection(18)
                    binding.seeasylabelTextview7.text = ("18/18")
                }
                else{
                    it.setText(equipment.name)
                    it.setSelection(equipment.name.length)
                    binding.seeasylabelTextview7.text = (equipment.name.length).toString() + "/18"
                }
            }
            adapterAll?.notifyItemAdapter(equipment.logo)
        }

        // Save starts disabled even when a name was prefilled; it is enabled only by the first
        // edit through the watcher.
        binding.btnSave.viewState(false)
        binding.seeasylabelEdittexttextpersonname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Tools.removeSpecialChars(binding.seeasylabelEdittexttextpersonname)
            }

            override fun afterTextChanged(s: Editable?) {
                val text = binding.seeasylabelEdittexttextpersonname.text.toString()
                // One character or fewer never searches: suggestions are hidden, and save is
                // enabled only for exactly one character.
                when(text.length) {
                    0, 1 -> {
                        binding.seeasylabelTextview7.setTextColor(ContextCompat.getColor(activity, R.color.seeasylabel_primary_color))
                        binding.seeasylabelTextview10.text=(getString(R.string.seeasylabel_maximum_characters))
                        binding.seeasylabelTextview10.setTextColor(ContextCompat.getColor(activity, R.color.seeasylabel_hint_color))

                        binding.seeasylabelTextview5.visibility = View.GONE
                        binding.seeasylabelTextview6.visibility = View.GONE
                        recyclerRecommended.visibility = View.GONE
                        binding.btnSave.viewState(text.isNotEmpty())

                        // The suggestions are hidden, so a selection taken from them is dropped; a
                        // full-list pick (label 2) is kept.
                        if(equipment.label == 1){
                            equipment.logo = ""
                            equipment.name = ""
                            equipment.label= 0
                        }
                    }

                    else -> {
                        // Filter to search recommended list
                        arrRecommended = allEquipment.filter {
                            it.name.contains(text, true) || text.contains(it.name, true) ||
                                    (text.length > 2 && it.name.contains(text.substring(0, 3), true))
                        }.take(3).toTypedArray()

                        if(arrRecommended.isEmpty()){
                            binding.seeasylabelTextview5.visibility = View.GONE
                            binding.seeasylabelTextview6.visibility = View.GONE
                            recyclerRecommended.visibility = View.GONE
                            if(equipment.label == 1){
                                equipment.logo = ""
                                equipment.name = ""
                                equipment.label= 0
                            }
                        } else {
                            binding.seeasylabelTextview5.visibility = View.VISIBLE
                            binding.seeasylabelTextview6.visibility = View.VISIBLE
                            recyclerRecommended.visibility = View.VISIBLE
                            // A suggestion picked earlier stays selected only while it is still
                            // among the filtered matches; otherwise the selection is cleared.
                            if(equipment.label == 1) {
                                val selected = arrRecommended.find { it.logo == equipment.logo }
                                if (selected != null) {
                                    if (adapterRecommended != null) {
                                        adapterRecommended!!.notifyItemAdapter(equipment.logo, arrRecommended)
                                    }
                                } else if (adapterRecommended != null) {
                                    adapterRecommended!!.notifyItemAdapter("", arrRecommended)
                                    equipment.logo = ""
                                    equipment.name = ""
                                    equipment.label = 0
                                }
                            }
                            else{
                                if (adapterRecommended != null) {
                                    adapterRecommended!!.notifyItemAdapter("", arrRecommended)
                                }
                            }
                        }

                        if(text.length==18){
                            binding.seeasylabelTextview7.setTextColor(ContextCompat.getColor(activity,R.color.seeasylabel_hint_color))
                        }
                        else{
                            binding.seeasylabelTextview7.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.seeasylabel_primary_color
                                )
                            )
                        }
                        // Save is enabled for any text of two or more characters; the duplicate
                        // check below may disable it again.
                        binding.btnSave.viewState(true)
                        binding.seeasylabelTextview10.text=(getString(R.string.seeasylabel_maximum_characters))
                        binding.seeasylabelTextview10.setTextColor(ContextCompat.getColor(activity, R.color.seeasylabel_hint_color))
                    }
                }
                binding.seeasylabelTextview7.text = ("${text.length}/18")

                // This runs after the branches above so that its red message and disabled save
                // override their reset; the loop stops at the first match.
                for (element in allEquipmentForDuplicateCheck) {
                    if (element.name.trimEnd().equals(binding.seeasylabelEdittexttextpersonname.text.toString().trimEnd(), true) ) {
                        duplicateError(binding)
                        break
                    }
                }
            }
        })

        binding.btnSave.setOnClickListener {
            // Text made only of spaces is ignored. The saved name loses trailing spaces but keeps
            // leading ones.
            if (binding.seeasylabelEdittexttextpersonname.text.toString().trimEnd().isEmpty()) {
                return@setOnClickListener
            }
            val customName = binding.seeasylabelEdittexttextpersonname.text.toString().trimEnd()

            // Log event
            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EzlCustomRoom.eventName,
                Bundle().apply {
                    // Any of these project values may be null when no project is loaded.
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", (BackupManager.project?.panelType?.name))
                    putString("custom_name", customName)
                    putString("custom_icon", equipment.logo)
                }
            )

            val returnIntent = Intent()
            val ifLogo = equipment.logo //logo could be empty string
            // The returned Equipment is built fresh from the logo and the trimmed name, so the
            // label is not carried back.
            returnIntent.putExtra(LOCATION, Equipment(ifLogo, customName))
            setResult(RESULT_OK, returnIntent)
            finish()
        }

        onBackPressedSystemButton()
    }

    private fun onBackPressedSystemButton() {
        // Back goes through onSupportNavigateUp, which finishes without setting a result, so the
        // caller gets RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    /**
     * Declared as a member extension, so it is only usable inside this activity.
     */
    fun View.viewState(state: Boolean) {
        this.isEnabled = state
    }

    /**
     * The error stays until the next text change, where the watcher resets the message, its colour
     * and the save state before checking again.
     */
    fun duplicateError(binding: SeeasylabelActivityCustomizedRoomBinding){
        binding.seeasylabelTextview10.text=getString(R.string.seeasylabel_duplicate_name_error_message)
        binding.seeasylabelTextview10.setTextColor(ContextCompat.getColor(this, R.color.seeasylabel_error_red))
        binding.btnSave.viewState(false)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val TAG = "CustomizedRoomActivity"
        /**
         * The same key is used both to read the incoming extra and to return the result.
         */
        const val LOCATION = "${TAG}.location"
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported each time it comes back to the front, to
        // the listener only if one is set.
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Custom Location")
        AppUtils.logScreenChangeEvent(this, "EZL Custom Location")
    }

}
