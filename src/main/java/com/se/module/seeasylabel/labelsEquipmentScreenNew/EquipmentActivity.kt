/*
 * Lets the user pick an equipment label for a module from tabbed lists (frequent, optionally
 * other, and customized) and returns the choice to the caller. The view model holds the selected
 * equipment, the selected tab and the module width. Observing the selection enables Next, fills
 * the selected-item card and slides it up by the measured height of constraint2. Custom entries
 * are created or edited in CustomizedEquipmentActivity and deleted in DeleteCustomLabelActivity;
 * their results rewrite the stored customized list through ELModule and reselect through
 * vm.setEquipment. Next returns an Equipment extra with RESULT_OK and finishes.
 */
package com.se.module.seeasylabel.labelsEquipmentScreenNew

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.graphics.Typeface
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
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
import com.se.module.seeasylabel.helpers.tabsThree
import com.se.module.seeasylabel.helpers.tabsTwo
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.Equipment
import com.se.module.seeasylabel.models.offer.OfferRepository

internal class EquipmentActivity : BaseActivity() {

    private lateinit var binding: SeeasylabelActivityLabelsScreenNewBinding
    private  val vm : EquipmentViewModel by viewModels()


    /**
     * Reports the view's height once, after layout: the global layout listener removes itself on
     * its first call, so the callback runs a single time with the measured height.
     */
    private fun View.getConstraintLayoutHeight(callback: (Int) -> Unit) {
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener before reading the height keeps later layout passes, such
                // as those caused by the card animations, from calling the callback again.
                this@getConstraintLayoutHeight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = height
                callback(height)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeeasylabelActivityLabelsScreenNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Tools.displayBackArrow(this@EquipmentActivity, getString(R.string.seeasylabel_select_application))

        val viewPager2 = binding.viewPager2
        viewPager2.adapter = LabelsPagerAdapter(supportFragmentManager, lifecycle, ModuleLabelType.APPLICATION)
        // Tab titles are looked up by position in tabsList, so the pager adapter must not expose
        // more pages than the chosen list has entries.
        val tabsList = if (hasOthersData) tabsThree else tabsTwo

        TabLayoutMediator(binding.seeasylabelTablayout, viewPager2) { tab, position ->
            tab.text = getString(tabsList[position])
        }.attach()

        binding.seeasylabelTablayout.tabMode = TabLayout.MODE_FIXED

        binding.btnNext.setOnClickListener {
            onNextClicked(it)
        }

        binding.seeasylabelTextview3.text =
            getString(R.string.seeasylabel_equipment_add_custom_btn)

        binding.seeasylabelTextview3.setOnClickListener {
            onAddCustomClicked(it)
        }

        binding.seeasylabelDeleteTv.text = getString(R.string.seeasylabel_delete)

        binding.seeasylabelDeleteTv.setOnClickListener {
            onDeleteClicked(it)
        }

        binding.selectedItemCardView.setOnClickListener {
            onSelectedItemClicked(it)
        }

        // The card slides by the full height of constraint2, so that height is needed first; if a
        // name is already shown when the height arrives, the slide-in is replayed here with the
        // real distance.
        binding.constraint2.getConstraintLayoutHeight { height ->
            constraintLayoutHeight = height.toFloat()

            if(binding.equipmentNameTv.text.isNotEmpty()){
                val animatorIn =
                    ObjectAnimator.ofFloat(binding.selectedItemCardView, "translationY", -constraintLayoutHeight)
                animatorIn.duration = 1000
                animatorIn.start()
            }
        }

        // A null selection is ignored. A non-empty name enables Next, fills the card and slides it
        // in. An empty name, which is how the selection is cleared, only disables Next and leaves
        // the card and its text as they are.
        vm.selectedEquipment.observe(this) { labelModel ->
            if (labelModel != null) {
                vm.refresh(labelModel)
                if (labelModel.name.isNotEmpty()) {
                    viewState(binding.btnNext, true)

                    binding.equipmentNameTv.text = labelModel.name
                    // The logo value "three_position_switch" is a key rather than a glyph: it
                    // switches to a dedicated font and shows one fixed glyph, while any other logo
                    // string is rendered as text in the se_icon font.
                    if(labelModel.logo == "three_position_switch"){
                        val iconTypeface: Typeface? = ResourcesCompat.getFont(this, R.font.seeasylabel_three_position_switch)
                        binding.iconTv.gravity = Gravity.CENTER
                        binding.iconTv.setTypeface(iconTypeface)
                        binding.iconTv.text =  "\ue900"
                    } else{
                        val iconTypeface: Typeface? = ResourcesCompat.getFont(this, R.font.se_icon)
                        binding.iconTv.setTypeface(iconTypeface)
                        binding.iconTv.text = labelModel.logo
                    }

                    // A single target value animates from the current translation, so the card
                    // moves to minus the constraint2 height over 1000 ms wherever it started.
                    val animatorIn =
                        ObjectAnimator.ofFloat(binding.selectedItemCardView, "translationY", -constraintLayoutHeight)
                    animatorIn.duration = 1000
                    animatorIn.start()
                }else{
                    viewState(binding.btnNext, false)
                }
            }
        }


        // Edit requests from the pager fragments arrive under the "EquipmentFragment" key. A
        // missing name or logo becomes an empty string, and a missing or non-TabType type becomes
        // TabType.NONE. The editor is then opened with isFromEdit set to true.
        supportFragmentManager.setFragmentResultListener(
            "EquipmentFragment",
            this,
        ) { _, bundle ->
            val name = bundle.getString("EquipmentFragment.equipment", "")
            val logo = bundle.getString("EquipmentFragment.equipment.logo", "")
            val currentSelectedTab = bundle.getSerializable("EquipmentFragment.equipment.type") as? TabType ?: TabType.NONE
            customizeDialog(name, logo, currentSelectedTab, true)
        }

        // Bundle.getFloat returns 0f when the key is absent, so size is null only when there are
        // no extras at all. toInt truncates, so 17.9 becomes a width of 17.
        val size: Float? = intent.extras?.getFloat("selected_module_size")
        size?.let {
            vm.selectedModuleWidth.postValue(it.toInt())
        }

        intent.extras?.let {
            val elModuleName = it.getString("current_equipment_name", "")
            val elModuleLogo = it.getString("current_equipment_logo", "")

            // Only pages 1 and 2 move the pager: 0 is already the starting page, and -1 (name not
            // found) leaves it.
            val page = getViewpagerPage(elModuleName)
            if (page == 1 || page == 2)
                viewPager2.currentItem = page

            // This runs even when the extras lack both keys; the name and logo are then empty, and
            // the observer only disables Next.
            vm.setEquipment(elModuleName, elModuleLogo, AdapterState.SCROLL)
        }

        // The observer is kept in a property so that onDestroy can remove this same instance.
        vm.isCustomizedTabSelected.observe(this, customizedTabSelectedObserver)
        onBackPressedSystemButton()
    }

