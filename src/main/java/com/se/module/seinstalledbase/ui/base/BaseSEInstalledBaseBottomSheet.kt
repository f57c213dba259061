/*
 * Provides a base bottom-sheet dialog fragment that takes its callbacks from the hosting activity
 * and opens showing its full content height. onAttach casts the context to four callback
 * interfaces and to BaseSEInstalledBaseActivity, so the host must be all of these. onDetach nulls
 * the four public callbacks again, so they are non-null only between attach and detach. Subclasses
 * call seInstalledBaseApiClient for a network client built from the activity's application context
 * and a data store wrapping the activity's dataStore.
 */
package com.se.module.seinstalledbase.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseActionCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseBottomSheetCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDocUploadOptionsCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseNavCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.datastore.SEInstalledBaseDataStore
import com.se.module.seinstalledbase.networks.SEInstalledBaseApiClient
import com.se.module.semodulemanager.model.mode.SEModuleMode

open class BaseSEInstalledBaseBottomSheet : BottomSheetDialogFragment() {
    var actionCallback: SEInstalledBaseActionCallback? = null
        private set

    var bottomSheetCallback: SEInstalledBaseBottomSheetCallback? = null
        private set

    var navCallback: SEInstalledBaseNavCallback? = null
        private set

    var docUploadCallback: SEInstalledBaseDocUploadOptionsCallback? = null
        private set

    private var baseSEInstalledBaseActivity: BaseSEInstalledBaseActivity? = null

    /**
     * Returns false when getInstance() is null, because the null-safe mode read then compares null
     * to STANDARD.
     */
    fun seInstalledBaseModuleStandardMode() = SEInstalledBaseModule.getInstance()?.mode == SEModuleMode.STANDARD

    /**
     * Builds a new client on every call; requireActivity throws if the sheet is not attached.
     */
    fun seInstalledBaseApiClient() : SEInstalledBaseApiClient {
        return SEInstalledBaseApiClient(requireActivity().applicationContext,
            SEInstalledBaseDataStore(with(SEInstalledBaseConstant) { requireActivity().dataStore }))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener runs once the dialog is shown, when the sheet has been laid out and has a
        // real height; the ?. skips it when no dialog exists.
        dialog?.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material container holding the sheet content; the !!
            // below throws if it is missing.
            val bottomSheet =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet) as FrameLayout?
            val coordinatorLayout = bottomSheet!!.parent as CoordinatorLayout
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // Setting peekHeight to the sheet's measured height makes the collapsed state show
            // everything, e.g. a 600 px sheet peeks at 600 px instead of being cut shorter.
            behaviour.peekHeight = bottomSheet.height
            // Asks for a new layout pass above the coordinator so the changed peek height takes
            // effect.
            coordinatorLayout.parent.requestLayout()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each cast throws ClassCastException if the host activity lacks that type.
        actionCallback = context as SEInstalledBaseActionCallback
        bottomSheetCallback = context as SEInstalledBaseBottomSheetCallback
        navCallback = context as SEInstalledBaseNavCallback
        docUploadCallback = context as SEInstalledBaseDocUploadOptionsCallback
        baseSEInstalledBaseActivity = context as BaseSEInstalledBaseActivity
    }

    override fun onDetach() {
        super.onDetach()
        actionCallback = null
        bottomSheetCallback = null
        navCallback = null
        docUploadCallback = null
    }
}
