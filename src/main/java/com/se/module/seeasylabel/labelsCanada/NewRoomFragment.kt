/*
 * Lets the user pick a room (location) label and returns it to the hosting activity. A ViewPager2
 * of label lists sits under a row of chips, one chip per tab, and the selection is shared with the
 * pages through the activity-scoped NewLabelViewModel. Once a non-empty label is selected, a card
 * shows it and slides up by the measured height of constraint2; tapping the card clears the
 * selection and slides it back. The user can add a custom room through an editable dialog, or
 * through CustomizedRoomActivity for Mexican QOX projects, and remove custom rooms through
 * DeleteCustomLabelActivity. Custom rooms are stored per country and language through ELModule,
 * and the Delete button is shown only while the relevant custom list has entries. The Next button
 * sets an OK result carrying the room (and the equipment, if any) and finishes the activity.
 */
package com.se.module.seeasylabel.labelsCanada

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.databinding.SeeasylabelActivityNewLabelScreenBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.helpers.AdapterState
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.ChildNewLabelActivityPagerAdapter
import com.se.module.seeasylabel.helpers.ModuleLabelType
import com.se.module.seeasylabel.helpers.TabType
import com.se.module.seeasylabel.helpers.hasOthersData
import com.se.module.seeasylabel.helpers.isUS
import com.se.module.seeasylabel.helpers.tabsThree
import com.se.module.seeasylabel.helpers.tabsTwo
import com.se.module.seeasylabel.labelsEquipmentScreenNew.DeleteCustomLabelActivity
import com.se.module.seeasylabel.labelsRoomScreenNew.CustomizedRoomActivity
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository

class NewRoomFragment : Fragment() {
    /**
     * Assigned in onCreateView; the observer registered in onCreate reads it safely because
     * LiveData delivers to a fragment-owned observer only once the fragment is STARTED, which
     * happens after onCreateView.
     */
    private lateinit var binding: SeeasylabelActivityNewLabelScreenBinding
    private val vM: NewLabelViewModel by activityViewModels()
    /**
     * Pixel height of constraint2, used as the distance the selected-item card travels; it stays 0
     * until the first global layout callback, so any slide started before then moves the card by
     * nothing.
     */
    private var constraintLayoutHeight = 0F