    // Shows the delete button only on the customized tab when customized equipments exist
    private val customizedTabSelectedObserver = Observer<Boolean> { isCustomizedTabSelected ->
        if (isCustomizedTabSelected && ELModule.fetchListOfCustomizedEquipments(this, OfferRepository.currentCountry, OfferRepository.currentLanguage).isNotEmpty()) {
            binding.seeasylabelDeleteTv.visibility = View.VISIBLE
        } else {
            binding.seeasylabelDeleteTv.visibility = View.GONE
        }
    }

    /**
     * Height of constraint2 in pixels, 0 until the first layout pass reports it; every slide
     * animation uses it as its distance.
     */
    private var constraintLayoutHeight : Float = 0f
    /**
     * Nothing happens unless there is a selection with a non-empty name. The "custom" flag matches
     * by name only, so a built-in equipment that shares a name with a custom one is reported as
     * custom.
     */
    private fun onNextClicked(view: View) {
        val labelModel = vm.selectedEquipment.value

        if(labelModel != null && labelModel.name.isNotEmpty()) {
            val isFromCustomizedEquipment = ELModule.fetchListOfCustomizedEquipments(this, OfferRepository.currentCountry, OfferRepository.currentLanguage).any { equipment ->
                equipment.name == labelModel.name
            }

            Log.d("EquipmentActivity", "labelModel.name: ${labelModel.name} isFromCustomizedEquipment: $isFromCustomizedEquipment")


            // When BackupManager.project is null, the three project fields are stored as null
            // strings.
            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EzlSelectEquipment.eventName,
                Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                    putString("equipment", labelModel.name)
                    putBoolean("custom", isFromCustomizedEquipment)
                }
            )
            val resultIntent = Intent()
            // The Equipment constructor takes the logo first and the name second, in the same
            // order as in customizeDialog.
            resultIntent.putExtra("equipment", Equipment(labelModel.logo, labelModel.name))
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun onAddCustomClicked(view: View) {
        // A new custom entry starts with the button label as its placeholder name, an empty logo,
        // the current tab (or NONE), and isFromEdit false by default.
        customizeDialog(getString(R.string.seeasylabel_equipment_add_custom_btn), "",
            vm.selectedTabType.value ?: TabType.NONE)
    }

    private fun onDeleteClicked(view: View) {
        deleteCustomLabelsOrAppDialog("applications")
    }

