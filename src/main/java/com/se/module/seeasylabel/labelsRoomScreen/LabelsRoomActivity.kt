/*
 * Lets the user pick a room from two lists, frequent rooms and other rooms, each shown by its own
 * LabelsRoomsAdapter in a RecyclerView. The choice is kept in selectedRoom and handed back to the
 * caller as the "room" extra when the valid button is tapped. Selecting in one list clears the
 * selection in the other. Editing an entry opens an editable dialog that rejects names already in
 * either list, then writes the new name into the adapter's rooms array. On confirm,
 * saveEditedContent merges custom names into the stored other-rooms list for the current country
 * and language.
 */
package com.se.module.seeasylabel.labelsRoomScreen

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
import com.se.module.seeasylabel.models.offer.OfferRepository

class LabelsRoomActivity : BaseActivity() {
    lateinit var freqRoomsAdapter: LabelsRoomsAdapter
    lateinit var otherRoomsAdapter: LabelsRoomsAdapter
    lateinit var validButton: Button
    /**
     * The room currently chosen in either list, seeded from the "current_room" extra. While it is
     * null or empty the valid button stays disabled, until a selection or an edit enables it.
     */
    var selectedRoom: String? = null
    /**
     * Holds the most recent dialog returned by Tools.displayEditableDialog and is replaced each
     * time an entry is edited.
     */
    var dialog: AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.seeasylabel_labels_room_screen)
        val activityTitle: String = getString(R.string.seeasylabel_editLabeling_room)
        Tools.displayBackArrow(this, activityTitle)
        validButton = findViewById<Button>(R.id.valid)
        // The result is set and finish() is called before saving. saveEditedContent still runs
        // because finish() only requests that the activity close and then returns.
        validButton.setOnClickListener(View.OnClickListener {
                val returnIntent = Intent()
                returnIntent.putExtra("room", selectedRoom)
                setResult(RESULT_OK, returnIntent)
                finish()
                saveEditedContent()
            })
        val intent: Intent? = getIntent()
        val extras: Bundle? = intent?.extras
        val room: String? = extras?.getString("current_room")
        // Only a non-null extra overwrites selectedRoom. An empty string is stored, but the
        // isEmpty check below still disables the button.
        if (room != null) {
            selectedRoom = room
        }
        if (TextUtils.isEmpty(selectedRoom)) {
            validButton.setEnabled(false)
        }
        // Must run after selectedRoom is set from the extra, because the adapters take it as their
        // initial selection. It also creates both adapters, which saveEditedContent later reads
        // through the lateinit fields.
        buildListOfRooms()
        onBackPressedSystemButton()
    }

    // Stores the custom rooms (not part of the default lists) as the edited list of other rooms
    private fun saveEditedContent() {
       // Entry 0 of the frequent list is handled on its own and removed before the loop below. It
       // is added to the saved rooms only when it is not blank and not the add-custom button
       // label. For example, "Attic" is added, while the untouched button label is not.
       val editListOfFreqRooms = freqRoomsAdapter.getRooms().toMutableList()
       var newLocation = editListOfFreqRooms[0]
       editListOfFreqRooms.removeAt(0)
       val currentCountry = OfferRepository.currentCountry
       val currentLang = OfferRepository.currentLanguage
       val editListOfOtherRooms: Array<String> = ELModule.fetchListOfOtherRooms(this@LabelsRoomActivity, currentCountry, currentLang, resources)
       val newListOfOtherRooms: MutableList<String> = ArrayList()
       // The new list starts with the other rooms already stored, so anything found below is
       // appended after them.
       newListOfOtherRooms.addAll(editListOfOtherRooms)
       if (newLocation.trimEnd().length > 0 && newLocation !=  getString(R.string.seeasylabel_room_add_custom_btn)) {
                newListOfOtherRooms.add(newLocation)
            }
       val currentCountry_ = OfferRepository.currentCountry
       val DefalutListOfFrequentRooms: Array<String> = ELModule.fetchListOfFreqRooms(currentCountry_, resources)
       var isPresentInDefaultRoom = false
        // Each remaining frequent entry whose trimmed name matches no default frequent room,
        // ignoring case, counts as an edit and is appended. For example, "kitchen " matches a
        // default "Kitchen" and is skipped, but "Garage 2" is added. The flag is reset after each
        // entry so one match does not carry over to the next.
        for (change in editListOfFreqRooms) {
                for (defaultRoom in DefalutListOfFrequentRooms) {
                    if (change.trimEnd().equals(defaultRoom, ignoreCase = true)) {
                        isPresentInDefaultRoom = true
                        break
                    }
                }
                if (!isPresentInDefaultRoom) {
                    newListOfOtherRooms.add(change)
                }
                isPresentInDefaultRoom = false
        }

        // Same filter for the other-rooms list, but compared against the stored other rooms
        // fetched above. Only names not already stored there are appended.
        for (change in otherRoomsAdapter.getRooms()) {
                for (defaultRoom in editListOfOtherRooms) {
                    if (change.trimEnd().equals(defaultRoom, ignoreCase = true)) {
                        isPresentInDefaultRoom = true
                        break
                    }
                }
                if (!isPresentInDefaultRoom) {
                    newListOfOtherRooms.add(change)
                }
                isPresentInDefaultRoom = false
        }
        // Country and language are read again from OfferRepository at save time, so the list is
        // saved under whatever is current when valid is tapped.
        ELModule.saveEditedListOfOtherRooms(this@LabelsRoomActivity, newListOfOtherRooms,OfferRepository.currentCountry, OfferRepository.currentLanguage)
    }

    private fun buildListOfRooms() {
        val roomsRecycler = findViewById<RecyclerView>(R.id.recyclerView_rooms)
        roomsRecycler.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        roomsRecycler.setHasFixedSize(true)
        roomsRecycler.setNestedScrollingEnabled(false)
        val currentCountry = OfferRepository.currentCountry
        val roomsList: Array<String> = ELModule.fetchListOfFreqRooms(currentCountry, resources)
        // This local copy shadows the field and is only the initial selection passed to the
        // adapter. The lambdas below write the field explicitly through this@LabelsRoomActivity.
        val selectedRoom = selectedRoom

        // Picking a frequent room stores it and writes its name into the array from getRooms at
        // getSelectedPosition. It then clears the other list's selection and redraws it, so only
        // one list shows a selection.
        val onListItemSelected: (String) -> Unit = { room: String ->
            this@LabelsRoomActivity.selectedRoom = room
            validButton.setEnabled(true)
            val rooms: Array<String> = freqRoomsAdapter.getRooms()
            rooms.set(freqRoomsAdapter.getSelectedPosition(), room)

            otherRoomsAdapter.setSelectedRoom(null)
            otherRoomsAdapter.notifyDataSetChanged()
        }
        // Receives the tapped entry's text and its TextView. The dialog opens prefilled with that
        // text, or empty when the entry is the add-custom label.
        val onDeviceEdit:(String, TextView) -> Unit = { location, selectedTextView ->
            val header: String = getString(R.string.seeasylabel_room_screen_location)
            val doForPositiveButton: ((String) -> Unit) = positive@{ value: String ->
                if (value.trim().length > 0) {
                    // A submitted name is compared with every entry in both lists, ignoring case
                    // and trailing whitespace. A match shows the duplicate-name error and returns
                    // with nothing changed. The edited entry is itself in the list, so
                    // resubmitting its current name is also reported as a duplicate. Input that is
                    // blank after trimming is ignored without any message.
                    val freqRoomsList = freqRoomsAdapter.getRooms()
                    for (item in freqRoomsList) {
                        if (item.trimEnd().equals(value.trimEnd(), ignoreCase = true)) {
                            val errorText = getString(R.string.seeasylabel_incorrect_name_error) + " " + getString(R.string.seeasylabel_duplicate_name_error_message)
                            val errorTitle = getString(R.string.seeasylabel_incorrect_name_header)
                            Tools.displayDialog(
                                this@LabelsRoomActivity, this@LabelsRoomActivity,
                                errorText,
                                false, {}, {}, errorTitle)
                            return@positive
                        }
                    }
                    val roomsList = otherRoomsAdapter.getRooms()
                    for (item in roomsList) {
                        if (item.trimEnd().equals(value.trimEnd(), ignoreCase = true)) {
                            val errorText = getString(R.string.seeasylabel_incorrect_name_error) + " " + getString(R.string.seeasylabel_duplicate_name_error_message)
                            val errorTitle = getString(R.string.seeasylabel_incorrect_name_header)
                            Tools.displayDialog(
                                this@LabelsRoomActivity, this@LabelsRoomActivity,
                                errorText,
                                false, {}, {}, errorTitle)
                            return@positive
                        }
                    }
                    // Filling the add-custom entry also enables valid, marks the entry selected in
                    // this adapter, clears the other list's selection and redraws both. Renaming
                    // an ordinary entry only updates its text, the array and selectedRoom, without
                    // touching selection state or the valid button.
                    if (location == getString(R.string.seeasylabel_room_add_custom_btn)) {
                        this@LabelsRoomActivity.selectedRoom = value.trimEnd()
                        validButton.setEnabled(true)
                        selectedTextView.setText(value.trimEnd())
                        // roomsRecycler's adapter is freqRoomsAdapter, set below before any edit
                        // can happen, so this cast refers to the same adapter.
                        val devicesAdapter = roomsRecycler.getAdapter() as LabelsRoomsAdapter
                        devicesAdapter.setSelectedRoom(value.trimEnd())
                        val rooms: Array<String> = freqRoomsAdapter.getRooms()
                        rooms.set(freqRoomsAdapter.getSelectedPosition(), value.trimEnd())

                        otherRoomsAdapter.setSelectedRoom(null)
                        otherRoomsAdapter.notifyDataSetChanged()
                        devicesAdapter.notifyDataSetChanged()
                    } else {
                        this@LabelsRoomActivity.selectedRoom = value.trimEnd()
                        selectedTextView.setText(value.trimEnd())
                        val rooms: Array<String> = freqRoomsAdapter.getRooms()
                        rooms.set(freqRoomsAdapter.getSelectedPosition(), value.trimEnd())
                    }
                }
            }
            var defaultText = location
            if (location == getString(R.string.seeasylabel_room_add_custom_btn)) {
                defaultText = ""
            }
            val level: String = getString(R.string.seeasylabel_edit_room_dialog_header_RU)
            dialog = Tools.displayEditableDialog(this, this@LabelsRoomActivity,
                doForPositiveButton, {}, 18, header,
                defaultText, level)}
        // The edit callback is stored by the adapter and runs only on a later tap, so the
        // freqRoomsAdapter it reads is assigned by then.
        freqRoomsAdapter = LabelsRoomsAdapter(roomsList, selectedRoom, onListItemSelected, onDeviceEdit)
        roomsRecycler.setAdapter(freqRoomsAdapter)
        val otherRoomsRecycler = findViewById<RecyclerView>(R.id.recyclerView_otherRooms)
        otherRoomsRecycler.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        otherRoomsRecycler.setHasFixedSize(true)
        otherRoomsRecycler.setNestedScrollingEnabled(false)
        val currentCountryName = OfferRepository.currentCountry
        val currentLang = OfferRepository.currentLanguage
        val defaultList: Array<String> = ELModule.fetchListOfOtherRooms(this@LabelsRoomActivity, currentCountryName, currentLang, resources)
        val defaultSelectedDevice = selectedRoom

        // Mirror of the frequent-list handler: it stores the room, writes the name back at the
        // selected position, and clears and redraws the frequent list's selection.
        val onListOtherItemSelected: (String) -> Unit = { device: String ->
        this@LabelsRoomActivity.selectedRoom = device
        validButton.setEnabled(true)
        val rooms: Array<String> = otherRoomsAdapter.getRooms()
        rooms.set(otherRoomsAdapter.getSelectedPosition(), device)

        freqRoomsAdapter.setSelectedRoom(null)
        freqRoomsAdapter.notifyDataSetChanged()}
        // Unlike the frequent-list edit, the dialog is always prefilled with the entry's text.
        // After the same duplicate checks, a valid name always becomes selectedRoom and enables
        // the valid button.
        val onOtherDeviceEdit:((String, TextView) -> Unit) = { location, selectedTextView ->
            val header: String = getString(R.string.seeasylabel_room_screen_location)
            val doForPositiveButton: ((String) -> Unit) = positive@{ value ->
                if (value.trim().length > 0) {
                    val freqRoomsList = freqRoomsAdapter.getRooms()
                    for (item in freqRoomsList) {
                        if (item.trimEnd().equals(value.trimEnd(), ignoreCase = true)) {
                            val errorText = getString(R.string.seeasylabel_incorrect_name_error) + " " + getString(R.string.seeasylabel_duplicate_name_error_message)
                            val errorTitle = getString(R.string.seeasylabel_incorrect_name_header)
                            Tools.displayDialog(
                                this@LabelsRoomActivity, this@LabelsRoomActivity,
                                errorText,
                                false, {}, {}, errorTitle)
                            return@positive
                        }
                    }
                    val roomsList = otherRoomsAdapter.getRooms()
                    for (item in roomsList) {
                        if (item.trimEnd().equals(value.trimEnd(), ignoreCase = true)) {
                            val errorText = getString(R.string.seeasylabel_incorrect_name_error) + " " + getString(R.string.seeasylabel_duplicate_name_error_message)
                            val errorTitle = getString(R.string.seeasylabel_incorrect_name_header)
                            Tools.displayDialog(
                                this@LabelsRoomActivity, this@LabelsRoomActivity,
                                errorText,
                                false, {}, {}, errorTitle)
                            return@positive
                        }
                    }
                    this@LabelsRoomActivity.selectedRoom = value.trimEnd()
                    validButton.setEnabled(true)
                    selectedTextView.setText(value.trimEnd())
                    val rooms: Array<String> = otherRoomsAdapter.getRooms()
                    // Only the renamed text and the array change here. Selection highlighting in
                    // either adapter is not redrawn.
                    rooms.set(otherRoomsAdapter.getSelectedPosition(), value.trimEnd())
                }
            }
            val level: String = getString(R.string.seeasylabel_edit_room_dialog_header_RU)
            dialog = Tools.displayEditableDialog(this, this@LabelsRoomActivity,
                doForPositiveButton, {}, 18, header,
                location, level)
        }
        otherRoomsAdapter = LabelsRoomsAdapter(defaultList, defaultSelectedDevice, onListOtherItemSelected,
            onOtherDeviceEdit)
        otherRoomsRecycler.setAdapter(otherRoomsAdapter)
        val toggleButtonRooms: View = findViewById<View>(R.id.down_arrow_frequent)
        val frequentBtnTxt = findViewById<View>(R.id.frequent_room_text)
        // Collapsing hides the list and turns the arrow 180 degrees, and expanding restores it.
        // The arrow and the section label share this handler.
        val toggleBtnOnClick: ((View) -> Unit) = {
            if (roomsRecycler.getVisibility() == View.VISIBLE) {
                roomsRecycler.setVisibility(View.GONE)
                toggleButtonRooms.setRotation(180f)
            } else {
                roomsRecycler.setVisibility(View.VISIBLE)
                toggleButtonRooms.setRotation(0f)
            }
        }
        toggleButtonRooms.setOnClickListener { toggleBtnOnClick(it) }
        frequentBtnTxt.setOnClickListener { toggleBtnOnClick(it) }

        val toggleButtonOtherRooms: View = findViewById<View>(R.id.down_arrow_other)
        val otherBtnTxt = findViewById<View>(R.id.other_room_text)
        // Same toggle for the other-rooms section, using its own arrow and label.
        val toggleBtnOnClickForOthers: ((View) -> Unit) = {
            if (otherRoomsRecycler.getVisibility() == View.VISIBLE) {
                otherRoomsRecycler.setVisibility(View.GONE)
                toggleButtonOtherRooms.setRotation(180f)
            } else {
                otherRoomsRecycler.setVisibility(View.VISIBLE)
                toggleButtonOtherRooms.setRotation(0f)
            }
        }
        toggleButtonOtherRooms.setOnClickListener { toggleBtnOnClickForOthers(it) }
        otherBtnTxt.setOnClickListener { toggleBtnOnClickForOthers(it) }
    }

    /**
     * Logs a Back event whose JSON payload carries the project name from BackupManager, then
     * finishes. No result is set, so the caller receives Android's default RESULT_CANCELED and the
     * selection is discarded.
     */
    override fun onSupportNavigateUp(): Boolean {
        val analyticsListener = SEEasyLabelModule.getAnalyticsListener()
        if (analyticsListener != null) {
            analyticsListener.trackEvent(
                "EZL-General",
                "Back",
                "{\"prj_id\":\"" + BackupManager.generateProjectName(BackupManager.getProject()!!) + "\"}")
        }
        finish()
        return true
    }
    private fun onBackPressedSystemButton() {
        // The callback is enabled and tied to this activity's lifecycle. It routes the system back
        // button through onSupportNavigateUp, so both back paths log the same event.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    /**
     * The screen name is reported on every resume: to the analytics listener when one is
     * registered, and always through AppUtils.
     */
    override fun onResume() {
        super.onResume()
        val analyticsListener = SEEasyLabelModule.getAnalyticsListener()
        if (analyticsListener != null) {
            analyticsListener.setScreen("EZL Location Selection")
        }
        AppUtils.logScreenChangeEvent(this, "EZL Location Selection")
    }
}
