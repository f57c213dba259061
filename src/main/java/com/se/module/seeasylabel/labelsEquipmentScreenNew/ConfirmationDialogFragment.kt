/*
 * Asks the user to confirm deleting a batch of custom labels, then applies the deletion when the
 * confirm button is tapped. Confirming logs an analytics event and blanks matching equipment and
 * room fields in every module of the current project. It then removes each label from the stored
 * customized list chosen by usageType and country, and switches the view model to its success
 * state. Closing through the OK button, or any dismissal other than cancel, passes the same list
 * to dismissListener. The cancel button sets isDialogCancelled first, so the listener is skipped.
 */
package com.se.module.seeasylabel.labelsEquipmentScreenNew

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentConfirmationDialogBinding
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.helpers.AppUtils
import com.se.module.seeasylabel.helpers.DeleteLabelModel
import com.se.module.seeasylabel.models.ELModule
import com.se.module.seeasylabel.models.PanelTypes
import com.se.module.seeasylabel.models.offer.BaseOffer
import com.se.module.seeasylabel.models.offer.OfferRepository

/**
 * usageType is compared against "applications", "usages" and "locations"; any other value gets the
 * applications wording in the message and no stored-list removal in handleDeleteItem.
 */
class ConfirmationDialogFragment(
    private var selectedLabelList: ArrayList<DeleteLabelModel> = ArrayList(),
    private var usageType: String = ""
) : DialogFragment() {

    /**
     * Invoked from onDismiss with the list this dialog was built with, unless the user pressed
     * cancel.
     */
    interface DialogDismissListener {
        fun onOkDialogDismissed(selectedLabelList: ArrayList<DeleteLabelModel>)
    }

    var dismissListener: DialogDismissListener? = null
    private lateinit var binding: SeeasylabelFragmentConfirmationDialogBinding

    private val confirmationDialogViewModel: ConfirmationDialogViewModel by viewModels()
    /**
     * Set to true only by the cancel button, so every other dismissal notifies dismissListener.
     */
    private var isDialogCancelled = false

    companion object {
        fun newInstance(selectedLabelList: ArrayList<DeleteLabelModel>, usageType: String) =
            ConfirmationDialogFragment(selectedLabelList, usageType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): the labels and listener are gone, so close.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seeasylabel_fragment_confirmation_dialog,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.confirmationDialogViewModel = confirmationDialogViewModel
        // The message takes the label count and a category word, so three selected locations
        // produce the delete message formatted with 3 and the locations string.
        binding.confirmationTv.text = when (usageType) {
            "applications" -> resources.getString(
                R.string.seeasylabel_delete_confirmation_message,
                selectedLabelList.size, getText(R.string.seeasylabel_applications)
            )
            "usages" -> resources.getString(
                R.string.seeasylabel_delete_confirmation_message,
                selectedLabelList.size, getText(R.string.seeasylabel_usages)
            )
            "locations" -> resources.getString(
                R.string.seeasylabel_delete_confirmation_message,
                selectedLabelList.size, getText(R.string.seeasylabel_locations)
            )
            else -> resources.getString(
                R.string.seeasylabel_delete_confirmation_message,
                selectedLabelList.size, getText(R.string.seeasylabel_applications)
            )

        }

        binding.confirmTv.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlDeleteCustomLabel.eventName, Bundle().apply {
                putString("labelling_project_name", BackupManager.project?.name)
                putString("labelling_project_id", BackupManager.project?.projectId)
                putString("panel_type", BackupManager.project?.panelType?.name)

                // Only "applications" is logged as equipment; "usages", "locations" and any other
                // value are logged as room.
                putString("custom_type", when (usageType) {
                    "applications" -> "equipment"
                    else -> "room"
                })
                putInt("quantity", selectedLabelList.size)
            })

            // The two checks are independent, so one module can lose both its equipment and its
            // room. A room also matches on name alone when the module has no room logo. The
            // non-null assertion throws if no project is loaded.
            selectedLabelList.forEach { deleteLabelModel ->
                BackupManager.project!!.rows.forEach { row ->
                    row.modules.forEach { module ->
                        if (deleteLabelModel.name == module.equipment && deleteLabelModel.logo == module.equipmentLogo) {
                            module.equipment = ""
                            module.equipmentLogo = ""
                        }
                        if (deleteLabelModel.name == module.room && (deleteLabelModel.logo == module.roomLogo || module.roomLogo.isNullOrEmpty())) {
                            module.room = ""
                            module.roomLogo = ""
                        }
                    }
                }
            }
            // Stored as true on every confirmation, before the customized lists are updated.
            ApplicationPreferences.saveDeleteLabelPreferenceFlag(requireContext(), true)
            selectedLabelList.forEach {
                handleDeleteItem(it)
            }
            // The layout is bound to this view model, so flipping the flag switches the dialog to
            // its success state without closing it.
            confirmationDialogViewModel.isSuccessLayoutShown.set(true)
        }
        binding.cancelTv.setOnClickListener {
            isDialogCancelled = true
            dismiss()
        }
        binding.okTv.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    /**
     * Picks the stored list from usageType and, for locations, the current country. It fetches
     * that list and saves a copy with the matching entry removed. A save runs once for each
     * matching entry, and each one starts from the list as it was first fetched.
     */
    private fun handleDeleteItem(deleteLabelModel: DeleteLabelModel) {
        when (usageType) {
            "locations" -> {
                when (OfferRepository.currentCountry) {
                    BaseOffer.BaseCountry.MX -> {
                        // For QOX panels, entries combine logo and name with a hyphen, so logo "a"
                        // and name "b" match the stored string "a-b".
                        if (PanelTypes.QOX == BackupManager.project?.panelType) {
                            val rooms = ELModule.fetchListOfCustomizedRoomsQOX(requireContext(), OfferRepository.currentCountry, OfferRepository.currentLanguage)
                            rooms.forEach {
                                if (it == deleteLabelModel.logo + "-" + deleteLabelModel.name) {
                                    ELModule.saveListOfCustomizedRoomsQOX(requireContext(), rooms.toMutableList().apply { remove(it) }, OfferRepository.currentCountry, OfferRepository.currentLanguage)
                                }
                            }
                        } else {
                            // Other Mexican panel types use the general room list, matched on name
                            // only.
                            val rooms = ELModule.fetchListOfCustomizedRooms(requireContext(), OfferRepository.currentCountry, OfferRepository.currentLanguage)
                            rooms.forEach {
                                if (it == deleteLabelModel.name) {
                                    ELModule.saveListOfCustomizedRooms(requireContext(), rooms.toMutableList().apply { remove(it) }, OfferRepository.currentCountry, OfferRepository.currentLanguage)
                                }
                            }
                        }
                    }
                    BaseOffer.BaseCountry.US -> {
                        // US locations use the US room list and match on name only.
                        val rooms = ELModule.fetchListOfCustomizedRoomsUS(requireContext(), OfferRepository.currentCountry, OfferRepository.currentLanguage)
                        rooms.forEach {
                            if (it == deleteLabelModel.name) {
                                ELModule.saveListOfCustomizedRoomUS(requireContext(), rooms.toMutableList().apply { remove(it) }, OfferRepository.currentCountry, OfferRepository.currentLanguage)
                            }
                        }
                    }
                    else -> {
                        // Every country other than MX and US uses the general room list, matched
                        // on name.
                        val rooms = ELModule.fetchListOfCustomizedRooms(requireContext(), OfferRepository.currentCountry, OfferRepository.currentLanguage)
                        rooms.forEach {
                            if (it == deleteLabelModel.name) {
                                ELModule.saveListOfCustomizedRooms(requireContext(), rooms.toMutableList().apply { remove(it) }, OfferRepository.currentCountry, OfferRepository.currentLanguage)
                            }
                        }
                    }
                }

            }
            "applications" -> {
                // Equipment entries must match both name and logo, the same rule used above to
                // clear module equipment.
                val equipments = ELModule.fetchListOfCustomizedEquipments(requireContext(), OfferRepository.currentCountry, OfferRepository.currentLanguage)
                equipments.forEach {
                    if (it.name == deleteLabelModel.name && it.logo == deleteLabelModel.logo) {
                        ELModule.saveListOfCustomizedEquipments(requireContext(), equipments.toMutableList().apply { remove(it) }, OfferRepository.currentCountry, OfferRepository.currentLanguage)
                    }
                }
            }
            "usages" -> {
                // Usages always read and write the US room list, whatever the current country.
                val rooms = ELModule.fetchListOfCustomizedRoomsUS(requireContext(), OfferRepository.currentCountry, OfferRepository.currentLanguage)
                rooms.forEach {
                    if (it == deleteLabelModel.name) {
                        ELModule.saveListOfCustomizedRoomUS(requireContext(), rooms.toMutableList().apply { remove(it) }, OfferRepository.currentCountry, OfferRepository.currentLanguage)
                    }
                }
            }
        }
    }

    /**
     * Calling onOkDialogDismissed() for the callback from dialog fragment
     *
     * @param dialog instance of DialogInterface
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The flag is checked after super.onDismiss, so the listener receives the labels only when
        // the dialog was not closed with cancel.
        if (!isDialogCancelled) {
            dismissListener?.onOkDialogDismissed(selectedLabelList)
        }
    }

    /**
     * Setting Dialog as not Cancelable
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside the dialog cannot close it, so only the cancel and OK
        // buttons, or the dismiss in onCreate, end it.
        isCancelable = false
    }

    /**
     * Setting custom Dialog size
     */
    override fun onResume() {
        super.onResume()
        setCustomDialogSize()
    }

    /**
     * This method generates the size of the Dialog
     * currently maintaining the width to 85% of the
     * total screen size
     */
    private fun setCustomDialogSize() {
        // The system display metrics give the full screen size, not this window's size.
        val displayMetrics = Resources.getSystem().displayMetrics
        // The width is 85 percent of the screen width: a 1080-pixel-wide screen gives 918 pixels,
        // truncated by toInt.
        val width =
            (Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.85F)
                .toInt()
        // Runs on every resume, and the height follows the content.
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        // Replaces the window's default background with a transparent drawable.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