    /**
     * Fires each time the customized-tab flag changes and re-reads the stored custom rooms, so the
     * Delete button reflects the current list. QOX projects keep their custom rooms in a separate
     * store.
     */
    private val customizedTabSelectedObserver: Observer<Boolean> =
        Observer<Boolean> { enabled ->
            val listOfRooms = if (BackupManager.project?.panelType == PanelTypes.QOX) {
                ELModule.fetchListOfCustomizedRoomsQOX(
                    binding.root.context,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )
            } else {
                ELModule.fetchListOfCustomizedRooms(
                    binding.root.context,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )
            }

            val noItemsLayout = listOfRooms.isEmpty()
            // Compared with true because the value may be null; Delete is visible only while the
            // customized tab is selected and at least one custom room exists.
            if (enabled == true && !noItemsLayout) {
                binding.seeasylabelDeleteTextview.visibility = View.VISIBLE
            } else {
                binding.seeasylabelDeleteTextview.visibility = View.GONE
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, not viewLifecycleOwner, so the observer survives
        // view recreation and is removed in onDestroy.
        vM.isLocationCustomizedTabSelectedLiveData.observe(this, customizedTabSelectedObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        vM.isLocationCustomizedTabSelectedLiveData.removeObserver(customizedTabSelectedObserver)
    }

    /**
     * Waits for the next layout pass, unregisters itself so the callback runs only once, and then
     * hands the view's height in pixels to the callback.
     */
    private fun getConstraintLayoutHeight(constraintLayout: View, callback: (Int) -> Unit) {
        constraintLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                constraintLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = constraintLayout.height
                callback(height)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be created before anything below touches views; the root is not
        // attached to the container here.
        binding = SeeasylabelActivityNewLabelScreenBinding.inflate(layoutInflater)
        setCountrySpecificUIData(binding)

        val viewPager2 = binding.viewPager2
        // The pager pages are built for the LOCATION label type and receive this fragment's
        // arguments unchanged.
        viewPager2.adapter = ChildNewLabelActivityPagerAdapter(
            parentFragmentManager,
            lifecycle,
            ModuleLabelType.LOCATION,
            arguments
        )

        // The tab set decides how many chips exist; customizeDialog later uses
        // chipGroup.childCount (2 or 3) to find the customized tab.
        val tabs = if (hasOthersData) {
            tabsThree
        } else {
            tabsTwo
        }

        var index = 0
        // Builds one chip per tab entry, in tab order, so chip index equals pager page index.
        tabs.forEach { chipItem ->
            val chip = LayoutInflater.from(binding.root.context)
                .inflate(R.layout.seeasylabel_chip, binding.root, false) as Chip

            chip.text = getString(tabs[index])
            chip.isChecked = false
            // Copies the loop counter because the click lambda would otherwise capture the shared
            // var and see its final value on every chip.
            val position = index
            chip.setOnClickListener {
                viewPager2.currentItem = position
                (it as Chip).isChecked = true

                // The customized tab is recognized by its visible text; posting the flag drives
                // customizedTabSelectedObserver, which toggles the Delete button.
                if (chip.text == getString(R.string.seeasylabel_customized)) {
                    vM.isLocationCustomizedTabSelectedLiveData.postValue(true)
                } else {
                    vM.isLocationCustomizedTabSelectedLiveData.postValue(false)
                }
            }

            // The first chip starts checked to match the pager's default page 0.
            if (index == 0) {
                chip.isChecked = true
            }

            binding.chipGroup.addView(chip)
            index++
        }

        binding.btnNext.setOnClickListener {
            var isCustomLabel = false

            val label = vM.selectedLabel.value
            // Only a non-empty selected label produces this room result, the analytics event and
            // the finish call; a null or empty label skips straight to the bundle below.
            if (label != null && label.name.isNotEmpty()) {
                val listOfCustomizedRooms = if (BackupManager.project?.panelType == PanelTypes.QOX) {
                    ELModule.fetchListOfCustomizedRoomsQOX(
                        requireContext(),
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                } else {
                    ELModule.fetchListOfCustomizedRooms(
                        requireContext(),
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                }

                // Exact, case-sensitive match against the stored custom rooms decides the "custom"
                // flag in the analytics event.
                for (itemRoom in listOfCustomizedRooms) {
                    if (itemRoom == label.name) {
                        isCustomLabel = true
                        break
                    }
                }

                AppUtils.logAnalyticsEvent(
                    AppUtils.Event.EzlSelectRoom.eventName,
                    bundleOf(
                        "labelling_project_name" to BackupManager.project?.name,
                        "labelling_project_id" to BackupManager.project?.projectId,
                        "panel_type" to BackupManager.project?.panelType?.name,
                        "room" to if (BackupManager.project?.panelType == PanelTypes.QOX) {
                            // QOX rooms are "icon-name", so only the text after the last dash is
                            // logged; "icon-Kitchen" is logged as "Kitchen".
                            label.name.split("-").last()
                        } else label.name,
                        "custom" to isCustomLabel
                    )
                )

                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("room", label.name)
                )
                requireActivity().finish()

            }
            // Runs whether or not a label was chosen; this result, holding the equipment and room
            // extras when present, is the last one set before the activity finishes.
            val intent = Intent()
            val bundle = Bundle()

            val data = vM.selectedEquipment.value
            val newdata = vM.selectedLabel.value

            // Equipment is included only when its name is non-empty, and it is rebuilt from just
            // its logo and name.
            data?.let { equipment ->
                if (equipment.name.isNotEmpty()) {
                    bundle.putParcelable(
                        "equipment",
                        Equipment(equipment.logo, equipment.name)
                    )
                }
            }
            newdata?.let { selected ->
                if (selected.name.isNotEmpty()) {
                    bundle.putString(
                        "room",
                        selected.name
                    )
                }
            }
            intent.putExtras(bundle)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }

        binding.seeasylabelTextview3.setOnClickListener {
            // Picks the same placeholder text that setCountrySpecificUIData shows; the dialogs
            // treat that exact string as "start with an empty field".
            val stringFromRes = when (OfferRepository.currentCountry) {
                BaseCountry.US -> getString(com.se.module.seeasylabel.R.string.seeasylabel_usage_titlePopup)
                else -> getString(com.se.module.seeasylabel.R.string.seeasylabel_room_add_custom_btn)
            }
            showCustomizedDialog(binding, stringFromRes)
        }
        binding.seeasylabelDeleteTextview.text = getString(R.string.seeasylabel_delete)
        binding.seeasylabelDeleteTextview.setOnClickListener {
            // Asks the delete screen for location labels; the outcome comes back through
            // deleteCustomActivityResult.
            val customizeRoomDeleteIntent = Intent(context, DeleteCustomLabelActivity::class.java)
            customizeRoomDeleteIntent.putExtra("usageType", "locations")
            deleteCustomActivityResult.launch(customizeRoomDeleteIntent)
        }

        // Bound to the view lifecycle so it stops with the view. A null value does nothing, a
        // non-empty name enables Next and fills and raises the card, and an empty name only
        // disables Next.
        vM.selectedLabel.observe(viewLifecycleOwner) {
            if (it != null) {
                vM.refreshRoom(it)
                if (it.name.isNotEmpty()) {
                    viewState(binding.btnNext, true)

                    binding.equipmentNameTv.text =
                        if (BackupManager.project?.panelType == PanelTypes.QOX) {
                            it.name.split("-").last()
                        } else {
                            it.name
                        }

                    // For QOX the text before the first dash becomes the icon text; "icon-Kitchen"
                    // shows "icon" here and "Kitchen" in equipmentNameTv.
                    binding.iconTv.visibility =
                        if (BackupManager.project?.panelType == PanelTypes.QOX) {
                            binding.iconTv.text = it.name.split("-").first()
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    // translationY is an absolute target, so repeated selections keep the card at
                    // the same raised position instead of moving it further.
                    val animator = ObjectAnimator.ofFloat(
                        binding.selectedItemCardView,
                        "translationY",
                        -(constraintLayoutHeight)
                    )
                    animator.duration = 1000
                    animator.start()

                    // Returns early so the disable step below applies only to an empty name.
                    return@observe
                }

                viewState(binding.btnNext, false)
            }
        }

        // Tapping the card moves it to +constraintLayoutHeight, drops its elevation and clears the
        // room in the view model.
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

        // Any fragment on the same parent FragmentManager that posts a "RoomFragment" result opens
        // the custom dialog, prefilled with the "RoomFragment.room" value or empty text.
        parentFragmentManager.setFragmentResultListener(
            "RoomFragment",
            this
        ) { _, bundle ->
            val result = bundle.getString("RoomFragment.room", "")
            showCustomizedDialog(binding, result)
        }

        // Restores a room passed in by the caller: its tab is looked up, and pages 1 and 2 are
        // checked and shown, while 0 or -1 leaves the default first tab.
        arguments?.let {
            val currentRoom = it.getString("current_room", "")!!
            val viewPagerPage = getViewpagerPage(currentRoom)
            if (viewPagerPage == 1 || viewPagerPage == 2) {
                val chip =
                    binding.chipGroup.getChildAt(viewPagerPage) as Chip
                chip.isChecked = true
                viewPager2.currentItem = viewPagerPage
            }
            // Selects the passed room with SCROLL state even when it was found in no list.
            vM.setRoom(currentRoom, AdapterState.SCROLL)
        }

        // When a room was already shown before layout finished, its slide used a height of 0, so
        // the slide is replayed here with the real height.
        getConstraintLayoutHeight(binding.constraint2) { height ->
            constraintLayoutHeight = height.toFloat()
            if (binding.equipmentNameTv.text.isNotEmpty()) {
                val animator = ObjectAnimator.ofFloat(
                    binding.selectedItemCardView,
                    "translationY",
                    -(constraintLayoutHeight)
                )
                animator.duration = 1000
                animator.start()
            }
        }

        return binding.root
    }

    /**
     * US projects label the add button with the usage popup title; every other country uses the
     * add-custom-room text.
     */
    private fun setCountrySpecificUIData(binding: SeeasylabelActivityNewLabelScreenBinding) {
        when (OfferRepository.currentCountry) {
            BaseCountry.US -> {
                binding.seeasylabelTextview3.text = getString(R.string.seeasylabel_usage_titlePopup)
            }

            else -> binding.seeasylabelTextview3.text =
                getString(R.string.seeasylabel_room_add_custom_btn)
        }
    }

    /**
     * US goes to customizeDialogUS. Mexican QOX projects open CustomizedRoomActivity, whose result
     * is handled by getCustomizationRoomResult, and every other case uses customizeDialog.
     */
    private fun showCustomizedDialog(binding: SeeasylabelActivityNewLabelScreenBinding, str: String) {
        when (OfferRepository.currentCountry) {
            BaseCountry.US -> customizeDialogUS(binding, str)
            BaseCountry.MX -> if (BackupManager.project?.panelType == PanelTypes.QOX) {
                getCustomizationRoomResult.launch(
                    Intent(
                        requireContext(),
                        CustomizedRoomActivity::class.java
                    ).apply {
                        // QOX rooms are stored as "icon-name"
                        val icon = if (str.isNotEmpty()) str.split("-").first() else ""
                        // A value without a dash yields the whole string as both icon and name,
                        // and an empty value yields two empty strings.
                        val name = if (str.isNotEmpty()) str.split("-").last() else ""

                        putExtra(
                            "CustomizedRoomActivity.location",
                            Equipment(
                                icon,
                                name,
                            ),
                        )
                    },
                )
            } else {
                customizeDialog(binding, str)
            }

            else -> customizeDialog(binding, str)
        }
    }

    /**
     * Returns the page of the first list that contains the name, checked in page order, or -1 when
     * none does. With three tabs the pages are frequent 0, other 1 and customized 2; US uses
     * frequent equipment names for 0 and US custom rooms for 1; everything else uses frequent 0
     * and customized 1.
     */
    private fun getViewpagerPage(str: String): Int {
        if (hasOthersData) {
            ELModule.fetchListOfFreqRooms(OfferRepository.currentCountry, resources).forEach {
                if (it == str) {
                    return 0
                }
            }
            ELModule.fetchListOfOtherRooms(
                requireContext(), OfferRepository.currentCountry,
                OfferRepository.currentLanguage, resources
            ).forEach {
                if (it == str) {
                    return 1
                }
            }
            ELModule.fetchListOfCustomizedRooms(
                requireContext(),
                OfferRepository.currentCountry,
                OfferRepository.currentLanguage
            ).forEach {
                if (it == str) {
                    return 2
                }
            }
            return -1
        } else if (OfferRepository.isUS) {
            ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry, resources)
                .forEach {
                    if (it.name == str) {
                        return 0
                    }
                }
            ELModule.fetchListOfCustomizedRoomsUS(
                requireContext(),
                OfferRepository.currentCountry,
                OfferRepository.currentLanguage
            ).forEach {
                if (it == str) {
                    return 1
                }
            }
            return -1
        } else {
            ELModule.fetchListOfFreqRooms(OfferRepository.currentCountry, resources).forEach {
                if (it == str) {
                    return 0
                }
            }
            ELModule.fetchListOfCustomizedRooms(
                requireContext(),
                OfferRepository.currentCountry,
                OfferRepository.currentLanguage
            ).forEach {
                if (it == str) {
                    return 1
                }
            }
            return -1
        }
    }

    /**
     * Shows the incorrect-name header with the two error texts joined by a space; both callbacks
     * are empty, so closing the dialog does nothing more.
     */
    private fun duplicateError() {
        Tools.displayDialog(
            requireContext(),
            requireActivity(),
            getString(R.string.seeasylabel_incorrect_name_error) + " "
                    + getString(R.string.seeasylabel_duplicate_name_error_message),
            false,
            {
            },
            {
            },
            getString(R.string.seeasylabel_incorrect_name_header)
        )
    }

    /**
     * Prefills the editable dialog with the given room, or with empty text when it is the
     * add-custom placeholder. A blank or whitespace-only entry is ignored.
     */
    private fun customizeDialog(binding: SeeasylabelActivityNewLabelScreenBinding, room: String) {
        Tools.displayEditableDialog(
            requireContext(),
            requireActivity(),
            {
                if (it.trim().isNotEmpty()) {
                    val customRooms = ELModule.fetchListOfCustomizedRooms(
                        requireContext(),
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                    val list =
                        ELModule.fetchListOfFreqRooms(OfferRepository.currentCountry, resources) +
                                ELModule.fetchListOfOtherRooms(
                                    requireContext(),
                                    OfferRepository.currentCountry,
                                    OfferRepository.currentLanguage,
                                    resources
                                ) + customRooms
                    // Duplicates are matched case-insensitively after trimming trailing spaces
                    // only: with "Kitchen" stored, "kitchen  " is rejected, but " Kitchen" is
                    // accepted.
                    list.forEach { item ->
                        if (item
                            .trimEnd()
                            .equals(it.trimEnd(), true)
                        ) {
                            duplicateError()
                            return@displayEditableDialog
                        }
                    }
                    AppUtils.logAnalyticsEvent(
                        AppUtils.Event.EzlCustomRoom.eventName,
                        bundleOf(
                            "labelling_project_name" to BackupManager.project?.name,
                            "labelling_project_id" to BackupManager.project?.projectId,
                            "panel_type" to BackupManager.project?.panelType?.name,
                            "custom_name" to it.trimEnd()
                        )
                    )
                    // Appends the entry exactly as typed, with any trailing spaces, although the
                    // analytics value above is trimmed.
                    ELModule.saveListOfCustomizedRooms(
                        requireContext(),
                        customRooms.toMutableList().apply { add(it) },
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                    // With two tabs the customized page is at CUSTOMIZED.ordinal - 1, with three
                    // at CUSTOMIZED.ordinal.
                    when (binding.chipGroup.childCount) {
                        2 -> {
                            setVPPageWhenCountsIsTwo()
                        }

                        3 -> {
                            setVPPageWhenCountsIsThree()
                        }
                    }
                    // Re-reads the stored list after saving so the Delete button matches what was
                    // persisted.
                    if (ELModule.fetchListOfCustomizedRooms(
                            binding.root.context,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        ).isEmpty()
                    ) {
                        binding.seeasylabelDeleteTextview.visibility = View.GONE
                    } else {
                        binding.seeasylabelDeleteTextview.visibility = View.VISIBLE
                    }
                    // Selects the new room and asks the pages to reload, refresh and scroll to it.
                    vM.setRoom(it, AdapterState.LOAD_REFRESH_SCROLL)
                }
            },
            {
            },
            18,
            getString(R.string.seeasylabel_room_screen_location),
            if (room == getString(R.string.seeasylabel_room_add_custom_btn)) {
                ""
            } else {
                room
            },
            getString(R.string.seeasylabel_edit_room_dialog_header_RU)
        )
    }

    /**
     * Checking a chip from code does not run its click listener, so the customized-tab flag is not
     * posted here.
     */
    private fun setVPPageWhenCountsIsTwo() {
        if (binding.viewPager2.currentItem != 1) {
            val chip = (binding.chipGroup.getChildAt(TabType.CUSTOMIZED.ordinal - 1)) as Chip
            chip.isChecked = true
            binding.viewPager2.currentItem = TabType.CUSTOMIZED.ordinal - 1
        }
    }

    private fun setVPPageWhenCountsIsThree() {
        if (binding.viewPager2.currentItem != 2) {
            val chip = (binding.chipGroup.getChildAt(TabType.CUSTOMIZED.ordinal)) as Chip
            chip.isChecked = true
            binding.viewPager2.currentItem = TabType.CUSTOMIZED.ordinal
        }
    }

    private fun viewState(view: View, state: Boolean) {
        view.isEnabled = state
    }

    /**
     * Same flow as customizeDialog but for US usage items: duplicates are checked against frequent
     * equipment names plus US custom rooms, using the same trailing-trim, case-insensitive match.
     */
    private fun customizeDialogUS(binding: SeeasylabelActivityNewLabelScreenBinding, usageType: String) {
        Tools.displayEditableDialog(requireContext(), requireActivity(), { roomName ->

            if (roomName.trim().isNotEmpty()) {
                val listOfCustomizedUsageItems = ELModule.fetchListOfCustomizedRoomsUS(
                    requireContext(),
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )
                val joinedList = ELModule.fetchListOfFreqEquipments(
                    OfferRepository.currentCountry,
                    resources
                ).map { item -> item.name } + listOfCustomizedUsageItems
                joinedList.forEach { item ->
                    if (item.trimEnd().equals(roomName.trimEnd(), true)) {
                        duplicateError()
                        return@displayEditableDialog
                    }
                }

                // Appends the name as typed to the US store, then moves to the second page if it
                // is not already shown.
                ELModule.saveListOfCustomizedRoomUS(
                    requireContext(), listOfCustomizedUsageItems.toMutableList().apply { add(roomName) },
                    OfferRepository.currentCountry, OfferRepository.currentLanguage
                )

                if (binding.viewPager2.currentItem != 1) {
                    binding.viewPager2.currentItem = TabType.CUSTOMIZED.ordinal - 1
                }

                vM.setRoom(roomName, AdapterState.LOAD_REFRESH_SCROLL)
            }
        }, {
        }, 18, "", if (usageType == getString(R.string.seeasylabel_usage_titlePopup)) {
            ""
        } else {
            usageType
        }, getString(R.string.seeasylabel_usage_title)
        )
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    private var deleteCustomActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val returnValue = result.data
        if (returnValue != null) {
            val isRoomDeleted = returnValue.getBooleanExtra("isLabelDeleted", false)
            if (isRoomDeleted) {
                // Two selection updates, a plain refresh and then a load-refresh-scroll, both with
                // an empty room so the pages drop a deleted selection.
                vM.setRoom("", AdapterState.REFRESH)
                vM.setRoom("", AdapterState.LOAD_REFRESH_SCROLL)
                val text = binding.equipmentNameTv.text.toString()
                if (text.isNotEmpty()) {
                    val roomListFreq =
                        ELModule.fetchListOfFreqRooms(
                            OfferRepository.currentCountry,
                            resources
                        )
                    val containsLabelFreq = text in roomListFreq
                    val roomListOther = ELModule.fetchListOfOtherRooms(
                        requireContext(), OfferRepository.currentCountry,
                        OfferRepository.currentLanguage, resources
                    )
                    val listOfCustomizedRooms = ELModule.fetchListOfCustomizedRooms(
                        requireContext(),
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                    val containsLabelOther = text in roomListOther
                    val containsLabelCustomizeRoom = text in listOfCustomizedRooms
                    // The card is cleared and lowered only when the shown name is in none of the
                    // frequent, other or customized lists, meaning it was the deleted one.
                    if (!containsLabelFreq && !containsLabelOther && !containsLabelCustomizeRoom) {
                        binding.equipmentNameTv.text = ""
                        binding.iconTv.text = ""
                        val animator = ObjectAnimator.ofFloat(
                            binding.selectedItemCardView,
                            "translationY",
                            constraintLayoutHeight
                        )
                        animator.duration = 1000
                        animator.start()
                    }
                }
            }
        }
        // Runs for every returned result, including a cancel without data, so the Delete button
        // always tracks the current stored list.
        if ((if (BackupManager.project?.panelType == PanelTypes.QOX) {
                ELModule.fetchListOfCustomizedRoomsQOX(
                    binding.root.context,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )
            } else {
                ELModule.fetchListOfCustomizedRooms(
                    binding.root.context,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )
            })
                .isEmpty()
        ) {
            binding.seeasylabelDeleteTextview.visibility = View.GONE
        } else {
            binding.seeasylabelDeleteTextview.visibility = View.VISIBLE
        }
    }

    /**
     * Receives the room built in CustomizedRoomActivity and stores it as logo + "-" + name; logo
     * "icon" with name "Kitchen" is saved and selected as "icon-Kitchen".
     */
    private val getCustomizationRoomResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.data?.let { intent ->
                intent.getParcelableExtra<Equipment>(
                    "CustomizedRoomActivity.location"
                )
                    ?.let { location ->
                        val value = ELModule.fetchListOfCustomizedRoomsQOX(
                            requireContext(), OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        )
                        ELModule.saveListOfCustomizedRoomsQOX(
                            requireContext(),
                            value.toMutableList().apply {
                                add(
                                    location.logo + "-" + location.name
                                )
                            },
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        )

                        // Switches to the customized tab, using the same chip-count rule as
                        // customizeDialog.
                        when (binding.chipGroup.childCount) {
                            2 -> setVPPageWhenCountsIsTwo()
                            3 -> setVPPageWhenCountsIsThree()
                        }
                        vM.setRoom(
                            location.logo + "-" + location.name,
                            AdapterState.LOAD_REFRESH_SCROLL
                        )
                    }

                // Runs only when the result carried data; a result without data leaves the Delete
                // button unchanged.
                if ((if (BackupManager.project?.panelType == PanelTypes.QOX) {
                        ELModule.fetchListOfCustomizedRoomsQOX(
                            binding.root.context,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        )
                    } else {
                        ELModule.fetchListOfCustomizedRooms(
                            binding.root.context,
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        )
                    })
                        .isEmpty()
                ) {
                    binding.seeasylabelDeleteTextview.visibility = View.GONE
                } else {
                    binding.seeasylabelDeleteTextview.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Reports the screen name to the optional analytics listener and logs a screen change on every
     * resume, including returns from the dialogs' activities.
     */
    override fun onResume() {
        super.onResume()
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Location Selection")
        AppUtils.logScreenChangeEvent(requireActivity(), "EZL Location Selection")
    }

}
