/*
 * Lets the user pick a piece of equipment from chip-selected pager tabs and returns it to the host
 * activity as a RESULT_OK intent. Selection state lives in the activity-scoped NewLabelViewModel:
 * pages and this fragment write it through setEquipment, and the selectedEquipment observer
 * mirrors it into a summary card that slides up over the height of constraint2. Custom equipment
 * is added or edited through CustomizedEquipmentActivity and removed through
 * DeleteCustomLabelActivity. After each of those screens returns, the stored customized list is
 * re-read to update the selection and the Delete button.
 */
package com.se.module.seeasylabel.labelsCanada

import android.animation.ObjectAnimator
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewGroup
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
import com.se.module.seeasylabel.helpers.AdapterState
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.ChildNewLabelActivityPagerAdapter
import com.se.module.seeasylabel.helpers.ModuleLabelType
import com.se.module.seeasylabel.helpers.TabType
import com.se.module.seeasylabel.helpers.hasOthersData
import com.se.module.seeasylabel.helpers.tabsThree
import com.se.module.seeasylabel.helpers.tabsTwo
import com.se.module.seeasylabel.labelsEquipmentScreenNew.CustomizedEquipmentActivity
import com.se.module.seeasylabel.labelsEquipmentScreenNew.DeleteCustomLabelActivity
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.OfferRepository

class NewEquipmentFragment : Fragment() {

    private val vm: NewLabelViewModel by activityViewModels()

