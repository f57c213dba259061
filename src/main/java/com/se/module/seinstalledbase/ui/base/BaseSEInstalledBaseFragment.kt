/*
 * Gives the module's fragments their host activity's callbacks, a mode check and a network client
 * factory. onAttach casts the context to three callback interfaces and to
 * BaseSEInstalledBaseActivity, so the host must implement all of them. onDetach nulls the three
 * callbacks but keeps the activity reference.
 */
package com.se.module.seinstalledbase.ui.base

import android.content.Context

import androidx.fragment.app.Fragment

import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseActionCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseBottomSheetCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseNavCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.datastore.SEInstalledBaseDataStore
import com.se.module.seinstalledbase.networks.SEInstalledBaseApiClient
import com.se.module.semodulemanager.model.mode.SEModuleMode

/**
 * Base class for fragments, provides
 * access to callbacks of parent activity
 */
open class BaseSEInstalledBaseFragment : Fragment() {

    var actionCallback: SEInstalledBaseActionCallback? = null
        private set

    var bottomSheetCallback: SEInstalledBaseBottomSheetCallback? = null
        private set

    var navCallback: SEInstalledBaseNavCallback? = null
        private set

    /**
     * Being lateinit, reading this before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var baseSEInstalledBaseActivity: BaseSEInstalledBaseActivity

    /**
     * A missing module instance falls back to STANDARD, so this returns true when getInstance() is
     * null.
     */
    fun seInstalledBaseModuleStandardMode() = (SEInstalledBaseModule.getInstance()?.mode?: SEModuleMode.STANDARD) == SEModuleMode.STANDARD

    fun seInstalledBaseApiClient() : SEInstalledBaseApiClient {
        // Creates a fresh client on each call; requireActivity throws if the fragment is not
        // attached.
        return SEInstalledBaseApiClient(requireActivity().applicationContext, SEInstalledBaseDataStore(with(SEInstalledBaseConstant) { requireActivity().dataStore }))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        actionCallback = context as SEInstalledBaseActionCallback
        bottomSheetCallback = context as SEInstalledBaseBottomSheetCallback
        navCallback = context as SEInstalledBaseNavCallback
        baseSEInstalledBaseActivity = context as BaseSEInstalledBaseActivity
    }

    override fun onDetach() {
        super.onDetach()
        actionCallback = null
        bottomSheetCallback = null
        navCallback = null
    }
}