    /**
     * forDeletion is passed on as "usageType"; this screen always passes "applications".
     */
    private fun deleteCustomLabelsOrAppDialog(forDeletion: String) {
        deleteCustomActivityResult.launch(Intent(this, DeleteCustomLabelActivity::class.java).apply {
            putExtra("usageType", forDeletion)
        })
    }

    // After custom labels were deleted, refreshes the list and hides the selected card if its equipment no longer exists.
    private var deleteCustomActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        val resultIntent = result.data
        // A cancelled return without data does nothing, and a missing "isLabelDeleted" flag counts
        // as false.
        if (resultIntent != null) {
            val isDeleted = resultIntent.getBooleanExtra("isLabelDeleted", false)
            if (isDeleted) {
                // The selection is cleared and the lists are reloaded before the card is checked,
                // so Next is disabled even when the card stays visible.
                vm.setEquipment("", "" , AdapterState.LOAD_REFRESH_SCROLL)

                // The card's text is checked instead of the view model, because the view model's
                // selection was cleared just above.
                val mainViewProductModelName = binding.equipmentNameTv.text.toString()
                if (mainViewProductModelName.isNotEmpty()) {
                    val isInFrequency =
                        ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry, resources).any { it.name == mainViewProductModelName }

                    val isInOtherList =
                        ELModule.fetchListOfOtherEquipments(this, OfferRepository.currentCountry, OfferRepository.currentLanguage, resources).any { it.name == mainViewProductModelName }

                    val isInCustomList =
                        ELModule.fetchListOfCustomizedEquipments(this, OfferRepository.currentCountry, OfferRepository.currentLanguage).any { it.name == mainViewProductModelName }

                    // The card is kept when its name still exists in any of the three lists; the
                    // other list is checked even when hasOthersData is false.
                    if (!isInFrequency && !isInOtherList && !isInCustomList) {
                        binding.equipmentNameTv.text = ""
                        binding.iconTv.text = ""

                        // Slide the selected item card out
                        val animatorIn = ObjectAnimator.ofFloat(binding.selectedItemCardView, "translationY", constraintLayoutHeight)
                        animatorIn.duration = 1000
                        animatorIn.start()
                    }
                }

            }
        }
    }

    /**
     * Tapping the card deselects it: it slides back by the stored height and loses its elevation.
     * The cleared selection then disables Next through the observer, while the card's text is
     * kept.
     */
    private fun onSelectedItemClicked(view: View) {

        val animatorIn =
            ObjectAnimator.ofFloat(binding.selectedItemCardView, "translationY", constraintLayoutHeight)
        animatorIn.duration = 1000
        animatorIn.start()
        binding.selectedItemCardView.elevation = 0f

        vm.setEquipment("", "", AdapterState.REFRESH)
    }

    private val getCustomizationEquipmentResult: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        val resultIntent = result.data
        if (resultIntent != null) {
            val newEquipment = resultIntent.getParcelableExtra<Equipment>("CustomizedEquipmentActivity.equipment")

            // Edit path, used on the customized tab when no new equipment is returned: both
            // "existing_equipment" and "updated_equipment" must be present, or the result is
            // dropped. If there is no new equipment on any other tab, nothing happens.
            if(vm.selectedTabType.value == TabType.CUSTOMIZED && newEquipment == null) {
                val existingEquipment = resultIntent.getParcelableExtra<Equipment>("existing_equipment") ?: return@registerForActivityResult
                val newEquip = resultIntent.getParcelableExtra<Equipment>("updated_equipment") ?: return@registerForActivityResult

                vm.setEquipment("",  "", AdapterState.REFRESH)

                val customizedEquipments = ELModule.fetchListOfCustomizedEquipments(this@EquipmentActivity, OfferRepository.currentCountry, OfferRepository.currentLanguage).toMutableList()
                customizedEquipments.forEach { customEquipment ->
                    if (customEquipment.name == existingEquipment.name) {
                        // A matching entry is rewritten only when the updated logo is non-empty
                        // and the reported existing logo is empty. For example, existing ("Pump",
                        // "") with updated ("Pump 2", "x") renames the entry and sets its logo. If
                        // the existing logo is not empty, the list is saved unchanged but the
                        // updated equipment is still selected.
                        if (newEquip.logo.isNotEmpty() && existingEquipment.logo.isEmpty()) {
                            customEquipment.name = newEquip.name
                            customEquipment.logo = newEquip.logo
                        }
                    }
                }

                ELModule.saveListOfCustomizedEquipments(this@EquipmentActivity, customizedEquipments.toMutableList(), OfferRepository.currentCountry, OfferRepository.currentLanguage)

                // TabType.CUSTOMIZED.ordinal is used directly as the pager index, so the enum
                // order must match the tab positions.
                if (binding.viewPager2.currentItem != TabType.CUSTOMIZED.ordinal)
                    binding.viewPager2.currentItem = TabType.CUSTOMIZED.ordinal


                vm.setEquipment(newEquip.name, newEquip.logo, AdapterState.LOAD_REFRESH_SCROLL)

            } else if(newEquipment != null){

                // Add path: the selection is cleared, the new equipment is appended to the stored
                // list with no check for duplicates, the list is saved, and the new entry is
                // selected with LOAD_REFRESH_SCROLL.
                vm.setEquipment("", "", AdapterState.REFRESH)


                ELModule.saveListOfCustomizedEquipments(this@EquipmentActivity, ELModule.fetchListOfCustomizedEquipments(this@EquipmentActivity, OfferRepository.currentCountry, OfferRepository.currentLanguage).toMutableList().apply {
                    add(newEquipment)
                }, OfferRepository.currentCountry, OfferRepository.currentLanguage)

                if (binding.viewPager2.currentItem != TabType.CUSTOMIZED.ordinal)
                    binding.viewPager2.currentItem = TabType.CUSTOMIZED.ordinal

                vm.setEquipment(newEquipment.name, newEquipment.logo, AdapterState.LOAD_REFRESH_SCROLL)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        vm.isCustomizedTabSelected.removeObserver(customizedTabSelectedObserver)
    }

    /**
     * Maps a name to a tab index by checking the frequent, other and customized lists in that
     * order; the first match wins. Without others data, the customized tab is index 1. The result
     * is -1 when the name is in none of the lists, including when it is empty.
     */
    private fun getViewpagerPage(elModuleName: String): Int {
        return if (hasOthersData) {
            if (ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry,
                    resources).any { it.name == elModuleName }) {
                0
            } else if (ELModule.fetchListOfOtherEquipments(this@EquipmentActivity,
                    OfferRepository.currentCountry, OfferRepository.currentLanguage, resources).any { it.name == elModuleName }) {
                1
            } else if (ELModule.fetchListOfCustomizedEquipments(this@EquipmentActivity, OfferRepository.currentCountry, OfferRepository.currentLanguage)
                    .any { it.name == elModuleName })
            {
                2
            } else {
                -1
            }
        } else {
            if (ELModule.fetchListOfFreqEquipments(OfferRepository.currentCountry,
                    resources).any { it.name == elModuleName }) {
                0
            } else if (ELModule.fetchListOfCustomizedEquipments(this@EquipmentActivity, OfferRepository.currentCountry, OfferRepository.currentLanguage).any { it.name == elModuleName }) {
                1
            } else {
                -1
            }
        }
    }


    /**
     * Both the toolbar up button and system back come here. The screen finishes only when the view
     * model holds a selection, even one with an empty name; otherwise the event is consumed and
     * the screen stays open. Finishing without setResult returns RESULT_CANCELED to the caller.
     */
    override fun onSupportNavigateUp(): Boolean {
        // Trigger the event
        if (vm.selectedEquipment.value != null) {
            BackupManager.project?.let {
                // The analytics event is sent only when a project exists, with a JSON payload
                // built by string interpolation.
                SEEasyLabelModule.analyticsListener?.trackEvent(
                    "EZL-General",
                    "Back",
                    "{\"prj_id\":\"${BackupManager.generateProjectName(it)}\"}"
                )
            }
            finish()
        }
        return true
    }


    private fun viewState(view: View, isEnabled: Boolean) {
        view.isEnabled = isEnabled
    }

    /**
     * Sends the equipment, the view model's module width (null if none has been posted yet), the
     * tab type and the edit flag. The editor's answer is handled by
     * getCustomizationEquipmentResult.
     */
    private fun customizeDialog(
        name: String,
        logo: String,
        tabType: TabType,
        isFromEdit: Boolean = false
    ) {
        val intent = Intent(this, CustomizedEquipmentActivity::class.java).apply {
            putExtra(
                "CustomizedEquipmentActivity.equipment",
                Equipment(logo, name)
            )
            putExtra(
                "selected_module_size",
                vm.selectedModuleWidth.value
            )
            putExtra(
                "tab_type",
                tabType
            )
            putExtra(
                "is_from_edit",
                isFromEdit
            )
        }
        getCustomizationEquipmentResult.launch(intent)
    }

    private fun onBackPressedSystemButton() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so it
        // replaces the default back behaviour.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onSupportNavigateUp();
                }
            }
        )
    }
    override fun onResume() {
        super.onResume()
        // The screen name is reported on every resume, including returns from the editor and the
        // delete screen.
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Equipment Selection")
        AppUtils.logScreenChangeEvent(this, "EZL Equipment Selection")
    }
}
