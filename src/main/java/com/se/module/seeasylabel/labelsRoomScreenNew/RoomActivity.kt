/*
 * Lets the user pick a room label, or a usage label when the country is US, from tabbed lists and
 * returns the chosen name to the caller as the "room" result extra. A ViewPager2 backed by
 * LabelsPagerAdapter for LOCATION labels is tied to a TabLayout with two or three titles,
 * depending on hasOthersData. RoomViewModel holds the shared state. selectedLabel drives the Next
 * button and the sliding selected-item card, selectedModuleWidth caps custom-name length, and
 * isCustomizedTabSelected toggles the delete link. The activity pushes selection changes back
 * through setRoom with an AdapterState. Custom names are added through an editable dialog and
 * removed in DeleteCustomLabelActivity; each add or delete is followed by a re-check of the stored
 * lists. Card slides use the height of constraint2, which is only known after the first layout
 * pass.
 */
package com.se.module.seeasylabel.labelsRoomScreenNew

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.databinding.SeeasylabelActivityLabelsScreenNewBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.helpers.AdapterState
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.LabelsPagerAdapter
import com.se.module.seeasylabel.helpers.ModuleLabelType
import com.se.module.seeasylabel.helpers.TabType
import com.se.module.seeasylabel.helpers.hasOthersData
import com.se.module.seeasylabel.helpers.isUS
import com.se.module.seeasylabel.helpers.tabsThree
import com.se.module.seeasylabel.helpers.tabsTwo
import com.se.module.seeasylabel.labelsEquipmentScreenNew.DeleteCustomLabelActivity
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository

/**
 * Every country-specific branch reads OfferRepository on each call rather than caching it, so the
 * lists always reflect the current country and language.
 */
class RoomActivity : BaseActivity() {
    /**
     * Assigned first thing in onCreate; the observer property and the delete-result callback also
     * read it, so they must not fire before onCreate runs.
     */
    private lateinit var binding: SeeasylabelActivityLabelsScreenNewBinding
    /**
     * Obtained through the activity-scoped viewModels delegate, so the same instance survives
     * configuration changes.
     */
    private val vM: RoomViewModel by viewModels()
    /**
     * Distance the selected card slides: animating translationY to minus this value shows the
     * card, to plus this value hides it. It stays 0 until the first layout pass, so earlier
     * animations move the card nowhere.
     */
    private var constraintLayoutHeight: Float = 0f