    /**
     * Shows Delete only while the Customized tab is selected and at least one customized equipment
     * is stored for the current country and language. It is registered against the fragment
     * lifecycle, so LiveData delivers values only once the fragment is started, and by then
     * onCreateView has inflated binding.
     */
    private val customizedTabSelectedObserver = Observer<Boolean> { isCustomizedTabSelected ->
        if(isCustomizedTabSelected && ELModule.fetchListOfCustomizedEquipments(binding.root.context, OfferRepository.currentCountry,OfferRepository.currentLanguage).isNotEmpty()){
            binding.seeasylabelDeleteTextview.visibility = View.VISIBLE
        }else{
            binding.seeasylabelDeleteTextview.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is bound to the fragment, not the view, so it is explicitly removed in
        // onDestroy.
        vm.isEquipmentCustomizedTabSelectedLiveData.observe(this,customizedTabSelectedObserver)
    }
    override fun onDestroy() {
        super.onDestroy()
        vm.isEquipmentCustomizedTabSelectedLiveData.removeObserver(customizedTabSelectedObserver)
    }

    private lateinit var binding : SeeasylabelActivityNewLabelScreenBinding

    /**
     * Reports the measured height of the view once. The listener removes itself on the first
     * global layout, so later relayouts do not call back again.
     */
    private fun getConstraintLayoutHeight(constraintLayout: View, callback: (Int) -> Unit) {
        constraintLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                constraintLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = constraintLayout.height
                callback(height)
            }
        })
    }

    /**
     * Distance in pixels that the selected-item card slides up and down. It stays 0 until
     * constraint2 has been laid out, so any slide before that moves the card by 0.
     */
    private var constraintLayoutHeight = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeeasylabelActivityNewLabelScreenBinding.inflate(layoutInflater)

        // Pages come from the adapter. Chip index i is paired with page i, so the chip order in
        // tabsThree or tabsTwo must match the adapter's page order.
        val newlabelAdapter = ChildNewLabelActivityPagerAdapter(
            parentFragmentManager,
            lifecycle,
            ModuleLabelType.APPLICATION,
            arguments
        )

        binding.viewPager2.adapter = newlabelAdapter

        // Builds three chips when hasOthersData is true and two otherwise, and starts with only
        // the first chip checked.
        for ((i, tab) in (if (hasOthersData) tabsThree else tabsTwo).withIndex()) {
            val inflater = LayoutInflater.from(binding.root.context)
            val chip = inflater.inflate(R.layout.seeasylabel_chip, binding.root, false) as Chip
            chip.text = getString(tab)
            chip.isChecked = false
            chip.setOnClickListener {
                binding.viewPager2.currentItem = i
                chip.isChecked = true
                // The Customized tab is recognised by comparing the chip text with its string
                // resource. postValue delivers asynchronously, so Delete visibility updates on a
                // later main-thread pass.
                if(chip.text == getString(R.string.seeasylabel_customized)){
                    // Logic to handle Delete visibility in Customized tab
                    vm.isEquipmentCustomizedTabSelectedLiveData.postValue(true)
                } else {
                    vm.isEquipmentCustomizedTabSelectedLiveData.postValue(false)
                }
            }
            if (i == 0) chip.isChecked = true
            binding.chipGroup.addView(chip)
        }

        // Does nothing visible until a non-empty name is selected. That state is enforced by
        // viewState, which disables Next while the name is empty.
        binding.btnNext.setOnClickListener {
            val selectedEquipment = vm.selectedEquipment.value
            if (selectedEquipment != null && selectedEquipment.name.length > 0){
                // Records in the analytics event whether the chosen name matches a stored
                // customized equipment.
                val flag = ELModule.fetchListOfCustomizedEquipments(requireContext(), OfferRepository.currentCountry,OfferRepository.currentLanguage).any { it.name == selectedEquipment.name }

                AppUtils.logAnalyticsEvent(
                    AppUtils.Event.EzlSelectEquipment.eventName,
                    Bundle().apply {
                        putString("labelling_project_name", BackupManager.project?.name)
                        putString("labelling_project_id", BackupManager.project?.projectId)
                        putString("panel_type", BackupManager.project?.panelType?.name)
                        putString("equipment", selectedEquipment.name)
                        putBoolean("custom", flag)
                    }
                )
                requireActivity().setResult(
                    RESULT_OK,
                    Intent().apply {
                        putExtra("equipment", Equipment(selectedEquipment.logo, selectedEquipment.name))
                    })
                requireActivity().finish()
            }
            // Result extras are built independently of the block above. "equipment" is added only
            // for a non-empty name and "room" only for a non-empty selected label name, so either
            // key may be absent.
            requireActivity().setResult(
                RESULT_OK,
                Intent().apply {
                    val resultBundle = bundleOf()
                    val equipment = vm.selectedEquipment.value
                    val room = vm.selectedLabel.value
                    if (equipment != null && equipment.name.length > 0)
                        resultBundle.putParcelable("equipment", Equipment(equipment.logo, equipment.name))
                    if (room != null && room.name.length > 0)
                        resultBundle.putString("room", room.name)
                    this.putExtras(resultBundle)
                })
            requireActivity().finish()
        }

        binding.seeasylabelTextview3.text =
            getString(R.string.seeasylabel_equipment_add_custom_btn)
        // Opens the customization screen with the button text as the name and an empty logo.
        binding.seeasylabelTextview3.setOnClickListener {
            customizeDialog(getString(R.string.seeasylabel_equipment_add_custom_btn), "")
        }

        binding.seeasylabelDeleteTextview.text =
            getString(R.string.seeasylabel_delete)
        binding.seeasylabelDeleteTextview.setOnClickListener {
            // The "applications" usageType is passed to the delete screen, whose reply is handled
            // by deleteCustomActivityResult.
            val intent = Intent(context, DeleteCustomLabelActivity::class.java).apply {
                putExtra("usageType", "applications")
            }
            deleteCustomActivityResult.launch(intent)
        }

        // Each non-null selection calls vm.refresh. A non-empty name enables Next, fills the card
        // and slides it up by constraintLayoutHeight over one second. An empty name only disables
        // Next and leaves the card's text views unchanged.
        vm.selectedEquipment.observe(viewLifecycleOwner) {
            if (it != null) {
                vm.refresh(it)
                if (it.name.isNotEmpty()) {
                    viewState(binding.btnNext, true)
                    binding.equipmentNameTv.text = it.name
                    binding.iconTv.text = it.logo
                    ObjectAnimator.ofFloat(
                        binding.selectedItemCardView,
                        "translationY",
                        -constraintLayoutHeight
                    ).apply {
                        duration = 1000
                        start()
                    }
                } else {
                    viewState(binding.btnNext, false)

                }
            }
        }

        // Sliding the card back down by the same distance undoes the upward slide. Clearing the
        // equipment with REFRESH resets the selection.
        binding.selectedItemCardView.setOnClickListener {
            ObjectAnimator.ofFloat(
                binding.selectedItemCardView,
                "translationY",
                constraintLayoutHeight
            ).apply {
                duration = 1000
                start()
            }
            binding.selectedItemCardView.elevation = 0f
            vm.setEquipment("", "", AdapterState.REFRESH)
        }


        // Another fragment asks to edit an equipment by posting its name and logo under
        // "EquipmentFragment". Missing keys default to "", which opens the customization screen
        // blank.
        parentFragmentManager.setFragmentResultListener(
            "EquipmentFragment",
            this,
        ) { key, bundle ->
            val equipment = bundle.getString("EquipmentFragment.equipment", "")
            val equipmentLogoText = bundle.getString("EquipmentFragment.equipment.logo", "")

            customizeDialog(equipment, equipmentLogoText)
        }

        // Pre-selects the equipment passed in by the caller. Page 0 is already the default and -1
        // means not found, so the tab is switched only for pages 1 or 2. For example, with two
        // tabs and a name found only among customized equipment, page 1 is checked and shown.
        arguments?.let {
            val currentEquipment = it.getString("current_equipment_name", "")
            val equipmentLogoText = it.getString("current_equipment_logo", "")
            val page = getViewpagerPage(currentEquipment)
            if (page == 1 || page == 2) {
                (binding.chipGroup.getChildAt(page) as Chip).isChecked = true
                binding.viewPager2.currentItem = page
            }
            vm.setEquipment(currentEquipment, equipmentLogoText, AdapterState.SCROLL)
        }

        // Once constraint2 is measured, a card that already shows a name is slid up again, because
        // any earlier upward slide used a height of 0.
        getConstraintLayoutHeight(binding.constraint2) { height ->
            constraintLayoutHeight = height.toFloat()
            if (binding.equipmentNameTv.text.isNotEmpty()) {
                ObjectAnimator.ofFloat(
                    binding.selectedItemCardView,
                    "translationY",
                    -constraintLayoutHeight
                ).apply {
                    duration = 1000 // Animation duration in milliseconds
                    start()
                }
            }
        }

        return binding.root // Return the root view of the binding
    }

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as registerForActivityResult requires. Nothing happens when the delete screen returns no
     * data.
     */
    private var deleteCustomActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let { data ->
                val isLabelDeleted = data.getBooleanExtra("isLabelDeleted", false)
                if(isLabelDeleted) {
                    // Clearing the selection does not clear equipmentNameTv, because the
                    // selectedEquipment observer leaves the text views alone for an empty name.
                    // The name read next is therefore still the previous selection.
                    vm.setEquipment("", "", AdapterState.LOAD_REFRESH_SCROLL)  // sets equipment name to empty if we deleted current selected equipment
                    val equipmentName = binding.equipmentNameTv.text.toString()
                    if (equipmentName.isNotEmpty()) {
                        val inFrequentList =
                            ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry, resources)
                                .any { it.name == equipmentName }
                        val inOtherList = ELModule.fetchListOfOtherEquipments(
                            requireContext(),
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage,
                            resources
                        )
                            .any { it.name == equipmentName }
                        val inCustomizedList = ELModule.fetchListOfCustomizedEquipments(
                            requireContext(),
                            OfferRepository.currentCountry,
                            OfferRepository.currentLanguage
                        )
                            .any { it.name == equipmentName }

                        // The card is cleared and slid back down only when the previous name no
                        // longer appears in the frequent, other or customized lists. A name that
                        // still exists keeps its card text, even though the selection itself was
                        // cleared.
                        if (!inFrequentList && !inOtherList && !inCustomizedList) {   //check if selected equipment deleted or not
                            binding.equipmentNameTv.text = ""       // if deleted make textviews empty and move cardview down again
                            binding.iconTv.text = ""
                            ObjectAnimator.ofFloat(
                                binding.selectedItemCardView,
                                "translationY",
                                constraintLayoutHeight
                            ).apply {
                                duration = 1000
                                start()
                            }
                        }
                    }
                }

                // Check if the list of customized equipment is empty and update the visibility of the delete button accordingly
                if(ELModule.fetchListOfCustomizedEquipments(binding.root.context, OfferRepository.currentCountry,OfferRepository.currentLanguage).isNotEmpty()){
                    binding.seeasylabelDeleteTextview.visibility = View.VISIBLE
                } else {
                    binding.seeasylabelDeleteTextview.visibility = View.GONE
                }
            }
        }

    /**
     * Handles both newly added and edited custom equipment returned under
     * "CustomizedEquipmentActivity.equipment". A null or missing equipment only refreshes Delete
     * visibility.
     */
    private val getCustomizationEquipmentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->

            activityResult.data?.let {
                val equipmentObj = it.getParcelableExtra<Equipment>(
                    "CustomizedEquipmentActivity.equipment"
                )

                if (equipmentObj != null) {
                    // Clears the selection with REFRESH before the stored list changes. The new
                    // item is then selected with LOAD_REFRESH_SCROLL after saving.
                    vm.setEquipment("", "", AdapterState.REFRESH)
                    val updatedEquipmentListList = com.se.module.seeasylabel.models.ELModule.fetchListOfCustomizedEquipments(
                        requireContext(), OfferRepository.currentCountry,OfferRepository.currentLanguage
                    ).toMutableList()
                    // The returned equipment is appended without checking for an existing entry
                    // with the same name.
                    updatedEquipmentListList.add(equipmentObj)

                    com.se.module.seeasylabel.models.ELModule.saveListOfCustomizedEquipments(
                        requireContext(),
                        updatedEquipmentListList,
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                    // The chip count tells which tab layout is in use, and the matching helper
                    // moves to the Customized tab. Any other count leaves the current tab
                    // unchanged.
                    when(binding.chipGroup.childCount){
                        2 -> setVPPageWhenCountsIsTwo()
                        3 -> setVPPageWhenCountsIsThree()
                    }
                    vm.setEquipment(
                        equipmentObj.name,
                        equipmentObj.logo,
                        AdapterState.LOAD_REFRESH_SCROLL
                    )
                }

                // Check if the list of customized equipment is empty and update the visibility of the delete button accordingly
                if(ELModule.fetchListOfCustomizedEquipments(binding.root.context, OfferRepository.currentCountry,OfferRepository.currentLanguage).isNotEmpty()){
                    binding.seeasylabelDeleteTextview.visibility = View.VISIBLE
                } else {
                    binding.seeasylabelDeleteTextview.visibility = View.GONE
                }
            }
        }

    /**
     * In the two-tab layout the Customized index is one less than its TabType ordinal. The change
     * is skipped when page 1 is already shown, and both the chip and the pager are updated so they
     * stay in step.
     */
    private fun setVPPageWhenCountsIsTwo(){
        if(binding.viewPager2.currentItem != 1){
            (binding.chipGroup.getChildAt(TabType.CUSTOMIZED.ordinal-1) as Chip).isChecked = true
            binding.viewPager2.currentItem = TabType.CUSTOMIZED.ordinal-1
        }
    }

    /**
     * In the three-tab layout the TabType ordinal is used directly, and the change is skipped when
     * page 2 is already shown.
     */
    private fun setVPPageWhenCountsIsThree(){
        if(binding.viewPager2.currentItem != 2){
            (binding.chipGroup.getChildAt(TabType.CUSTOMIZED.ordinal) as Chip).isChecked = true
            binding.viewPager2.currentItem = TabType.CUSTOMIZED.ordinal
        }
    }

    /**
     * Returns the tab index whose list contains the name, checked in frequent, other, customized
     * order so the first match wins. It returns -1 when no list contains the name, including for
     * "". The two-tab branch can only return 0, 1 or -1.
     */
    private fun getViewpagerPage(name: String): Int {
        return if (hasOthersData) {
            val inFrequentList = ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry,resources).any { it.name == name }
            val inOtherList = ELModule.fetchListOfOtherEquipments(requireContext(), OfferRepository.currentCountry,OfferRepository.currentLanguage,resources).any { it.name == name }
            val inCustomizedList = ELModule.fetchListOfCustomizedEquipments(requireContext(), OfferRepository.currentCountry,OfferRepository.currentLanguage).any { it.name == name }
            when {
                inFrequentList -> 0
                inOtherList -> 1
                inCustomizedList -> 2
                else -> -1
            }
        } else {
            val inFrequentList = ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry, resources).any { it.name == name }
            val inCustomizedList = ELModule.fetchListOfCustomizedEquipments(requireContext(), OfferRepository.currentCountry,OfferRepository.currentLanguage).any { it.name == name }
            when {
                inFrequentList -> 0
                inCustomizedList -> 1
                else -> -1
            }
        }
    }

    private fun customizeDialog(
        equipmentNameText: String,
        equipmentLogoText: String
    ) {

        // Name and logo are passed to the customization screen as one Equipment.
        val intent = Intent(requireContext(), CustomizedEquipmentActivity::class.java).apply {
            putExtra("CustomizedEquipmentActivity.equipment", Equipment(equipmentLogoText, equipmentNameText))
        }

        getCustomizationEquipmentResult.launch(
            intent
        )
    }

    /**
     * Enables or disables the view. Used for the Next button.
     */
    private fun viewState(view: View, isEnable: Boolean){
        view.isEnabled = isEnable
    }

    override fun onResume() {
        super.onResume()
        val screenName = "EZL Equipment Selection"
        // The screen name is sent to the module's analytics listener when one is set, and also
        // logged as a screen change through AppUtils.
        SEEasyLabelModule.analyticsListener?.setScreen("$screenName")
        AppUtils.logScreenChangeEvent(requireActivity(), screenName)
    }
}
