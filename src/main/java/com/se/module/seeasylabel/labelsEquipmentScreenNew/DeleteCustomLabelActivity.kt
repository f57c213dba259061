/*
 * Lists the user's customized labels of one kind, chosen by the "usageType" extra ("locations",
 * "applications" or "usages"), and deletes the chosen ones after a confirmation dialog. onCreate
 * loads the labels from ELModule into customizedLabelList as unselected DeleteLabelModel entries
 * and gives that same list to DeleteEquipmentAdapter together with the view model. The delete
 * button gathers the selected entries and opens ConfirmationDialogFragment, whose OK callback,
 * onOkDialogDismissed, reloads the labels and either refreshes the adapter or finishes with
 * RESULT_OK when none remain. System back and toolbar up both go through onSupportNavigateUp,
 * which reports a deletion through the "isLabelDeleted" extra.
 */
package com.se.module.seeasylabel.labelsEquipmentScreenNew

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.se.module.seeasylabel.BaseActivity
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.databinding.SeeasylabelActivityDeleteCustomLabelBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.dependencies.Tools
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.DeleteLabelModel
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository

class DeleteCustomLabelActivity : BaseActivity(),
    ConfirmationDialogFragment.DialogDismissListener {

    private lateinit var binding: SeeasylabelActivityDeleteCustomLabelBinding
    private lateinit var deleteEquipmentAdapter: DeleteEquipmentAdapter
    private lateinit var viewModel: DeleteCustomLabelViewModel
    /**
     * Read once in onCreate. A missing extra becomes an empty string, which matches no branch, so
     * the list stays empty.
     */
    private lateinit var usageType: String
    /**
     * Cleared and refilled from customizedLabelList on each delete click, just before it is passed
     * to the dialog.
     */
    private var selectedLabelList: ArrayList<DeleteLabelModel> = ArrayList()
    /**
     * The adapter is given this same list object, so reloads clear and refill it in place before
     * calling refreshList.
     */
    private var customizedLabelList: ArrayList<DeleteLabelModel> = ArrayList()
    /**
     * Once set to true it is never reset. Only onSupportNavigateUp reads it.
     */
    private var isLabelDelete: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SeeasylabelActivityDeleteCustomLabelBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[DeleteCustomLabelViewModel::class.java]

        setContentView(binding.root)
        usageType = intent.getStringExtra("usageType").orEmpty()

        Tools.displayBackArrow(this, getString(R.string.seeasylabel_delete_customized))

        when (usageType) {
            "locations" -> {
                /**
                 * for locations, if the panel is QOX then each entry has the form "image-category".
                 * So splitting it and storing the category as name and the image as logo into customizedLabelList.
                 */
                for (label in getCustomizedRoomsList()) {
                    // The panel type is checked for each label. A null project makes the
                    // comparison false, so the whole string is kept as the name.
                    if (PanelTypes.QOX == BackupManager.project?.panelType) {
                        // Example: "img-Kitchen" gives name "Kitchen" and logo "img". With "a-b-c"
                        // the middle part is dropped, and a string with no hyphen becomes both
                        // name and logo.
                        val category = label.split("-").last()
                        val categoryImage = label.split("-").first()
                        customizedLabelList.add(DeleteLabelModel(category, categoryImage, false))
                    } else
                        customizedLabelList.add(DeleteLabelModel(label, "", false))
                }
            }

            "applications" -> {
                // Each customized equipment supplies both the name and the logo. Entries start
                // unselected.
                for (customEquip in ELModule.fetchListOfCustomizedEquipments(
                    this,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )) {
                    customizedLabelList.add(
                        DeleteLabelModel(
                            customEquip.name,
                            customEquip.logo,
                            false
                        )
                    )
                }
            }

            "usages" -> {
                // This branch always uses the US rooms fetch, whatever the current country, and
                // leaves the logo empty.
                for (label in ELModule.fetchListOfCustomizedRoomsUS(
                    this,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )) {
                    customizedLabelList.add(DeleteLabelModel(label, "", false))
                }
            }
        }

        // The adapter shares customizedLabelList and the view model with this activity.
        deleteEquipmentAdapter = DeleteEquipmentAdapter(customizedLabelList, viewModel)

        binding.deleteButton.setOnClickListener {
            // Clearing first keeps selections from an earlier click from being counted twice.
            selectedLabelList.clear()
            for (data in customizedLabelList) {
                if (data.isSelected)
                    selectedLabelList.add(data)
            }

            val confirmationDialogFragment =
                ConfirmationDialogFragment.newInstance(selectedLabelList, usageType)
            // Registering this activity routes the dialog's OK dismissal to onOkDialogDismissed.
            confirmationDialogFragment.dismissListener = this
            confirmationDialogFragment.show(
                supportFragmentManager,
                confirmationDialogFragment.tag
            )
        }

        binding.customLabelRecyclerview.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            hasFixedSize()
            adapter = deleteEquipmentAdapter
            addItemDecoration(
                DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            )
        }

        // observer on [DeleteCustomLabelViewModel.isDeleteEnable]
        viewModel.isDeleteEnable.observe(this) {
            // isDeleteEnable starts false, so the button stays disabled until true is posted to
            // it.
            binding.deleteButton.isEnabled = it
        }

        // Installed after the views are set up, so system back follows the same result path as
        // toolbar up.
        onBackPressedSystemButton()
    }

    /**
     * [getCustomizedRoomsList] returns the list of customized rooms names.
     */
    private fun getCustomizedRoomsList(): Array<String> {
        // The source is chosen by country. US uses the US rooms list. MX uses the QOX list when
        // the project panel is QOX and the general list otherwise. All other countries use the
        // general list.
        return when (OfferRepository.currentCountry) {
            BaseCountry.US -> {
                ELModule.fetchListOfCustomizedRoomsUS(
                    this,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )
            }

            BaseCountry.MX -> {
                if (PanelTypes.QOX == BackupManager.project?.panelType) {
                    ELModule.fetchListOfCustomizedRoomsQOX(
                        this,
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                } else {
                    ELModule.fetchListOfCustomizedRooms(
                        this,
                        OfferRepository.currentCountry,
                        OfferRepository.currentLanguage
                    )
                }
            }

            else -> {
                ELModule.fetchListOfCustomizedRooms(
                    this,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )
            }
        }
    }

    /**
     * [onOkDialogDismissed] sets [isLabelDelete] to true. If the list is not empty after deleting labels then update
     * the [customizedLabelList] and notify [deleteEquipmentAdapter] with [DeleteEquipmentAdapter.refreshList],
     * otherwise finish with a result telling the caller that labels were deleted.
     */
    override fun onOkDialogDismissed(selectedLabelList: ArrayList<DeleteLabelModel>) {
        isLabelDelete = true // reported to the caller in onSupportNavigateUp()
        // Disables the delete button after a deletion. postValue applies it on the main thread
        // later, not at once.
        viewModel.isDeleteEnable.postValue(false)

        when (usageType) {
            "locations" -> {
                // The labels are reloaded from storage instead of removing the selected entries
                // locally, so the list shows only what actually remains.
                val updatedList = getCustomizedRoomsList()
                if (updatedList.isNotEmpty()) {
                    customizedLabelList.clear()
                    for (label in updatedList.toMutableList()) {
                        // Applies the same hyphen split as onCreate, so refreshed QOX entries keep
                        // their category name and image.
                        if (PanelTypes.QOX == BackupManager.project?.panelType) {
                            customizedLabelList.add(
                                DeleteLabelModel(
                                    label.split("-").last(),
                                    label.split("-").first(),
                                    false
                                )
                            )
                        } else
                            customizedLabelList.add(DeleteLabelModel(label, "", false))
                    }

                    deleteEquipmentAdapter.refreshList(customizedLabelList)
                } else {
                    // Once no labels of this kind remain, the screen closes at once and tells the
                    // caller that labels were deleted.
                    val returnIntent = Intent().apply {
                        putExtra("isLabelDeleted", true)
                    }
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }

            "applications" -> {
                // Same reload, then either refresh or finish, as in the locations branch, but
                // built from equipment name and logo.
                val updatedList = ELModule.fetchListOfCustomizedEquipments(
                    this,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )

                if (updatedList.isNotEmpty()) {
                    customizedLabelList.clear()
                    for (equipement in updatedList) {
                        customizedLabelList.add(
                            DeleteLabelModel(
                                equipement.name, equipement.logo, false
                            )
                        )
                    }
                    deleteEquipmentAdapter.refreshList(customizedLabelList)
                } else {
                    val returnIntent = Intent().apply {
                        putExtra("isLabelDeleted", true)
                    }
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }

            "usages" -> {
                // Reloads from the US rooms list to match what onCreate showed for this usage
                // type.
                val updatedList = ELModule.fetchListOfCustomizedRoomsUS(
                    this,
                    OfferRepository.currentCountry,
                    OfferRepository.currentLanguage
                )

                if (updatedList.isNotEmpty()) {
                    customizedLabelList.clear()
                    for (equipement in updatedList) {
                        customizedLabelList.add(
                            DeleteLabelModel(
                                equipement,
                                "",
                                false
                            )
                        )
                    }
                    deleteEquipmentAdapter.refreshList(customizedLabelList)
                } else {
                    val returnIntent = Intent().apply {
                        putExtra("isLabelDeleted", true)
                    }
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
    }

    /**
     * Passing true enables the callback at once. It stays tied to this activity's lifecycle and
     * replaces the default back behaviour.
     */
    private fun onBackPressedSystemButton() =
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })

    /**
     * [onSupportNavigateUp] if a label was deleted, informs the caller with [RESULT_OK] and "isLabelDeleted",
     * so the caller can tell whether data has been changed or not.
     */
    override fun onSupportNavigateUp(): Boolean {
        // When nothing was deleted no result is set, so the caller gets Android's default
        // RESULT_CANCELED.
        if (isLabelDelete) {
            val returnIntent = Intent().apply {
                putExtra("isLabelDeleted", true)
            }
            setResult(RESULT_OK, returnIntent)
        }
        finish()
        return true
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the dialog. The safe call skips analytics
        // when no listener is set.
        SEEasyLabelModule.analyticsListener?.setScreen("EZL Delete Customized Label")
        AppUtils.logScreenChangeEvent(this, "EZL Delete Customized Label")
    }
}