    /**
     * Delivers the view's height once, after layout; reading height directly in onCreate would
     * give 0 because the view is not measured yet.
     */
    private fun getConstraintLayoutHeight(constraintLayout: View, callback: (Int) -> Unit) {
        constraintLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Unregistering before reading keeps the callback from running again on every
                // later layout pass.
                constraintLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = constraintLayout.height
                callback.invoke(height)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeeasylabelActivityLabelsScreenNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sets the title and the add-button text before the pager is built, so the first frame
        // already shows country-specific wording.
        setCountrySpecificUIData(binding)

        binding.viewPager2.adapter =
            LabelsPagerAdapter(
                supportFragmentManager, lifecycle, ModuleLabelType.LOCATION
            )

        // The tab titles are string resource ids indexed by page position, so the adapter must not
        // report more pages than this list holds.
        val tabs = if (hasOthersData) tabsThree else tabsTwo

        // attach() must run after the adapter is set; the mediator then creates one tab per
        // adapter page and keeps tab and page selection in step.
        TabLayoutMediator(
            binding.seeasylabelTablayout,
            binding.viewPager2
        ) { tab, position ->
            tab.text = getString(tabs[position])
        }.attach()

        binding.seeasylabelTablayout.tabMode = TabLayout.MODE_FIXED

        // Returns only a selection with a non-empty name; a null or empty selection leaves the
        // button doing nothing.
        binding.btnNext.setOnClickListener {
            val labelModel = vM.selectedLabel.value
            labelModel?.let {
                if (it.name.isNotEmpty()) {
                    // Tags the choice as custom when the name is in the stored custom list for the
                    // current country and language, using the US list on US offers. For example, a
                    // stored custom "Garage" gives custom=true, while a built-in "Kitchen" gives
                    // false.
                    val isFromCustomizedRoom = if (OfferRepository.isUS)
                        ELModule.fetchListOfCustomizedRoomsUS(
                            this,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        ).contains(it.name)
                    else
                        ELModule.fetchListOfCustomizedRooms(
                            this,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        ).contains(it.name)

                    Log.d(
                        "RoomActivity",
                        "labelModel.name: ${labelModel.name} isFromCustomizedRoom: $isFromCustomizedRoom"
                    )

                    // Project fields come from BackupManager.project through safe calls, so with
                    // no project loaded the event still fires with null values.
                    AppUtils.logAnalyticsEvent(
                        AppUtils.Event.EzlSelectRoom.eventName,
                        Bundle().apply {
                            putString(
                                "labelling_project_name",
                                BackupManager.project?.name
                            )
                            putString(
                                "labelling_project_id",
                                BackupManager.project?.projectId
                            )
                            putString(
                                "panel_type",
                                BackupManager.project?.panelType?.name
                            )
                            putString(
                                "room",
                                labelModel.name
                            )
                            putBoolean(
                                "custom",
                                isFromCustomizedRoom
                            )
                        }
                    )

                    // The caller reads the chosen name from the "room" extra; finish() right after
                    // hands the result back.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("room", it.name)
                    })
                    finish()
                }
            }
        }

        binding.seeasylabelDeleteTv.text = getString(R.string.seeasylabel_delete)
        // Forwards the caller's usageType to the delete screen. Any value other than "locations",
        // including a missing extra, is sent as "usages".
        binding.seeasylabelDeleteTv.setOnClickListener {
            // direct user to a activity delete option
            val usageType: String? = intent.getStringExtra("usageType")
            val intent = Intent(this, DeleteCustomLabelActivity::class.java)

            if (usageType.equals("locations")) {
                intent.putExtra("usageType", "locations")
            } else {
                intent.putExtra("usageType", "usages")
            }
            // Launching through the registered launcher routes the outcome to
            // deleteCustomActivityResult.
            deleteCustomActivityResult.launch(intent)
        }

        // Tapping the selected card deselects it: the card slides down by the measured height,
        // loses its elevation, and the view model is asked to clear the room with REFRESH.
        binding.selectedItemCardView.setOnClickListener {
            val animator = ObjectAnimator.ofFloat(
                binding.selectedItemCardView,
                "translationY",
                constraintLayoutHeight
            )
            animator.duration = 1000
            animator.start()
            binding.selectedItemCardView.elevation = 0f
            vM.setRoom("", AdapterState.REFRESH)
        }

        // The title passed here equals the default button text, which the dialog methods turn into
        // an empty description.
        binding.seeasylabelTextview3.setOnClickListener {
            val title = when (OfferRepository.currentCountry) {
                BaseOffer.BaseCountry.US -> getString(R.string.seeasylabel_usage_titlePopup)
                else -> getString(R.string.seeasylabel_room_add_custom_btn)
            }

            showCustomizedDialog(binding, title)

        }
        // Once constraint2 is measured, a name that was already shown, such as one passed in by
        // the caller, gets its slide-up replayed. The slide run before measurement used a height
        // of 0 and did not move the card.
        getConstraintLayoutHeight(binding.constraint2) { height ->
            constraintLayoutHeight = height.toFloat()
            if (binding.equipmentNameTv.text.isNotEmpty()) {
                val animator = ObjectAnimator.ofFloat(
                    binding.selectedItemCardView,
                    "translationY",
                    -constraintLayoutHeight
                )
                animator.duration = 1000
                animator.start()
            }
        }

        // A non-null label is always handed to vM.refresh. A non-empty name enables Next, hides
        // the icon, shows the name and slides the card up. An empty name only disables Next, and
        // null changes nothing.
        vM.selectedLabel.observe(this) {
            it?.let { labelModel ->
                vM.refresh(labelModel)
            }
            if (it != null && it.name.isNotEmpty()) {
                viewState(binding.btnNext, true)
                binding.iconTv.visibility = View.GONE
                binding.equipmentNameTv.text = it.name
                val animator = ObjectAnimator.ofFloat(
                    binding.selectedItemCardView,
                    "translationY",
                    -constraintLayoutHeight
                )
                animator.duration = 1000
                animator.start()
            } else if (it != null) {
                viewState(binding.btnNext, false)
            }
        }

        // A fragment posting under "RoomFragment" opens the custom-name dialog with its
        // "RoomFragment.room" string as the title. A missing string becomes "", which shows no
        // description.
        supportFragmentManager.setFragmentResultListener(
            "RoomFragment",
            this
        ) { _, bundle ->
            showCustomizedDialog(binding, bundle.getString("RoomFragment.room", ""))
        }

        // Getting passed via intents to make page focus on items that were previously filled in
        val passedWidth = intent.extras?.getFloat("selected_module_size")
        // With extras present but no "current_room" key, the default makes this "", so setRoom
        // below still runs with an empty name.
        val passedRoom = intent.extras?.getString("current_room", "")
        // getFloat yields 0f when the key is absent, and toInt truncates, so 2.9 becomes 2.
        // postValue applies the width on a later main-thread pass, so selectedModuleWidth is still
        // unset while onCreate runs.
        passedWidth?.let {
            vM.selectedModuleWidth.postValue(it.toInt())
        }
        // Only pages 1 and 2 switch the tab: page 0 is already current, and -1 means the name is
        // in no list. The view model still receives the name with SCROLL.
        if (intent.extras != null && passedRoom != null) {
            val targetTabIndex = getViewpagerPage(passedRoom)
            if (targetTabIndex == 1 || targetTabIndex == 2) binding.viewPager2.currentItem =
                targetTabIndex
            vM.setRoom(passedRoom, AdapterState.SCROLL)
        }

        // Registered with this activity as the lifecycle owner, so it only receives updates while
        // the activity is at least started.
        vM.isCustomizedTabSelected.observe(this, customizedTabSelectedObserver)

        onBackPressedSystemButton()
    }

    /**
     * The delete link shows only while the customized tab is selected and at least one custom name
     * is stored for the current country and language.
     */
    private val customizedTabSelectedObserver = Observer<Boolean> {
        val customizedRooms = when (OfferRepository.currentCountry) {
            BaseOffer.BaseCountry.US -> {
                ELModule.fetchListOfCustomizedRoomsUS(
                    this,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )
            }

            else -> {
                ELModule.fetchListOfCustomizedRooms(
                    this,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )
            }
        }
        if (it && customizedRooms.isNotEmpty()) {
            binding.seeasylabelDeleteTv.visibility = View.VISIBLE
        } else {
            binding.seeasylabelDeleteTv.visibility = View.GONE
        }
    }

    /**
     * Detaches the customized-tab observer when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        vM.isCustomizedTabSelected.removeObserver(customizedTabSelectedObserver)
    }

    /**
     * US offers label the screen in terms of usage; every other country uses location wording for
     * both the back-arrow title and the add button.
     */
    private fun setCountrySpecificUIData(binding: SeeasylabelActivityLabelsScreenNewBinding) {

        when (OfferRepository.currentCountry) {
            BaseOffer.BaseCountry.US -> {
                val title = getString(R.string.seeasylabel_editLabeling_usage)
                Tools.displayBackArrow(
                    this,
                    title
                )
                binding.seeasylabelTextview3.text =
                    getString(R.string.seeasylabel_usage_titlePopup)
            }

            else -> {
                Tools.displayBackArrow(
                    this,
                    getString(R.string.seeasylabel_select_location)
                )
                binding.seeasylabelTextview3.text =
                    getString(R.string.seeasylabel_room_add_custom_btn)
            }
        }
    }

    /**
     * Sends US offers to the usage dialog and all other countries to the room dialog, passing the
     * title through unchanged.
     */
    private fun showCustomizedDialog(
        binding: SeeasylabelActivityLabelsScreenNewBinding,
        title: String
    ) {
        when (OfferRepository.currentCountry) {
            BaseOffer.BaseCountry.US -> {
                customizeDialogUS(binding, title)
            }

            else -> {
                customizeDialog(binding, title)
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires. Nothing happens unless the delete screen returns
     * isLabelDeleted=true.
     */
    private val deleteCustomActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data // The intent passed back via setResult()

            // Check if we received the expected data
            if (data != null && data.getBooleanExtra("isLabelDeleted", false)
            ) {
                // Clears the room twice, first with REFRESH and then with LOAD_REFRESH_SCROLL,
                // before checking whether the displayed name survived the deletion.
                vM.setRoom("", AdapterState.REFRESH)
                vM.setRoom("", AdapterState.LOAD_REFRESH_SCROLL)
                val equipName = binding.equipmentNameTv.text.toString()

                // still exist ?
                if (equipName.isNotEmpty()) {
                    // US frequent entries are objects matched by their name field, while the
                    // non-US frequent list holds plain strings.
                    val roomExistsInFreq = if (OfferRepository.isUS)
                        ELModule.fetchListOfFreqEquipments(
                            OfferRepository.currentCountry,
                            resources
                        ).any { it.name == equipName }
                    else
                        ELModule.fetchListOfFreqRooms(
                            OfferRepository.currentCountry,
                            resources
                        ).contains(equipName)
                    val roomExistsInOthers =
                        ELModule.fetchListOfOtherRooms(
                            this,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage,
                            resources
                        )
                            .contains(equipName)
                    val roomExistsInCustomized = if (OfferRepository.isUS)
                        ELModule.fetchListOfCustomizedRoomsUS(
                            this,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        )
                            .contains(equipName)
                    else
                        ELModule.fetchListOfCustomizedRooms(
                            this,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        )
                            .contains(equipName)
                    // The displayed name is cleared and the card slid down only when it has
                    // vanished from all three lists. For example, a deleted custom "Garage" that
                    // is neither frequent nor in the others list is cleared.
                    if (!roomExistsInFreq && !roomExistsInOthers && !roomExistsInCustomized) {
                        binding.equipmentNameTv.text = ""
                        binding.iconTv.text = ""
                        val animator = ObjectAnimator.ofFloat(
                            binding.selectedItemCardView,
                            "translationY",
                            constraintLayoutHeight
                        )
                        animator.duration = 1000 // Set the duration of the animation
                        animator.start()
                    }
                }
            }
        }

    /**
     * Maps a room name to its tab index, and the first list that contains the name wins. With
     * three tabs the pages are frequent 0, others 1 and customized 2, and this branch always uses
     * the non-US lists. With two tabs the pages are frequent 0 and customized 1, using the US
     * equipment and custom lists on US offers. A name found nowhere gives -1.
     */
    private fun getViewpagerPage(room: String): Int {

        return if (hasOthersData) {
            if (ELModule.fetchListOfFreqRooms(OfferRepository.currentCountry, resources).contains(room)) return 0
            if (ELModule.fetchListOfOtherRooms(this, OfferRepository.currentCountry, OfferRepository.currentLanguage, resources)
                    .contains(room)
            ) return 1
            if (ELModule.fetchListOfCustomizedRooms(
                    this,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                ).contains(room)) return 2
            -1
        } else {
            if (OfferRepository.isUS) {
                val internalUsages =
                    ELModule.fetchListOfFreqEquipments(
                        OfferRepository.currentCountry,
                        resources
                    )

                if (internalUsages.any { it.name == room }) {
                    return 0
                }

                val customizedUsages =
                    ELModule.fetchListOfCustomizedRoomsUS(
                        this,
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                if (customizedUsages.contains(room)) {
                    return 1
                }
            } else {
                if (ELModule.fetchListOfFreqRooms(
                        OfferRepository.currentCountry,
                        resources
                    ).contains(room)
                ) return 0
                if (ELModule.fetchListOfCustomizedRooms(
                        this,
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                        .contains(room)
                ) return 1
            }
            // Reached when the two-tab lookup matches no list.
            return -1
        }
    }

    /**
     * Builds the message from two strings joined by one space and uses the header string as the
     * dialog title. Both callbacks are empty, so the dialog only informs the user.
     */
    private fun duplicateError() {
        val duplicateError = getString(R.string.seeasylabel_incorrect_name_error) +
                " " + getString(R.string.seeasylabel_duplicate_name_error_message)
        val duplicateName = getString(R.string.seeasylabel_incorrect_name_header)
        Tools.displayDialog(
            this,
            this,
            duplicateError,
            false,
            {}, {},
            duplicateName
        )
    }

    /**
     * Opens only once selectedModuleWidth has a value, and that value becomes the input limit. If
     * the posted width from onCreate has not landed yet, a tap does nothing.
     */
    private fun customizeDialog(
        binding: SeeasylabelActivityLabelsScreenNewBinding,
        title: String
    ) {
        vM.selectedModuleWidth.value?.let {
            // The confirm callback ignores blank input and checks duplicates against frequent,
            // other and custom names, comparing case-insensitively after trimming only trailing
            // spaces. "Kitchen " matches "kitchen", but " Kitchen" does not.
            Tools.displayEditableDialog(
                this,
                this,
                {
                    //DONE
                    if (it.trim().isNotEmpty()) {
                        val customizedRoomsList =
                            ELModule.fetchListOfCustomizedRooms(
                                this,
                                OfferRepository.currentCountry,
                                OfferRepository.currentLanguage
                            )
                                .toMutableList()
                        val suggestedRooms: MutableList<String> =
                            ELModule.fetchListOfFreqRooms(
                                OfferRepository.currentCountry,
                                resources
                            ).toMutableList()
                        suggestedRooms.addAll(
                            ELModule.fetchListOfOtherRooms(
                                this,
                                OfferRepository.currentCountry,
                                OfferRepository.currentLanguage,
                                resources
                            )
                        )
                        suggestedRooms.addAll(customizedRoomsList)
                        if (suggestedRooms.find { existingName ->
                                existingName.trimEnd().equals(it.trimEnd(), ignoreCase = true)
                            } != null) {
                            duplicateError()
                        } else {
                            AppUtils.logAnalyticsEvent(
                                AppUtils.Event.EzlCustomRoom.eventName,
                                Bundle().apply {
                                    putString(
                                        "labelling_project_name",
                                        BackupManager.project?.name
                                    )
                                    putString(
                                        "labelling_project_id",
                                        BackupManager.project?.projectId
                                    )
                                    putString(
                                        "panel_type",
                                        BackupManager.project?.panelType?.name
                                    )
                                    putString(
                                        "custom_name",
                                        it.trimEnd()
                                    )
                                }
                            )

                            // Stores the text as typed, with trailing spaces kept, while the
                            // analytics event above logs the trimEnd form.
                            customizedRoomsList.add(it)
                            ELModule.saveListOfCustomizedRooms(
                                this,
                                customizedRoomsList,
                                OfferRepository.currentCountry,
                                OfferRepository.currentLanguage
                            )
                            // Re-reads the saved list so the delete link reflects what was
                            // actually persisted.
                            val listOfCustom =
                                ELModule.fetchListOfCustomizedRooms(
                                    this,
                                    OfferRepository.currentCountry,
                                    OfferRepository.currentLanguage
                                )
                            if (listOfCustom.isEmpty()) {
                                binding.seeasylabelDeleteTv.visibility = View.GONE
                            } else {
                                binding.seeasylabelDeleteTv.visibility = View.VISIBLE
                            }
                            // Moves to the page at TabType.CUSTOMIZED's ordinal unless page 2 is
                            // already showing; the new name is then selected with
                            // LOAD_REFRESH_SCROLL.
                            if (binding.viewPager2.currentItem != 2) {
                                binding.viewPager2.currentItem = TabType.CUSTOMIZED.ordinal
                            }
                            vM.setRoom(it, AdapterState.LOAD_REFRESH_SCROLL)
                        }
                    }
                },
                {
                    // DO NOTHING
                },
                inputCharactersLimit = it,
                title = getString(R.string.seeasylabel_room_screen_location),
                description = if (title == getString(R.string.seeasylabel_room_add_custom_btn))
                    "" else
                    title,
                editBoxTitle = getString(R.string.seeasylabel_edit_room_dialog_header_RU)
            )
        }
    }

    /**
     * Next is disabled rather than hidden, so it keeps its place in the layout.
     */
    private fun viewState(button: View, state: Boolean) {
        button.isEnabled = state
    }

    /**
     * Expects selectedModuleWidth to be set already; the !! throws if it is still null. A width
     * above 1 allows 27 characters and anything else allows 18, so width 2 gives 27 and width 1
     * gives 18.
     */
    private fun customizeDialogUS(
        binding: SeeasylabelActivityLabelsScreenNewBinding,
        title: String
    ) {
        vM.selectedModuleWidth.value!!.let { charactersLimit ->
            val otherUsageCharactersLimit = if (charactersLimit > 1) {
                27
            } else {
                18
            }

            Tools.displayEditableDialog(this, this, {
                // OK
                if (it.trim().isNotEmpty()) {
                    var customizedUsageList = ELModule.fetchListOfCustomizedRoomsUS(
                        this,
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    ).toMutableList()
                    // The US duplicate check covers only frequent equipment names and US custom
                    // names; the others list is not consulted here.
                    val existingUsageList =
                        ELModule.fetchListOfFreqEquipments(
                            OfferRepository.currentCountry,
                            resources
                        )
                            .map { item -> item.name }
                    val joinedUsages = existingUsageList + customizedUsageList

                    // Check if the new custom name already exists
                    if (joinedUsages.find { existingName ->
                            existingName.trimEnd().equals(it.trimEnd(), ignoreCase = true)
                        } != null
                    ) {
                        duplicateError()
                    } else {
                        AppUtils.logAnalyticsEvent(
                            AppUtils.Event.EzlCustomRoom.eventName,
                            Bundle().apply {
                                putString(
                                    "labelling_project_name",
                                    BackupManager.project?.name
                                )
                                putString(
                                    "labelling_project_id",
                                    BackupManager.project?.projectId
                                )
                                putString(
                                    "panel_type",
                                    BackupManager.project?.panelType?.name
                                )
                                putString(
                                    "custom_name",
                                    it.trimEnd()
                                )
                            }
                        )

                        // plusElement builds a new list with the raw text appended, leaving the
                        // fetched list untouched.
                        customizedUsageList = customizedUsageList.plusElement(it).toMutableList()

                        ELModule.saveListOfCustomizedRoomUS(
                            this,
                            customizedUsageList,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        )
                        val listOfCustom = ELModule.fetchListOfCustomizedRoomsUS(
                            this,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        )
                        if (listOfCustom.isEmpty()) {
                            binding.seeasylabelDeleteTv.visibility = View.GONE
                        } else {
                            binding.seeasylabelDeleteTv.visibility = View.VISIBLE
                        }
                        // In the two-tab US layout the custom page sits one before
                        // TabType.CUSTOMIZED's ordinal, so the pager moves there unless page 1 is
                        // already showing.
                        when (binding.viewPager2.currentItem) {
                            1 -> {}
                            else -> {
                                binding.viewPager2.currentItem = TabType.CUSTOMIZED.ordinal - 1
                            }
                        }
                        vM.setRoom(it, AdapterState.LOAD_REFRESH_SCROLL)
                    }
                }
            },
                {
                    // Cancel
                },
                inputCharactersLimit = otherUsageCharactersLimit,
                title = "",
                description = if (title == getString(R.string.seeasylabel_usage_titlePopup))
                    "" else
                    title,
                editBoxTitle = getString(R.string.seeasylabel_usage_title)
            )
        }
    }

    /**
     * Leaves the screen only when selectedLabel is non-null and logs a back event carrying the
     * generated project name. Returning true always consumes the up action, even when nothing
     * happens. No result is set, so the caller receives the default cancelled result.
     */
    override fun onSupportNavigateUp(): Boolean {

        if (vM.selectedLabel.value != null) {
            BackupManager.project?.let {
                SEEasyLabelModule.analyticsListener?.trackEvent(
                    "EZL-General",
                    "Back",
                    "{\"prj_id\":\"" + BackupManager.generateProjectName(it) + "\"}"
                )
            }
            finish()
        }
        return true
    }

    /**
     * Sends the system back gesture through onSupportNavigateUp, so back behaves like the up arrow
     * and does nothing while no label is selected. The callback is tied to this activity's
     * lifecycle.
     */
    private fun onBackPressedSystemButton() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    onSupportNavigateUp()
                }
            }
        this.onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Reports the screen name to both analytics paths each time the activity returns to the
     * foreground, not just on first creation.
     */
    override fun onResume() {
        super.onResume()
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Location Selection")
        AppUtils.logScreenChangeEvent(this, "EZL Location Selection")
    }

}
